/*
 * Renders a size chart. Each row shows one size label, followed by one cell for each body
 * measurement of that size, inflated into a horizontal container. Border views are toggled by
 * position so that only the outer edges of the table draw lines: the last row, and the last cell
 * of each row. The selection setters only store a key, an index and a flag.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SizeInForMati;

import java.util.List;

public class STY_GoodsSizeAdapter extends BaseQuickAdapter<STY_SizeInForMati, BaseViewHolder> {
    public Context context;
    public List<STY_SizeInForMati> sizes;
    public List<String> bodyMeasurements;
    public STY_GoodsDetails details;

    /**
     * These are written only by the two setters below; convert does not consult them.
     */
    public String selectedSizeKey;
    public int selectedIndex;
    public boolean selected;

    public STY_GoodsSizeAdapter(Context context, int layoutResId, List<STY_SizeInForMati> data, List<String> bodyMeasurementsList, STY_GoodsDetails details) {
        super(layoutResId, data);
        this.sizes=data;
        this.context = context;
        this.bodyMeasurements = bodyMeasurementsList;
        this.details = details;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, STY_SizeInForMati bean) {
        LinearLayout goodsSizeItemLL = helper.<LinearLayout>getView(R.id.goodsSizeItemLL);
        View goodsSizeItemView = helper.getView(R.id.goodsSizeItemViewRight);
        TextView goodsSizeItemTv1 = helper.getView(R.id.goodsSizeItemTv1);
        // Recycled rows still hold the previous size's cells, so the container is emptied before
        // new cells are added.
        goodsSizeItemLL.removeAllViews();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
            helper.setText(R.id.goodsSizeItemTv1, bean.sizeInValue);
            // The right-hand border appears only on the final size row.
            if (helper.getAdapterPosition() == sizes.size()-1) {
                goodsSizeItemView.setVisibility(View.VISIBLE);
            } else {
                goodsSizeItemView.setVisibility(View.GONE);
            }

        LogUtils.wTag("dfsfddfsfdfdfdfds",bean.sizeInKey);
            goodsSizeItemLL.removeAllViews();
            // One cell is inflated per measurement, without attaching to the parent, and then
            // added in order. An empty list leaves the row with just its size label.
            for (int j = 0; j < bean.bodyMeasurementsList.size(); j++) {
                ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.sty_merchandise_goods_size_scroll_view_item1, goodsSizeItemLL, false);

                TextView textView = viewGroup.findViewById(R.id.goodsSizeItemTv);
                View view3 = viewGroup.findViewById(R.id.goodsSizeItemView3);
                View view4 = viewGroup.findViewById(R.id.goodsSizeItemView4);
                // The closing border view3 is shown only on the last cell of a row.
                if (j == bean.bodyMeasurementsList.size()-1) {
                    view3.setVisibility(View.VISIBLE);
                } else {
                    view3.setVisibility(View.GONE);
                }
                // view4 is shown on every cell of the last size row, drawing the table's bottom
                // edge.
                if (helper.getAdapterPosition() == sizes.size()-1) {
                    view4.setVisibility(View.VISIBLE);
                } else {
                    view4.setVisibility(View.GONE);
                }

                // Double-quote characters are stripped from each measurement before display.
                textView.setText(bean.bodyMeasurementsList.get(j).replace("\"",""));
                goodsSizeItemLL.addView(viewGroup);
            }

    }
    public void setSelectedSize(String sizeKey, int position) {
        this.selectedSizeKey = sizeKey;
        this.selectedIndex = position;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
