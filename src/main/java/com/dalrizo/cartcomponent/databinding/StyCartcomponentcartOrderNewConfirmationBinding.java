/*
 * Gives typed, final references to the views of the sty_cartcomponentcart_order_new_confirmation
 * layout, so callers can reach the address, coupon, wallet, payment, total and shipping widgets
 * without their own findViewById calls. Both inflate methods end in bind. bind walks the tree in a
 * fixed order, resolves each required view by id, and wraps the two included sub-layouts in their
 * own binding classes. If any lookup returns null, bind stops and throws a NullPointerException
 * naming that id, so a binding it returns has every field set. Callers that already hold an
 * inflated view call bind directly, and the instance does not change after construction.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;
import com.dalrizo.commonbase.databinding.StyCommonbaseCodContactUsBinding;

/**
 * Holds only view references and no other state. All fields are public and final, so screen code
 * reads them directly and cannot swap a view for another after binding.
 */
public final class StyCartcomponentcartOrderNewConfirmationBinding implements ViewBinding {
    /**
     * The LinearLayout given to bind, or the one just inflated. The same object is also stored in
     * orderConfirmationContainer.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Resolved first in bind, so a layout missing it fails before any other view is checked.
     */
    @NonNull
    public final TextView couponsCountryTv;

    /**
     * Built from the view with id includeAddaddressGoods, not from an id matching this field's
     * name. Renaming either the id or the field needs the matching change in bind.
     */
    @NonNull
    public final StyCartcomponentcartIncldueAddaddressNewBinding addressInclude;

    /**
     * Built from the view with id includeCodContactUs using the binding class of the commonbase
     * module. Its inner fields come from that class's own bind.
     */
    @NonNull
    public final StyCommonbaseCodContactUsBinding contactUsInclude;

    /**
     * bind casts the found view to AppCompatTextView. If the layout declares a plain TextView
     * under this id, a ClassCastException is thrown instead of the missing-view error.
     */
    @NonNull
    public final AppCompatTextView orderAddressDetailed;

    @NonNull
    public final AppCompatTextView orderAddressFirstName;

    @NonNull
    public final AppCompatTextView orderAddressPhoneNumber;

    @NonNull
    public final LinearLayout orderAddressRightBack;

    /**
     * Found under the id orderAddressRightBack_icon_right, which differs from this field's name.
     */
    @NonNull
    public final AppCompatImageView orderAddressRightBackIcon;

    @NonNull
    public final RelativeLayout orderAddressRl;

    @NonNull
    public final TextView orderAddressTv;

    @NonNull
    public final ImageView orderConfirmationCombinedPaymentIv;

    /**
     * Not looked up by id. bind stores the root view here, so it is the same instance as rootView
     * and getRoot().
     */
    @NonNull
    public final LinearLayout orderConfirmationContainer;

    @NonNull
    public final ImageView orderConfirmationWalletIv;

    @NonNull
    public final LinearLayout orderConfirmationWalletLL;

    @NonNull
    public final TextView orderConfirmationWalletRightTv;

    @NonNull
    public final TextView orderConfirmationWalletTv;

    @NonNull
    public final AppCompatImageView orderCouponIv;

    @NonNull
    public final TextView orderCouponPrice;

    @NonNull
    public final AppCompatImageView orderCouponRightBack;

    @NonNull
    public final RelativeLayout orderCouponRl;

    @NonNull
    public final ImageView orderIconAdd;

    @NonNull
    public final RelativeLayout orderNewAddressAllRl;

    @NonNull
    public final RelativeLayout orderNewAddressRl;

    @NonNull
    public final RelativeLayout orderNewAddressRlImage;

    /**
     * This field and the four payment fields after it are found under ids that begin with
     * orderPayment. The field names drop that prefix.
     */
    @NonNull
    public final NestedScrollView paymentNestedScrollView;

    @NonNull
    public final RecyclerView paymentRecyclerView;

    /**
     * Declared and cast as a LinearLayout. The layout must keep that class under the id
     * orderPaymentRecyclerViewRl, or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout paymentRecyclerViewRl;

    @NonNull
    public final TextView paymentTv;

    @NonNull
    public final TextView paymentWalletDescriptionTv;

    /**
     * A separate id from orderTotalTv, so the two fields point at different TextViews.
     */
    @NonNull
    public final TextView orderTotal;

