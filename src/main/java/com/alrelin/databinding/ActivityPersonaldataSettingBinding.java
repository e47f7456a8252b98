/*
 * Holds typed references to the views of the activity_personaldata_setting layout, so callers
 * reach them without repeated lookups. The inflate overloads build the tree from that layout and
 * pass its root to bind. bind searches for 44 required children by id in a fixed order and stops
 * at the first one that is absent, turning its id into a resource name for a NullPointerException.
 * When every lookup succeeds, bind hands the views to the private constructor, which stores each
 * one in a public final field; the root stays private and is returned by getRoot. Instances are
 * made only by bind, either directly or through inflate.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Final and without setters, so the set of views is fixed once bind returns, and holding an
 * instance keeps a strong reference to every bound view in the tree.
 */
public final class ActivityPersonaldataSettingBinding implements ViewBinding {
  /**
   * The inflated root, typed RelativeLayout because bind casts it to that type; it is kept private
   * and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ScrollView found under the root by the AppWidget id, not the root itself.
   */
  @NonNull
  public final ScrollView AppWidget;

  @NonNull
  public final RelativeLayout btnFootprint;

  @NonNull
  public final RelativeLayout btnSportLove;

  /**
   * Thirteen fields typed as plain View follow for the data_line ids; only View members can be
   * used on them without a cast.
   */
  @NonNull
  public final View dataLine;

  @NonNull
  public final View dataLine0;

  @NonNull
  public final View dataLine00;

  @NonNull
  public final View dataLine1;

  @NonNull
  public final View dataLine10;

  @NonNull
  public final View dataLine2;

  @NonNull
  public final View dataLine3;

  @NonNull
  public final View dataLine4;

  @NonNull
  public final View dataLine5;

  @NonNull
  public final View dataLine6;

  @NonNull
  public final View dataLine7;

  @NonNull
  public final View dataLine8;

  @NonNull
  public final View dataLine9;

  /**
   * footPrintLayout and sportLayout are FlowLayout containers; this binding only stores them and
   * adds no children to either.
   */
  @NonNull
  public final FlowLayout footPrintLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivFootprintArrow;

  @NonNull
  public final NetImageView ivHead;

  @NonNull
  public final ImageView ivSignDataArrow;

  @NonNull
  public final ImageView ivSportArrow;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final FlowLayout sportLayout;

  /**
   * Most text views come in pairs of a base field and a partner, such as txAge and txAgeEdited, or
   * txSex and txSexSelected; txHead has no partner.
   */
  @NonNull
  public final TextView txAge;

  @NonNull
  public final TextView txAgeEdited;

  @NonNull
  public final TextView txCurcity;

  @NonNull
  public final TextView txCurcityEdited;

  @NonNull
  public final TextView txHead;

  @NonNull
  public final TextView txHometown;

  @NonNull
  public final TextView txHometownEdited;

  @NonNull
  public final TextView txNickname;

  @NonNull
  public final TextView txNicknameEdited;

  @NonNull
  public final TextView txSex;

  @NonNull
  public final TextView txSexSelected;

  @NonNull
  public final TextView txSignature;

  @NonNull
  public final TextView txSignatureEdited;

  @NonNull
  public final TextView txSportLove;

  @NonNull
  public final TextView txSportLoveEdited;

  @NonNull
  public final TextView txTravelFootprint;

  @NonNull
  public final TextView txTravelFootprintEdited;

  @NonNull
  public final TextView txWork;

