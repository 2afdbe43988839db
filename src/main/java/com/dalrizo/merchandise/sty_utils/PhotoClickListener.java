/*
 * Opens the photo viewer from the dialog's large product image. The list has one picture for each
 * child of each option group whose type is "Color". A child without its own image adds the
 * product's main image instead, so the list length equals the number of color children. No
 * position extra is sent, unlike ImageItemClickListener, so the viewer gets only the list.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoClickListener implements View.OnClickListener {
    public final DetailsConvertListener convertListener;

    public PhotoClickListener(DetailsConvertListener convertListener) {
        this.convertListener = convertListener;
    }

    @Override
    public void onClick(View v) {
        List<String> img = new ArrayList<>();
        for (STY_GoodListOptionMapDTO need : convertListener.details.optionMap) {
            if ("Color".equals(need.type)) {
                for (STY_GoodListOptionMapDTO.ChildDTO child : need.child) {
                    if (TextUtils.isEmpty(child.image)) {
                        img.add(convertListener.details.image);
                    } else {
                        img.add(child.image);
                    }
                }
            }
        }
        Intent intent = new Intent(convertListener.context, STY_PhotoActivity.class);
        intent.putExtra("list_img", (Serializable) img);
        convertListener.context.startActivity(intent);
    }
}
