/*
 * Drives a sectioned grid where header rows show a category title and normal rows show a square
 * rounded image with a name. Each STY_CategoryRight wraps its payload in getObject. convertHeader
 * casts that payload to STY_CategoryRightTop and convert casts it to STY_CategoryRightBottom, so
 * every entry must carry the type that matches its row kind. Image cells are sized from the
 * current screen width on every bind.
 */
package com.dalrizo.category.sty_adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalrizo.category.R;
import com.dalrizo.category.sty_bean.STY_CategoryRight;
import com.dalrizo.category.sty_bean.STY_CategoryRightBottom;
import com.dalrizo.category.sty_bean.STY_CategoryRightTop;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_SizeFontDynamicUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class STY_CategoryComponentRightAdapter extends BaseSectionQuickAdapter<STY_CategoryRight, BaseViewHolder> {

    public STY_CategoryComponentRightAdapter(int headerLayoutId, int layoutResId, List<STY_CategoryRight> data) {
        super(layoutResId, data);
        // The superclass constructor receives layoutResId, while headerLayoutId is the layout
        // registered through setNormalLayout.
        setNormalLayout(headerLayoutId);
        // Taps on the header title go to the adapter's child click listener, not the row click
        // listener.
        addChildClickViewIds(R.id.categoryComponentRightTitle);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, STY_CategoryRight categoryListDTO) {
        // Throws ClassCastException if a non-header entry carries any other object type.
        STY_CategoryRightBottom item = (STY_CategoryRightBottom) categoryListDTO.getObject();
        ImageView imageView = baseViewHolder.getView(R.id.imageView_category);

        // Three square cells share what is left of screenWidth. For example, 1080 with SizeUtils.dp2px(162)
        // returning 486 gives (1080 - 486) / 3 = 198. Integer division drops any remainder.
        int screenWidth = ScreenUtils.getScreenWidth();

        // 计算正方形图片的边长
        int imageViewWidth = (screenWidth - SizeUtils.dp2px(162))/3;

        // 设置正方形的 layoutParams
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageViewWidth, imageViewWidth);

        // LinearLayout params are used, so the ImageView's parent in the item layout has to be a
        // LinearLayout.
        imageView.setLayoutParams(params);

        RoundedCornersTransformation.CornerType type = RoundedCornersTransformation.CornerType.ALL;
        // The URL is the global prefix from STY_GlobalVariable joined directly with the item's img
        // value, with no separator added.
        ImageLoader.loadRoundedImage(STY_GlobalVariable.INSTANCE.getUrlHeard()+item.getImg(), imageView, type,8,"375_375");
        baseViewHolder.setText(R.id.textView_name,item.getName());
        TextView textViewName = baseViewHolder.getView(R.id.textView_name);
        textViewName.setTextSize(new STY_SizeFontDynamicUtils().sizeFontDynamic(12));
    }

    @Override
    public void convertHeader(@NotNull BaseViewHolder holder, @NotNull STY_CategoryRight item) {
        STY_CategoryRightTop object = (STY_CategoryRightTop) item.getObject();
        holder.setText(R.id.categoryComponentRightTitle,object.getName());
        TextView  categoryComponentRightTitle = holder.getView(R.id.categoryComponentRightTitle);

        // This second title view is only resized here; this adapter never sets its text.
        TextView  categoryComponentRightTitleAll = holder.getView(R.id.categoryComponentRightTitleAll);
        categoryComponentRightTitle.setTextSize(new STY_SizeFontDynamicUtils().sizeFontDynamic(12));
        categoryComponentRightTitleAll.setTextSize(new STY_SizeFontDynamicUtils().sizeFontDynamic(12));

    }
}
