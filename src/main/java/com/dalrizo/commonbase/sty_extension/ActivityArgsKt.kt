/*
 * Reads the "Args" intent extra as a map; null when the intent or the extra is absent.
 */
package com.dalrizo.commonbase.sty_extension

import android.app.Activity

fun Activity.getActivityArgs(): Map<String, Any>? {
    intent?.getSerializableExtra("Args")
    return intent?.getSerializableExtra("Args") as Map<String, Any>?
}
