/*
 * Binds a list of strings into a column of text rows. The row at selectedPosition is drawn as
 * chosen: accent text colour, a visible tag view and a light background. Every other row gets the
 * plain style. The caller changes the choice through setSelectedPosition, and the rows must then
 * be bound again, because the comparison only happens in convert.
 */
package com.dalrizo.category.sty_adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrizo.category.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_SizeFontDynamicUtils;

import org.jetbrains.annotations.NotNull;

public class STY_CategoryComponentLeftAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;
    /**
     * Defaults to 0, so the first row is drawn as selected until setSelectedPosition is called.
     */
    public int  selectedPosition;
    public STY_CategoryComponentLeftAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, String stringBaseBean) {
        holder.setText(R.id.classificationLeftTV,stringBaseBean);
        TextView  classificationLeftTV = holder.getView(R.id.classificationLeftTV);
        classificationLeftTV.setTextSize(new STY_SizeFontDynamicUtils().sizeFontDynamic(12));
        // Both branches set all four properties, because a recycled holder otherwise keeps the
        // style the previous row gave it.
        if (selectedPosition==holder.getAdapterPosition()){

            holder.setTextColor(R.id.classificationLeftTV,context.getResources().getColor(R.color.sty_commonbase_34B19B));
            holder.setVisible(R.id.classificationLeftTag,true);
            holder.setBackgroundColor(R.id.classificationLeftRl,context.getResources().getColor(R.color.sty_commonbase_FAFAFA));
            holder.setBackgroundColor(R.id.classificationLeftTV,context.getResources().getColor(R.color.sty_commonbase_FAFAFA));
        }else {

            holder.setTextColor(R.id.classificationLeftTV,context.getResources().getColor(R.color.sty_commonbase_595959));
            holder.setVisible(R.id.classificationLeftTag,false);
            holder.setBackgroundColor(R.id.classificationLeftRl,context.getResources().getColor(R.color.sty_commonbase_FFFFFF));
            holder.setBackgroundColor(R.id.classificationLeftTV,context.getResources().getColor(R.color.sty_commonbase_FFFFFF));
        }
    }
    public void setSelectedPosition(int position){
        // Only stores the index; no notify call is made here, so rows already on screen keep their
        // old style until they are rebound.
        selectedPosition = position;
    }
}
