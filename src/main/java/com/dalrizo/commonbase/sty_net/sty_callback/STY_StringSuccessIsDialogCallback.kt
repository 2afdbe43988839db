/*
 * A variant of the dialog callback that builds its dialogs only when isProgress is true. When it
 * is false, both fields stay null and onStart and onFinish find nothing to show. onStart shows the
 * progress bar when the activity check passes. onFinish closes the coroutine scope and dismisses
 * the dialogs. Each lifecycle step writes a tag log.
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
import com.lzy.okgo.model.Response

abstract class STY_StringSuccessIsDialogCallback(activity: Activity, context: Context?, isProgress: Boolean) :
    STY_StringSuccessCallback() {
    private var myPrograssbar: STY_MyPrograssbar? = null
    private var transparentDialog: TransparentDialog? = null
    /**
     * context falls back to the activity when no context is passed, and both are public for
     * subclasses to use.
     */
    val context: Context
    val activity: Activity
    val isProgress: Boolean
    private val _taskScope = STY_MyCoroutineScope()
    init {
        this.context = context ?: activity
        this.activity = activity
        this.isProgress = isProgress
        LogUtils.wTag("dsadsdsdddasds","11111111")
        // When isProgress is false this block never runs, so the dialog fields remain null for the
        // callback's whole life.
        if (isProgress) {
            _taskScope.runWithMain {
                myPrograssbar = STY_MyPrograssbar(this@STY_StringSuccessIsDialogCallback.context)
                myPrograssbar!!.setCancelable(false)
                transparentDialog = TransparentDialog(this@STY_StringSuccessIsDialogCallback.context)
                transparentDialog!!.setCancelable(false)
                myPrograssbar = STY_MyPrograssbar(this@STY_StringSuccessIsDialogCallback.context)
                myPrograssbar!!.setCancelable(false)
            }
        }
    }

    override fun onError(response: Response<String>?) {
        super.onError(response)
        LogUtils.wTag("dsadsdsdddasds","55555555555555")

    }

    override fun onFinish() {
        super.onFinish()
        LogUtils.wTag("dsadsdsdddasds","3333333333")
        _taskScope.close()
        // The dismiss call needs the bar to be showing. The dismissDialog calls below run whenever
        // the activity check passes, whether or not the bar was showing.
        if (myPrograssbar != null && myPrograssbar!!.isShowing) {
            if (STY_ActivityStateUtils().activityState(activity)) {
                myPrograssbar!!.dismiss()
            }
        }
        if (STY_ActivityStateUtils().activityState(activity)) {
            transparentDialog?.dismissDialog()
            myPrograssbar?.dismissDialog()
        }

    }

    override fun onStart(request: Request<String?, out Request<*, *>?>?) {
        super.onStart(request)
        LogUtils.wTag("dsadsdsdddasds","222222222")
        if (myPrograssbar != null) {
            if (!myPrograssbar!!.isShowing) {
                if (STY_ActivityStateUtils().activityState(activity)) {
                    myPrograssbar!!.show()
                }

            }
            // The dialog extension calls depend on isProgress, but the show above runs for any
            // non-null bar. When isProgress is false the bar is always null, so neither of them
            // runs.
            if (isProgress) {
                transparentDialog?.showDialog()
                transparentDialog?.dismissDialog()
                myPrograssbar?.showDialog()
            }
        }


    }

    override fun onSuccess(response: Response<String>?) {
        super.onSuccess(response)
        LogUtils.wTag("dsadsdsdddasds","44444444444444")

    }
}
