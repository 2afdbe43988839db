/*
 * Shows comment pictures as square tiles, three across the screen width. Tapping a tile opens the
 * photo viewer with the whole picture list kept at construction, starting at the tapped tile's
 * position.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.commonbase.sty_pictures.STY_RoundAllImageView;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_PhotoActivity;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class STY_DetailsCommentsPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;
    /**
     * Kept from the constructor so the viewer receives the full set of pictures, not only the one
     * that was tapped.
     */
    public List<String> pictures;

    public STY_DetailsCommentsPictureAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        this.pictures = data;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        STY_RoundAllImageView detailsCommentsPictureIv = helper.getView(R.id.detailsCommentsPictureIv);

        int screenWidth = ScreenUtils.getScreenWidth();
        int margin = SizeUtils.dp2px(60f);
        // The side is one third of the screen width after 60dp is removed. For example, a
        // 1080px-wide screen at density 3 loses 180px, giving (1080 - 180) / 3 = 300px squares.
        int size = (screenWidth - margin) / 3;

        detailsCommentsPictureIv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        ImageLoader.loadImageWithUrlHeader(item, detailsCommentsPictureIv, true, "", null);
        detailsCommentsPictureIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contextOf(STY_DetailsCommentsPictureAdapter.this), STY_PhotoActivity.class);
                intent.putExtra("list_img", (ArrayList<String>) pictures);
                intent.putExtra("list_type", "1");
                // getAdapterPosition is read at click time, so the viewer opens on the tile's
                // current position.
                intent.putExtra("list_pos", helper.getAdapterPosition());
                contextOf(STY_DetailsCommentsPictureAdapter.this).startActivity(intent);
            }
        });

    }

    public static Context contextOf(STY_DetailsCommentsPictureAdapter adapter) {
        return adapter.context;
    }
}
