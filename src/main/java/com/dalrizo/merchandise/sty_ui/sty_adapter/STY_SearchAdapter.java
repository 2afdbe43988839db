/*
 * Shows a list of plain strings, writing each one into the tvLabel view of the row layout passed
 * to the constructor; the list is annotated as nullable.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.merchandise.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;

public class STY_SearchAdapter extends BaseQuickAdapter<  String,BaseViewHolder>{

    public STY_SearchAdapter(int layoutResId,@Nullable List<String> data){
        super(layoutResId,data);
    };

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {

        int index=R.id.tvLabel;
        helper.setText(index,item);

    }
}
