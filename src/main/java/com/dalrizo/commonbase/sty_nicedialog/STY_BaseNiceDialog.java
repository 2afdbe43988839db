/*
 * Subclasses supply the layout through intLayoutId and fill its views in convertView. The setters
 * only store values, and initParams applies them to the window in each onStart, so a value set
 * while the dialog is showing takes effect at the next onStart. The settings travel through
 * onSaveInstanceState and onCreate; listeners and other fields of subclasses are not saved.
 */
package com.dalrizo.commonbase.sty_nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A DialogFragment shaped by setters: layout, size and margin (dp), gravity, dim amount and whether
 * a tap outside closes it. Sizes survive a rebuild through the saved state.
 */
public abstract class STY_BaseNiceDialog extends DialogFragment {
    /**
     * These are the bundle keys for the saved settings.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String GRAVITY = "gravity";
    private static final String CANCEL = "out_cancel";
    private static final String LAYOUT = "layout_id";

    /**
     * Margin is in dp and only counts when width is 0, at each side.
     */
    private int margin;
    /**
     * Width and height default to 0, which means screen width less the margins and wrap content.
     */
    private int width;
    private int height;
    /**
     * 0.5 dims the screen behind the dialog by half, and 0 leaves it undimmed.
     */
    private float dimAmount = 0.5f;
    private int gravity = Gravity.CENTER;
    private boolean outCancel = true;
    @LayoutRes
    protected int layoutId;

    /**
     * Called in each onCreateView, and the id it returns becomes layoutId.
     */
    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, STY_BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is made, to drop the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // On a rebuild, the saved values replace the defaults above.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            gravity = savedInstanceState.getInt(GRAVITY);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            layoutId = savedInstanceState.getInt(LAYOUT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // For STY_NiceDialog this returns layoutId itself, so an id restored in onCreate is what
        // gets inflated.
        layoutId = intLayoutId();
        View view = inflater.inflate(layoutId, container, false);
        // convertView runs once for each view creation, so it runs again after a rebuild.
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window only exists once the dialog is created, so the sizes are applied here
        // rather than in onCreate.
        initParams();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putFloat(DIM, dimAmount);
        outState.putInt(GRAVITY, gravity);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(LAYOUT, layoutId);
    }

    private void initParams() {
        // Without a dialog or window, nothing is applied.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        lp.gravity = gravity;
        // width 0 means the screen width less the margin on both sides; negative values are
        // MATCH_PARENT / WRAP_CONTENT as given
        if (width == 0) {
            // For example, a screen 1080 px wide, density 3 and margin 16 give 1080 - 2 × 48 = 984
            // px.
            lp.width = getResources().getDisplayMetrics().widthPixels - 2 * dp2px(margin);
        } else if (width > 0) {
            // dp is converted to px. For example, 300 dp at density 3 gives 900 px.
            lp.width = dp2px(width);
        } else {
            lp.width = width;
        }
        if (height == 0) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (height > 0) {
            // For example, a height of 200 dp at density 3 gives 600 px.
            lp.height = dp2px(height);
        } else {
            lp.height = height;
        }
        window.setAttributes(lp);
        // For a DialogFragment this controls the back key as well as a tap outside.
        setCancelable(outCancel);
    }

    private int dp2px(float dp) {
        // The cast truncates. For example, 15 dp at density 2.625 is 39.375, giving 39.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * All setters return this for chaining. Their values reach the window only at the next
     * onStart.
     */
    public STY_BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public STY_BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public STY_BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public STY_BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public STY_BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public STY_BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /** Shows the dialog once: a dialog already added is taken off first. */
    public STY_BaseNiceDialog show(FragmentManager manager) {
        // A dialog already added is removed in its own transaction before being added again.
        if (isAdded()) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // The tag is the current time in ms. Both commits allow state loss, so a call after the
        // activity saved its state does not throw.
        manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        return this;
    }
}
