/*
 * Holds typed references to the views of the activity_main layout, whose root must be a
 * DrawerLayout. Callers get an instance through inflate, which builds the layout and hands its
 * root to bind, or they call bind directly on a root that is already inflated. bind looks up each
 * required view by id in a fixed order. It wraps three included sub-layouts in their own
 * StyCommonbaseActivityTitleDescItemBinding objects. If any lookup returns null, bind stops and
 * throws, naming that id; otherwise the constructor just stores every reference once.
 */
package com.dalrizo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.app.R;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleDescItemBinding;

/**
 * Instances made by bind have every field non-null, because bind throws before construction if any
 * view is absent; the public constructor itself checks nothing.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind passes the same rootView object here and to
   * drawerLayout, so both fields refer to one view.
   */
  @NonNull
  public final DrawerLayout rootDrawerLayout;

  @NonNull
  public final LinearLayout excessiveWhiteboard;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final ScrollView frameLayoutScrollView;

  /**
   * Same instance as rootDrawerLayout: bind casts rootView rather than looking up a child, so this
   * is the root itself and not a nested drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout homeDrawerLayoutCenter;

  @NonNull
  public final LinearLayout homeDrawerLayoutClose;

  @NonNull
  public final TextView homeDrawerLayoutCountry;

  @NonNull
  public final TextView homeDrawerLayoutCustomer;

  @NonNull
  public final LinearLayout homeDrawerLayoutCustomerService;

  @NonNull
  public final LinearLayout homeDrawerLayoutList;

  @NonNull
  public final TextView homeDrawerLayoutMyapp;

  @NonNull
  public final LinearLayout homeDrawerLayoutShare;

  @NonNull
  public final ImageView homeDrawerLayoutShareFacebook;

  @NonNull
  public final ImageView homeDrawerLayoutShareInstagram;

  @NonNull
  public final TextView homeDrawerLayoutShareText;

  /**
   * A binding object for an included sub-layout rather than a plain view; the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final StyCommonbaseActivityTitleDescItemBinding homeSliderCountry;

  /**
   * Like homeSliderCountry, built by StyCommonbaseActivityTitleDescItemBinding.bind on the view
   * found under home_slider_Language.
   */
  @NonNull
  public final StyCommonbaseActivityTitleDescItemBinding homeSliderLanguage;

  /**
   * A plain FrameLayout, unlike the three home_slider_ bindings beside it; bind looks it up but
   * does not wrap it.
   */
  @NonNull
  public final FrameLayout homeSliderRl;

  @NonNull
  public final StyCommonbaseActivityTitleDescItemBinding homeSliderTrackOrder;

  @NonNull
  public final LinearLayout mainActivityCartLl;

  @NonNull
  public final RelativeLayout mainActivityRl;

  @NonNull
  public final ImageView mainCartImVaDown;

  @NonNull
  public final TextView mainCartImVaText;

  @NonNull
  public final ImageView mainCartImVaUp;

  @NonNull
  public final TextView styCommonbaseNum;

  @NonNull
  public final LinearLayout styCommonbaseNumBg;

  @NonNull
  public final LinearLayout themeCartLayout;

  @NonNull
  public final ImageView themeCategoryIconSelectoridDown;

  @NonNull
  public final ImageView themeCategoryIconSelectoridUp;

  @NonNull
  public final LinearLayout themeCategoryLayout;

  @NonNull
  public final TextView themeCategoryTextSelectorid;

  @NonNull
  public final ImageView themeHomeIconSelectoridDown;

  @NonNull
  public final ImageView themeHomeIconSelectoridUp;

  @NonNull
  public final LinearLayout themeHomeLayout;

  @NonNull
  public final TextView themeHomeTextSelectorid;

  @NonNull
  public final ImageView themeMeIconSelectoridDown;

  @NonNull
  public final ImageView themeMeIconSelectoridUp;

  @NonNull
  public final TextView themeMeTextSelectorid;

  @NonNull
  public final ImageView themeNewIconSelectoridDown;

  @NonNull
  public final ImageView themeNewIconSelectoridUp;

  @NonNull
  public final LinearLayout themeNewLayout;

  @NonNull
  public final TextView themeNewTextSelectorid;

  @NonNull
  public final LinearLayout themePersonalLayout;

  /**
   * Stores the given references without checking them; the argument order must match the return
   * statement in bind, because many adjacent parameters share a type and a swap would still
   * compile.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout excessiveWhiteboard, @NonNull FrameLayout flBody,
      @NonNull ScrollView frameLayoutScrollView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout homeDrawerLayoutCenter, @NonNull LinearLayout homeDrawerLayoutClose,
      @NonNull TextView homeDrawerLayoutCountry, @NonNull TextView homeDrawerLayoutCustomer,
      @NonNull LinearLayout homeDrawerLayoutCustomerService,
      @NonNull LinearLayout homeDrawerLayoutList, @NonNull TextView homeDrawerLayoutMyapp,
      @NonNull LinearLayout homeDrawerLayoutShare, @NonNull ImageView homeDrawerLayoutShareFacebook,
      @NonNull ImageView homeDrawerLayoutShareInstagram, @NonNull TextView homeDrawerLayoutShareText,
      @NonNull StyCommonbaseActivityTitleDescItemBinding homeSliderCountry,
      @NonNull StyCommonbaseActivityTitleDescItemBinding homeSliderLanguage,
      @NonNull FrameLayout homeSliderRl,
      @NonNull StyCommonbaseActivityTitleDescItemBinding homeSliderTrackOrder,
      @NonNull LinearLayout mainActivityCartLl, @NonNull RelativeLayout mainActivityRl,
      @NonNull ImageView mainCartImVaDown, @NonNull TextView mainCartImVaText,
      @NonNull ImageView mainCartImVaUp, @NonNull TextView styCommonbaseNum,
      @NonNull LinearLayout styCommonbaseNumBg, @NonNull LinearLayout themeCartLayout,
      @NonNull ImageView themeCategoryIconSelectoridDown,
      @NonNull ImageView themeCategoryIconSelectoridUp,
      @NonNull LinearLayout themeCategoryLayout, @NonNull TextView themeCategoryTextSelectorid,
      @NonNull ImageView themeHomeIconSelectoridDown,
      @NonNull ImageView themeHomeIconSelectoridUp, @NonNull LinearLayout themeHomeLayout,
      @NonNull TextView themeHomeTextSelectorid,
      @NonNull ImageView themeMeIconSelectoridDown, @NonNull ImageView themeMeIconSelectoridUp,
      @NonNull TextView themeMeTextSelectorid,
      @NonNull ImageView themeNewIconSelectoridDown,
      @NonNull ImageView themeNewIconSelectoridUp, @NonNull LinearLayout themeNewLayout,
      @NonNull TextView themeNewTextSelectorid,
      @NonNull LinearLayout themePersonalLayout) {
    this.rootDrawerLayout = rootView;
    this.excessiveWhiteboard = excessiveWhiteboard;
    this.flBody = flBody;
    this.frameLayoutScrollView = frameLayoutScrollView;
    this.drawerLayout = drawerLayout;
    this.homeDrawerLayoutCenter = homeDrawerLayoutCenter;
    this.homeDrawerLayoutClose = homeDrawerLayoutClose;
    this.homeDrawerLayoutCountry = homeDrawerLayoutCountry;
    this.homeDrawerLayoutCustomer = homeDrawerLayoutCustomer;
    this.homeDrawerLayoutCustomerService = homeDrawerLayoutCustomerService;
    this.homeDrawerLayoutList = homeDrawerLayoutList;
    this.homeDrawerLayoutMyapp = homeDrawerLayoutMyapp;
    this.homeDrawerLayoutShare = homeDrawerLayoutShare;
    this.homeDrawerLayoutShareFacebook = homeDrawerLayoutShareFacebook;
    this.homeDrawerLayoutShareInstagram = homeDrawerLayoutShareInstagram;
    this.homeDrawerLayoutShareText = homeDrawerLayoutShareText;
    this.homeSliderCountry = homeSliderCountry;
    this.homeSliderLanguage = homeSliderLanguage;
    this.homeSliderRl = homeSliderRl;
    this.homeSliderTrackOrder = homeSliderTrackOrder;
    this.mainActivityCartLl = mainActivityCartLl;
    this.mainActivityRl = mainActivityRl;
    this.mainCartImVaDown = mainCartImVaDown;
    this.mainCartImVaText = mainCartImVaText;
    this.mainCartImVaUp = mainCartImVaUp;
    this.styCommonbaseNum = styCommonbaseNum;
    this.styCommonbaseNumBg = styCommonbaseNumBg;
    this.themeCartLayout = themeCartLayout;
    this.themeCategoryIconSelectoridDown = themeCategoryIconSelectoridDown;
    this.themeCategoryIconSelectoridUp = themeCategoryIconSelectoridUp;
    this.themeCategoryLayout = themeCategoryLayout;
    this.themeCategoryTextSelectorid = themeCategoryTextSelectorid;
    this.themeHomeIconSelectoridDown = themeHomeIconSelectoridDown;
    this.themeHomeIconSelectoridUp = themeHomeIconSelectoridUp;
    this.themeHomeLayout = themeHomeLayout;
    this.themeHomeTextSelectorid = themeHomeTextSelectorid;
    this.themeMeIconSelectoridDown = themeMeIconSelectoridDown;
    this.themeMeIconSelectoridUp = themeMeIconSelectoridUp;
    this.themeMeTextSelectorid = themeMeTextSelectorid;
    this.themeNewIconSelectoridDown = themeNewIconSelectoridDown;
    this.themeNewIconSelectoridUp = themeNewIconSelectoridUp;
    this.themeNewLayout = themeNewLayout;
    this.themeNewTextSelectorid = themeNewTextSelectorid;
    this.themePersonalLayout = themePersonalLayout;
  }

  /**
   * Satisfies ViewBinding by returning the layout root, the view an activity passes to
   * setContentView.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootDrawerLayout;
  }

  /**
   * Parentless form: with no container, the root gets no LayoutParams generated from a parent and
   * nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the view is then
   * added with parent.addView; with attachToParent false a null parent is accepted.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the inflated layout root rather
    // than the parent; a non-null parent only supplies matching LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when an id is missing the exception comes after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout, or the cast throws ClassCastException, and every listed id
   * must be found beneath it, or a NullPointerException names the first one missing.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id just tried,
    // skipping the return and falling through to the throw. For example, if excessive_whiteboard
    // and fl_body are found but frameLayout_ScrollView is not, id equals
    // R.id.frameLayout_ScrollView when the throw runs.
    missingId: {
      id = R.id.excessive_whiteboard;
      // findChildViewById returns null when nothing with this id is under rootView; its generic
      // result is cast to the variable's type, so a view of another class with this id fails with
      // ClassCastException instead of null.
      LinearLayout excessiveWhiteboard = ViewBindings.findChildViewById(rootView, id);
      if (excessiveWhiteboard == null) {
        break missingId;
      }

      id = R.id.fl_body;
      FrameLayout flBody = ViewBindings.findChildViewById(rootView, id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.frameLayout_ScrollView;
      ScrollView frameLayoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutScrollView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is taken as the drawer, so id is not updated, and a root of
      // another type throws ClassCastException here rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.homeDrawerLayoutCenter;
      LinearLayout homeDrawerLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutCenter == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutClose;
      LinearLayout homeDrawerLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutClose == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutCountry;
      TextView homeDrawerLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutCountry == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutCustomer;
      TextView homeDrawerLayoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutCustomer == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutCustomerService;
      LinearLayout homeDrawerLayoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutCustomerService == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutList;
      LinearLayout homeDrawerLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutList == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutMyapp;
      TextView homeDrawerLayoutMyapp = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutMyapp == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutShare;
      LinearLayout homeDrawerLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutShare == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutShareFacebook;
      ImageView homeDrawerLayoutShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutShareFacebook == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutShareInstagram;
      ImageView homeDrawerLayoutShareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutShareInstagram == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayoutShareText;
      TextView homeDrawerLayoutShareText = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayoutShareText == null) {
        break missingId;
      }

      id = R.id.home_slider_Country;
      // Fetched as a plain View because it is the root of an included layout; the views inside it
      // are bound separately on the next step.
      View homeSliderCountry = ViewBindings.findChildViewById(rootView, id);
      if (homeSliderCountry == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind; whatever that method throws propagates
      // unchanged, and this method's id variable plays no part in it.
      StyCommonbaseActivityTitleDescItemBinding binding_homeSliderCountry = StyCommonbaseActivityTitleDescItemBinding.bind(homeSliderCountry);

      id = R.id.home_slider_Language;
      View homeSliderLanguage = ViewBindings.findChildViewById(rootView, id);
      if (homeSliderLanguage == null) {
        break missingId;
      }
      StyCommonbaseActivityTitleDescItemBinding binding_homeSliderLanguage = StyCommonbaseActivityTitleDescItemBinding.bind(homeSliderLanguage);

      // An ordinary FrameLayout, so unlike its neighbours it is not passed to an included binding.
      id = R.id.home_slider_Rl;
      FrameLayout homeSliderRl = ViewBindings.findChildViewById(rootView, id);
      if (homeSliderRl == null) {
        break missingId;
      }

      id = R.id.home_slider_TrackOrder;
      View homeSliderTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (homeSliderTrackOrder == null) {
        break missingId;
      }
      StyCommonbaseActivityTitleDescItemBinding binding_homeSliderTrackOrder = StyCommonbaseActivityTitleDescItemBinding.bind(homeSliderTrackOrder);

      id = R.id.mainActivityCartLl;
      LinearLayout mainActivityCartLl = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityCartLl == null) {
        break missingId;
      }

      id = R.id.mainActivityRl;
      RelativeLayout mainActivityRl = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityRl == null) {
        break missingId;
      }

      id = R.id.mainCartImVa_down;
      ImageView mainCartImVaDown = ViewBindings.findChildViewById(rootView, id);
      if (mainCartImVaDown == null) {
        break missingId;
      }

      id = R.id.mainCartImVa_text;
      TextView mainCartImVaText = ViewBindings.findChildViewById(rootView, id);
      if (mainCartImVaText == null) {
        break missingId;
      }

      id = R.id.mainCartImVa_up;
      ImageView mainCartImVaUp = ViewBindings.findChildViewById(rootView, id);
      if (mainCartImVaUp == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_num;
      TextView styCommonbaseNum = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseNum == null) {
        break missingId;
      }

      id = R.id.sty_commonbase_num_bg;
      LinearLayout styCommonbaseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (styCommonbaseNumBg == null) {
        break missingId;
      }

      id = R.id.theme_cartLayout;
      LinearLayout themeCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeCartLayout == null) {
        break missingId;
      }

      id = R.id.theme_category_icon_selectorid_down;
      ImageView themeCategoryIconSelectoridDown = ViewBindings.findChildViewById(rootView, id);
      if (themeCategoryIconSelectoridDown == null) {
        break missingId;
      }

      id = R.id.theme_category_icon_selectorid_up;
      ImageView themeCategoryIconSelectoridUp = ViewBindings.findChildViewById(rootView, id);
      if (themeCategoryIconSelectoridUp == null) {
        break missingId;
      }

      id = R.id.theme_categoryLayout;
      LinearLayout themeCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeCategoryLayout == null) {
        break missingId;
      }

      id = R.id.theme_category_text_selectorid;
      TextView themeCategoryTextSelectorid = ViewBindings.findChildViewById(rootView, id);
      if (themeCategoryTextSelectorid == null) {
        break missingId;
      }

      id = R.id.theme_home_icon_selectorid_down;
      ImageView themeHomeIconSelectoridDown = ViewBindings.findChildViewById(rootView, id);
      if (themeHomeIconSelectoridDown == null) {
        break missingId;
      }

      id = R.id.theme_home_icon_selectorid_up;
      ImageView themeHomeIconSelectoridUp = ViewBindings.findChildViewById(rootView, id);
      if (themeHomeIconSelectoridUp == null) {
        break missingId;
      }

      id = R.id.theme_homeLayout;
      LinearLayout themeHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeHomeLayout == null) {
        break missingId;
      }

      id = R.id.theme_home_text_selectorid;
      TextView themeHomeTextSelectorid = ViewBindings.findChildViewById(rootView, id);
      if (themeHomeTextSelectorid == null) {
        break missingId;
      }

      id = R.id.theme_me_icon_selectorid_down;
      ImageView themeMeIconSelectoridDown = ViewBindings.findChildViewById(rootView, id);
      if (themeMeIconSelectoridDown == null) {
        break missingId;
      }

      id = R.id.theme_me_icon_selectorid_up;
      ImageView themeMeIconSelectoridUp = ViewBindings.findChildViewById(rootView, id);
      if (themeMeIconSelectoridUp == null) {
        break missingId;
      }

      id = R.id.theme_me_text_selectorid;
      TextView themeMeTextSelectorid = ViewBindings.findChildViewById(rootView, id);
      if (themeMeTextSelectorid == null) {
        break missingId;
      }

      id = R.id.theme_new_icon_selectorid_down;
      ImageView themeNewIconSelectoridDown = ViewBindings.findChildViewById(rootView, id);
      if (themeNewIconSelectoridDown == null) {
        break missingId;
      }

      id = R.id.theme_new_icon_selectorid_up;
      ImageView themeNewIconSelectoridUp = ViewBindings.findChildViewById(rootView, id);
      if (themeNewIconSelectoridUp == null) {
        break missingId;
      }

      id = R.id.theme_newLayout;
      LinearLayout themeNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeNewLayout == null) {
        break missingId;
      }

      id = R.id.theme_new_text_selectorid;
      TextView themeNewTextSelectorid = ViewBindings.findChildViewById(rootView, id);
      if (themeNewTextSelectorid == null) {
        break missingId;
      }

      id = R.id.theme_personalLayout;
      LinearLayout themePersonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (themePersonalLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root parameter,
      // and drawerLayout is that same object, so the two fields alias one view.
      return new ActivityMainBinding((DrawerLayout) rootView, excessiveWhiteboard, flBody,
          frameLayoutScrollView, drawerLayout, homeDrawerLayoutCenter, homeDrawerLayoutClose,
          homeDrawerLayoutCountry, homeDrawerLayoutCustomer, homeDrawerLayoutCustomerService,
          homeDrawerLayoutList, homeDrawerLayoutMyapp, homeDrawerLayoutShare,
          homeDrawerLayoutShareFacebook, homeDrawerLayoutShareInstagram, homeDrawerLayoutShareText,
          binding_homeSliderCountry, binding_homeSliderLanguage, homeSliderRl,
          binding_homeSliderTrackOrder, mainActivityCartLl, mainActivityRl, mainCartImVaDown,
          mainCartImVaText, mainCartImVaUp, styCommonbaseNum, styCommonbaseNumBg, themeCartLayout,
          themeCategoryIconSelectoridDown, themeCategoryIconSelectoridUp, themeCategoryLayout,
          themeCategoryTextSelectorid, themeHomeIconSelectoridDown, themeHomeIconSelectoridUp,
          themeHomeLayout, themeHomeTextSelectorid, themeMeIconSelectoridDown,
          themeMeIconSelectoridUp, themeMeTextSelectorid, themeNewIconSelectoridDown,
          themeNewIconSelectoridUp, themeNewLayout, themeNewTextSelectorid, themePersonalLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/fl_body, so the message shows the layout id instead of a raw integer; an id
    // with no name makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views are reported only as NullPointerException, so a caller that wants to recover
    // from a layout lacking one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
