/*
 * Binds the views of the sty_mecomponent_activity_new_addaddress_listitem layout, whose root is a
 * LinearLayout, to seven final fields. inflate parses the layout and passes its root to bind. bind
 * fetches each child by id and throws a NullPointerException naming the first one absent, so the
 * constructor is reached only once every view has been found.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_ui.MyCheckBox;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityNewAddaddressListitemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final MyCheckBox checkBox;

    @NonNull
    public final TextView code;

    /**
     * Typed as plain View, so any widget class works at R.id.mecomponent_divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout listItem;

    @NonNull
    public final LinearLayout textEditPanel;

    @NonNull
    public final TextView title;

    /**
     * Stores the references without checks, and the parameter order must match the final call in
     * bind.
     */
    public StyMecomponentActivityNewAddaddressListitemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView address, @NonNull MyCheckBox checkBox, @NonNull TextView code,
            @NonNull View divider, @NonNull LinearLayout listItem, @NonNull LinearLayout textEditPanel,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.address = address;
        this.checkBox = checkBox;
        this.code = code;
        this.divider = divider;
        this.listItem = listItem;
        this.textEditPanel = textEditPanel;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Field names drop the mecomponent_ prefix of their ids: R.id.mecomponent_address feeds
     * address, and mecomponent_text_edit_panel feeds textEditPanel. findChildViewById returns a
     * generic type, so each assignment casts implicitly, and a view of another class throws
     * ClassCastException at that line.
     */
    @NonNull
    public static StyMecomponentActivityNewAddaddressListitemBinding bind(@NonNull View view) {
        // Reassigned before each lookup so the exception names the id just searched for. Lookups
        // stop at the first one missing.
        int id;

        id = R.id.mecomponent_address;
        TextView address = ViewBindings.findChildViewById(view, id);
        if (address == null) {
            throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.mecomponent_checkbox;
        MyCheckBox checkBox = ViewBindings.findChildViewById(view, id);
        if (checkBox == null) {
            throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.mecomponent_code;
        TextView code = ViewBindings.findChildViewById(view, id);
        if (code == null) {
            throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.mecomponent_divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.mecomponent_listItem;
        LinearLayout listItem = ViewBindings.findChildViewById(view, id);
        if (listItem == null) {
            throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.mecomponent_text_edit_panel;
        LinearLayout textEditPanel = ViewBindings.findChildViewById(view, id);
        if (textEditPanel == null) {
            throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.mecomponent_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw  new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The given view itself becomes rootView and must be a LinearLayout.
        return new StyMecomponentActivityNewAddaddressListitemBinding((LinearLayout) view,
                address,
                checkBox,
                code,
                divider,
                listItem,
                textEditPanel,
                title
        );

    }

    @NonNull
    public static StyMecomponentActivityNewAddaddressListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StyMecomponentActivityNewAddaddressListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root rather than the parent. The parent, if
        // any, only supplies LayoutParams.
        View view = inflater.inflate(R.layout.sty_mecomponent_activity_new_addaddress_listitem, parent, false);

        // attachToParent true requires a non-null parent. The view is attached before bind runs,
        // so a bind failure leaves it attached.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }


}
