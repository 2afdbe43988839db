/*
 * Shows and hides a single STY_MyPrograssbar dialog tied to the last context passed in, and builds
 * a new dialog when a different context arrives.
 */
package com.dalrizo.commonbase.sty_utils;

import android.content.Context;

import com.dalrizo.commonbase.sty_utils.sty_progressbar.STY_MyPrograssbar;

public class STY_PrograssbarUtilis {
    private STY_MyPrograssbar myPrograssbar;
    private Context mContext;
    public void showProgressDialog(Context context) {
        if (context == null) {
            return;
        }
        // The first call adopts the context. A later call with a different context dismisses the
        // old dialog and drops it, so a new one is built on the new context.
        if (mContext == null) {
            mContext = context;
        }
        if (context != mContext) {
            dismissProgressDialog();
            mContext = context;
            myPrograssbar = null;
        }
        if (myPrograssbar == null)
            myPrograssbar = new STY_MyPrograssbar(mContext);

        // Any exception from show() is caught and ignored, so the call returns without a visible
        // dialog if showing fails.
        try {
            myPrograssbar.show();
        } catch (Exception e) {
        }
    }

    public void dismissProgressDialog(){
        // Only a dialog that is currently showing is dismissed, so calling this before any show
        // does nothing.
        if(myPrograssbar!=null&&myPrograssbar.isShowing()){
            try {
                myPrograssbar.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

}
