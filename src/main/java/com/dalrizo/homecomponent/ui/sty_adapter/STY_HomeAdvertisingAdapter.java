/*
 * Binds home-page advertising tiles into a RecyclerView through BaseQuickAdapter, one ListDTO per
 * item. convert applies the shared top margin, then picks either a full-width image or a
 * fractional-width tile based on item.percent. It sizes the chosen view to the ad's own aspect
 * ratio, loads the image and hides the other view. Tapping either view navigates by the item's
 * deep_path, and goods-list paths open the goods list screen. Attach and detach callbacks pass
 * visibility and adapter position to an optional listener, which the vertical adapter uses for
 * impression tracking.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.homecomponent.R;

import app.image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class STY_HomeAdvertisingAdapter extends BaseQuickAdapter<STY_HomeMultiType.ListDTO, BaseViewHolder> {

    /**
     * Values come from the creator; marginTop is applied to every item's container in convert.
     */
    public Context context;
    public int spacing;
    public int marginTop;
    public Activity activity;

    public STY_HomeAdvertisingAdapter(Activity activity,int layoutResId, @Nullable List<STY_HomeMultiType.ListDTO> data,Context context,
                                      int spacing,int marginTop) {
        super(layoutResId, data);
        this.activity = activity;
        this.context = context;
        this.spacing = spacing;
        this.marginTop = marginTop;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_HomeMultiType.ListDTO item) {
        ImageView homeAdvertisingIv = helper.getView(R.id.homeAdvertisingIv);
        ImageView homeAdvertisingLL = helper.getView(R.id.homeAdvertisingLL);
        LinearLayout homeAdvertisingItemIvLL = helper.getView(R.id.homeAdvertisingItemIvLL);

        // 获取当前布局参数
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) homeAdvertisingItemIvLL.getLayoutParams();

// 设置新的上边距
        layoutParams.setMargins(0, marginTop, 0, 0);

// 重新设置布局参数
        homeAdvertisingItemIvLL.setLayoutParams(layoutParams);

        // A percent of 99 or more counts as full width; below that, the tile takes a fraction of
        // the usable width.
        if (item.percent >=99){
            homeAdvertisingIv.setVisibility(View.VISIBLE);
            homeAdvertisingLL.setVisibility(View.GONE);
            // Usable width is the screen width minus 30dp, and height keeps the image's aspect
            // ratio: with a width of 990px and a 750x300 image, height = 300 * 990 / 750 = 396.
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30.0F);
            int height = (STY_NumberUtils.piceInt(item.image_height) * width) / STY_NumberUtils.piceInt(item.image_width);
            homeAdvertisingIv.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            ImageLoader.loadImageWithUrlHeader(item.image_path,homeAdvertisingIv,true,"", ImageView.ScaleType.FIT_XY);

        }else {
            homeAdvertisingIv.setVisibility(View.GONE);
            homeAdvertisingLL.setVisibility(View.VISIBLE);
            int percentage = item.percent;
            int brotherWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30.0F);
            // 100 / percentage is already integer division, so floor changes nothing: 50 gives 2
            // tiles per row, 33 gives 3 and 25 gives 4.
            int singleRate = (int) Math.floor(100 / percentage); // 向下取整
            int finalRate = singleRate;
            // 40 and 20 would give 2 and 5; both are forced to 3, so those tiles get a third of
            // the width.
            if (percentage == 40) {
                finalRate = 3;
            }else if (percentage == 20){
                finalRate = 3;
            }
            // For example, a usable width of 990px with percent 20 gives 990 / 3 = 330px per tile,
            // and the tile's height again follows the image ratio.
            int brotherViewWidth = brotherWidth/finalRate;

            int height = (STY_NumberUtils.piceInt(item.image_height) * brotherViewWidth) / STY_NumberUtils.piceInt(item.image_width);
            homeAdvertisingLL.setLayoutParams(new LinearLayout.LayoutParams(brotherViewWidth, height));
            ImageLoader.loadImageWithUrlHeader(item.image_path,homeAdvertisingLL,true,"", ImageView.ScaleType.FIT_XY);

        }
        // Nothing happens on tap unless both link_detail and deep_path are set.
        homeAdvertisingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.link_detail != null && item.deep_path != null){
                    // Paths that contain the goods-list marker open the goods list with the path's
                    // query params and trace source 5; all other paths go to deepPathHome.
                    if (item.deep_path != null && !item.deep_path.isEmpty() && item.deep_path.contains(STY_DeepPath.goods_list)) {
                        Map<String, String> mapUri = new HashMap<>();
                        mapUri = STY_UriParams.getUriParams(item.deep_path);
                        STY_ARouterUtil.schemeUrlMapActivity(
                                STY_ARouterUriConversion.conversion("/merchandise/goods_list"), "goodListKey"
                                , mapUri, "tracePageFrom","5");
                    }else {
                        // Clears the stored goods-detail image before generic navigation; in this
                        // listener the handle comes from link_detail.
                        STY_UserSPUtils.getInstance().put("GOODS_DETAILS_IMAGE","");
                        STY_DeepPathLinkUtil.deepPathHome(activity,item.deep_path,item.link_type,item.link_detail.id,STY_UriParams.getUriParams(item.deep_path),item.link_detail.handle);
                    }
                }
            }
        });
        homeAdvertisingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.link_detail != null && item.deep_path != null){
                    Map<String, String> uriParams = STY_UriParams.getUriParams(item.deep_path);
                    String handle = "";
                    // This listener takes handle from the deep_path query params instead, and uses
                    // an empty string when the key is absent.
                    if (uriParams != null && uriParams.containsKey("handle")){
                        handle =  uriParams.get("handle");
                    }
                    LogUtils.wTag("DSdsddssddsdsdsa",item.deep_path);
                    if (item.deep_path != null && !item.deep_path.isEmpty() && item.deep_path.contains(STY_DeepPath.goods_list)) {
                        Map<String, String> mapUri = new HashMap<>();
                        mapUri = STY_UriParams.getUriParams(item.deep_path);
                        STY_ARouterUtil.schemeUrlMapActivity(
                                STY_ARouterUriConversion.conversion("/merchandise/goods_list"), "goodListKey"
                                , mapUri, "tracePageFrom","5");
                    }else {
                        STY_DeepPathLinkUtil.deepPathHome(activity,item.deep_path,item.link_type,item.link_detail.id,STY_UriParams.getUriParams(item.deep_path),handle);
                    }
                }
            }
        });
    }


    /**
     * 可视状态处理
     */
    public VisibilityListener visibilityListener;
    /**
     * Reports false with the holder's adapter position when an item leaves the window, while
     * attach reports true; the listener must map these positions back to its data.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false, holder.getAdapterPosition());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true, holder.getAdapterPosition());
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible, int position);
    }

    /**
     * Returns this so the call can be chained after construction; each call replaces the previous
     * listener.
     */
    public STY_HomeAdvertisingAdapter setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
        return this;
    }
}
