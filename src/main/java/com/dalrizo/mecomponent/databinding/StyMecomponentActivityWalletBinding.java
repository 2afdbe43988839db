/*
 * Wraps the wallet screen layout, whose root must be a LinearLayout, and exposes its blur view,
 * its two recycler views and the views around the text section as final fields. The inflate
 * overloads inflate the layout and hand its root to bind; bind may also be called on an existing
 * tree. bind resolves six child ids in a fixed order and throws on the first one it cannot find,
 * so a returned binding always has every field set.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;

import net.center.blurview.ShapeBlurView;

public final class StyMecomponentActivityWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final LinearLayout walletAbnormalQuestionsLL;

  @NonNull
  public final RelativeLayout walletAbnormalQuestionsRL;

  @NonNull
  public final TextView walletAbnormalQuestionsTv;

  @NonNull
  public final RecyclerView walletRecommendRecyclerView;

  @NonNull
  public final RecyclerView walletRecyclerView;

  /**
   * Assigns references as given with no checks; bind is the path that ensures each one is
   * non-null.
   */
  public StyMecomponentActivityWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull LinearLayout walletAbnormalQuestionsLL,
      @NonNull RelativeLayout walletAbnormalQuestionsRL, @NonNull TextView walletAbnormalQuestionsTv,
      @NonNull RecyclerView walletRecommendRecyclerView,
      @NonNull RecyclerView walletRecyclerView) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.walletAbnormalQuestionsLL = walletAbnormalQuestionsLL;
    this.walletAbnormalQuestionsRL = walletAbnormalQuestionsRL;
    this.walletAbnormalQuestionsTv = walletAbnormalQuestionsTv;
    this.walletRecommendRecyclerView = walletRecommendRecyclerView;
    this.walletRecyclerView = walletRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here because attachToRoot is false; the explicit
    // addView below does the attaching. A true attachToParent with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw, while
    // id still holds the id that failed.
    missingId: {
      id = R.id.blurview;
      // The blur view is the first lookup, so if several views are missing, a missing blurview is
      // the one reported.
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.walletAbnormalQuestionsLL;
      LinearLayout walletAbnormalQuestionsLL = ViewBindings.findChildViewById(rootView, id);
      if (walletAbnormalQuestionsLL == null) {
        break missingId;
      }

      id = R.id.walletAbnormalQuestionsRL;
      RelativeLayout walletAbnormalQuestionsRL = ViewBindings.findChildViewById(rootView, id);
      if (walletAbnormalQuestionsRL == null) {
        break missingId;
      }

      id = R.id.walletAbnormalQuestionsTv;
      TextView walletAbnormalQuestionsTv = ViewBindings.findChildViewById(rootView, id);
      if (walletAbnormalQuestionsTv == null) {
        break missingId;
      }

      id = R.id.walletRecommendRecyclerView;
      // Both recycler views are required; a layout variant that drops either one makes bind throw
      // rather than return a binding with null fields.
      RecyclerView walletRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.walletRecyclerView;
      RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new StyMecomponentActivityWalletBinding((LinearLayout) rootView, blurview,
          walletAbnormalQuestionsLL, walletAbnormalQuestionsRL, walletAbnormalQuestionsTv,
          walletRecommendRecyclerView, walletRecyclerView);
    }
    // Example: if blurview and the two walletAbnormalQuestions layouts exist but
    // walletAbnormalQuestionsTv does not, id is still R.id.walletAbnormalQuestionsTv and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
