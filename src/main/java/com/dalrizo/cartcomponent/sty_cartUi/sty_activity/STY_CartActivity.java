/*
 * Shows the cart screen reachable through its route path: onCreate sets the activity layout and
 * then puts one STY_CartNeedGroupFragment, created with false, into the fragment_layout container.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalrizo.cartcomponent.R;
import com.dalrizo.cartcomponent.STY_CartNeedGroupFragment;
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity;

@Route(path = "/cartComponent/cart/home")
public class STY_CartActivity extends STY_BaseAppActivity {
    public STY_CartNeedGroupFragment cartFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sty_cartcomponentcart_cart_activity);

        //做cartFragment 处理
        cartFragment = new STY_CartNeedGroupFragment(false);
        // The layout must be set first so fragment_layout exists; replace swaps out whatever
        // fragment already sits in that container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_layout, cartFragment)
                .commit();

    }

}
