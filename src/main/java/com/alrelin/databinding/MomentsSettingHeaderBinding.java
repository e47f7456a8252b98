/*
 * Binds the moments_setting_header layout rooted at a RelativeLayout. It exposes an ImageView, a
 * RelativeLayout and a TextView found by id, plus a nested IncludeContactLineBinding for the view
 * under v_top_line. bind looks the ids up in order, stops at the first one missing and throws with
 * its resource name. The nested binding is built only after all four lookups pass, and the root is
 * cast rather than searched.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class MomentsSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMasterSwitch;

  @NonNull
  public final RelativeLayout rlMasterSwitch;

  @NonNull
  public final TextView tvTips;

  /**
   * Holds a binding, not a view: it wraps the view found under v_top_line through
   * IncludeContactLineBinding.bind.
   */
  @NonNull
  public final IncludeContactLineBinding vTopLine;

  private MomentsSettingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMasterSwitch, @NonNull RelativeLayout rlMasterSwitch,
      @NonNull TextView tvTips, @NonNull IncludeContactLineBinding vTopLine) {
    this.rootView = rootView;
    this.ivMasterSwitch = ivMasterSwitch;
    this.rlMasterSwitch = rlMasterSwitch;
    this.tvTips = tvTips;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentsSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentsSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moments_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentsSettingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_master_switch;
      ImageView ivMasterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterSwitch == null) {
        break missingId;
      }

      id = R.id.rl_master_switch;
      RelativeLayout rlMasterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlMasterSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      // Looked up as a plain View because it is only handed on to IncludeContactLineBinding.bind,
      // so no cast to a specific class happens here.
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }
      // Any exception from IncludeContactLineBinding.bind comes out of this call, not through the
      // missing-id path below.
      IncludeContactLineBinding binding_vTopLine = IncludeContactLineBinding.bind(vTopLine);

      // The root is cast only here, after every lookup, so a wrong root type shows up as
      // ClassCastException only once all ids were found.
      return new MomentsSettingHeaderBinding((RelativeLayout) rootView, ivMasterSwitch,
          rlMasterSwitch, tvTips, binding_vTopLine);
    }
    // id still holds the lookup that failed; for example, if only tv_tips is missing, the message
    // names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
