/*
 * Holds typed references to the views of the login layout, so callers read fields instead of
 * repeating id lookups. Either inflate overload inflates R.layout.sty_commonbase_activity_login
 * and hands the root to bind. bind finds each required id under that root, wraps the three
 * included edit-text layouts in their own bindings, and passes everything to the constructor. bind
 * can also be called alone on a view that was inflated elsewhere. Once built, the object only
 * holds final references; it does not track later changes to the hierarchy.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_pictures.STY_RoundImageView;
import com.dalrizo.commonbase.sty_pictures.STY_TextImageView;

/**
 * 登录ViewBinding类
 */
public final class StyCommonbaseActivityLoginBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to this type, so the
   * top element of the layout has to be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Bound from R.id.activityForgetPasswordTitleLL. Many fields here are named differently from
   * their ids, so when you change the layout, search for the id in bind rather than for the field
   * name.
   */
  @NonNull
  public final LinearLayout forgetPasswordTitleLayout;

  @NonNull
  public final LinearLayout forgetPasswordTitleLayout1;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Bound from R.id.activityLoginTopDownIV. The declared custom type must match the layout
   * element, or bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final STY_TextImageView loginTopDownImage;

  @NonNull
  public final STY_RoundImageView loginTopImage;

  @NonNull
  public final ImageView forgetPasswordExitBack;

  @NonNull
  public final TextView forgetPasswordExitRegister;

  @NonNull
  public final TextView forgetPasswordExitText;

  @NonNull
  public final View forgetPasswordExitView;

  @NonNull
  public final View forgetPasswordExitView1;

  @NonNull
  public final TextView forgetPasswordText;

  /**
   * A separate view from forgetPasswordText. This one comes from R.id.forgotPasswordTV and that
   * one from R.id.forgetPasswordTv, so the two similar names refer to two different elements.
   */
  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageView imageIsSelected;

  /**
   * Holds the binding of the layout included under id includeAddress rather than a raw View, so
   * its inner views are reached through this object. includeForgetPasswordAddress and
   * includePassword use the same binding type, each over its own included view.
   */
  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding includeAddress;

  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding includeForgetPasswordAddress;

  @NonNull
  public final StyCommonbaseActivityEdittextBaseBinding includePassword;

  @NonNull
  public final TextView loginActTabLogin;

  /**
   * Typed TextView, so the element with id login_act_tab_login_view must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView loginActTabLoginView;

  @NonNull
  public final TextView loginActTabRegister;

  @NonNull
  public final TextView loginActTabRegisterView;

  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final RelativeLayout loginAgreementRl;

  @NonNull
  public final View loginAgreementRlView;

  @NonNull
  public final LinearLayout loginAndRegisterNewUser;

  @NonNull
  public final TextView loginAndRegisterNewUserText;

  @NonNull
  public final LinearLayout loginAndRegisterOrJoinWithLayout;

  @NonNull
  public final TextView loginAndRegisterSubmit;

  /**
   * Bound from R.id.login_icon_fb; the icon below it comes from R.id.login_icon_google.
   */
  @NonNull
  public final ImageView loginIconFacebook;

  @NonNull
  public final ImageView loginIconGoogle;

  @NonNull
  public final RelativeLayout loginThirdPartyRl;

  @NonNull
  public final RelativeLayout registerRl;

  @NonNull
  public final RelativeLayout signInRl;

  /**
   * Only stores the references it is given and checks nothing itself. Callers normally go through
   * bind, which makes sure each argument was found under the same root that becomes getRoot().
   */
  public StyCommonbaseActivityLoginBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayout forgetPasswordTitleLayout,
      @NonNull LinearLayout forgetPasswordTitleLayout1, @NonNull LinearLayout loginLayout,
      @NonNull STY_TextImageView loginTopDownImage, @NonNull STY_RoundImageView loginTopImage,
      @NonNull ImageView forgetPasswordExitBack, @NonNull TextView forgetPasswordExitRegister,
      @NonNull TextView forgetPasswordExitText, @NonNull View forgetPasswordExitView,
      @NonNull View forgetPasswordExitView1, @NonNull TextView forgetPasswordText,
      @NonNull TextView forgotPasswordText, @NonNull ImageView imageIsSelected,
      @NonNull StyCommonbaseActivityEdittextBaseBinding includeAddress,
      @NonNull StyCommonbaseActivityEdittextBaseBinding includeForgetPasswordAddress,
      @NonNull StyCommonbaseActivityEdittextBaseBinding includePassword,
      @NonNull TextView loginActTabLogin, @NonNull TextView loginActTabLoginView,
      @NonNull TextView loginActTabRegister, @NonNull TextView loginActTabRegisterView,
      @NonNull TextView loginAgreement, @NonNull RelativeLayout loginAgreementRl,
      @NonNull View loginAgreementRlView, @NonNull LinearLayout loginAndRegisterNewUser,
      @NonNull TextView loginAndRegisterNewUserText,
      @NonNull LinearLayout loginAndRegisterOrJoinWithLayout,
      @NonNull TextView loginAndRegisterSubmit, @NonNull ImageView loginIconFacebook,
      @NonNull ImageView loginIconGoogle, @NonNull RelativeLayout loginThirdPartyRl,
      @NonNull RelativeLayout registerRl, @NonNull RelativeLayout signInRl) {
    this.rootScrollView = rootScrollView;
    this.forgetPasswordTitleLayout = forgetPasswordTitleLayout;
    this.forgetPasswordTitleLayout1 = forgetPasswordTitleLayout1;
    this.loginLayout = loginLayout;
    this.loginTopDownImage = loginTopDownImage;
    this.loginTopImage = loginTopImage;
    this.forgetPasswordExitBack = forgetPasswordExitBack;
    this.forgetPasswordExitRegister = forgetPasswordExitRegister;
    this.forgetPasswordExitText = forgetPasswordExitText;
    this.forgetPasswordExitView = forgetPasswordExitView;
    this.forgetPasswordExitView1 = forgetPasswordExitView1;
    this.forgetPasswordText = forgetPasswordText;
    this.forgotPasswordText = forgotPasswordText;
    this.imageIsSelected = imageIsSelected;
    this.includeAddress = includeAddress;
    this.includeForgetPasswordAddress = includeForgetPasswordAddress;
    this.includePassword = includePassword;
    this.loginActTabLogin = loginActTabLogin;
    this.loginActTabLoginView = loginActTabLoginView;
    this.loginActTabRegister = loginActTabRegister;
    this.loginActTabRegisterView = loginActTabRegisterView;
    this.loginAgreement = loginAgreement;
    this.loginAgreementRl = loginAgreementRl;
    this.loginAgreementRlView = loginAgreementRlView;
    this.loginAndRegisterNewUser = loginAndRegisterNewUser;
    this.loginAndRegisterNewUserText = loginAndRegisterNewUserText;
    this.loginAndRegisterOrJoinWithLayout = loginAndRegisterOrJoinWithLayout;
    this.loginAndRegisterSubmit = loginAndRegisterSubmit;
    this.loginIconFacebook = loginIconFacebook;
    this.loginIconGoogle = loginIconGoogle;
    this.loginThirdPartyRl = loginThirdPartyRl;
    this.registerRl = registerRl;
    this.signInRl = signInRl;
  }

  /**
   * Implements ViewBinding by returning the exact view bind received, which the caller can pass to
   * setContentView or add to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static StyCommonbaseActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent, the layout params declared on
    // the root are not applied, so whoever attaches the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbaseActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. parent is still passed so the inflater can build layout params for that root.
    View root = inflater.inflate(R.layout.sty_commonbase_activity_login, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The one-argument inflate passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so a missing id raises its exception while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Use this on a view that was already inflated from this layout. It returns a complete binding
   * or throws; it never returns null.
   */
  @NonNull
  public static StyCommonbaseActivityLoginBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup fails and control breaks out of the
    // labeled block, id still names the view that was not found.
    int id;
    // Each lookup breaks out of this block on null, and the return inside runs only when every
    // lookup succeeds. The code after the block is therefore reached only on failure. Lookups run
    // in the order written, so if activityLoginLL and signInRl are both missing, the message names
    // activityLoginLL.
    missingId: {
      id = R.id.activityForgetPasswordTitleLL;
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself. The
      // result is cast to the declared type, so an element of another class under this id fails
      // with ClassCastException and never reaches the null check.
      LinearLayout forgetPasswordTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTitleLayout == null) {
        break missingId;
      }

      id = R.id.activityForgetPasswordTitleLL1;
      LinearLayout forgetPasswordTitleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTitleLayout1 == null) {
        break missingId;
      }

      id = R.id.activityLoginLL;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.activityLoginTopDownIV;
      STY_TextImageView loginTopDownImage = ViewBindings.findChildViewById(rootView, id);
      if (loginTopDownImage == null) {
        break missingId;
      }

      id = R.id.activityLoginTopIV;
      STY_RoundImageView loginTopImage = ViewBindings.findChildViewById(rootView, id);
      if (loginTopImage == null) {
        break missingId;
      }

      id = R.id.forgetPasswordExitBack;
      ImageView forgetPasswordExitBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitBack == null) {
        break missingId;
      }

      id = R.id.forgetPasswordExitRegister;
      TextView forgetPasswordExitRegister = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitRegister == null) {
        break missingId;
      }

      id = R.id.forgetPasswordExitTv;
      TextView forgetPasswordExitText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitText == null) {
        break missingId;
      }

      id = R.id.forgetPasswordExitView;
      View forgetPasswordExitView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitView == null) {
        break missingId;
      }

      id = R.id.forgetPasswordExitView1;
      View forgetPasswordExitView1 = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordExitView1 == null) {
        break missingId;
      }

      id = R.id.forgetPasswordTv;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTV;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.imageIsSelected;
      ImageView imageIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageIsSelected == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views under their include id and then wrapped by
      // their own binding class.
      id = R.id.includeAddress;
      View includeAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeAddress == null) {
        break missingId;
      }
      // Calls the included binding's bind on the found view, so that layout's inner views are
      // resolved against the included root. This happens before the lookups for the remaining ids
      // below.
      StyCommonbaseActivityEdittextBaseBinding binding_includeAddress = StyCommonbaseActivityEdittextBaseBinding.bind(includeAddress);

      id = R.id.includeForgetPasswordAddress;
      View includeForgetPasswordAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeForgetPasswordAddress == null) {
        break missingId;
      }
      StyCommonbaseActivityEdittextBaseBinding binding_includeForgetPasswordAddress = StyCommonbaseActivityEdittextBaseBinding.bind(includeForgetPasswordAddress);

      id = R.id.includePassword;
      View includePassword = ViewBindings.findChildViewById(rootView, id);
      if (includePassword == null) {
        break missingId;
      }
      StyCommonbaseActivityEdittextBaseBinding binding_includePassword = StyCommonbaseActivityEdittextBaseBinding.bind(includePassword);

      // Ids from here on use underscores, such as login_act_tab_login, unlike the camel-case ids
      // above. Write them exactly as they appear in the layout.
      id = R.id.login_act_tab_login;
      TextView loginActTabLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginActTabLogin == null) {
        break missingId;
      }

      id = R.id.login_act_tab_login_view;
      TextView loginActTabLoginView = ViewBindings.findChildViewById(rootView, id);
      if (loginActTabLoginView == null) {
        break missingId;
      }

      id = R.id.login_act_tab_register;
      TextView loginActTabRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginActTabRegister == null) {
        break missingId;
      }

      id = R.id.login_act_tab_register_view;
      TextView loginActTabRegisterView = ViewBindings.findChildViewById(rootView, id);
      if (loginActTabRegisterView == null) {
        break missingId;
      }

      id = R.id.loginAgreement;
      TextView loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.loginAgreementRl;
      RelativeLayout loginAgreementRl = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementRl == null) {
        break missingId;
      }

      id = R.id.loginAgreementRl_view;
      View loginAgreementRlView = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementRlView == null) {
        break missingId;
      }

      id = R.id.loginAndRegisterNewUser;
      LinearLayout loginAndRegisterNewUser = ViewBindings.findChildViewById(rootView, id);
      if (loginAndRegisterNewUser == null) {
        break missingId;
      }

      id = R.id.loginAndRegisterNewUser_text;
      TextView loginAndRegisterNewUserText = ViewBindings.findChildViewById(rootView, id);
      if (loginAndRegisterNewUserText == null) {
        break missingId;
      }

      id = R.id.loginAndRegisterOrJoinWithLl;
      LinearLayout loginAndRegisterOrJoinWithLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginAndRegisterOrJoinWithLayout == null) {
        break missingId;
      }

      id = R.id.loginAndRegisterSubmit;
      TextView loginAndRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loginAndRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.login_icon_fb;
      ImageView loginIconFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginIconFacebook == null) {
        break missingId;
      }

      id = R.id.login_icon_google;
      ImageView loginIconGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginIconGoogle == null) {
        break missingId;
      }

      id = R.id.loginThirdPartyRl;
      RelativeLayout loginThirdPartyRl = ViewBindings.findChildViewById(rootView, id);
      if (loginThirdPartyRl == null) {
        break missingId;
      }

      id = R.id.registerRl;
      RelativeLayout registerRl = ViewBindings.findChildViewById(rootView, id);
      if (registerRl == null) {
        break missingId;
      }

      id = R.id.signInRl;
      RelativeLayout signInRl = ViewBindings.findChildViewById(rootView, id);
      if (signInRl == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, after every lookup. A root of another type
      // gets through all the lookups and then fails with ClassCastException rather than the
      // missing-id message.
      return new StyCommonbaseActivityLoginBinding((NestedScrollView) rootView,
          forgetPasswordTitleLayout, forgetPasswordTitleLayout1, loginLayout, loginTopDownImage,
          loginTopImage, forgetPasswordExitBack, forgetPasswordExitRegister, forgetPasswordExitText,
          forgetPasswordExitView, forgetPasswordExitView1, forgetPasswordText, forgotPasswordText,
          imageIsSelected, binding_includeAddress, binding_includeForgetPasswordAddress,
          binding_includePassword, loginActTabLogin, loginActTabLoginView, loginActTabRegister,
          loginActTabRegisterView, loginAgreement, loginAgreementRl, loginAgreementRlView,
          loginAndRegisterNewUser, loginAndRegisterNewUserText, loginAndRegisterOrJoinWithLayout,
          loginAndRegisterSubmit, loginIconFacebook, loginIconGoogle, loginThirdPartyRl, registerRl,
          signInRl);
    }
    // Turns the id left over from the failed lookup into its resource name, so a missing signInRl
    // is reported by that name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true: callers either get a
    // binding with every field set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
