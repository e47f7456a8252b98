/*
 * Binds the listitem_recent_user_banner layout, a RelativeLayout root holding one required
 * BannerView. The inflate overloads end in bind, which looks up the banner and throws, naming its
 * id, if it is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.ui.chat.BannerView;

public final class ListitemRecentUserBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView banner;

  /**
   * Refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout listitemLayoutRoot;

  private ListitemRecentUserBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView banner, @NonNull RelativeLayout listitemLayoutRoot) {
    this.rootView = rootView;
    this.banner = banner;
    this.listitemLayoutRoot = listitemLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRecentUserBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and lacks layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemRecentUserBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the root only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_recent_user_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRecentUserBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself. This cast, like the one below,
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout listitemLayoutRoot = (RelativeLayout) rootView;

      return new ListitemRecentUserBannerBinding((RelativeLayout) rootView, banner,
          listitemLayoutRoot);
    }
    // Reached only when banner is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
