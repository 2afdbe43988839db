/*
 * Binds ad items for a horizontal list. Each item's left margin comes from
 * advertisingType.picture_spacing and inline. Its image box is twice a screen-width column wide,
 * with a height kept in the item's image_width to image_height ratio. Clicks send goods-list deep
 * paths to the goods list route and send all other deep paths to the general deep-path handler.
 * Attach and detach events go to an optional listener with the holder position.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.homecomponent.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds horizontally listed ad images. Each width comes from a three-column split of ScreenUtils.getScreenWidth(), and
 * each height keeps that image's own ratio.
 */
public class STY_LeftAndRightAdvertisingAdapter extends BaseQuickAdapter<STY_HomeMultiType.ListDTO, BaseViewHolder> {
    /**
     * Optional; set through setAttachListener, and null means events are not forwarded.
     */
    public AdvertisingAttachListener attachListener;
    /**
     * Settings shared by every item: picture_spacing switches the spacing on or off and inline is
     * its size in dp.
     */
    public STY_HomeMultiType advertisingType;
    public Activity activity;

    public STY_LeftAndRightAdvertisingAdapter(Activity mContext,Context context, int layoutResId, @Nullable List<STY_HomeMultiType.ListDTO> datas,
                                              STY_HomeMultiType advertisingType) {
        super(layoutResId, datas);
        this.advertisingType = advertisingType;
        this.activity = mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, STY_HomeMultiType.ListDTO item) {
        ImageView homeAdvertisingItemIv = (ImageView) holder.getView(R.id.homeAdvertisingItemIv);
        RelativeLayout homeAdvertisingItemRL = (RelativeLayout) holder.getView(R.id.homeAdvertisingItemRL);

        // Converts inline from dp to pixels with the activity's display metrics, for use as a
        // margin.
        int inline = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, advertisingType.inline, activity.getResources().getDisplayMetrics());
        //设置间隔
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) homeAdvertisingItemRL.getLayoutParams();
        // Zero spacing clears the margin. Otherwise every item, the first included, gets a left
        // margin of inline pixels.
        if (advertisingType.picture_spacing == 0) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(inline, 0, 0, 0);
        }

        // These defaults are used unless the item supplies both image_height and image_width.
        int imageHeight = 220;
        int imageWidth = 331;
        homeAdvertisingItemRL.setLayoutParams(params);

        if (!TextUtils.isEmpty(item.image_height) && !TextUtils.isEmpty(item.image_width)) {
            // Whatever these parse to, imageWidth must be non-zero, because the integer division
            // further down throws on zero.
            imageHeight = STY_NumberUtils.piceInt(item.image_height);
            imageWidth = STY_NumberUtils.piceInt(item.image_width);
        }


      // There are three cases. With no spacing, the width is a third of ScreenUtils.getScreenWidth() minus SizeUtils.px2dp(30).
      // With spacing, the first and last items also subtract one inline and the others subtract
      // two.
      int widthPX=  advertisingType.picture_spacing == 0 ? ((ScreenUtils.getScreenWidth()-SizeUtils.px2dp(30.0F)) / 3 )
              : ( holder.getAdapterPosition()==0||holder.getAdapterPosition()==getData().size()-1)? (ScreenUtils.getScreenWidth()-SizeUtils.px2dp(30.0F) -SizeUtils.px2dp(advertisingType.inline)) / 3
        :(ScreenUtils.getScreenWidth()-SizeUtils.px2dp(30.0F) -SizeUtils.px2dp(advertisingType.inline)*2) / 3;

        // The image spans two computed columns.
        int  homeG2Width = 2*widthPX;

        // Integer math: with a 330 px column, the width is 660, and the default 220 by 331 gives
        // 660*220/331 = 438 px high.
        int  imageHeightG2 = homeG2Width * imageHeight / imageWidth;
        homeAdvertisingItemIv.setLayoutParams(new RelativeLayout.LayoutParams(homeG2Width, imageHeightG2));
        // FIT_XY stretches the image to fill the computed box exactly.
        ImageLoader.loadImageWithUrlHeader(item.image_path, homeAdvertisingItemIv, true, "", ImageView.ScaleType.FIT_XY);

        homeAdvertisingItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An item with no link_detail or no deep path ignores the click.
                if (item.link_detail != null) {
                    String deepPath = item.deep_path;
                    if (deepPath != null) {
                        // The goods-list route gets the deep path's query parameters and source
                        // page "5".
                        if (deepPath != null && !deepPath.isEmpty() && item.deep_path.contains(STY_DeepPath.goods_list)) {
                            Map<String, String> paramsMap = new HashMap<>();
                            paramsMap = STY_UriParams.getUriParams(item.deep_path);
                            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/merchandise/goods_list"),
                                    "goodListKey", paramsMap,
                                    "tracePageFrom", "5");
                        }else {
                            // This branch passes item.handle, not link_detail's handle, along with
                            // link_detail.id.
                            STY_DeepPathLinkUtil.deepPathHome(activity, item.deep_path, item.link_type,
                                    item.link_detail.id, STY_UriParams.getUriParams(item.deep_path), item.handle);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (attachListener != null) {
            // After the item is removed the position can be -1.
            attachListener.onAttachStateChanged(false, holder.getAdapterPosition());
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (attachListener != null) {
            attachListener.onAttachStateChanged(true, holder.getAdapterPosition());
        }
    }

    /**
     * Lets an outside component track which positions are on screen.
     */
    public interface AdvertisingAttachListener {
        void onAttachStateChanged(boolean attached, int position);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public STY_LeftAndRightAdvertisingAdapter setAttachListener(AdvertisingAttachListener attachListener) {
        this.attachListener = attachListener;
        return this;

    }
}
