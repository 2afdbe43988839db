/*
 * Routable screen that fills a shared single-container layout with a goods-list fragment. The
 * fragment is created through newInstance with the argument 2 and swapped into the container in
 * one transaction.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_fragment.STY_GoodsListFragment;

import androidx.annotation.Nullable;

@Route(path = "/merchandise/goods_list")
public final class STY_GoodsListActivity  extends STY_BaseAppActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sty_commonbase_activity_frame_layout);

        // newInstance is called on a fresh fragment, and the fragment it returns is the one
        // committed below.
        STY_GoodsListFragment listFragment = new STY_GoodsListFragment().newInstance(2);

        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout,listFragment).commit();

    }
}
