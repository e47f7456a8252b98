/*
 * Holds direct references to the include_banner layout: its FrameLayout root, an image switcher
 * and a count text view. Each inflate overload builds the tree and passes its root to bind. bind
 * exposes the root twice, as the root view and as the banner field, then finds the two children by
 * ID. It throws a NullPointerException naming the first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.WJImageSwitcher;

public final class IncludeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final WJImageSwitcher bannerSwitcher;

  @NonNull
  public final TextView tvActNewCount;

  private IncludeBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout banner,
      @NonNull WJImageSwitcher bannerSwitcher, @NonNull TextView tvActNewCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerSwitcher = bannerSwitcher;
    this.tvActNewCount = tvActNewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the FrameLayout root, not parent, is returned. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBannerBinding bind(@NonNull View rootView) {
    int id;
    // No lookup precedes the banner cast, so a break from this block always leaves id set by one
    // of the two child lookups below.
    missingId: {
      // The root view itself is the banner container.
      FrameLayout banner = (FrameLayout) rootView;

      id = R.id.bannerSwitcher;
      WJImageSwitcher bannerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (bannerSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_act_new_count;
      TextView tvActNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActNewCount == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and banner refer to one view. A root
      // that is not a FrameLayout has already failed at the earlier cast.
      return new IncludeBannerBinding((FrameLayout) rootView, banner, bannerSwitcher, tvActNewCount);
    }
    // Resolves the failing child ID to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