    @NonNull
    public final TextView orderTotalPayNow;

    @NonNull
    public final RelativeLayout orderTotalPayNowRl;

    @NonNull
    public final TextView orderTotalPayNowRlSave;

    /**
     * A separate id from orderTotalPayNowRlSave. Both are required, and each is looked up on its
     * own.
     */
    @NonNull
    public final TextView orderTotalPayNowRlSave1;

    @NonNull
    public final LinearLayout orderTotalPayNowSecurity;

    @NonNull
    public final RelativeLayout orderTotalRl;

    @NonNull
    public final TextView orderTotalTv;

    @NonNull
    public final LinearLayout shippingMethodLL;

    @NonNull
    public final RecyclerView shippingMethodRecyclerView;

    @NonNull
    public final TextView shippingMethodTv;

    public StyCartcomponentcartOrderNewConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView couponsCountryTv, @NonNull StyCartcomponentcartIncldueAddaddressNewBinding addressInclude,
            @NonNull StyCommonbaseCodContactUsBinding contactUsInclude, @NonNull AppCompatTextView orderAddressDetailed,
            @NonNull AppCompatTextView orderAddressFirstName, @NonNull AppCompatTextView orderAddressPhoneNumber,
            @NonNull LinearLayout orderAddressRightBack, @NonNull AppCompatImageView orderAddressRightBackIcon,
            @NonNull RelativeLayout orderAddressRl, @NonNull TextView orderAddressTv,
            @NonNull ImageView orderConfirmationCombinedPaymentIv, @NonNull LinearLayout orderConfirmationContainer,
            @NonNull ImageView orderConfirmationWalletIv, @NonNull LinearLayout orderConfirmationWalletLL,
            @NonNull TextView orderConfirmationWalletRightTv, @NonNull TextView orderConfirmationWalletTv,
            @NonNull AppCompatImageView orderCouponIv, @NonNull TextView orderCouponPrice,
            @NonNull AppCompatImageView orderCouponRightBack, @NonNull RelativeLayout orderCouponRl,
            @NonNull ImageView orderIconAdd, @NonNull RelativeLayout orderNewAddressAllRl,
            @NonNull RelativeLayout orderNewAddressRl, @NonNull RelativeLayout orderNewAddressRlImage,
            @NonNull NestedScrollView paymentNestedScrollView, @NonNull RecyclerView paymentRecyclerView,
            @NonNull LinearLayout paymentRecyclerViewRl, @NonNull TextView paymentTv,
            @NonNull TextView paymentWalletDescriptionTv, @NonNull TextView orderTotal,
            @NonNull TextView orderTotalPayNow, @NonNull RelativeLayout orderTotalPayNowRl,
            @NonNull TextView orderTotalPayNowRlSave, @NonNull TextView orderTotalPayNowRlSave1,
            @NonNull LinearLayout orderTotalPayNowSecurity, @NonNull RelativeLayout orderTotalRl,
            @NonNull TextView orderTotalTv, @NonNull LinearLayout shippingMethodLL,
            @NonNull RecyclerView shippingMethodRecyclerView, @NonNull TextView shippingMethodTv) {
        // Plain reference assignments, so the binding shares the live view objects with the
        // hierarchy. Changes made through a field show on screen.
        this.rootView = rootView;
        this.couponsCountryTv = couponsCountryTv;
        this.addressInclude = addressInclude;
        this.contactUsInclude = contactUsInclude;
        this.orderAddressDetailed = orderAddressDetailed;
        this.orderAddressFirstName = orderAddressFirstName;
        this.orderAddressPhoneNumber = orderAddressPhoneNumber;
        this.orderAddressRightBack = orderAddressRightBack;
        this.orderAddressRightBackIcon = orderAddressRightBackIcon;
        this.orderAddressRl = orderAddressRl;
        this.orderAddressTv = orderAddressTv;
        this.orderConfirmationCombinedPaymentIv = orderConfirmationCombinedPaymentIv;
        this.orderConfirmationContainer = orderConfirmationContainer;
        this.orderConfirmationWalletIv = orderConfirmationWalletIv;
        this.orderConfirmationWalletLL = orderConfirmationWalletLL;
        this.orderConfirmationWalletRightTv = orderConfirmationWalletRightTv;
        this.orderConfirmationWalletTv = orderConfirmationWalletTv;
        this.orderCouponIv = orderCouponIv;
        this.orderCouponPrice = orderCouponPrice;
        this.orderCouponRightBack = orderCouponRightBack;
        this.orderCouponRl = orderCouponRl;
        this.orderIconAdd = orderIconAdd;
        this.orderNewAddressAllRl = orderNewAddressAllRl;
        this.orderNewAddressRl = orderNewAddressRl;
        this.orderNewAddressRlImage = orderNewAddressRlImage;
        this.paymentNestedScrollView = paymentNestedScrollView;
        this.paymentRecyclerView = paymentRecyclerView;
        this.paymentRecyclerViewRl = paymentRecyclerViewRl;
        this.paymentTv = paymentTv;
        this.paymentWalletDescriptionTv = paymentWalletDescriptionTv;
        this.orderTotal = orderTotal;
        this.orderTotalPayNow = orderTotalPayNow;
        this.orderTotalPayNowRl = orderTotalPayNowRl;
        this.orderTotalPayNowRlSave = orderTotalPayNowRlSave;
        this.orderTotalPayNowRlSave1 = orderTotalPayNowRlSave1;
        this.orderTotalPayNowSecurity = orderTotalPayNowSecurity;
        this.orderTotalRl = orderTotalRl;
        this.orderTotalTv = orderTotalTv;
        this.shippingMethodLL = shippingMethodLL;
        this.shippingMethodRecyclerView = shippingMethodRecyclerView;
        this.shippingMethodTv = shippingMethodTv;
    }

    /**
     * Returns the stored root without any lookup. After inflate it is the newly inflated
     * LinearLayout, and after bind it is the view that was passed in.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with no parent and attachToParent false. The root's XML layout parameters are not
     * resolved against a parent, and the result is left detached for the caller to add.
     */
    @NonNull
    public static StyCartcomponentcartOrderNewConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static StyCartcomponentcartOrderNewConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout parameters are generated for it, but always with
        // attach false. inflate therefore returns the layout's own root rather than the parent,
        // which bind needs to cast to LinearLayout.
        View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_new_confirmation, parent, false);
        // Attachment is done here by hand instead of by the inflater, so the returned root stays
        // the layout root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound after being added to parent. A missing view still throws, but the root
        // is then already attached.
        return bind(root);
    }

    /**
     * The given view must be a LinearLayout holding every required id among its descendants.
     * Lookups run in a fixed order and stop at the first miss.
     */
    @NonNull
    public static StyCartcomponentcartOrderNewConfirmationBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, because it is set just before each
        // findChildViewById. After a miss, the nested ifs fall through to the throw with id still
        // naming that view.
        int id = R.id.couponsCountryTv;
        // findChildViewById searches rootView's descendants and returns null when nothing matches.
        // A view found with the wrong class fails at the cast, not at the null check.
        TextView couponsCountryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (couponsCountryTv != null) {
            id = R.id.includeAddaddressGoods;
            // Kept as a plain View because its only use is as the root passed to the included
            // layout's binding.
            View includeAddaddressGoods = ViewBindings.findChildViewById(rootView, id);
            if (includeAddaddressGoods != null) {
                // The nested binding resolves its own views inside the include's root. Any failure
                // there comes from that class, not from the check below.
                StyCartcomponentcartIncldueAddaddressNewBinding addressInclude = StyCartcomponentcartIncldueAddaddressNewBinding.bind(includeAddaddressGoods);
                id = R.id.includeCodContactUs;
                View includeCodContactUs = ViewBindings.findChildViewById(rootView, id);
                if (includeCodContactUs != null) {
                    // Same nested-binding step for the contact-us include, done before any of the
                    // address views are checked.
                    StyCommonbaseCodContactUsBinding contactUsInclude = StyCommonbaseCodContactUsBinding.bind(includeCodContactUs);
                    id = R.id.orderAddressDetailed;
                    AppCompatTextView orderAddressDetailed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (orderAddressDetailed != null) {
                        id = R.id.orderAddressFirstName;
                        AppCompatTextView orderAddressFirstName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (orderAddressFirstName != null) {
                            id = R.id.orderAddressPhoneNumber;
                            AppCompatTextView orderAddressPhoneNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (orderAddressPhoneNumber != null) {
                                id = R.id.orderAddressRightBack;
                                LinearLayout orderAddressRightBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (orderAddressRightBack != null) {
                                    // The id here differs in form from the field name
                                    // orderAddressRightBackIcon. A missing view reports this id,
                                    // not the field name.
                                    id = R.id.orderAddressRightBack_icon_right;
                                    AppCompatImageView orderAddressRightBackIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (orderAddressRightBackIcon != null) {
                                        id = R.id.orderAddressRl;
                                        RelativeLayout orderAddressRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (orderAddressRl != null) {
                                            id = R.id.orderAddressTv;
                                            TextView orderAddressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (orderAddressTv != null) {
                                                id = R.id.orderConfirmationCombinedPaymentIv;
                                                ImageView orderConfirmationCombinedPaymentIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (orderConfirmationCombinedPaymentIv != null) {
                                                    // A cast of the root itself, with no lookup and no
                                                    // null check. A root that is not a LinearLayout
                                                    // throws ClassCastException here rather than the
                                                    // missing-view error.
                                                    LinearLayout orderConfirmationContainer = (LinearLayout) rootView;
                                                    id = R.id.orderConfirmationWalletIv;
                                                    ImageView orderConfirmationWalletIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (orderConfirmationWalletIv != null) {
                                                        id = R.id.orderConfirmationWalletLL;
                                                        LinearLayout orderConfirmationWalletLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (orderConfirmationWalletLL != null) {
                                                            id = R.id.orderConfirmationWalletRightTv;
                                                            TextView orderConfirmationWalletRightTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (orderConfirmationWalletRightTv != null) {
                                                                id = R.id.orderConfirmationWalletTv;
                                                                TextView orderConfirmationWalletTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (orderConfirmationWalletTv != null) {
                                                                    id = R.id.orderCouponIv;
                                                                    AppCompatImageView orderCouponIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (orderCouponIv != null) {
                                                                        id = R.id.orderCouponPrice;
                                                                        TextView orderCouponPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (orderCouponPrice != null) {
                                                                            id = R.id.orderCouponRightBack;
                                                                            AppCompatImageView orderCouponRightBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (orderCouponRightBack != null) {
                                                                                id = R.id.orderCouponRl;
                                                                                RelativeLayout orderCouponRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (orderCouponRl != null) {
                                                                                    id = R.id.orderIconAdd;
                                                                                    ImageView orderIconAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (orderIconAdd != null) {
                                                                                        id = R.id.orderNewAddressAllRl;
                                                                                        RelativeLayout orderNewAddressAllRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (orderNewAddressAllRl != null) {
                                                                                            id = R.id.orderNewAddressRl;
                                                                                            RelativeLayout orderNewAddressRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (orderNewAddressRl != null) {
                                                                                                id = R.id.orderNewAddressRlImage;
                                                                                                RelativeLayout orderNewAddressRlImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (orderNewAddressRlImage != null) {
                                                                                                    // From here the ids carry the orderPayment prefix
                                                                                                    // while the local variables drop it. The error
                                                                                                    // message uses the id form.
                                                                                                    id = R.id.orderPaymentNestedScrollView;
                                                                                                    NestedScrollView paymentNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (paymentNestedScrollView != null) {
                                                                                                        id = R.id.orderPaymentRecyclerView;
                                                                                                        RecyclerView paymentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (paymentRecyclerView != null) {
                                                                                                            id = R.id.orderPaymentRecyclerViewRl;
                                                                                                            LinearLayout paymentRecyclerViewRl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (paymentRecyclerViewRl != null) {
                                                                                                                id = R.id.orderPaymentTv;
                                                                                                                TextView paymentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (paymentTv != null) {
                                                                                                                    id = R.id.orderPaymentWalletDescriptionTv;
                                                                                                                    TextView paymentWalletDescriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (paymentWalletDescriptionTv != null) {
                                                                                                                        id = R.id.orderTotal;
                                                                                                                        // orderTotal and orderTotalTv are resolved under
                                                                                                                        // different ids. Both must exist, even though only
                                                                                                                        // one may hold the amount text.
                                                                                                                        TextView orderTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (orderTotal != null) {
                                                                                                                            id = R.id.orderTotalPayNow;
                                                                                                                            TextView orderTotalPayNow = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (orderTotalPayNow != null) {
                                                                                                                                id = R.id.orderTotalPayNowRl;
                                                                                                                                RelativeLayout orderTotalPayNowRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (orderTotalPayNowRl != null) {
                                                                                                                                    id = R.id.orderTotalPayNowRlSave;
                                                                                                                                    TextView orderTotalPayNowRlSave = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (orderTotalPayNowRlSave != null) {
                                                                                                                                        id = R.id.orderTotalPayNowRlSave1;
                                                                                                                                        TextView orderTotalPayNowRlSave1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (orderTotalPayNowRlSave1 != null) {
                                                                                                                                            id = R.id.orderTotalPayNowSecurity;
                                                                                                                                            LinearLayout orderTotalPayNowSecurity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (orderTotalPayNowSecurity != null) {
                                                                                                                                                id = R.id.orderTotalRl;
                                                                                                                                                RelativeLayout orderTotalRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (orderTotalRl != null) {
                                                                                                                                                    id = R.id.orderTotalTv;
                                                                                                                                                    TextView orderTotalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (orderTotalTv != null) {
                                                                                                                                                        // The shipping group is checked last. A layout
                                                                                                                                                        // missing only these views passes every earlier
                                                                                                                                                        // lookup and reports a shipping id.
                                                                                                                                                        id = R.id.shippingMethodLL;
                                                                                                                                                        LinearLayout shippingMethodLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (shippingMethodLL != null) {
                                                                                                                                                            id = R.id.shippingMethodRecyclerView;
                                                                                                                                                            RecyclerView shippingMethodRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (shippingMethodRecyclerView != null) {
                                                                                                                                                                id = R.id.shippingMethodTv;
                                                                                                                                                                TextView shippingMethodTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (shippingMethodTv != null) {
                                                                                                                                                                    // Reached only when every lookup above is non-null.
                                                                                                                                                                    // The argument order must line up one-to-one with
                                                                                                                                                                    // the constructor's parameters.
                                                                                                                                                                    return new StyCartcomponentcartOrderNewConfirmationBinding((LinearLayout) rootView, couponsCountryTv, addressInclude, contactUsInclude, orderAddressDetailed, orderAddressFirstName, orderAddressPhoneNumber, orderAddressRightBack, orderAddressRightBackIcon, orderAddressRl, orderAddressTv, orderConfirmationCombinedPaymentIv, orderConfirmationContainer, orderConfirmationWalletIv, orderConfirmationWalletLL, orderConfirmationWalletRightTv, orderConfirmationWalletTv, orderCouponIv, orderCouponPrice, orderCouponRightBack, orderCouponRl, orderIconAdd, orderNewAddressAllRl, orderNewAddressRl, orderNewAddressRlImage, paymentNestedScrollView, paymentRecyclerView, paymentRecyclerViewRl, paymentTv, paymentWalletDescriptionTv, orderTotal, orderTotalPayNow, orderTotalPayNowRl, orderTotalPayNowRlSave, orderTotalPayNowRlSave1, orderTotalPayNowSecurity, orderTotalRl, orderTotalTv, shippingMethodLL, shippingMethodRecyclerView, shippingMethodTv);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses id as left by the last lookup attempted. getResourceName turns it into the
        // package:type/entry form of the resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout lacking orderCouponPrice passes the checks up to orderCouponIv,
        // then sets id to R.id.orderCouponPrice. That lookup returns null, so the message ends
        // with id/orderCouponPrice.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
