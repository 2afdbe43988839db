/*
 * List callback that shows a progress dialog from onStart, after the common headers are added,
 * until onFinish.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import android.content.Context;

import com.lzy.okgo.request.base.Request;
import com.dalrizo.commonbase.sty_utils.STY_PrograssbarUtilis;

import java.lang.reflect.Type;
import java.util.List;

public abstract class STY_JsonToListDialogCallback<T> extends STY_JsonToListCallback<T> {
    public Context context;
    public STY_PrograssbarUtilis prograssbarUtilis=new STY_PrograssbarUtilis();

    public STY_JsonToListDialogCallback(Context context, Class<T> clazz) {
        super(clazz);
        this.initDialog(context);
    }

    public STY_JsonToListDialogCallback(Context context, Type type) {
        super(type);
        this.initDialog(context);
    }

    private void initDialog(Context context) {
        this.context = context;
    }

    /**
     * Dismissed after the base finish handling, whatever the outcome of the request.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        prograssbarUtilis.dismissProgressDialog();

    }

    @Override
    public void onStart(Request<List<T>, ? extends Request> request) {
        super.onStart(request);
        prograssbarUtilis.showProgressDialog(context);

    }
}
