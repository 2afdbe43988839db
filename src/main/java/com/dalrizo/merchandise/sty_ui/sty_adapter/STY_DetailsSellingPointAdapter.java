/*
 * Shows selling-point images at near full screen width, with heights scaled to each image's own
 * aspect ratio. Tapping any image collects every selling-point image into a list and opens the
 * photo viewer on the tapped position, with list type "0".
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class STY_DetailsSellingPointAdapter extends BaseQuickAdapter<STY_GoodsDetails.SellingPointImagesDTO, BaseViewHolder> {

    public Context context;
    public List<STY_GoodsDetails.SellingPointImagesDTO> sellingPoints;


    public STY_DetailsSellingPointAdapter(Context context, int layoutResId, @Nullable List<STY_GoodsDetails.SellingPointImagesDTO> data) {
        super(layoutResId, data);
        this.context = context;
        this.sellingPoints = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GoodsDetails.SellingPointImagesDTO item) {

        STY_RoundAllImageView goodsDetailsItemSellingIv = helper.getView(R.id.goodsDetailsItemSellingIv);

        int screenWidth = ScreenUtils.getScreenWidth();
        int margin = SizeUtils.dp2px(20f);
        // The image spans the screen width minus 20dp of total side margin.
        int width = screenWidth - margin;

        // The multiplication runs before the integer division to keep precision. For example, a
        // 750x1000 source shown 1020px wide gets a height of 1000 * 1020 / 750 = 1360px.
        int height = item.height * width / item.width;


        goodsDetailsItemSellingIv.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        ImageLoader.loadImageWithUrlHeader(item.image, goodsDetailsItemSellingIv, false, "", null);
        goodsDetailsItemSellingIv.setRadius(SizeUtils.dp2px(8f));
        goodsDetailsItemSellingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> listImgs = new ArrayList<>();
                // The image list is rebuilt on every tap from the list held at construction, so it
                // reflects that list's contents at the time of the tap.
                for (STY_GoodsDetails.SellingPointImagesDTO dto : sellingPoints) {
                    listImgs.add(dto.image);
                }

                Intent intent = new Intent(contextOf(STY_DetailsSellingPointAdapter.this), STY_PhotoActivity.class);
                intent.putExtra("list_img", (ArrayList<String>) listImgs);
                intent.putExtra("list_type", "0");
                intent.putExtra("list_pos", helper.getAdapterPosition());
                contextOf(STY_DetailsSellingPointAdapter.this).startActivity(intent);
            }
        });


    }

    public static Context contextOf(STY_DetailsSellingPointAdapter adapter) {
        return adapter.context;
    }
}
