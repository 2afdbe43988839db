/*
 * Concrete binding for the collection layout. The constructor maps the inflated view tree into an
 * 18-slot array, passes slots to the parent constructor and keeps slots 1 to 3 in its own fields.
 * The layout declares no variables or observed fields here, so the rebind cycle tracks a single
 * dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.dalrizo.mecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrizo.mecomponent.R;

public class StyMecomponentActivityCollectionBindingImpl extends StyMecomponentActivityCollectionBinding {

    /**
     * No includes are declared here; the two included bindings are built from slots 3 and 4 in the
     * constructor instead.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array. For example, a view with id
        // goodsListCollectionRecyclerView lands in slot 9, which the constructor casts to
        // STY_CollectionRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeHeardItemCollection, 4);
        sViewsWithIds.put(R.id.collectionEditorBottomRl, 5);
        sViewsWithIds.put(R.id.collectionEditorBottomUndo, 6);
        sViewsWithIds.put(R.id.collectionEditorBottomDelete, 7);
        sViewsWithIds.put(R.id.collectionSwipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.goodsListCollectionRecyclerView, 9);
        sViewsWithIds.put(R.id.noLoginSignAllRL, 10);
        sViewsWithIds.put(R.id.collectionSignIn, 11);
        sViewsWithIds.put(R.id.listMerchandiseCustomerLl, 12);
        sViewsWithIds.put(R.id.listMerchandiseCustomerRl, 13);
        sViewsWithIds.put(R.id.listMerchandiseCustomer, 14);
        sViewsWithIds.put(R.id.Liststy_commonbase_num_bg, 15);
        sViewsWithIds.put(R.id.ListCommonBaseNum, 16);
        sViewsWithIds.put(R.id.goodsListReturRl, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Nullable because it is bound only when slot 3 was filled; otherwise it stays null.
     */
    @Nullable
    public final com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    public StyMecomponentActivityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots cover indices 0 to 17. Slots 4 to 17 come from sViewsWithIds; slots 0 to 3
        // are not listed there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public StyMecomponentActivityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are registered, matching onFieldChange, which
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout) bindings[8]
            , (com.dalrizo.cartcomponent.sty_utils.STY_CollectionRecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (bindings[4] != null) ? com.dalrizo.mecomponent.databinding.StyMecomponentHeardItemCollectionBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slots 1 and 2 are kept in this class rather than in the parent, and their tags are
        // cleared after the cast.
        this.mboundView1.setTag(null);
        this.mboundView3 = (bindings[3] != null) ? com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // mboundView0 is assigned by the parent constructor, so its tag can be cleared only after
        // super returns. setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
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
            // Returns true for any variableId and keeps no reference to variable; this class
            // declares no variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are updated; a binding pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
