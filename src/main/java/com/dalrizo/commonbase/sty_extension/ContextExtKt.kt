package com.dalrizo.commonbase.sty_extension

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** The string resource id in this context's language. */
fun Context.getStringRes(@StringRes id: Int): String = getString(id)

/** The colour resource id as a colour int (theme-aware). */
fun Context.getColorRes(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The dimension resource id in px. */
fun Context.getDimenRes(@DimenRes id: Int): Float = resources.getDimension(id)
