/*
 * Binds the app start ad layout, whose ConstraintLayout root is also exposed as adContent, holding
 * a skip container, a NetImageView, a RelativeLayout and a TextView. Both inflate overloads end in
 * bind, which casts the root first and then checks four child ids in order. The first missing id
 * ends the lookup with a NullPointerException naming it, so a returned binding has every field
 * set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class LayoutAppStartAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root view here.
   */
  @NonNull
  public final ConstraintLayout adContent;

  @NonNull
  public final LinearLayout btnSkip;

  @NonNull
  public final NetImageView imageAd;

  @NonNull
  public final RelativeLayout rlBdAds;

  @NonNull
  public final TextView textTime;

  /**
   * Private; instances come only from bind once all four children were found.
   */
  private LayoutAppStartAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContent, @NonNull LinearLayout btnSkip,
      @NonNull NetImageView imageAd, @NonNull RelativeLayout rlBdAds, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.btnSkip = btnSkip;
    this.imageAd = imageAd;
    this.rlBdAds = rlBdAds;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppStartAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so nothing is attached and parent-based layout parameters
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppStartAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the returned view is the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.layout_app_start_ads, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppStartAdsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a ConstraintLayout fails with
      // ClassCastException first.
      ConstraintLayout adContent = (ConstraintLayout) rootView;

      id = R.id.btn_skip;
      LinearLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.image_ad;
      NetImageView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.rl_bdAds;
      RelativeLayout rlBdAds = ViewBindings.findChildViewById(rootView, id);
      if (rlBdAds == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new LayoutAppStartAdsBinding((ConstraintLayout) rootView, adContent, btnSkip,
          imageAd, rlBdAds, textTime);
    }
    // For example, if image_ad is absent, btn_skip was already found and the message names
    // R.id.image_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
