/*
 * Lists the promotion tags of a cart sku, one row per tag, each showing the tag's tips text.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class STY_CartTagsAdapter  extends BaseQuickAdapter<STY_Cart.SkusDTO.TagsDTO, BaseViewHolder> {
    public STY_CartTagsAdapter(int layoutResId, @Nullable List<STY_Cart.SkusDTO.TagsDTO> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, STY_Cart.SkusDTO.TagsDTO skusDTO) {
        ImageView keyValueIcon = holder.getView(R.id.goodsListItemLlIv);
        // Every row gets the same preferential icon, whatever the tag's content.
        keyValueIcon.setBackgroundResource(R.mipmap.sty_merchandise_img_preferential);
        holder.setText(R.id.goodsListItemActivityTv, skusDTO.tips);
    }
}
