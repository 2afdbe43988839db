/*
 * EditText that keeps its own list of the text watchers added through it, so that
 * removeAllTextChangedListeners can detach all of them in one call. addTextChangedListener records
 * each watcher before it registers the watcher with the base view. removeTextChangedListener drops
 * the watcher from the list and then unregisters it.
 */
package com.dalrizo.cartcomponent.sty_utils;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;

public class ExtendedEditText extends EditText {

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stays null until the first watcher is added, and goes back to null after
     * removeAllTextChangedListeners.
     */
    public ArrayList<TextWatcher> watchers = null;

    public void removeAllTextChangedListeners() {
        if (watchers != null) {
            for (TextWatcher watcher: watchers) {
                // Calls the base method directly, so the list is not changed while it is being
                // iterated.
                super.removeTextChangedListener(watcher);
            }
            watchers.clear();
            watchers = null;
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watchers == null) {
            watchers = new ArrayList<>();
        }
        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) {
            int i = watchers.indexOf(watcher);
            // Drops only the first matching entry, so a watcher that was added twice keeps one
            // list entry.
            if (i >= 0) { watchers.remove(i); }
        }
        // Runs even when the watcher was not in the list, so the base view unregisters it either
        // way.
        super.removeTextChangedListener(watcher);
    }
}
