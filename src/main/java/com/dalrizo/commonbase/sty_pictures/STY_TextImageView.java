/*
 * Image view subclass with no behavior of its own; its three constructors only pass their
 * arguments through to AppCompatImageView.
 */
package com.dalrizo.commonbase.sty_pictures;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public class STY_TextImageView extends AppCompatImageView {
    public STY_TextImageView(@NonNull Context context) {
        super(context);
    }

    public STY_TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
