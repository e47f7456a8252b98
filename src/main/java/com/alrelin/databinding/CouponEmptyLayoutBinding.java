/*
 * Binds coupon_empty_layout, whose RelativeLayout root is itself exposed as rlEmpty, alongside two
 * TextViews found inside it. bind casts the root first, then resolves tv_check_expired and
 * tv_no_data, and throws on the first one missing. In a returned binding, rlEmpty and getRoot()
 * are the same object.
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

public final class CouponEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvCheckExpired;

  @NonNull
  public final TextView tvNoData;

  private CouponEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEmpty, @NonNull TextView tvCheckExpired,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.tvCheckExpired = tvCheckExpired;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_empty_layout, parent, false);
    // Attachment is done here and not by the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponEmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout rlEmpty = (RelativeLayout) rootView;

    // rlEmpty is taken from the root rather than looked up, because findChildViewById searches
    // only among descendants. That cast runs before any lookup, so a wrong root type fails with
    // ClassCastException before any missing child could be reported.
    int id;
    missingId: {
      id = R.id.tv_check_expired;
      TextView tvCheckExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckExpired == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView and rlEmpty refer to the same view, so changes made through either field affect
      // the same object.
      return new CouponEmptyLayoutBinding((RelativeLayout) rootView, rlEmpty, tvCheckExpired,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
