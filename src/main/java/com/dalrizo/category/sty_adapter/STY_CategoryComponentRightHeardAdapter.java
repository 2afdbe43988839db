/*
 * Binds advertisement entries into rounded banner images whose height follows the image's own
 * aspect ratio. A tap on an image is routed by its link_type to a deep-path destination through
 * STY_DeepPathLinkUtil. When a holder leaves the window, the adapter reports it to an optional
 * OnViewDetachedListener, set through setDetachListener, passing true and the holder's adapter
 * position.
 */
package com.dalrizo.category.sty_adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.image.ImageLoader;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalrizo.category.R;
import com.dalrizo.category.sty_bean.STY_Category;
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_UriParams;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;

public class STY_CategoryComponentRightHeardAdapter extends BaseQuickAdapter<STY_Category.AdvertisesDTO, BaseViewHolder> {

    public Context context;
    /**
     * Stays null until setDetachListener is called; until then detach events are skipped.
     */
    public OnViewDetachedListener detachListener;

    public interface OnViewDetachedListener {
        void onViewDetached(boolean isDetach, int position);
    }
    public STY_CategoryComponentRightHeardAdapter(Context context, int layoutResId, @Nullable List<STY_Category.AdvertisesDTO> data) {
        super(layoutResId, data);
        this.context =context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, STY_Category.AdvertisesDTO advertise) {

        // An entry without an image binds nothing, so a recycled view keeps the size, picture and
        // click listener the previous item gave it.
        if (advertise.image!=null){
            STY_RoundAllImageView roundAllImageView = baseViewHolder.getView(R.id.heardViewPager);

            // Height stays 0 when image.width is null or piceInt of it is 0, which also keeps the
            // division below from dividing by zero.
            int height =0 ;
            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(120);
            if (advertise.image.width!=null&&STY_NumberUtils.piceInt(advertise.image.width)!=0){
                // Multiplying before dividing keeps integer precision: with width 720, and piceInt
                // giving 750 for the image width and 300 for its height, the height is 720 * 300 /
                // 750 = 288.
                height = width*STY_NumberUtils.piceInt(advertise.image.height)/STY_NumberUtils.piceInt(advertise.image.width);
            }

            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(width, height);

            roundAllImageView.setLayoutParams(layoutParam);
            roundAllImageView.setRadius(SizeUtils.dp2px(8));
            ImageLoader.loadImageDefaultOptions(STY_GlobalVariable.INSTANCE.getUrlHeard()+advertise.image.path,roundAllImageView,"256_90");

            // Each bind replaces the previous listener, so the captured advertise always belongs
            // to the row being shown.
            roundAllImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only product, collection and code are matched by name; any other value falls
                    // through to the last branch, which uses deep_path itself as the destination.
                    if (advertise.link_type.equals("product")){
                        STY_DeepPathLinkUtil.deepPathHome(context, STY_DeepPath.goods_detail,advertise.link_type,null,null,advertise.link_detail.handle);

                    }else  if (advertise.link_type.equals("collection")){
                        // Query parameters parsed from deep_path are passed along to the goods
                        // list destination.
                        Map<String, String> map = STY_UriParams.getUriParams(advertise.deep_path);
                        STY_DeepPathLinkUtil.deepPathHome(context, STY_DeepPath.goods_list,advertise.link_type,null,map,advertise.link_detail.handle);
                    }else  if (advertise.link_type.equals("code")){

                        // This branch passes an empty path and sends link_detail.id as a string
                        // instead of a handle.
                        STY_DeepPathLinkUtil.deepPathHome(context, "",advertise.link_type,advertise.link_detail.id.toString(),null,null,new STY_ResultNotifier() {
                            @Override
                            public void notifyResult(@NonNull Map<String, ?> map) {
                                if (map.containsKey("Result")){
                                    boolean result = (boolean) map.get("Result");
                                }

                            }
                        });
                    }else {

                        Map<String, String> map = STY_UriParams.getUriParams(advertise.deep_path);
                        STY_DeepPathLinkUtil.deepPathHome(context, advertise.deep_path,null,"",map,advertise.link_detail.handle);
                    }
                }
            });
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {

        // 调用视图被拆离的操作
        super.onViewDetachedFromWindow(holder);
        // 调用回调函数，进行监听
        if (detachListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder no longer
            // maps to an item, so a listener can receive that value.
            detachListener.onViewDetached(true, holder.getAdapterPosition());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public STY_CategoryComponentRightHeardAdapter setDetachListener(OnViewDetachedListener listener) {
        this.detachListener = listener;
        // Returns this so the listener can be set in the same expression that creates the adapter.
        return this;
    }


}
