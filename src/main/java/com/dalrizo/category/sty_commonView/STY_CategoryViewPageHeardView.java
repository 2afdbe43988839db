/*
 * A FrameLayout that shows a list of image URLs in a ViewPager2 through
 * STY_CategoryViewPageHeardAdapter. Construction alone only fills images with six identical URL
 * entries; nothing is inflated until bind supplies an Activity. bind stores the activity and the
 * caller's list, then reruns init, which now takes the inflate branch and hands that list to a new
 * adapter.
 */
package com.dalrizo.category.sty_commonView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrizo.category.R;
import com.dalrizo.category.sty_adapter.STY_CategoryViewPageHeardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧顶部的图片轮播view
 */
public class STY_CategoryViewPageHeardView extends FrameLayout {
    public Context context;

    public View contentView;
    public ViewPager2 viewPager;
    public STY_CategoryViewPageHeardAdapter pagerAdapter;

    /**
     * bind replaces this list wholesale, so the entries added during construction are dropped
     * rather than merged with the caller's list.
     */
    public List<String> images = new ArrayList<>();

    public Activity activity;



    public STY_CategoryViewPageHeardView(@NonNull Context context) {
        super(context);
        init(this.context);
    }

    public STY_CategoryViewPageHeardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(this.context);
    }

    public STY_CategoryViewPageHeardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(this.context);
    }

    public STY_CategoryViewPageHeardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(this.context);
    }

    public final void init(Context context) {
        this.context = context;
        if(activity == null){
            images.add("https://img2.baidu.com/it/u=3350298604,424193726&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360");
            images.add("https://img2.baidu.com/it/u=3350298604,424193726&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360");
            images.add("https://img2.baidu.com/it/u=3350298604,424193726&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360");
            images.add("https://img2.baidu.com/it/u=3350298604,424193726&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360");
            images.add("https://img2.baidu.com/it/u=3350298604,424193726&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360");
            images.add("https://img2.baidu.com/it/u=3350298604,424193726&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360");
        } else {
            int layout = R.layout.sty_categorycomponentsty_right_heard_view_page;
            // With this view as root, View.inflate attaches the layout to this FrameLayout and
            // returns it, so contentView is this view and findViewById searches the inflated
            // children.
            contentView = View.inflate(this.context, layout, this);
            viewPager = contentView.findViewById(R.id.heardViewPager);
            pagerAdapter = new STY_CategoryViewPageHeardAdapter(layout,images,this.context);
            pagerAdapter.setList(images);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * Pass a non-null activity. A null one leaves the view uninflated and appends six more entries
     * to the caller's own list, since images now refers to it.
     */
    public void bind(List<String> lists,Activity activity) {
        this.activity = activity;
        this.images  = lists;
        init(activity);
    }

}
