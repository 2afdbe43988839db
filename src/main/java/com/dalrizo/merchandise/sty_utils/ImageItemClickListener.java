/*
 * Opens the photo viewer when a picture in the dialog's horizontal strip is tapped. It copies the
 * image path of each entry in details.images into a new list. It then starts STY_PhotoActivity
 * with that list and the tapped position, so the viewer opens on the same picture.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ImageItemClickListener implements OnItemClickListener {

    public final DetailsConvertListener convertListener;

    public ImageItemClickListener(DetailsConvertListener convertListener) {
        this.convertListener = convertListener;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        List<String> img = new ArrayList<>();
        for (STY_GoodsDetails.ImagesDTO images : convertListener.details.images) {
            img.add(images.image);
        }
        Intent intent = new Intent(convertListener.context, STY_PhotoActivity.class);
        intent.putExtra("list_pos", position);
        // The cast works because the list is an ArrayList, which is Serializable, as putExtra
        // requires for this overload.
        intent.putExtra("list_img", (Serializable) img);
        convertListener.context.startActivity(intent);
    }
}
