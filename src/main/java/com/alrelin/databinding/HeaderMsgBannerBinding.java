/*
 * Wraps the header_msg_banner layout, whose top-level view is itself a BannerView. inflate builds
 * it and may attach it, and bind simply casts the root, so there are no child lookups that could
 * fail.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;
import com.alrelin.ui.chat.BannerView;

public final class HeaderMsgBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  /**
   * Refers to the same object as the root, so banner and getRoot return the same view.
   */
  @NonNull
  public final BannerView banner;

  private HeaderMsgBannerBinding(@NonNull BannerView rootView, @NonNull BannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMsgBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMsgBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_msg_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMsgBannerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a BannerView fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BannerView banner = (BannerView) rootView;

    return new HeaderMsgBannerBinding((BannerView) rootView, banner);
  }
}
