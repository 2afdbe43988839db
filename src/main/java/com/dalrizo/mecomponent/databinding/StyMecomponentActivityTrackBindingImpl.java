/*
 * Concrete track-screen binding. It assigns each id in the layout a slot in a bindings array,
 * hands the found views to the abstract base, and keeps the dirty-flag state that ViewDataBinding
 * drives. This layout binds no variables or observable fields, so a rebind only clears the flag.
 */
package com.dalrizo.mecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrizo.mecomponent.R;

public class StyMecomponentActivityTrackBindingImpl extends StyMecomponentActivityTrackBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot. Slot 0 is the root and 1 to 10 are the named views, so the
    // array passed to mapBindings has 11 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includeActivityTitle, 1);
    sViewsWithIds.put(R.id.trackEditorBottomRl, 2);
    sViewsWithIds.put(R.id.trackAllRL, 3);
    sViewsWithIds.put(R.id.trackAllImageView, 4);
    sViewsWithIds.put(R.id.trackAllTextView, 5);
    sViewsWithIds.put(R.id.trackEditorBottomDelete, 6);
    sViewsWithIds.put(R.id.trackSwipeRefreshLayout, 7);
    sViewsWithIds.put(R.id.trackRecyclerView, 8);
    sViewsWithIds.put(R.id.trackNoLoginSignAllRL, 9);
    sViewsWithIds.put(R.id.trackSignIn, 10);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public StyMecomponentActivityTrackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an Object array of 11 entries at the slots given by
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public StyMecomponentActivityTrackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Moves each slot into its field; for example, slot 4 from trackAllImageView becomes allImage
    // and slot 9 from trackNoLoginSignAllRL becomes noLoginContainer. Slot 1 is wrapped in the
    // title binding when present and passed as null otherwise.
    super(bindingComponent, root, 0
        , bindings[1] != null ? com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding.bind((View) bindings[1]) : null
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked the root while views were mapped. setRootTag then links the root
    // to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit covers everything, because there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work while any dirty bit is set, so it is true from construction until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions to evaluate, it only clears the flags, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
