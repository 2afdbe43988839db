/*
 * Binds carousel banner items. Each image is as wide as the screen, its height is derived from two
 * ratio fields, and it is loaded from item.image_path. A click sends goods-list deep paths to the
 * goods list route with the path's query parameters, and sends every other item, including ones
 * with no deep path, to the general deep-path handler.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader;
import com.blankj.utilcode.util.ScreenUtils;
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;
import com.dalrizo.homecomponent.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class STY_HomeViewPageAdapter extends BaseQuickAdapter<STY_HomeMultiType.ListDTO, BaseViewHolder> {

    public Context context;
    public Activity activity;
    /**
     * Height is computed as screen width times ratioWidth divided by ratioHeight, so ratioHeight
     * must be non-zero or the integer division throws.
     */
    public int ratioWidth;
    public int ratioHeight;

    public STY_HomeViewPageAdapter(Activity mContext, int layoutResId, @Nullable List<STY_HomeMultiType.ListDTO> datas,
                                   Context context, int ratioWidth, int ratioHeight) {
        super(layoutResId, datas);
        this.context = context;
        this.activity = mContext;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, STY_HomeMultiType.ListDTO item) {
        ImageView homeShufflingViewPagerItemIv = (ImageView) holder.getView(R.id.homeShufflingViewPagerItemIv);
        int screenWidth = ScreenUtils.getScreenWidth();
        // Integer math: a 1080 px screen with ratioWidth 1 and ratioHeight 2 gives a 540 px
        // height.
        int imageHeight = screenWidth * ratioWidth / ratioHeight;
        homeShufflingViewPagerItemIv.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, imageHeight));
        // The image_path is passed as is, with no URL prefix added, and the last option is an
        // empty string.
        ImageLoader.loadImageDefaultOptions(item.image_path, homeShufflingViewPagerItemIv, "");

        homeShufflingViewPagerItemIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String deepPath = item.deep_path;
                // Only a non-empty deep path containing STY_DeepPath.goods_list takes the
                // goods-list route.
                if (deepPath != null && !deepPath.isEmpty()&& item.deep_path.contains(STY_DeepPath.goods_list)) {
                    Map<String, String> paramsMap = new HashMap<>();
                    // The empty HashMap is replaced by whatever getUriParams returns.
                    paramsMap = STY_UriParams.getUriParams(item.deep_path);
                    // The extra pair marks the source page as "5" for the goods list screen.
                    STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/merchandise/goods_list"),
                            "goodListKey", paramsMap,
                            "tracePageFrom", "5");
                }else {

                    // Null or empty deep paths also land here, and this branch reads link_detail's
                    // id and handle.
                    STY_DeepPathLinkUtil.deepPathHome(activity, item.deep_path, item.link_type,
                        item.link_detail.id, STY_UriParams.getUriParams(item.deep_path), item.link_detail.handle);

                }
            }
        });
    }

}
