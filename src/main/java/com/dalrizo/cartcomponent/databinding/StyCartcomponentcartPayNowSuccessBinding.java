/*
 * Binds a large layout rooted in a LinearLayout. It keeps references to its text views and nested
 * layouts, to three coupon RecyclerViews and their parent layouts, and to a custom radius image
 * view. It also keeps two progress bars of different types with start and end icons, plus an
 * included title section held as its own binding. inflate builds the tree and passes it to bind,
 * which looks up every required child by ID in a fixed order and wraps the include through
 * StyCommonbaseActivityTitleBinding.bind. bind throws on the first ID it cannot find. The
 * constructor only stores what bind found, so every public field is set once and never changes.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView;
import com.dalrizo.commonbase.sty_utils.STY_AnimateHorizontalProgressBar;

public final class StyCartcomponentcartPayNowSuccessBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the ID ListCommonBaseNum, which matches the field name exactly.
   */
  @NonNull
  public final TextView ListCommonBaseNum;

  /**
   * Bound from the ID Liststy_commonbase_num_bg. The field name is that ID in camel case, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final RelativeLayout ListStyCommonbaseNumBg;

  /**
   * This and the next four text fields are all required; if any one is absent, bind throws before
   * looking up the ones after it.
   */
  @NonNull
  public final TextView PayPaymentPending;

  @NonNull
  public final TextView PayPaymentSuccessPhone;

  @NonNull
  public final TextView PayPaymentSuccessPhoneA;

  @NonNull
  public final TextView PayPaymentSuccessPhoneB;

  @NonNull
  public final TextView PayPaymentSuccessful;

  /**
   * PaymentA, PaymentB and PaymentC are looked up in that order, so if B and C are both absent the
   * error names PaymentB.
   */
  @NonNull
  public final LinearLayout PaymentA;

  @NonNull
  public final LinearLayout PaymentB;

  @NonNull
  public final LinearLayout PaymentC;

  @NonNull
  public final RelativeLayout RelativeLayoutPa;

  /**
   * Holds a binding for the included title section, not a raw View; reach its views through that
   * object's own fields.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding activityTitleInclude;

  /**
   * This and the next five fields, five image views and one RelativeLayout, are all required, and
   * their IDs match the field names exactly.
   */
  @NonNull
  public final ImageView listMerchandiseCustomer;

  @NonNull
  public final ImageView listMerchandiseCustomerB;

  @NonNull
  public final ImageView listMerchandiseCustomerEndA;

  @NonNull
  public final RelativeLayout listMerchandiseCustomerRl;

  @NonNull
  public final ImageView listMerchandiseCustomerStartA;

  @NonNull
  public final ImageView listMerchandiseCustomerStartAA;

  /**
   * Each coupon RecyclerView is found by an ID mixing snake and camel case, such as
   * mecomponent_coupon_recyclerViewA for this field.
   */
  @NonNull
  public final RecyclerView mecomponentCouponRecyclerViewA;

  @NonNull
  public final RecyclerView mecomponentCouponRecyclerViewAA;

  @NonNull
  public final RecyclerView mecomponentCouponRecyclerViewB;

  /**
   * The parent layouts are looked up only after all three RecyclerViews, so a missing list is
   * reported before a missing parent.
   */
  @NonNull
  public final LinearLayout mecomponentCouponRecyclerViewParentA;

  @NonNull
  public final LinearLayout mecomponentCouponRecyclerViewParentAA;

  @NonNull
  public final LinearLayout mecomponentCouponRecyclerViewParentB;

  /**
   * Typed as the custom radius image view. The view under mecomponent_imageview_ad must be of that
   * type, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final STY_RadiusImageView mecomponentImageviewAd;

  /**
   * These three text fields take their names unchanged from their IDs.
   */
  @NonNull
  public final TextView paymengtMyCouponA;

  @NonNull
  public final TextView paymengtMyCouponAA;

  @NonNull
  public final TextView paymengtMyCouponB;

  /**
   * The two progress bars have different types: this one uses the custom animated bar, the next a
   * platform ProgressBar. Swapping their IDs in the layout makes bind throw ClassCastException at
   * the typed assignment.
   */
  @NonNull
  public final STY_AnimateHorizontalProgressBar paymentProgressBarA;

  @NonNull
  public final ProgressBar paymentProgressBarB;

  @NonNull
  public final ImageView paymentProgressBarIconEnd;

  /**
   * Looked up between the end icon and the start icon, following ID sort order rather than screen
   * order.
   */
  @NonNull
  public final LinearLayout paymentProgressBarIconParent;

  @NonNull
  public final ImageView paymentProgressBarIconStart;

  @NonNull
  public final TextView paymentSuccessfulDetail;

  @NonNull
  public final TextView paymentSuccessfulShopMore;

  /**
   * Bound from sty_cartcomponentcart_pay_now_couponaa_text, the last lookup in bind and a
   * different ID from the coupon item text.
   */
  @NonNull
  public final TextView styCartcomponentcartPayNowCouponaaText;

  /**
   * Takes the root plus 36 child references by position and stores them without checks.
   * Neighbouring parameters of the same type, such as the three RecyclerViews, can be swapped at a
   * call site without a compile error, so any caller besides bind must match the field order
   * exactly.
   */
  public StyCartcomponentcartPayNowSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ListCommonBaseNum, @NonNull RelativeLayout ListStyCommonbaseNumBg,
      @NonNull TextView PayPaymentPending, @NonNull TextView PayPaymentSuccessPhone,
      @NonNull TextView PayPaymentSuccessPhoneA, @NonNull TextView PayPaymentSuccessPhoneB,
      @NonNull TextView PayPaymentSuccessful, @NonNull LinearLayout PaymentA,
      @NonNull LinearLayout PaymentB, @NonNull LinearLayout PaymentC,
      @NonNull RelativeLayout RelativeLayoutPa,
      @NonNull StyCommonbaseActivityTitleBinding activityTitleInclude,
      @NonNull ImageView listMerchandiseCustomer, @NonNull ImageView listMerchandiseCustomerB,
      @NonNull ImageView listMerchandiseCustomerEndA,
      @NonNull RelativeLayout listMerchandiseCustomerRl,
      @NonNull ImageView listMerchandiseCustomerStartA,
      @NonNull ImageView listMerchandiseCustomerStartAA,
      @NonNull RecyclerView mecomponentCouponRecyclerViewA,
      @NonNull RecyclerView mecomponentCouponRecyclerViewAA,
      @NonNull RecyclerView mecomponentCouponRecyclerViewB,
      @NonNull LinearLayout mecomponentCouponRecyclerViewParentA,
      @NonNull LinearLayout mecomponentCouponRecyclerViewParentAA,
      @NonNull LinearLayout mecomponentCouponRecyclerViewParentB,
      @NonNull STY_RadiusImageView mecomponentImageviewAd, @NonNull TextView paymengtMyCouponA,
      @NonNull TextView paymengtMyCouponAA, @NonNull TextView paymengtMyCouponB,
      @NonNull STY_AnimateHorizontalProgressBar paymentProgressBarA,
      @NonNull ProgressBar paymentProgressBarB, @NonNull ImageView paymentProgressBarIconEnd,
      @NonNull LinearLayout paymentProgressBarIconParent,
      @NonNull ImageView paymentProgressBarIconStart, @NonNull TextView paymentSuccessfulDetail,
      @NonNull TextView paymentSuccessfulShopMore, @NonNull TextView styCartcomponentcartPayNowCouponaaText) {
    this.rootView = rootView;
    this.ListCommonBaseNum = ListCommonBaseNum;
    this.ListStyCommonbaseNumBg = ListStyCommonbaseNumBg;
    this.PayPaymentPending = PayPaymentPending;
    this.PayPaymentSuccessPhone = PayPaymentSuccessPhone;
    this.PayPaymentSuccessPhoneA = PayPaymentSuccessPhoneA;
    this.PayPaymentSuccessPhoneB = PayPaymentSuccessPhoneB;
    this.PayPaymentSuccessful = PayPaymentSuccessful;
    this.PaymentA = PaymentA;
    this.PaymentB = PaymentB;
    this.PaymentC = PaymentC;
    this.RelativeLayoutPa = RelativeLayoutPa;
    // Stores the nested binding, so its root view and its children stay reachable through this
    // field.
    this.activityTitleInclude = activityTitleInclude;
    this.listMerchandiseCustomer = listMerchandiseCustomer;
    this.listMerchandiseCustomerB = listMerchandiseCustomerB;
    this.listMerchandiseCustomerEndA = listMerchandiseCustomerEndA;
    this.listMerchandiseCustomerRl = listMerchandiseCustomerRl;
    this.listMerchandiseCustomerStartA = listMerchandiseCustomerStartA;
    this.listMerchandiseCustomerStartAA = listMerchandiseCustomerStartAA;
    this.mecomponentCouponRecyclerViewA = mecomponentCouponRecyclerViewA;
    this.mecomponentCouponRecyclerViewAA = mecomponentCouponRecyclerViewAA;
    this.mecomponentCouponRecyclerViewB = mecomponentCouponRecyclerViewB;
    this.mecomponentCouponRecyclerViewParentA = mecomponentCouponRecyclerViewParentA;
    this.mecomponentCouponRecyclerViewParentAA = mecomponentCouponRecyclerViewParentAA;
    this.mecomponentCouponRecyclerViewParentB = mecomponentCouponRecyclerViewParentB;
    this.mecomponentImageviewAd = mecomponentImageviewAd;
    this.paymengtMyCouponA = paymengtMyCouponA;
    this.paymengtMyCouponAA = paymengtMyCouponAA;
    this.paymengtMyCouponB = paymengtMyCouponB;
    this.paymentProgressBarA = paymentProgressBarA;
    this.paymentProgressBarB = paymentProgressBarB;
    this.paymentProgressBarIconEnd = paymentProgressBarIconEnd;
    this.paymentProgressBarIconParent = paymentProgressBarIconParent;
    this.paymentProgressBarIconStart = paymentProgressBarIconStart;
    this.paymentSuccessfulDetail = paymentSuccessfulDetail;
    this.paymentSuccessfulShopMore = paymentSuccessfulShopMore;
    this.styCartcomponentcartPayNowCouponaaText = styCartcomponentcartPayNowCouponaaText;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers get the root's concrete type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartPayNowSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartPayNowSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and always false for attaching, so the root handed to
    // bind is unattached whichever path was taken.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_pay_now_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartPayNowSuccessBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which is reported below.
    int id;
    // Lookups follow the IDs' sort order, capitals first, so ListCommonBaseNum is checked first
    // and sty_cartcomponentcart_pay_now_couponaa_text last. The reported ID is the earliest
    // missing one in that order.
    missingId: {
      id = R.id.ListCommonBaseNum;
      TextView ListCommonBaseNum = ViewBindings.findChildViewById(rootView, id);
      if (ListCommonBaseNum == null) {
        break missingId;
      }

      // The ID differs from the field name in case and separators, so renaming one does not rename
      // the other.
      id = R.id.Liststy_commonbase_num_bg;
      RelativeLayout ListStyCommonbaseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (ListStyCommonbaseNumBg == null) {
        break missingId;
      }

      id = R.id.PayPaymentPending;
      TextView PayPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (PayPaymentPending == null) {
        break missingId;
      }

      id = R.id.PayPaymentSuccessPhone;
      TextView PayPaymentSuccessPhone = ViewBindings.findChildViewById(rootView, id);
      if (PayPaymentSuccessPhone == null) {
        break missingId;
      }

      id = R.id.PayPaymentSuccessPhoneA;
      TextView PayPaymentSuccessPhoneA = ViewBindings.findChildViewById(rootView, id);
      if (PayPaymentSuccessPhoneA == null) {
        break missingId;
      }

      id = R.id.PayPaymentSuccessPhoneB;
      TextView PayPaymentSuccessPhoneB = ViewBindings.findChildViewById(rootView, id);
      if (PayPaymentSuccessPhoneB == null) {
        break missingId;
      }

      id = R.id.PayPaymentSuccessful;
      TextView PayPaymentSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (PayPaymentSuccessful == null) {
        break missingId;
      }

      id = R.id.PaymentA;
      LinearLayout PaymentA = ViewBindings.findChildViewById(rootView, id);
      if (PaymentA == null) {
        break missingId;
      }

      id = R.id.PaymentB;
      LinearLayout PaymentB = ViewBindings.findChildViewById(rootView, id);
      if (PaymentB == null) {
        break missingId;
      }

      id = R.id.PaymentC;
      LinearLayout PaymentC = ViewBindings.findChildViewById(rootView, id);
      if (PaymentC == null) {
        break missingId;
      }

      id = R.id.RelativeLayoutPa;
      RelativeLayout RelativeLayoutPa = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutPa == null) {
        break missingId;
      }

      id = R.id.activityTitleInclude;
      // Fetched as a plain View because only the binding built from it is kept, not the view
      // itself.
      View activityTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleInclude == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before the remaining lookups. Any exception
      // thrown by StyCommonbaseActivityTitleBinding.bind passes up from here, not through the
      // missingId message below.
      StyCommonbaseActivityTitleBinding binding_activityTitleInclude = StyCommonbaseActivityTitleBinding.bind(activityTitleInclude);

      id = R.id.listMerchandiseCustomer;
      ImageView listMerchandiseCustomer = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomer == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerB;
      ImageView listMerchandiseCustomerB = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerB == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerEndA;
      ImageView listMerchandiseCustomerEndA = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerEndA == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerRl;
      RelativeLayout listMerchandiseCustomerRl = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerRl == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerStartA;
      ImageView listMerchandiseCustomerStartA = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerStartA == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerStartAA;
      ImageView listMerchandiseCustomerStartAA = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerStartAA == null) {
        break missingId;
      }

      // The three coupon list lookups run in A, AA, B order, so with only AA and B missing the
      // message names mecomponent_coupon_recyclerViewAA.
      id = R.id.mecomponent_coupon_recyclerViewA;
      RecyclerView mecomponentCouponRecyclerViewA = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCouponRecyclerViewA == null) {
        break missingId;
      }

      id = R.id.mecomponent_coupon_recyclerViewAA;
      RecyclerView mecomponentCouponRecyclerViewAA = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCouponRecyclerViewAA == null) {
        break missingId;
      }

      id = R.id.mecomponent_coupon_recyclerViewB;
      RecyclerView mecomponentCouponRecyclerViewB = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCouponRecyclerViewB == null) {
        break missingId;
      }

      id = R.id.mecomponent_coupon_recyclerViewParentA;
      LinearLayout mecomponentCouponRecyclerViewParentA = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCouponRecyclerViewParentA == null) {
        break missingId;
      }

      id = R.id.mecomponent_coupon_recyclerViewParentAA;
      LinearLayout mecomponentCouponRecyclerViewParentAA = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCouponRecyclerViewParentAA == null) {
        break missingId;
      }

      id = R.id.mecomponent_coupon_recyclerViewParentB;
      LinearLayout mecomponentCouponRecyclerViewParentB = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentCouponRecyclerViewParentB == null) {
        break missingId;
      }

      id = R.id.mecomponent_imageview_ad;
      // findChildViewById returns whatever type the assignment asks for, so a view of another
      // class fails here with ClassCastException, not with the missing-view error.
      STY_RadiusImageView mecomponentImageviewAd = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentImageviewAd == null) {
        break missingId;
      }

      id = R.id.paymengtMyCouponA;
      TextView paymengtMyCouponA = ViewBindings.findChildViewById(rootView, id);
      if (paymengtMyCouponA == null) {
        break missingId;
      }

      id = R.id.paymengtMyCouponAA;
      TextView paymengtMyCouponAA = ViewBindings.findChildViewById(rootView, id);
      if (paymengtMyCouponAA == null) {
        break missingId;
      }

      id = R.id.paymengtMyCouponB;
      TextView paymengtMyCouponB = ViewBindings.findChildViewById(rootView, id);
      if (paymengtMyCouponB == null) {
        break missingId;
      }

      id = R.id.paymentProgressBarA;
      // The typed local requires the custom animated bar class; a plain ProgressBar under this ID
      // throws ClassCastException.
      STY_AnimateHorizontalProgressBar paymentProgressBarA = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBarA == null) {
        break missingId;
      }

      id = R.id.paymentProgressBarB;
      // Needs only a ProgressBar, so any subclass found under this ID is accepted.
      ProgressBar paymentProgressBarB = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBarB == null) {
        break missingId;
      }

      id = R.id.paymentProgressBarIconEnd;
      ImageView paymentProgressBarIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBarIconEnd == null) {
        break missingId;
      }

      id = R.id.paymentProgressBarIconParent;
      LinearLayout paymentProgressBarIconParent = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBarIconParent == null) {
        break missingId;
      }

      id = R.id.paymentProgressBarIconStart;
      ImageView paymentProgressBarIconStart = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBarIconStart == null) {
        break missingId;
      }

      id = R.id.paymentSuccessfulDetail;
      TextView paymentSuccessfulDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessfulDetail == null) {
        break missingId;
      }

      id = R.id.paymentSuccessfulShopMore;
      TextView paymentSuccessfulShopMore = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessfulShopMore == null) {
        break missingId;
      }

      // The final required lookup; reaching the constructor call means all 36 children were found.
      id = R.id.sty_cartcomponentcart_pay_now_couponaa_text;
      TextView styCartcomponentcartPayNowCouponaaText = ViewBindings.findChildViewById(rootView, id);
      if (styCartcomponentcartPayNowCouponaaText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout after every child was found, so a wrong root type fails
      // only here. The arguments follow the constructor's parameter order exactly.
      return new StyCartcomponentcartPayNowSuccessBinding((LinearLayout) rootView, ListCommonBaseNum,
          ListStyCommonbaseNumBg, PayPaymentPending, PayPaymentSuccessPhone, PayPaymentSuccessPhoneA,
          PayPaymentSuccessPhoneB, PayPaymentSuccessful, PaymentA, PaymentB, PaymentC,
          RelativeLayoutPa, binding_activityTitleInclude, listMerchandiseCustomer,
          listMerchandiseCustomerB, listMerchandiseCustomerEndA, listMerchandiseCustomerRl,
          listMerchandiseCustomerStartA, listMerchandiseCustomerStartAA,
          mecomponentCouponRecyclerViewA, mecomponentCouponRecyclerViewAA,
          mecomponentCouponRecyclerViewB, mecomponentCouponRecyclerViewParentA,
          mecomponentCouponRecyclerViewParentAA, mecomponentCouponRecyclerViewParentB,
          mecomponentImageviewAd, paymengtMyCouponA, paymengtMyCouponAA, paymengtMyCouponB,
          paymentProgressBarA, paymentProgressBarB, paymentProgressBarIconEnd,
          paymentProgressBarIconParent, paymentProgressBarIconStart, paymentSuccessfulDetail,
          paymentSuccessfulShopMore, styCartcomponentcartPayNowCouponaaText);
    }
    // id holds the ID of whichever lookup broke out. For example, if everything up to
    // paymentSuccessfulDetail was found but paymentSuccessfulShopMore was not, this resolves
    // paymentSuccessfulShopMore's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resolved name, so code that catches it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
