/*
 * Binds the views of the sty_mecomponent_activity_new_addaddress layout, whose root is a
 * LinearLayout, to typed final fields so callers can reach them without findViewById. inflate
 * parses the layout and passes its root to bind. bind looks up each required child by resource id,
 * casts plain views to their widget class and wraps included layouts in their own binding classes,
 * then calls the constructor. Lookups run one after another, and the first absent id aborts with a
 * NullPointerException naming that id, so an instance either exists with every field set or is not
 * created at all. Fields never change after construction and point into the same view tree the
 * caller holds.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.databinding.StyCartcomponentcartIncldueAddaddressBinding;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTextinputBaseBinding;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.commonbase.sty_commonView.STY_MaxHeightRecyclerView;
import com.dalrizo.commonbase.sty_ui.MyCheckBox;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityNewAddaddressBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout. getRoot hands it out as the single view to
     * attach to a window or parent; every other field lies inside it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the include at R.id.HouseNumberInclude, and the field keeps that id's
     * leading capital. Its inner views are reached through this binding, not through fields of
     * this class. Fifteen other fields share this text-input binding type, each wrapping a
     * different include.
     */
    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding HouseNumberInclude;

    /**
     * Nested binding built by StyCommonbaseActivityTitleBinding.bind on the view at
     * R.id.activityTitleInclude.
     */
    @NonNull
    public final StyCommonbaseActivityTitleBinding activityTitleInclude;

    @NonNull
    public final NestedScrollView addAddressNestedScrollView;

    @NonNull
    public final TextView addAddressShipping;

    @NonNull
    public final ConstraintLayout addaddressConstraintLayout;

    /**
     * Its class sits in the cartcomponent package, so this layout depends on that module's include
     * layout and the ids it requires.
     */
    @NonNull
    public final StyCartcomponentcartIncldueAddaddressBinding addaddressGoodsTopInclude;

    @NonNull
    public final TextView addaddressGoodsTopText;

    /**
     * Field names are camel-cased ids. This one is bound from R.id.address_login, just as
     * askAccount is bound from R.id.ask_account.
     */
    @NonNull
    public final TextView addressLogin;

    /**
     * Typed as STY_MaxHeightRecyclerView rather than plain RecyclerView, so the view at this id
     * must be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final STY_MaxHeightRecyclerView addressSearchRecyclerView;

    @NonNull
    public final TextView askAccount;

    @NonNull
    public final TextView circle1;

    @NonNull
    public final TextView circle2;

    @NonNull
    public final TextView circle3;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding eightInclude;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding fiveInclude;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding fourInclude;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding includeActivityTextinputAddress;

    @NonNull
    public final LinearLayout includeAllLL;

    @NonNull
    public final LinearLayout includeFirstLastNameLL;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding includeFirstName;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding includeLastName;

    /**
     * Bound from R.id.login_address_layout and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout loginAddressLayout;

    /**
     * Bound from R.id.mecomponent_checkbox. The list-item binding looks up the same id name, but
     * within its own layout.
     */
    @NonNull
    public final MyCheckBox mecomponentCheckbox;

    /**
     * An android.widget.Switch bound from R.id.mecomponent_switch.
     */
    @NonNull
    public final Switch mecomponentSwitch;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding nineInclude;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding oneInclude;

    @NonNull
    public final TextView orderTotalPayNow;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding postCodeInclude;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding sevenInclude;

    /**
     * A plain RecyclerView, unlike addressSearchRecyclerView.
     */
    @NonNull
    public final RecyclerView shippingAddressRecyclerView;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding sixInclude;

    /**
     * Bound from R.id.sty_cartcomponentcart_login_view and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout styCartcomponentcartLoginView;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding threeInclude;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding twoInclude;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding usCity;

    @NonNull
    public final StyCommonbaseActivityTextinputBaseBinding usStateProvince;

    public StyMecomponentActivityNewAddaddressBinding(@NonNull LinearLayout rootView,
            @NonNull StyCommonbaseActivityTextinputBaseBinding HouseNumberInclude,
            @NonNull StyCommonbaseActivityTitleBinding activityTitleInclude,
            @NonNull NestedScrollView addAddressNestedScrollView, @NonNull TextView addAddressShipping,
            @NonNull ConstraintLayout addaddressConstraintLayout,
            @NonNull StyCartcomponentcartIncldueAddaddressBinding addaddressGoodsTopInclude,
            @NonNull TextView addaddressGoodsTopText, @NonNull TextView addressLogin,
            @NonNull STY_MaxHeightRecyclerView addressSearchRecyclerView, @NonNull TextView askAccount,
            @NonNull TextView circle1, @NonNull TextView circle2, @NonNull TextView circle3,
            @NonNull StyCommonbaseActivityTextinputBaseBinding eightInclude,
            @NonNull StyCommonbaseActivityTextinputBaseBinding fiveInclude,
            @NonNull StyCommonbaseActivityTextinputBaseBinding fourInclude,
            @NonNull StyCommonbaseActivityTextinputBaseBinding includeActivityTextinputAddress,
            @NonNull LinearLayout includeAllLL, @NonNull LinearLayout includeFirstLastNameLL,
            @NonNull StyCommonbaseActivityTextinputBaseBinding includeFirstName,
            @NonNull StyCommonbaseActivityTextinputBaseBinding includeLastName,
            @NonNull RelativeLayout loginAddressLayout, @NonNull MyCheckBox mecomponentCheckbox,
            @NonNull Switch mecomponentSwitch, @NonNull StyCommonbaseActivityTextinputBaseBinding nineInclude,
            @NonNull StyCommonbaseActivityTextinputBaseBinding oneInclude,
            @NonNull TextView orderTotalPayNow,
            @NonNull StyCommonbaseActivityTextinputBaseBinding postCodeInclude,
            @NonNull StyCommonbaseActivityTextinputBaseBinding sevenInclude,
            @NonNull RecyclerView shippingAddressRecyclerView,
            @NonNull StyCommonbaseActivityTextinputBaseBinding sixInclude,
            @NonNull LinearLayout styCartcomponentcartLoginView,
            @NonNull StyCommonbaseActivityTextinputBaseBinding threeInclude,
            @NonNull StyCommonbaseActivityTextinputBaseBinding twoInclude,
            @NonNull StyCommonbaseActivityTextinputBaseBinding usCity,
            @NonNull StyCommonbaseActivityTextinputBaseBinding usStateProvince) {
        this.rootView = rootView;
        this.HouseNumberInclude = HouseNumberInclude;
        this.activityTitleInclude = activityTitleInclude;
        this.addAddressNestedScrollView = addAddressNestedScrollView;
        this.addAddressShipping = addAddressShipping;
        this.addaddressConstraintLayout = addaddressConstraintLayout;
        this.addaddressGoodsTopInclude = addaddressGoodsTopInclude;
        this.addaddressGoodsTopText = addaddressGoodsTopText;
        this.addressLogin = addressLogin;
        this.addressSearchRecyclerView = addressSearchRecyclerView;
        this.askAccount = askAccount;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.eightInclude = eightInclude;
        this.fiveInclude = fiveInclude;
        this.fourInclude = fourInclude;
        this.includeActivityTextinputAddress = includeActivityTextinputAddress;
        this.includeAllLL = includeAllLL;
        this.includeFirstLastNameLL = includeFirstLastNameLL;
        this.includeFirstName = includeFirstName;
        this.includeLastName = includeLastName;
        this.loginAddressLayout = loginAddressLayout;
        this.mecomponentCheckbox = mecomponentCheckbox;
        this.mecomponentSwitch = mecomponentSwitch;
        this.nineInclude = nineInclude;
        this.oneInclude = oneInclude;
        this.orderTotalPayNow = orderTotalPayNow;
        this.postCodeInclude = postCodeInclude;
        this.sevenInclude = sevenInclude;
        this.shippingAddressRecyclerView = shippingAddressRecyclerView;
        this.sixInclude = sixInclude;
        this.styCartcomponentcartLoginView = styCartcomponentcartLoginView;
        this.threeInclude = threeInclude;
        this.twoInclude = twoInclude;
        this.usCity = usCity;
        this.usStateProvince = usStateProvince;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
     * concrete root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a binding from an already inflated root. Each block below follows one pattern: set
     * id, find the view with that id under view through ViewBindings.findChildViewById, then wrap
     * or cast it, or throw if it is absent. A view of the wrong class makes its cast throw
     * ClassCastException, and the final LinearLayout cast on view fails the same way if the root
     * is another class.
     */
    @NonNull
    public static StyMecomponentActivityNewAddaddressBinding bind(@NonNull View view) {

        View HouseNumberInclude;
        // The one id variable is reassigned before each lookup, so the throw in the same block
        // reports the id just searched for. getResourceName renders it in package:id/entry form,
        // so a missing include here is reported with the entry HouseNumberInclude.
        int id = R.id.HouseNumberInclude;
        HouseNumberInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_HouseNumberInclude;
        if (HouseNumberInclude != null) {
            // The include's own bind checks that include's required children, so a view missing
            // inside the include fails from this call rather than from the else branch.
            binding_HouseNumberInclude = StyCommonbaseActivityTextinputBaseBinding.bind(HouseNumberInclude);
        } else {
            // Throwing here stops bind before any later lookup, so nothing is partly bound or
            // returned.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View activityTitleInclude;
        id = R.id.activityTitleInclude;
        activityTitleInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTitleBinding binding_activityTitleInclude;
        if (activityTitleInclude != null) {
            // Same nested pattern as above, but through the title binding class, which applies its
            // own checks to the found view.
            binding_activityTitleInclude = StyCommonbaseActivityTitleBinding.bind(activityTitleInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View addAddressNestedScrollView;
        id = R.id.addAddressNestedScrollView;
        addAddressNestedScrollView = ViewBindings.findChildViewById(view, id);
        NestedScrollView binding_addAddressNestedScrollView;
        if (addAddressNestedScrollView != null) {
            // Plain views are cast, not wrapped. The view at this id must be a NestedScrollView or
            // a subclass.
            binding_addAddressNestedScrollView = (NestedScrollView)addAddressNestedScrollView;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View addAddressShipping;
        id = R.id.addAddressShipping;
        addAddressShipping = ViewBindings.findChildViewById(view, id);
        TextView binding_addAddressShipping;
        if (addAddressShipping != null) {
            // Cast to TextView, so any TextView subclass at this id also passes.
            binding_addAddressShipping = (TextView)addAddressShipping;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View addaddressConstraintLayout;
        id = R.id.addaddressConstraintLayout;
        addaddressConstraintLayout = ViewBindings.findChildViewById(view, id);
        ConstraintLayout binding_addaddressConstraintLayout;
        if (addaddressConstraintLayout != null) {
            // The layout must use the androidx ConstraintLayout, or a subclass of it, at this id
            // for the cast to succeed.
            binding_addaddressConstraintLayout = (ConstraintLayout)addaddressConstraintLayout;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View addaddressGoodsTopInclude;
        id = R.id.addaddressGoodsTopInclude;
        addaddressGoodsTopInclude = ViewBindings.findChildViewById(view, id);
        StyCartcomponentcartIncldueAddaddressBinding binding_addaddressGoodsTopInclude;
        if (addaddressGoodsTopInclude != null) {
            // Delegates to the cartcomponent binding's bind, so a child missing from that include
            // fails inside that call.
            binding_addaddressGoodsTopInclude = StyCartcomponentcartIncldueAddaddressBinding.bind(addaddressGoodsTopInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View addaddressGoodsTopText;
        id = R.id.addaddressGoodsTopText;
        addaddressGoodsTopText = ViewBindings.findChildViewById(view, id);
        TextView binding_addaddressGoodsTopText;
        if (addaddressGoodsTopText != null) {
            // A second TextView lookup. It is independent of the include bound just above it.
            binding_addaddressGoodsTopText = (TextView)addaddressGoodsTopText;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View addressLogin;
        // The id is address_login while the field is addressLogin. Renaming either one means
        // updating both the layout and this line.
        id = R.id.address_login;
        addressLogin = ViewBindings.findChildViewById(view, id);
        TextView binding_addressLogin;
        if (addressLogin != null) {
            binding_addressLogin = (TextView)addressLogin;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View addressSearchRecyclerView;
        id = R.id.addressSearchRecyclerView;
        addressSearchRecyclerView = ViewBindings.findChildViewById(view, id);
        STY_MaxHeightRecyclerView binding_addressSearchRecyclerView;
        if (addressSearchRecyclerView != null) {
            // This cast fixes the required widget class for this id. A plain RecyclerView in the
            // layout would make it throw.
            binding_addressSearchRecyclerView = (STY_MaxHeightRecyclerView)addressSearchRecyclerView;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View askAccount;
        // The id ask_account feeds the askAccount field.
        id = R.id.ask_account;
        askAccount = ViewBindings.findChildViewById(view, id);
        TextView binding_askAccount;
        if (askAccount != null) {
            binding_askAccount = (TextView)askAccount;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View circle1;
        // circle1, circle2 and circle3 are three separate lookups, and each must be present as a
        // TextView.
        id = R.id.circle1;
        circle1 = ViewBindings.findChildViewById(view, id);
        TextView binding_circle1;
        if (circle1 != null) {
            binding_circle1 = (TextView)circle1;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View circle2;
        // Second of the three circle lookups, with the same TextView requirement.
        id = R.id.circle2;
        circle2 = ViewBindings.findChildViewById(view, id);
        TextView binding_circle2;
        if (circle2 != null) {
            binding_circle2 = (TextView)circle2;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View circle3;
        // Third circle lookup.
        id = R.id.circle3;
        circle3 = ViewBindings.findChildViewById(view, id);
        TextView binding_circle3;
        if (circle3 != null) {
            binding_circle3 = (TextView)circle3;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View eightInclude;
        // Numbered includes are searched in alphabetical field order, not numeric order: eight,
        // five, four, nine, one, seven, six, three, two. If both fourInclude and twoInclude are
        // absent, the exception names fourInclude, because it is searched first.
        id = R.id.eightInclude;
        eightInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_eightInclude;
        if (eightInclude != null) {
            binding_eightInclude = StyCommonbaseActivityTextinputBaseBinding.bind(eightInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View fiveInclude;
        // Nested text-input binding for fiveInclude. It is wrapped the same way as eightInclude
        // above.
        id = R.id.fiveInclude;
        fiveInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_fiveInclude;
        if (fiveInclude != null) {
            binding_fiveInclude = StyCommonbaseActivityTextinputBaseBinding.bind(fiveInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View fourInclude;
        // Nested text-input binding for fourInclude.
        id = R.id.fourInclude;
        fourInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_fourInclude;
        if (fourInclude != null) {
            binding_fourInclude = StyCommonbaseActivityTextinputBaseBinding.bind(fourInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View includeActivityTextinputAddress;
        // Another text-input include, found at R.id.includeActivityTextinputAddress.
        id = R.id.includeActivityTextinputAddress;
        includeActivityTextinputAddress = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_includeActivityTextinputAddress;
        if (includeActivityTextinputAddress != null) {
            binding_includeActivityTextinputAddress = StyCommonbaseActivityTextinputBaseBinding.bind(includeActivityTextinputAddress);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View includeAllLL;
        // Cast to LinearLayout, not wrapped, because this id names a layout view rather than an
        // include.
        id = R.id.includeAllLL;
        includeAllLL = ViewBindings.findChildViewById(view, id);
        LinearLayout binding_includeAllLL;
        if (includeAllLL != null) {
            binding_includeAllLL = (LinearLayout)includeAllLL;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View includeFirstLastNameLL;
        // A second LinearLayout cast, for R.id.includeFirstLastNameLL.
        id = R.id.includeFirstLastNameLL;
        includeFirstLastNameLL = ViewBindings.findChildViewById(view, id);
        LinearLayout binding_includeFirstLastNameLL;
        if (includeFirstLastNameLL != null) {
            binding_includeFirstLastNameLL = (LinearLayout)includeFirstLastNameLL;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View includeFirstName;
        // Text-input include for R.id.includeFirstName.
        id = R.id.includeFirstName;
        includeFirstName = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_includeFirstName;
        if (includeFirstName != null) {
            binding_includeFirstName = StyCommonbaseActivityTextinputBaseBinding.bind(includeFirstName);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View includeLastName;
        // Text-input include for R.id.includeLastName, bound separately from includeFirstName.
        id = R.id.includeLastName;
        includeLastName = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_includeLastName;
        if (includeLastName != null) {
            binding_includeLastName = StyCommonbaseActivityTextinputBaseBinding.bind(includeLastName);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View loginAddressLayout;
        // Here the id is login_address_layout and the field is loginAddressLayout.
        id = R.id.login_address_layout;
        loginAddressLayout = ViewBindings.findChildViewById(view, id);
        RelativeLayout binding_loginAddressLayout;
        if (loginAddressLayout != null) {
            binding_loginAddressLayout = (RelativeLayout)loginAddressLayout;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View mecomponentCheckbox;
        // Cast to MyCheckBox, so the layout must use that class at mecomponent_checkbox.
        id = R.id.mecomponent_checkbox;
        mecomponentCheckbox = ViewBindings.findChildViewById(view, id);
        MyCheckBox binding_mecomponentCheckbox;
        if (mecomponentCheckbox != null) {
            binding_mecomponentCheckbox = (MyCheckBox)mecomponentCheckbox;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View mecomponentSwitch;
        // Cast to the framework Switch class found at mecomponent_switch.
        id = R.id.mecomponent_switch;
        mecomponentSwitch = ViewBindings.findChildViewById(view, id);
        Switch binding_mecomponentSwitch;
        if (mecomponentSwitch != null) {
            binding_mecomponentSwitch = (Switch)mecomponentSwitch;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View nineInclude;
        // Text-input include for nineInclude.
        id = R.id.nineInclude;
        nineInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_nineInclude;
        if (nineInclude != null) {
            binding_nineInclude = StyCommonbaseActivityTextinputBaseBinding.bind(nineInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View oneInclude;
        // Text-input include for oneInclude. It is checked only after every block above has
        // passed.
        id = R.id.oneInclude;
        oneInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_oneInclude;
        if (oneInclude != null) {
            binding_oneInclude = StyCommonbaseActivityTextinputBaseBinding.bind(oneInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View orderTotalPayNow;
        // TextView cast for R.id.orderTotalPayNow.
        id = R.id.orderTotalPayNow;
        orderTotalPayNow = ViewBindings.findChildViewById(view, id);
        TextView binding_orderTotalPayNow;
        if (orderTotalPayNow != null) {
            binding_orderTotalPayNow = (TextView)orderTotalPayNow;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View postCodeInclude;
        // Text-input include for R.id.postCodeInclude.
        id = R.id.postCodeInclude;
        postCodeInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_postCodeInclude;
        if (postCodeInclude != null) {
            binding_postCodeInclude = StyCommonbaseActivityTextinputBaseBinding.bind(postCodeInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View sevenInclude;
        // Text-input include for sevenInclude.
        id = R.id.sevenInclude;
        sevenInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_sevenInclude;
        if (sevenInclude != null) {
            binding_sevenInclude = StyCommonbaseActivityTextinputBaseBinding.bind(sevenInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View shippingAddressRecyclerView;
        // A plain RecyclerView cast, so any RecyclerView subclass at this id passes.
        id = R.id.shippingAddressRecyclerView;
        shippingAddressRecyclerView = ViewBindings.findChildViewById(view, id);
        RecyclerView binding_shippingAddressRecyclerView;
        if (shippingAddressRecyclerView != null) {
            binding_shippingAddressRecyclerView = (RecyclerView)shippingAddressRecyclerView;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View sixInclude;
        // Text-input include for sixInclude.
        id = R.id.sixInclude;
        sixInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_sixInclude;
        if (sixInclude != null) {
            binding_sixInclude = StyCommonbaseActivityTextinputBaseBinding.bind(sixInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View styCartcomponentcartLoginView;
        // The id sty_cartcomponentcart_login_view feeds styCartcomponentcartLoginView.
        id = R.id.sty_cartcomponentcart_login_view;
        styCartcomponentcartLoginView = ViewBindings.findChildViewById(view, id);
        LinearLayout binding_styCartcomponentcartLoginView;
        if (styCartcomponentcartLoginView != null) {
            binding_styCartcomponentcartLoginView = (LinearLayout)styCartcomponentcartLoginView;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View threeInclude;
        // Text-input include for threeInclude.
        id = R.id.threeInclude;
        threeInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_threeInclude;
        if (threeInclude != null) {
            binding_threeInclude = StyCommonbaseActivityTextinputBaseBinding.bind(threeInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View twoInclude;
        // Text-input include for twoInclude, the last of the numbered includes to be searched.
        id = R.id.twoInclude;
        twoInclude = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_twoInclude;
        if (twoInclude != null) {
            binding_twoInclude = StyCommonbaseActivityTextinputBaseBinding.bind(twoInclude);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View usCity;
        // Text-input include for R.id.usCity.
        id = R.id.usCity;
        usCity = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_usCity;
        if (usCity != null) {
            binding_usCity = StyCommonbaseActivityTextinputBaseBinding.bind(usCity);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        View usStateProvince;
        // Last lookup: the text-input include at R.id.usStateProvince. Reaching the return means
        // all required views were found.
        id = R.id.usStateProvince;
        usStateProvince = ViewBindings.findChildViewById(view, id);
        StyCommonbaseActivityTextinputBaseBinding binding_usStateProvince;
        if (usStateProvince != null) {
            binding_usStateProvince = StyCommonbaseActivityTextinputBaseBinding.bind(usStateProvince);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }


        // The root is not looked up by id. It is the given view, cast to LinearLayout. The
        // arguments follow the constructor's parameter order.
        return new StyMecomponentActivityNewAddaddressBinding((LinearLayout) view,
                binding_HouseNumberInclude,
                binding_activityTitleInclude,
                binding_addAddressNestedScrollView,
                binding_addAddressShipping,
                binding_addaddressConstraintLayout,
                binding_addaddressGoodsTopInclude,
                binding_addaddressGoodsTopText,
                binding_addressLogin,
                binding_addressSearchRecyclerView,
                binding_askAccount,
                binding_circle1,
                binding_circle2,
                binding_circle3,
                binding_eightInclude,
                binding_fiveInclude,
                binding_fourInclude,
                binding_includeActivityTextinputAddress,
                binding_includeAllLL,
                binding_includeFirstLastNameLL,
                binding_includeFirstName,
                binding_includeLastName,
                binding_loginAddressLayout,
                binding_mecomponentCheckbox,
                binding_mecomponentSwitch,
                binding_nineInclude,
                binding_oneInclude,
                binding_orderTotalPayNow,
                binding_postCodeInclude,
                binding_sevenInclude,
                binding_shippingAddressRecyclerView,
                binding_sixInclude,
                binding_styCartcomponentcartLoginView,
                binding_threeInclude,
                binding_twoInclude,
                binding_usCity,
                binding_usStateProvince
        );

    }

    @NonNull
    public static StyMecomponentActivityNewAddaddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root,
        // so the root has no LayoutParams until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StyMecomponentActivityNewAddaddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, because with true LayoutInflater.inflate returns the
        // parent instead of the new root, and bind would then search the wrong view. The parent,
        // when given, still supplies the LayoutParams for the root.
        View view = inflater.inflate(R.layout.sty_mecomponent_activity_new_addaddress, parent, false);

        // attachToParent true needs a non-null parent, or addView is called on null. The view is
        // added before bind runs, so if bind throws, the view stays in parent.
        if (attachToParent) {
            parent.addView(view);
        }

        // bind receives the layout's own root, which is what its final LinearLayout cast expects.
        return bind(view);
    }


}
