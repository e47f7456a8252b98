/*
 * Binds activity_online_match_enroll to twenty-one public view fields plus the private
 * LinearLayout root. inflate creates the tree and hands its root to bind. bind resolves each id in
 * alphabetical field order, from btn_sure to tv_select_match, and breaks out at the first one not
 * found. The private constructor runs only when every lookup succeeds, so each field of a returned
 * instance is non-null. A field's name prefix does not tell its type: llNick and llPhone are
 * FrameLayout while llClubInfo is LinearLayout.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityOnlineMatchEnrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox cbReadExplain;

  @NonNull
  public final CheckBox cbShareMoments;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etShareMoments;

  @NonNull
  public final FrameLayout flGender;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llClubInfo;

  @NonNull
  public final LinearLayout llMatchOption;

  /**
   * Declared as FrameLayout despite the ll prefix, as is llPhone below, so code that treats them
   * as LinearLayout would not compile.
   */
  @NonNull
  public final FrameLayout llNick;

  @NonNull
  public final FrameLayout llPhone;

  @NonNull
  public final LinearLayout llShareMoment;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final TextView tvClubId;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvClubPresident;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvNan;

  @NonNull
  public final TextView tvNv;

  @NonNull
  public final TextView tvSelectMatch;

  /**
   * Private, with twenty-two parameters whose order must match the call in bind exactly. Several
   * neighbours share a type, for example seven TextViews in a row, so a swapped argument compiles
   * and silently binds the wrong view.
   */
  private ActivityOnlineMatchEnrollBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull CheckBox cbReadExplain, @NonNull CheckBox cbShareMoments,
      @NonNull EditText etNick, @NonNull EditText etPhone, @NonNull EditText etShareMoments,
      @NonNull FrameLayout flGender, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llClubInfo, @NonNull LinearLayout llMatchOption,
      @NonNull FrameLayout llNick, @NonNull FrameLayout llPhone,
      @NonNull LinearLayout llShareMoment, @NonNull MultiStateView multistate,
      @NonNull TextView tvClubId, @NonNull TextView tvClubName,
      @NonNull TextView tvClubPresident, @NonNull TextView tvDisclaimer, @NonNull TextView tvNan,
      @NonNull TextView tvNv, @NonNull TextView tvSelectMatch) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cbReadExplain = cbReadExplain;
    this.cbShareMoments = cbShareMoments;
    this.etNick = etNick;
    this.etPhone = etPhone;
    this.etShareMoments = etShareMoments;
    this.flGender = flGender;
    this.immersiveActionBar = immersiveActionBar;
    this.llClubInfo = llClubInfo;
    this.llMatchOption = llMatchOption;
    this.llNick = llNick;
    this.llPhone = llPhone;
    this.llShareMoment = llShareMoment;
    this.multistate = multistate;
    this.tvClubId = tvClubId;
    this.tvClubName = tvClubName;
    this.tvClubPresident = tvClubPresident;
    this.tvDisclaimer = tvDisclaimer;
    this.tvNan = tvNan;
    this.tvNv = tvNv;
    this.tvSelectMatch = tvSelectMatch;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineMatchEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is neither
    // attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineMatchEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is always this layout's root and bind can
    // cast it. When attaching is asked for, it is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_match_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineMatchEnrollBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that, after a break, id still names the view that
    // was missing rather than the last one found.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cb_read_explain;
      CheckBox cbReadExplain = ViewBindings.findChildViewById(rootView, id);
      if (cbReadExplain == null) {
        break missingId;
      }

      id = R.id.cb_share_moments;
      CheckBox cbShareMoments = ViewBindings.findChildViewById(rootView, id);
      if (cbShareMoments == null) {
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

      id = R.id.et_share_moments;
      EditText etShareMoments = ViewBindings.findChildViewById(rootView, id);
      if (etShareMoments == null) {
        break missingId;
      }

      id = R.id.fl_gender;
      // flGender is looked up as a FrameLayout. If the view with this id has another class, the
      // generic return is cast at this assignment and throws ClassCastException instead of
      // reaching the missing-id path.
      FrameLayout flGender = ViewBindings.findChildViewById(rootView, id);
      if (flGender == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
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

      id = R.id.ll_share_moment;
      LinearLayout llShareMoment = ViewBindings.findChildViewById(rootView, id);
      if (llShareMoment == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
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

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_nan;
      TextView tvNan = ViewBindings.findChildViewById(rootView, id);
      if (tvNan == null) {
        break missingId;
      }

      id = R.id.tv_nv;
      TextView tvNv = ViewBindings.findChildViewById(rootView, id);
      if (tvNv == null) {
        break missingId;
      }

      id = R.id.tv_select_match;
      TextView tvSelectMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMatch == null) {
        break missingId;
      }

      // All twenty-one locals are non-null here, since each was checked above. The root is cast to
      // LinearLayout only at this point, so a different root class fails after all lookups have
      // succeeded.
      return new ActivityOnlineMatchEnrollBinding((LinearLayout) rootView, btnSure, cbReadExplain,
          cbShareMoments, etNick, etPhone, etShareMoments, flGender, immersiveActionBar,
          llClubInfo, llMatchOption, llNick, llPhone, llShareMoment, multistate, tvClubId,
          tvClubName, tvClubPresident, tvDisclaimer, tvNan, tvNv, tvSelectMatch);
    }
    // For example, if tv_nv alone is missing, the checks break at that step and the message reads
    // Missing required view with ID: followed by the full resource name ending in id/tv_nv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
