/*
 * Declares a final activity whose onCreate only calls the base app activity's onCreate, setting no
 * layout or views of its own.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity;

import android.os.Bundle;

import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity;

import androidx.annotation.Nullable;

public final class STY_Result3DS2Activity extends STY_BaseAppActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
