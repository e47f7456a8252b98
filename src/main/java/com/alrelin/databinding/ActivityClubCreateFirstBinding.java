/*
 * Wraps the first step of the club creation flow in a typed object. It holds the LinearLayout root
 * and thirteen required child views, one for each child field. Both inflate overloads end in bind,
 * which checks the views one at a time in field order. It throws on the first missing ID and
 * otherwise builds an instance whose fields are all non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * The constructor is private, so bind is the only way to get an instance. Every view field is
 * final.
 */
public final class ActivityClubCreateFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private rootView field, exposed under its layout ID so it can be used
   * directly.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView local;

  @NonNull
  public final RelativeLayout localLayout;

  @NonNull
  public final NetImageView logo;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout rlClubDetailDescription;

  @NonNull
  public final RelativeLayout rlClubDetailSlogan;

  @NonNull
  public final TextView slogan;

  private ActivityClubCreateFirstBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImageView arrow, @NonNull TextView clubName,
      @NonNull TextView desc, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull TextView label0, @NonNull TextView local, @NonNull RelativeLayout localLayout,
      @NonNull NetImageView logo, @NonNull RelativeLayout logoLayout,
      @NonNull RelativeLayout nameLayout, @NonNull RelativeLayout rlClubDetailDescription,
      @NonNull RelativeLayout rlClubDetailSlogan, @NonNull TextView slogan) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.arrow = arrow;
    this.clubName = clubName;
    this.desc = desc;
    this.immersiveActionBar = immersiveActionBar;
    this.label0 = label0;
    this.local = local;
    this.localLayout = localLayout;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.nameLayout = nameLayout;
    this.rlClubDetailDescription = rlClubDetailDescription;
    this.rlClubDetailSlogan = rlClubDetailSlogan;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubCreateFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params, because the parent is null and
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityClubCreateFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params that suit it. Attaching, if asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_club_create_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout throws ClassCastException at the first cast. Any missing
   * child ID throws NullPointerException.
   */
  @NonNull
  public static ActivityClubCreateFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here, because the root itself plays this role.
      LinearLayout AppWidget = (LinearLayout) rootView;

      // Before each lookup, id is set so that a later break can report exactly which view was
      // absent.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.label0;
      TextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.localLayout;
      RelativeLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      NetImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rl_club_detail_description;
      RelativeLayout rlClubDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlClubDetailDescription == null) {
        break missingId;
      }

      id = R.id.rl_club_detail_slogan;
      RelativeLayout rlClubDetailSlogan = ViewBindings.findChildViewById(rootView, id);
      if (rlClubDetailSlogan == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityClubCreateFirstBinding((LinearLayout) rootView, AppWidget, arrow, clubName,
          desc, immersiveActionBar, label0, local, localLayout, logo, logoLayout, nameLayout,
          rlClubDetailDescription, rlClubDetailSlogan, slogan);
    }
    // For example, if clubName is absent, arrow is found first and the block then breaks with id
    // holding R.id.clubName. The exception names that entry, in the form package:id/clubName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
