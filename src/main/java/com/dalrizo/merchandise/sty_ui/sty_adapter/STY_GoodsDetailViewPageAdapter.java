/*
 * Shows one full-width product image per item in a paged list, sized to a fixed 375:500
 * width-to-height ratio. Tapping an image opens the photo viewer with the whole URL list. It
 * passes the tapped item's adapter position, so the viewer can start on that image. The displayed
 * items and the URL list sent to the viewer are separate lists handed in by the caller.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_TextImageView;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class STY_GoodsDetailViewPageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;
    public ArrayList<String> imageUrls;

    public STY_GoodsDetailViewPageAdapter(Context context, @Nullable List<String> data, ArrayList<String> imageUrls) {
        super(R.layout.sty_merchandise_goods_details_view_page, data);
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, String bean) {
        STY_TextImageView viewPagerItemIv = helper.<STY_TextImageView>getView(R.id.viewPagerItemIv);

        //设置图片宽高比  375*500
        int devicesWidth = ScreenUtils.getScreenWidth();
        // Height comes from integer arithmetic on the screen width. For example, a width of 1080
        // gives 1080 * 500 / 375 = 1440.
        int devicesHeight = (devicesWidth * 500) / 375;
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(devicesWidth, devicesHeight);
        viewPagerItemIv.setLayoutParams(params);

        ImageLoader.loadImageDefaultOptions(bean, viewPagerItemIv, "");

        // The holder is final so the listener can read its position at click time rather than at
        // bind time. This keeps the index correct after items shift.
        viewPagerItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, STY_PhotoActivity.class);
                intent.putExtra("list_img",  imageUrls);
                // The URL list, the start index and a type value of "1" are the extras the viewer
                // activity receives.
                intent.putExtra("list_pos", helper.getAdapterPosition());
                intent.putExtra("list_type", "1");
                context.startActivity(intent);
            }
        });

    }
}
