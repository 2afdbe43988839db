/*
 * Opens STY_PhotoActivity with the image of each child in every option group whose type is
 * "Color", in group then child order, when the main product image is tapped. Unlike
 * PictureItemClickListener it passes no start position, and each child's image value is added as
 * it stands.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Intent;
import android.view.View;

import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;

import java.util.ArrayList;
import java.util.List;

public class ViewPhotosClickListener implements View.OnClickListener {
    public ViewPhotosClickListener(PurchasedDialogConvertListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        List<String> list = new ArrayList<>();
        for (STY_GoodListOptionMapDTO optionMapDTO : outer.dto.optionMap) {
            if ("Color".equals(optionMapDTO.type)) {
                for (STY_GoodListOptionMapDTO.ChildDTO childDTO : optionMapDTO.child) {
                    list.add(childDTO.image);
                }
            }
        }
        Intent intent = new Intent(outer.context, STY_PhotoActivity.class);
        intent.putExtra("list_img", (ArrayList<String>) list);
        outer.context.startActivity(intent);
    }

    private final PurchasedDialogConvertListener outer;
}