  @NonNull
  public final TextView txWorkEdited;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The parameters, the fields, the lookups and the final call all list the views in one order, so
   * adding a view means changing all four places.
   */
  private ActivityPersonaldataSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView AppWidget, @NonNull RelativeLayout btnFootprint,
      @NonNull RelativeLayout btnSportLove, @NonNull View dataLine, @NonNull View dataLine0,
      @NonNull View dataLine00, @NonNull View dataLine1, @NonNull View dataLine10,
      @NonNull View dataLine2, @NonNull View dataLine3, @NonNull View dataLine4,
      @NonNull View dataLine5, @NonNull View dataLine6, @NonNull View dataLine7,
      @NonNull View dataLine8, @NonNull View dataLine9, @NonNull FlowLayout footPrintLayout,
      @NonNull RelativeLayout headLayout, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ImageView ivFootprintArrow, @NonNull NetImageView ivHead,
      @NonNull ImageView ivSignDataArrow, @NonNull ImageView ivSportArrow,
      @NonNull RelativeLayout signLayout, @NonNull FlowLayout sportLayout, @NonNull TextView txAge,
      @NonNull TextView txAgeEdited, @NonNull TextView txCurcity,
      @NonNull TextView txCurcityEdited, @NonNull TextView txHead, @NonNull TextView txHometown,
      @NonNull TextView txHometownEdited, @NonNull TextView txNickname,
      @NonNull TextView txNicknameEdited, @NonNull TextView txSex,
      @NonNull TextView txSexSelected, @NonNull TextView txSignature,
      @NonNull TextView txSignatureEdited, @NonNull TextView txSportLove,
      @NonNull TextView txSportLoveEdited, @NonNull TextView txTravelFootprint,
      @NonNull TextView txTravelFootprintEdited, @NonNull TextView txWork,
      @NonNull TextView txWorkEdited) {
    // Plain stores with no checks; the @NonNull promise on each field rests on bind having already
    // rejected any null.
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnFootprint = btnFootprint;
    this.btnSportLove = btnSportLove;
    this.dataLine = dataLine;
    this.dataLine0 = dataLine0;
    this.dataLine00 = dataLine00;
    this.dataLine1 = dataLine1;
    this.dataLine10 = dataLine10;
    this.dataLine2 = dataLine2;
    this.dataLine3 = dataLine3;
    this.dataLine4 = dataLine4;
    this.dataLine5 = dataLine5;
    this.dataLine6 = dataLine6;
    this.dataLine7 = dataLine7;
    this.dataLine8 = dataLine8;
    this.dataLine9 = dataLine9;
    this.footPrintLayout = footPrintLayout;
    this.headLayout = headLayout;
    this.immersiveActionBar = immersiveActionBar;
    this.ivFootprintArrow = ivFootprintArrow;
    this.ivHead = ivHead;
    this.ivSignDataArrow = ivSignDataArrow;
    this.ivSportArrow = ivSportArrow;
    this.signLayout = signLayout;
    this.sportLayout = sportLayout;
    this.txAge = txAge;
    this.txAgeEdited = txAgeEdited;
    this.txCurcity = txCurcity;
    this.txCurcityEdited = txCurcityEdited;
    this.txHead = txHead;
    this.txHometown = txHometown;
    this.txHometownEdited = txHometownEdited;
    this.txNickname = txNickname;
    this.txNicknameEdited = txNicknameEdited;
    this.txSex = txSex;
    this.txSexSelected = txSexSelected;
    this.txSignature = txSignature;
    this.txSignatureEdited = txSignatureEdited;
    this.txSportLove = txSportLove;
    this.txSportLoveEdited = txSportLoveEdited;
    this.txTravelFootprint = txTravelFootprint;
    this.txTravelFootprintEdited = txTravelFootprintEdited;
    this.txWork = txWork;
    this.txWorkEdited = txWorkEdited;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout rather than View, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the inflater builds no layout params for the
   * root from its layout_ attributes.
   */
  @NonNull
  public static ActivityPersonaldataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when attaching is asked for, so the parent only
   * supplies layout params and addView does the attaching. A true flag needs a non-null parent,
   * because a null one makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityPersonaldataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personaldata_setting, parent, false);
    // Attaching happens before bind, so if bind then throws, the root is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees only the newly inflated root and never parent, so other children of parent cannot
    // satisfy its lookups.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout and never inflates anything; it either
   * returns a binding with every view present or throws.
   */
  @NonNull
  public static ActivityPersonaldataSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each failed lookup breaks out to the throw after this block, so reaching the return means
    // all 44 children were found.
    missingId: {
      // id is set before each lookup, so at any break it holds the id just searched. For example,
      // if AppWidget exists but btn_footprint does not, the break leaves id equal to
      // R.id.btn_footprint.
      id = R.id.AppWidget;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the declared type at this assignment, so a view of another type with this id throws
      // ClassCastException instead of taking the break.
      ScrollView AppWidget = ViewBindings.findChildViewById(rootView, id);
      if (AppWidget == null) {
        break missingId;
      }

      id = R.id.btn_footprint;
      RelativeLayout btnFootprint = ViewBindings.findChildViewById(rootView, id);
      if (btnFootprint == null) {
        break missingId;
      }

      id = R.id.btn_sport_love;
      RelativeLayout btnSportLove = ViewBindings.findChildViewById(rootView, id);
      if (btnSportLove == null) {
        break missingId;
      }

      // The data_line lookups need only the View type, so a view of any class with these ids
      // satisfies them.
      id = R.id.data_line;
      View dataLine = ViewBindings.findChildViewById(rootView, id);
      if (dataLine == null) {
        break missingId;
      }

      id = R.id.data_line0;
      View dataLine0 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine0 == null) {
        break missingId;
      }

      id = R.id.data_line00;
      View dataLine00 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine00 == null) {
        break missingId;
      }

      id = R.id.data_line1;
      View dataLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine1 == null) {
        break missingId;
      }

      id = R.id.data_line10;
      View dataLine10 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine10 == null) {
        break missingId;
      }

      id = R.id.data_line2;
      View dataLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine2 == null) {
        break missingId;
      }

      id = R.id.data_line3;
      View dataLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine3 == null) {
        break missingId;
      }

      id = R.id.data_line4;
      View dataLine4 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine4 == null) {
        break missingId;
      }

      id = R.id.data_line5;
      View dataLine5 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine5 == null) {
        break missingId;
      }

      id = R.id.data_line6;
      View dataLine6 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine6 == null) {
        break missingId;
      }

      id = R.id.data_line7;
      View dataLine7 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine7 == null) {
        break missingId;
      }

      id = R.id.data_line8;
      View dataLine8 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine8 == null) {
        break missingId;
      }

      id = R.id.data_line9;
      View dataLine9 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine9 == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case, as footPrintLayout and iv_footprint_arrow show;
      // each R.id name must match the layout as written, while the field name is what callers use.
      id = R.id.footPrintLayout;
      FlowLayout footPrintLayout = ViewBindings.findChildViewById(rootView, id);
      if (footPrintLayout == null) {
        break missingId;
      }

      id = R.id.headLayout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      // ImmersiveActionBar and NetImageView come from the app's widget package, yet bind checks
      // them exactly as it checks stock widgets: first by id, then by cast.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_footprint_arrow;
      ImageView ivFootprintArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFootprintArrow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      NetImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sign_data_arrow;
      ImageView ivSignDataArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSignDataArrow == null) {
        break missingId;
      }

      id = R.id.iv_sport_arrow;
      ImageView ivSportArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSportArrow == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      RelativeLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.sportLayout;
      FlowLayout sportLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLayout == null) {
        break missingId;
      }

      // The order of the checks decides which view the message names when several are missing.
      // With tx_age and tx_work both absent, tx_age fails first and is reported, and tx_work is
      // never searched.
      id = R.id.tx_age;
      TextView txAge = ViewBindings.findChildViewById(rootView, id);
      if (txAge == null) {
        break missingId;
      }

      id = R.id.tx_age_edited;
      TextView txAgeEdited = ViewBindings.findChildViewById(rootView, id);
      if (txAgeEdited == null) {
        break missingId;
      }

      id = R.id.tx_curcity;
      TextView txCurcity = ViewBindings.findChildViewById(rootView, id);
      if (txCurcity == null) {
        break missingId;
      }

      id = R.id.tx_curcity_edited;
      TextView txCurcityEdited = ViewBindings.findChildViewById(rootView, id);
      if (txCurcityEdited == null) {
        break missingId;
      }

      id = R.id.tx_head;
      TextView txHead = ViewBindings.findChildViewById(rootView, id);
      if (txHead == null) {
        break missingId;
      }

      id = R.id.tx_hometown;
      TextView txHometown = ViewBindings.findChildViewById(rootView, id);
      if (txHometown == null) {
        break missingId;
      }

      id = R.id.tx_hometown_edited;
      TextView txHometownEdited = ViewBindings.findChildViewById(rootView, id);
      if (txHometownEdited == null) {
        break missingId;
      }

      id = R.id.tx_nickname;
      TextView txNickname = ViewBindings.findChildViewById(rootView, id);
      if (txNickname == null) {
        break missingId;
      }

      id = R.id.tx_nickname_edited;
      TextView txNicknameEdited = ViewBindings.findChildViewById(rootView, id);
      if (txNicknameEdited == null) {
        break missingId;
      }

      id = R.id.tx_sex;
      TextView txSex = ViewBindings.findChildViewById(rootView, id);
      if (txSex == null) {
        break missingId;
      }

      id = R.id.tx_sex_selected;
      TextView txSexSelected = ViewBindings.findChildViewById(rootView, id);
      if (txSexSelected == null) {
        break missingId;
      }

      id = R.id.tx_signature;
      TextView txSignature = ViewBindings.findChildViewById(rootView, id);
      if (txSignature == null) {
        break missingId;
      }

      id = R.id.tx_signature_edited;
      TextView txSignatureEdited = ViewBindings.findChildViewById(rootView, id);
      if (txSignatureEdited == null) {
        break missingId;
      }

      id = R.id.tx_sport_love;
      TextView txSportLove = ViewBindings.findChildViewById(rootView, id);
      if (txSportLove == null) {
        break missingId;
      }

      id = R.id.tx_sport_love_edited;
      TextView txSportLoveEdited = ViewBindings.findChildViewById(rootView, id);
      if (txSportLoveEdited == null) {
        break missingId;
      }

      id = R.id.tx_travel_footprint;
      TextView txTravelFootprint = ViewBindings.findChildViewById(rootView, id);
      if (txTravelFootprint == null) {
        break missingId;
      }

      id = R.id.tx_travel_footprint_edited;
      TextView txTravelFootprintEdited = ViewBindings.findChildViewById(rootView, id);
      if (txTravelFootprintEdited == null) {
        break missingId;
      }

      id = R.id.tx_work;
      TextView txWork = ViewBindings.findChildViewById(rootView, id);
      if (txWork == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null, which is what backs the
      // @NonNull fields.
      id = R.id.tx_work_edited;
      TextView txWorkEdited = ViewBindings.findChildViewById(rootView, id);
      if (txWorkEdited == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityPersonaldataSettingBinding((RelativeLayout) rootView, AppWidget,
          btnFootprint, btnSportLove, dataLine, dataLine0, dataLine00, dataLine1, dataLine10,
          dataLine2, dataLine3, dataLine4, dataLine5, dataLine6, dataLine7, dataLine8, dataLine9,
          footPrintLayout, headLayout, immersiveActionBar, ivFootprintArrow, ivHead,
          ivSignDataArrow, ivSportArrow, signLayout, sportLayout, txAge, txAgeEdited, txCurcity,
          txCurcityEdited, txHead, txHometown, txHometownEdited, txNickname, txNicknameEdited,
          txSex, txSexSelected, txSignature, txSignatureEdited, txSportLove, txSportLoveEdited,
          txTravelFootprint, txTravelFootprintEdited, txWork, txWorkEdited);
    }
    // Reached only by a break; getResourceName turns the int id into its full package:type/entry
    // name, which is readable in a crash log where the raw number is not.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException; only the message tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
