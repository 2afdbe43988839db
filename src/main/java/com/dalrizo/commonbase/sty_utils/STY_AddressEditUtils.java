/*
 * Attaches a watcher to an input field that hides an error TextView while the field has non-blank
 * text and shows it otherwise. A null field does nothing.
 */
package com.dalrizo.commonbase.sty_utils;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

import androidx.annotation.Nullable;

import textwatcher.SimpleTextWatcher;

public final class STY_AddressEditUtils {

    public STY_AddressEditUtils() {

    }

    //输入内容为空时显示错误提示
    public final void addressEdit(@Nullable TextInputEditText text, @Nullable TextView tv) {
        if (text != null) {
            text.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(@Nullable Editable s) {
                }

                @Override
                public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                    // Reads text.getText() rather than s and trims it, so input made only of
                    // spaces counts as empty and shows tv. Each call adds one more watcher to the
                    // field.
                    if (StringsKt.trim((CharSequence) String.valueOf(text.getText())).toString().length() > 0) {
                        if (tv != null) {
                            tv.setVisibility(View.GONE);
                        }
                    } else {
                        if (tv != null) {
                            tv.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });
        }
    }
}
