/*
 * Binds the include_online_match_edit layout, a ScrollView root, to a holder with eleven required
 * children. They are a confirm button, nick and phone inputs with their FrameLayout containers,
 * club info and match option LinearLayouts, and four TextViews for club id, club name, club
 * president and match selection. Both inflate overloads inflate the layout detached, optionally
 * add it to a parent, and call bind. bind looks up the eleven ids one after another in a fixed
 * order. The holder is built only when all of them are present; otherwise a NullPointerException
 * names the first id that was missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeOnlineMatchEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llClubInfo;

  @NonNull
  public final LinearLayout llMatchOption;

  /**
   * A FrameLayout, as is llPhone, so the views with ids ll_nick and ll_phone must be FrameLayouts.
   * The generic lookup result is cast to this type and throws ClassCastException on any other
   * class.
   */
  @NonNull
  public final FrameLayout llNick;

  @NonNull
  public final FrameLayout llPhone;

  @NonNull
  public final TextView tvClubId;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvClubPresident;

  @NonNull
  public final TextView tvSelectMatch;

  private IncludeOnlineMatchEditBinding(@NonNull ScrollView rootView, @NonNull Button btnSure,
      @NonNull EditText etNick, @NonNull EditText etPhone, @NonNull LinearLayout llClubInfo,
      @NonNull LinearLayout llMatchOption, @NonNull FrameLayout llNick,
      @NonNull FrameLayout llPhone, @NonNull TextView tvClubId, @NonNull TextView tvClubName,
      @NonNull TextView tvClubPresident, @NonNull TextView tvSelectMatch) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etNick = etNick;
    this.etPhone = etPhone;
    this.llClubInfo = llClubInfo;
    this.llMatchOption = llMatchOption;
    this.llNick = llNick;
    this.llPhone = llPhone;
    this.tvClubId = tvClubId;
    this.tvClubName = tvClubName;
    this.tvClubPresident = tvClubPresident;
    this.tvSelectMatch = tvSelectMatch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnlineMatchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnlineMatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters. Inflating with attach set to true would return the
    // parent instead of the ScrollView that bind expects.
    View root = inflater.inflate(R.layout.include_online_match_edit, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnlineMatchEditBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eleven lookups, so after a break it still names the view that
    // returned null.
    int id;
    missingId: {
      // The order is button, the two inputs, the two LinearLayouts, the two FrameLayouts, then the
      // four TextViews. For example, if only tv_club_name and tv_select_match are absent, the
      // message names tv_club_name.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_club_info;
      LinearLayout llClubInfo = ViewBindings.findChildViewById(rootView, id);
      if (llClubInfo == null) {
        break missingId;
      }

      id = R.id.ll_match_option;
      LinearLayout llMatchOption = ViewBindings.findChildViewById(rootView, id);
      if (llMatchOption == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      FrameLayout llNick = ViewBindings.findChildViewById(rootView, id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      FrameLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_club_id;
      TextView tvClubId = ViewBindings.findChildViewById(rootView, id);
      if (tvClubId == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_club_president;
      TextView tvClubPresident = ViewBindings.findChildViewById(rootView, id);
      if (tvClubPresident == null) {
        break missingId;
      }

      id = R.id.tv_select_match;
      TextView tvSelectMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMatch == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all eleven children are found, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new IncludeOnlineMatchEditBinding((ScrollView) rootView, btnSure, etNick, etPhone,
          llClubInfo, llMatchOption, llNick, llPhone, tvClubId, tvClubName, tvClubPresident,
          tvSelectMatch);
    }
    // getResourceName expands id into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
