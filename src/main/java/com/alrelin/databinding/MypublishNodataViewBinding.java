/*
 * Binds the mypublish_nodata_view layout, whose root RelativeLayout is stored twice, once as
 * rootView and once as actSignupManagerNodataView, and whose only looked-up child is the TextView
 * tip. bind throws a NullPointerException naming tip if that view is missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * A view binding for the layout/mypublish_nodata_view.xml resource.
 */
public final class MypublishNodataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot; bind sets both from the one view it
   * receives.
   */
  @NonNull
  public final RelativeLayout actSignupManagerNodataView;

  @NonNull
  public final TextView tip;

  private MypublishNodataViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actSignupManagerNodataView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.actSignupManagerNodataView = actSignupManagerNodataView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypublishNodataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypublishNodataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mypublish_nodata_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MypublishNodataViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root by a cast, not by lookup, so id is not set and this step cannot break;
      // a root that is not a RelativeLayout throws ClassCastException here, before tip is
      // searched.
      RelativeLayout actSignupManagerNodataView = (RelativeLayout) rootView;

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new MypublishNodataViewBinding((RelativeLayout) rootView, actSignupManagerNodataView,
          tip);
    }
    // id can only be R.id.tip here, the one id assigned before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
