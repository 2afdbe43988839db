/*
 * Lifecycle callbacks with empty default bodies; implementers override only the hooks they need.
 */
package com.dalrizo.commonbase.sty_listener

import android.content.Intent

interface ActivityLifecycleListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {}

    fun onDestroy() {
    }
}
