/*
 * Same as STY_JsonToDialogCallback, except that the progress dialog is shown and dismissed only
 * when isDialog was true at construction. Parsing and error handling are inherited unchanged from
 * STY_JsonToCallback.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import android.content.Context;

import com.lzy.okgo.request.base.Request;
import com.dalrizo.commonbase.sty_utils.STY_PrograssbarUtilis;

import java.lang.reflect.Type;

public abstract class STY_JsonToIsDialogCallback<T> extends STY_JsonToCallback<T> {
    public Context context;
    public STY_PrograssbarUtilis prograssbarUtilis=new STY_PrograssbarUtilis();
    /**
     * Set once in the constructor and checked in both onStart and onFinish, so the dialog is
     * dismissed by the same callback that showed it.
     */
    private boolean isDialog;


    public STY_JsonToIsDialogCallback(Context context, boolean isDialog, Class<T> clazz) {
        super(clazz);
        this.isDialog = isDialog;
        this.initDialog(context);
    }

    public STY_JsonToIsDialogCallback(Context context, boolean isDialog, Type type) {
        super(type);
        this.isDialog = isDialog;
        this.initDialog(context);
    }

    private void initDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (isDialog) {
            prograssbarUtilis.dismissProgressDialog();
        }

    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);

        if (isDialog) {
            prograssbarUtilis.showProgressDialog(context);
        }
    }
}
