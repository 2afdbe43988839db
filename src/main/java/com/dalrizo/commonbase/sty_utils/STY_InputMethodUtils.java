/*
 * Shows or hides the soft keyboard for an EditText. open moves the cursor to the end, then 200 ms
 * later makes the field focusable, focuses it and asks InputMethodManager to show the keyboard.
 * hide closes the keyboard through the field's window token.
 */
package com.dalrizo.commonbase.sty_utils;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class STY_InputMethodUtils {
    /**
     * 打开软盘
     * @param edit
     */
    public static void open(final EditText edit) {
        edit.setSelection(edit.length());
        // new Handler() binds to the calling thread's Looper, so open must be called from a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                edit.setFocusable(true);
                edit.setFocusableInTouchMode(true);
                edit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) edit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, 0);
            }
        }, 200);
    }

    /**
     * 隐藏软盘
     * @param edit
     */
    public static void hide(EditText edit) {
        InputMethodManager imm = (InputMethodManager) edit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }
}
