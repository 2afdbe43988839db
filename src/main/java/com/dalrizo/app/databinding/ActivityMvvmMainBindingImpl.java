/*
 * Keeps the TextView and viewModule.greeting, a MutableLiveData<String>, in step both ways.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, re-reads greeting, observes it as local field 0 and
 * writes its value into the text. In the other direction, the inverse listener installed on a full
 * invalidation copies typed text back into greeting.
 */
package com.dalrizo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dalrizo.app.sty_test.STY_ActivityViewModule;

public class ActivityMvvmMainBindingImpl extends ActivityMvvmMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Runs on text changes once setTextWatcher has installed it; it does nothing while viewModule
     * or its greeting is null, so edits made before a view model is set are not stored.
     */
    public InverseBindingListener textViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModule.greeting.getValue()
            //         is viewModule.greeting.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textView);
            // viewModule.greeting != null
            boolean viewModuleGreetingJavaLangObjectNull = false;
            // viewModule
            STY_ActivityViewModule viewModule = mViewModule;
            // viewModule.greeting
            MutableLiveData<String> viewModuleGreeting = null;
            // viewModule != null
            boolean viewModuleJavaLangObjectNull = false;


            viewModuleJavaLangObjectNull = (viewModule) != (null);
            if (viewModuleJavaLangObjectNull) {




                viewModuleGreeting = viewModule.getGreeting();

                viewModuleGreetingJavaLangObjectNull = (viewModuleGreeting) != (null);
                if (viewModuleGreetingJavaLangObjectNull) {




                    viewModuleGreeting.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityMvvmMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: index 0 is the RelativeLayout root and index 1 the
        // TextView, as the other constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityMvvmMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single LiveData slot 0 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.textView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4, which executeBindings treats as a
                // full refresh: text rewritten and text watcher reinstalled.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 2 is viewModule
        if (2 == variableId) {
            setViewModule((STY_ActivityViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable STY_ActivityViewModule ViewModule) {
        this.mViewModule = ViewModule;
        synchronized(this) {
            // Example: after the first execution this leaves mDirtyFlags at 0x2, which passes the
            // 0x7 test in executeBindings but not the 0x4 test, so the text is refreshed without
            // reinstalling the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModuleGreeting((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells ViewDataBinding the binding is dirty; a fieldId other than 0 is ignored
     * and returns false.
     */
    public final boolean onChangeViewModuleGreeting(MutableLiveData<String> ViewModuleGreeting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set while bindings run is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModule
        STY_ActivityViewModule viewModule = mViewModule;
        // viewModule.greeting.getValue()
        java.lang.String viewModuleGreetingGetValue = null;
        // viewModule != null
        boolean viewModuleJavaLangObjectNull = false;
        // viewModule.greeting
        MutableLiveData<String> viewModuleGreeting = null;

        if ((dirtyFlags & 0x7L) != 0) {

                viewModuleJavaLangObjectNull = (viewModule) != (null);
            if (viewModuleJavaLangObjectNull) {


                viewModuleGreeting = viewModule.getGreeting();
            }
            // Also called when greeting is null, which drops the LiveData previously observed in
            // slot 0, so a replaced view model stops driving this view.
            updateLiveDataRegistration(0, viewModuleGreeting);


            if (viewModuleGreeting != null) {
                // read viewModule.greeting.getValue()
                viewModuleGreetingGetValue = viewModuleGreeting.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModuleGreetingGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewandroidTextAttrChanged);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModule.greeting
        flag 1 (0x2L): viewModule
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
