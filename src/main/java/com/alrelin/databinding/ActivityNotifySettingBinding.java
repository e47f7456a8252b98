/*
 * Binds activity_notify_setting to final public fields: a LinearLayout root holding four
 * ExCheckBox views, an ImmersiveActionBar and a RelativeLayout. inflate delegates to bind after
 * optional attaching. bind resolves the six ids in the same order the fields are declared and
 * aborts at the first miss with an exception that names the id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityNotifySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExCheckBox cbNotify;

  @NonNull
  public final ExCheckBox cbSound;

  @NonNull
  public final ExCheckBox cbSportNotify;

  @NonNull
  public final ExCheckBox cbVibrator;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout rlFree;

  private ActivityNotifySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ExCheckBox cbNotify, @NonNull ExCheckBox cbSound,
      @NonNull ExCheckBox cbSportNotify, @NonNull ExCheckBox cbVibrator,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull RelativeLayout rlFree) {
    this.rootView = rootView;
    this.cbNotify = cbNotify;
    this.cbSound = cbSound;
    this.cbSportNotify = cbSportNotify;
    this.cbVibrator = cbVibrator;
    this.immersiveActionBar = immersiveActionBar;
    this.rlFree = rlFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent, the same as calling the three-argument form
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
    // The root is added only after inflating with attachToRoot false, so the return value is the
    // layout root rather than parent. parent must be non-null here or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four ExCheckBox lookups run in a row. If cb_notify and cb_sound exist but cb_sport_notify
      // does not, the third break fires and the message names cb_sport_notify.
      id = R.id.cb_notify;
      ExCheckBox cbNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.cb_sound;
      ExCheckBox cbSound = ViewBindings.findChildViewById(rootView, id);
      if (cbSound == null) {
        break missingId;
      }

      id = R.id.cb_sport_notify;
      ExCheckBox cbSportNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbSportNotify == null) {
        break missingId;
      }

      id = R.id.cb_vibrator;
      ExCheckBox cbVibrator = ViewBindings.findChildViewById(rootView, id);
      if (cbVibrator == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.rl_free;
      RelativeLayout rlFree = ViewBindings.findChildViewById(rootView, id);
      if (rlFree == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null, which is what makes the @NonNull field
      // annotations hold.
      return new ActivityNotifySettingBinding((LinearLayout) rootView, cbNotify, cbSound,
          cbSportNotify, cbVibrator, immersiveActionBar, rlFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
