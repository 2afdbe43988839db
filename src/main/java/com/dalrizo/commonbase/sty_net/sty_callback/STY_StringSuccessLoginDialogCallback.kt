/*
 * A login-flow dialog callback that needs only a context and makes no activity-state check before
 * showing or dismissing. The constructor builds the dialogs through the coroutine scope. onStart
 * shows them when the progress bar exists, and onFinish closes the scope and dismisses them.
 */
package com.dalrizo.commonbase.sty_net.sty_callback

import android.content.Context
import com.lzy.okgo.request.base.Request
import com.dalrizo.commonbase.sty_extension.dismissDialog
import com.dalrizo.commonbase.sty_extension.showDialog
import com.dalrizo.commonbase.sty_ui.TransparentDialog
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.sty_progressbar.STY_MyPrograssbar

abstract class STY_StringSuccessLoginDialogCallback(context: Context) :
    STY_StringSuccessCallback() {
    private var myPrograssbar: STY_MyPrograssbar? = null
    private var transparentDialog: TransparentDialog? = null
    val context: Context
    private val _taskScope = STY_MyCoroutineScope()

    init {
        this.context = context
            // This uses the constructor parameter directly, and the fields stay null until the
            // block runs.
            _taskScope.runWithMain {
                val prograssbar = STY_MyPrograssbar(context)
                prograssbar.setCancelable(false)
                myPrograssbar = prograssbar
                val transparentDialog1 = TransparentDialog(context)
                transparentDialog1.setCancelable(false)
                transparentDialog = transparentDialog1
                val prograssbar1 = STY_MyPrograssbar(context)
                prograssbar1.setCancelable(false)
                myPrograssbar = prograssbar1
            }

    }

    override fun onFinish() {
        super.onFinish()
        _taskScope.close()
        // Exceptions from dismiss are caught and ignored, so the extension dismiss calls below
        // still run.
        try {

            if (myPrograssbar != null && myPrograssbar!!.isShowing) {
                myPrograssbar!!.dismiss()

            }
        }catch (e:Exception){

        }
        // These run on every finish, whether or not the bar was showing.
        transparentDialog?.dismissDialog()
        myPrograssbar?.dismissDialog()

    }

    override fun onStart(request: Request<String?, out Request<*, *>?>?) {
        super.onStart(request)
        if (myPrograssbar != null) {
                // A failure to show is caught and ignored, and the extension calls below still run
                // for a non-null bar.
                try {
                    if (!myPrograssbar!!.isShowing) {
                        myPrograssbar!!.show()
                    }
                }catch (e:Exception){

                }



                transparentDialog?.showDialog()
                transparentDialog?.dismissDialog()
                myPrograssbar?.showDialog()

        }

    }

}
