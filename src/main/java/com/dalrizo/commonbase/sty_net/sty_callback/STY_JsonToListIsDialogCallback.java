/*
 * List callback whose progress dialog is optional: isDialogType, set from the constructor,
 * controls both the show in onStart and the dismiss in onFinish.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import android.content.Context;

import com.lzy.okgo.request.base.Request;
import com.dalrizo.commonbase.sty_utils.STY_PrograssbarUtilis;

import java.lang.reflect.Type;
import java.util.List;

public abstract class STY_JsonToListIsDialogCallback<T> extends STY_JsonToListCallback<T> {
    public Context context;
    /**
     * This field is public and mutable, so changing it between onStart and onFinish can leave a
     * dialog open or dismiss one that was never shown.
     */
    public boolean isDialogType;
    public STY_PrograssbarUtilis prograssbarUtilis=new STY_PrograssbarUtilis();


    public STY_JsonToListIsDialogCallback(Context context, boolean isDialog, Class<T> clazz) {
        super(clazz);
        this.initDialog(context, isDialog);
    }

    public STY_JsonToListIsDialogCallback(Context context, boolean isDialog, Type type) {
        super(type);
        this.initDialog(context, isDialog);
    }

    private void initDialog(Context context, boolean isDialog) {
        this.context = context;
        this.isDialogType = isDialog;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (isDialogType){
            prograssbarUtilis.dismissProgressDialog();
        }
    }

    @Override
    public void onStart(Request<List<T>, ? extends Request> request) {
        super.onStart(request);
        if (isDialogType)
            prograssbarUtilis.showProgressDialog(context);
    }
}
