/*
 * Gives typed access to a dialog layout holding eight ivOption and eight tvOption TextViews, an
 * options LinearLayout and a RelativeLayout root. inflate builds the layout and calls bind. bind
 * looks up seventeen children one by one in a fixed order and stops at the first absent one with a
 * NullPointerException naming its id. The root fills both getRoot() and rlBig, so either reference
 * reaches the same view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class DialogClubMemberStatsQueryByBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite its prefix. The assignment in bind expects a TextView, so a view of
   * another type under this id fails there with ClassCastException.
   */
  @NonNull
  public final TextView ivOption1;

  @NonNull
  public final TextView ivOption2;

  @NonNull
  public final TextView ivOption3;

  @NonNull
  public final TextView ivOption4;

  @NonNull
  public final TextView ivOption5;

  @NonNull
  public final TextView ivOption6;

  @NonNull
  public final TextView ivOption7;

  @NonNull
  public final TextView ivOption8;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * Holds the same object as rootView; bind sets it by casting the root instead of by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlBig;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvOption5;

  @NonNull
  public final TextView tvOption6;

  @NonNull
  public final TextView tvOption7;

  @NonNull
  public final TextView tvOption8;

  /**
   * Parameters follow bind's lookup order. Sixteen of them are TextViews, so swapping two would
   * still compile but attach the wrong views to the fields.
   */
  private DialogClubMemberStatsQueryByBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivOption1, @NonNull TextView ivOption2, @NonNull TextView ivOption3,
      @NonNull TextView ivOption4, @NonNull TextView ivOption5, @NonNull TextView ivOption6,
      @NonNull TextView ivOption7, @NonNull TextView ivOption8, @NonNull LinearLayout llOptions,
      @NonNull RelativeLayout rlBig, @NonNull TextView tvOption1, @NonNull TextView tvOption2,
      @NonNull TextView tvOption3, @NonNull TextView tvOption4, @NonNull TextView tvOption5,
      @NonNull TextView tvOption6, @NonNull TextView tvOption7, @NonNull TextView tvOption8) {
    this.rootView = rootView;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.ivOption5 = ivOption5;
    this.ivOption6 = ivOption6;
    this.ivOption7 = ivOption7;
    this.ivOption8 = ivOption8;
    this.llOptions = llOptions;
    this.rlBig = rlBig;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvOption5 = tvOption5;
    this.tvOption6 = tvOption6;
    this.tvOption7 = tvOption7;
    this.tvOption8 = tvOption8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubMemberStatsQueryByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubMemberStatsQueryByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, but with parent given, lets the parent supply layout parameters
    // while the returned view stays the new root that bind expects.
    View root = inflater.inflate(R.layout.dialog_club_member_stats_query_by, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubMemberStatsQueryByBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The eight ivOption views are checked first, then ll_options, then the eight tvOption
      // views. When several are absent, the message names the earliest in this sequence, for
      // example iv_option3 ahead of tv_option1.
      id = R.id.iv_option1;
      TextView ivOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption1 == null) {
        break missingId;
      }

      id = R.id.iv_option2;
      TextView ivOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption2 == null) {
        break missingId;
      }

      id = R.id.iv_option3;
      TextView ivOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption3 == null) {
        break missingId;
      }

      id = R.id.iv_option4;
      TextView ivOption4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption4 == null) {
        break missingId;
      }

      id = R.id.iv_option5;
      TextView ivOption5 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption5 == null) {
        break missingId;
      }

      id = R.id.iv_option6;
      TextView ivOption6 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption6 == null) {
        break missingId;
      }

      id = R.id.iv_option7;
      TextView ivOption7 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption7 == null) {
        break missingId;
      }

      id = R.id.iv_option8;
      TextView ivOption8 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption8 == null) {
        break missingId;
      }

      // The options container is the only LinearLayout looked up here; every other child lookup in
      // this method expects a TextView.
      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      // Cast rather than looked up, so no id check guards it. A root that is not a RelativeLayout
      // throws ClassCastException here, before any tvOption view is checked.
      RelativeLayout rlBig = (RelativeLayout) rootView;

      // Lookups for the tvOption views resume after rlBig is set, still writing each id into id
      // first so a failure reports the right name.
      id = R.id.tv_option1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_option4;
      TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tv_option5;
      TextView tvOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption5 == null) {
        break missingId;
      }

      id = R.id.tv_option6;
      TextView tvOption6 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption6 == null) {
        break missingId;
      }

      id = R.id.tv_option7;
      TextView tvOption7 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption7 == null) {
        break missingId;
      }

      id = R.id.tv_option8;
      TextView tvOption8 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption8 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. rootView and rlBig are passed as the same
      // object, so the first two stored references match.
      return new DialogClubMemberStatsQueryByBinding((RelativeLayout) rootView, ivOption1,
          ivOption2, ivOption3, ivOption4, ivOption5, ivOption6, ivOption7, ivOption8, llOptions,
          rlBig, tvOption1, tvOption2, tvOption3, tvOption4, tvOption5, tvOption6, tvOption7,
          tvOption8);
    }
    // id holds the last value assigned before the break, which is exactly the view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
