/*
 * Binds the msg_alert_setting_view layout: a LinearLayout root holding an ImmersiveActionBar and a
 * LinearLayout found under ll_option_list. inflate builds the view tree and hands it to bind,
 * which finds both children in turn and throws a NullPointerException naming the first absent id.
 * Nothing here fills the option list; the binding only exposes the container.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class MsgAlertSettingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * bind does not check how many children this has, so a layout with an empty list still binds.
   */
  @NonNull
  public final LinearLayout llOptionList;

  private MsgAlertSettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull LinearLayout llOptionList) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.llOptionList = llOptionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgAlertSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgAlertSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.msg_alert_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgAlertSettingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names immersiveActionBar.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_option_list;
      LinearLayout llOptionList = ViewBindings.findChildViewById(rootView, id);
      if (llOptionList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new MsgAlertSettingViewBinding((LinearLayout) rootView, immersiveActionBar,
          llOptionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
