/*
 * Binds a RelativeLayout with one required TextView child. inflate creates the tree, and bind
 * checks for that child, throwing a NullPointerException naming tv_foot_msg when it is absent.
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

public final class PageCouponFooterBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView tvFootMsg;

  private PageCouponFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFootMsg) {
    this.rootView = rootView;
    this.tvFootMsg = tvFootMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCouponFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCouponFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView attaches the view when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.page_coupon_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCouponFooterBinding bind(@NonNull View rootView) {
    // With just one required view, no labeled block is needed, and the id is used directly in both
    // the lookup and the error.
    TextView tvFootMsg = ViewBindings.findChildViewById(rootView, R.id.tv_foot_msg);
    if (tvFootMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_foot_msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new PageCouponFooterBinding((RelativeLayout) rootView, tvFootMsg);
  }
}
