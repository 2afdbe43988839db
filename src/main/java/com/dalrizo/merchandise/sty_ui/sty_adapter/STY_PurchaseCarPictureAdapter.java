/*
 * Shows a product's images in the cart as rounded pictures. Each picture is about two thirds of
 * the usable screen width, with a 240:320 width-to-height ratio. A separator view precedes every
 * image except the first. Image paths from the data are appended to a global URL prefix before
 * loading.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;

import app.image.ImageLoader;

import java.util.List;

public class STY_PurchaseCarPictureAdapter extends BaseQuickAdapter<STY_GoodsDetails.ImagesDTO, BaseViewHolder> {
    public int lastPosition = 0;

    public STY_PurchaseCarPictureAdapter(Context context, int layoutResId, @Nullable List<STY_GoodsDetails.ImagesDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GoodsDetails.ImagesDTO bean) {
        View view=helper.getView(R.id.purchaseCartPictureItemView);
        STY_RoundAllImageView sty_roundAllImageView=helper.getView(R.id.purchaseCartPictureItemIv);
        // The first item hides its leading separator, so gaps appear only between pictures.
        if(helper.getAdapterPosition()==0){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

        //设置图片宽高比  240*320
        int devicesWidth = (ScreenUtils.getScreenWidth()-SizeUtils.px2dp(32.0F)) / 3 * 2;
        // Width is (ScreenUtils.getScreenWidth() minus SizeUtils.px2dp(32)) / 3 * 2, with integer division before the doubling.
        // For example, a difference of 984 gives 328 * 2 = 656 wide and 656 * 320 / 240 = 874
        // high.
        int devicesHeight = devicesWidth * 320 / 240;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(devicesWidth, devicesHeight);
        sty_roundAllImageView.setLayoutParams(params);


        // bean.image is treated as a relative path and joined to the global URL prefix before
        // loading.
        ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard()+bean.image,sty_roundAllImageView, "");


    }
}
