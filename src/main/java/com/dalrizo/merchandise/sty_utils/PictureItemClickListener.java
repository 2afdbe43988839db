/*
 * Opens STY_PhotoActivity on the product gallery when a thumbnail in the picture strip is tapped.
 * It passes every image path from dto.images along with the tapped position, so the viewer starts
 * on that image.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PictureItemClickListener implements OnItemClickListener {
    public PictureItemClickListener(PurchasedDialogConvertListener outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        List<String> list = new ArrayList<>();
        for (STY_GoodsDetails.ImagesDTO imageDTO : outer.dto.images) {
            list.add(imageDTO.image);
        }
        Intent intent = new Intent(outer.context, STY_PhotoActivity.class);
        // The adapter position matches the list index because the picture adapter in convertView
        // is built on dto.images in the same order.
        intent.putExtra("list_pos", i);
        intent.putExtra("list_img", (ArrayList<String>) list);
        outer.context.startActivity(intent);
    }

    private final PurchasedDialogConvertListener outer;
}
