/*
 * Wraps the dialog's root view and keeps each view it finds in a SparseArray keyed by id. The
 * setters all fetch their view through getView.
 */
package com.dalrizo.commonbase.sty_nicedialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of a nice dialog's layout, looked up once by id.
 */
public class ViewHolder {
    /**
     * Views found by id are kept here, so later calls skip findViewById.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id missing from the layout stores null, so it is looked up again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException where
        // the caller uses the view.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setText(int viewId, CharSequence text) {
        // A missing id gives null, and setText then throws a NullPointerException.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setText(int viewId, int textId) {
        TextView textView = getView(viewId);
        textView.setText(textId);
    }

    public void setTextColor(int viewId, int colorId) {
        TextView textView = getView(viewId);
        // The value is used as a colour int, not as a colour resource id.
        textView.setTextColor(colorId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        getView(viewId).setOnClickListener(clickListener);
    }

    public void setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setBackgroundColor(int viewId, int colorId) {
        // As in setTextColor, this takes a colour value.
        getView(viewId).setBackgroundColor(colorId);
    }
}
