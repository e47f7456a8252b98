/*
 * Binds the activity_open_url layout to typed references for its button, warning icon, action bar
 * and three text views. Both inflate overloads inflate the layout and hand the root to bind, and
 * callers may also call bind on a root they inflated themselves. bind looks up every required
 * child and either returns a binding holding them all or throws, naming the first id it could not
 * find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityOpenUrlBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView icWarn;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvWarn;

  private ActivityOpenUrlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull ImageView icWarn, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull TextView tvTips, @NonNull TextView tvUrl, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.icWarn = icWarn;
    this.immersiveActionBar = immersiveActionBar;
    this.tvTips = tvTips;
    this.tvUrl = tvUrl;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the new root rather
    // than the parent, which bind needs; a given parent still supplies layout params, and addView
    // then attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_open_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenUrlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and any null jumps past the return to the throw below, with id
    // still holding the view that was missing.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ic_warn;
      ImageView icWarn = ViewBindings.findChildViewById(rootView, id);
      if (icWarn == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      return new ActivityOpenUrlBinding((RelativeLayout) rootView, btnContinue, icWarn,
          immersiveActionBar, tvTips, tvUrl, tvWarn);
    }
    // getResourceName turns the int id into its full resource name, so a missing tv_url gives a
    // message ending in id/tv_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
