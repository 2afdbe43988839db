/*
 * Copies the view model's fontSizeLabel into the thumb TextView whenever the view model is
 * replaced or the label changes. setViewModel sets dirty bit 0x2, a label change sets bit 0x1
 * through onFieldChange, and executeBindings reads and clears both under the same lock. Live label
 * updates need a lifecycle owner on the binding, since the LiveData is observed through it.
 */
package com.dalrizo.mecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_viewmodel.STY_FontSizeSettingViewModel;

public class StyMecomponentActivitySelectFontSizeSettingViewModerBindingImpl extends StyMecomponentActivitySelectFontSizeSettingViewModerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and these two ids take slots 1 and 2, which is why mapBindings is asked
    // for three slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selectFontSizeSettingMediumRl, 1);
    sViewsWithIds.put(R.id.selectFontSizeSettingMediumTv, 2);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public StyMecomponentActivitySelectFontSizeSettingViewModerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StyMecomponentActivitySelectFontSizeSettingViewModerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable local fields; its only slot, 0, holds the fontSizeLabel
    // live data registered in executeBindings.
    super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag the layout carried lets setRootTag store this binding on the root, so the
    // binding can later be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable STY_FontSizeSettingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Returns false for every id, so variables set by id are ignored; only setViewModel attaches a
   * view model.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // local field 0 is the view model's fontSizeLabel live data: the thumb shows its new label
    if (localFieldId != 0) return false;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  /**
   * Flags are copied and zeroed under the lock, so a change arriving mid-bind sets fresh bits and
   * triggers another pass. Re-registering slot 0 each time drops the old view model's live data. A
   * null view model or an empty live data leaves label null, which TextView shows as empty text.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    STY_FontSizeSettingViewModel viewModel = mViewModel;
    String label = null;
    if ((dirtyFlags & 0x3L) != 0) {
      MutableLiveData<String> fontSizeLabel = viewModel == null ? null : viewModel.getFontSizeLabel();
      updateLiveDataRegistration(0, fontSizeLabel);
      if (fontSizeLabel != null) label = fontSizeLabel.getValue();
      selectFontSizeSettingMediumTv.setText(label);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
