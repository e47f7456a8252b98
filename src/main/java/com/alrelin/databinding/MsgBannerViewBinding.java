/*
 * Binds the msg_banner_view layout. It exposes a FrameLayout under fl_image_cycle, a LinearLayout
 * under ll_indication_group, and the RelativeLayout root itself as show. bind requires both
 * children, checks them in that order and reports the first missing one by resource name; the root
 * needs no lookup. getRoot and show return the same object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class MsgBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImageCycle;

  @NonNull
  public final LinearLayout llIndicationGroup;

  /**
   * Set from the root rather than a child lookup, so hiding show hides the whole banner, both
   * children included.
   */
  @NonNull
  public final RelativeLayout show;

  private MsgBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImageCycle, @NonNull LinearLayout llIndicationGroup,
      @NonNull RelativeLayout show) {
    this.rootView = rootView;
    this.flImageCycle = flImageCycle;
    this.llIndicationGroup = llIndicationGroup;
    this.show = show;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.msg_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_image_cycle;
      FrameLayout flImageCycle = ViewBindings.findChildViewById(rootView, id);
      if (flImageCycle == null) {
        break missingId;
      }

      id = R.id.ll_indication_group;
      LinearLayout llIndicationGroup = ViewBindings.findChildViewById(rootView, id);
      if (llIndicationGroup == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a non-RelativeLayout root passes the id
      // checks and then fails here with ClassCastException.
      RelativeLayout show = (RelativeLayout) rootView;

      return new MsgBannerViewBinding((RelativeLayout) rootView, flImageCycle, llIndicationGroup,
          show);
    }
    // Only fl_image_cycle or ll_indication_group can be named here; the root cast above never
    // leads to this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
