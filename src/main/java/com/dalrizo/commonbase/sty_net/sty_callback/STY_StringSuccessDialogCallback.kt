/*
 * Shows progress dialogs around an OkGo string request. The constructor builds the dialogs through
 * a coroutine scope, onStart shows them and onFinish dismisses them and then closes that scope.
 * Both steps check STY_ActivityStateUtils against the stored activity before touching a dialog.
 * The dialogs are built from the given context, or from the activity when that context is null.
 */
package com.dalrizo.commonbase.sty_net.sty_callback

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.request.base.Request
import com.dalrizo.commonbase.sty_extension.dismissDialog
import com.dalrizo.commonbase.sty_extension.showDialog
import com.dalrizo.commonbase.sty_ui.TransparentDialog
import com.dalrizo.commonbase.sty_utils.STY_ActivityStateUtils
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.sty_progressbar.STY_MyPrograssbar

abstract class STY_StringSuccessDialogCallback(activity: Activity, context: Context?): STY_StringSuccessCallback() {
    private var myPrograssbar: STY_MyPrograssbar? = null
    private var transparentDialog: TransparentDialog? = null
    // The base's own copies: subclasses may override activity/context with their own, narrower ones.
    private val _context: Context = context ?: activity
    private val _activity: Activity = activity
    /**
     * These open getters let subclasses supply their own values, but this class reads only the
     * private fields. Overriding them does not change which context builds the dialogs or which
     * activity is checked.
     */
    open val context: Context get() = _context
    open val activity: Activity get() = _activity
    private val _taskScope = STY_MyCoroutineScope()
    init {
        // The dialog fields stay null until this block runs, and onStart skips showing while
        // myPrograssbar is null.
        _taskScope.runWithMain {
            val prograssbar = STY_MyPrograssbar(_context)
            prograssbar.setCancelable(false)
            myPrograssbar = prograssbar
            val transparentDialog1 = TransparentDialog(_context)
            transparentDialog1.setCancelable(false)
            transparentDialog = transparentDialog1
            val prograssbar1 = STY_MyPrograssbar(_context)
            prograssbar1.setCancelable(false)
            myPrograssbar = prograssbar1
        }
    }

    override fun onFinish() {
        super.onFinish()
        _taskScope.close()
        LogUtils.wTag("dsadsdsdddasds","dddddddddd")
        // Dismissal happens only while the bar is showing and the activity check passes. Otherwise
        // both dialogs are left as they are.
        if (myPrograssbar != null && myPrograssbar!!.isShowing) {
            if (STY_ActivityStateUtils().activityState(_activity)) {
                myPrograssbar!!.dismiss()
                transparentDialog?.dismissDialog()
                myPrograssbar?.dismissDialog()
            }
        }


    }

    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)

        if(myPrograssbar!=null) {
            // Any exception thrown while showing is caught and ignored, so a failed show does not
            // stop the request from starting.
            try {
                if (!myPrograssbar!!.isShowing) {
                    if (STY_ActivityStateUtils().activityState(_activity)) {
                        myPrograssbar!!.show()
                        transparentDialog?.showDialog()
                        transparentDialog?.dismissDialog()
                        myPrograssbar?.showDialog()
                    }
                }

            }catch (exception: Exception){}

        }

    }

}
