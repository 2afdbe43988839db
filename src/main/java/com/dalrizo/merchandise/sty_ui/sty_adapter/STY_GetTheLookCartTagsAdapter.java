/*
 * Binds cart tag rows, giving each the same fixed preferential badge background and the tag's tips
 * text.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GetTheLookCart;

import java.util.List;

public class STY_GetTheLookCartTagsAdapter extends BaseQuickAdapter<STY_GetTheLookCart.SkusDTO.TagsDTO, BaseViewHolder> {


    public STY_GetTheLookCartTagsAdapter(int layoutResId, @Nullable List<STY_GetTheLookCart.SkusDTO.TagsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_GetTheLookCart.SkusDTO.TagsDTO item) {

        ImageView goodsListItemLlIv = helper.getView(R.id.goodsListItemLlIv);
        // The background is set on every bind, whatever the tag holds, so recycled rows always
        // show the same badge image.
        goodsListItemLlIv.setBackgroundResource(R.mipmap.sty_merchandise_img_preferential);
        helper.setText(R.id.goodsListItemActivityTv, item.tips);

    }
}
