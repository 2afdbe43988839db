/*
 * Declares an activity whose only code forwards the persistable-state variant of onCreate to the
 * base class, without setting a layout.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.dalrizo.commonbase.sty_base.STY_BaseActivity;

public class STY_FontSizeActivity extends STY_BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
