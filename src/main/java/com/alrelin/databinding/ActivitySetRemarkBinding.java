/*
 * Binds the activity_set_remark layout, whose root is a RelativeLayout, to a text input, an action
 * bar, two plain views and a text view. Both inflate overloads inflate the layout and delegate to
 * bind. bind can also wrap an existing root. It checks the five children in order and returns a
 * binding only if all of them are found. Otherwise it throws with the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySetRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Typed as plain View, so a view of any class with the remark_line0 id passes the lookup. The
   * same holds for remarkLine2 below.
   */
  @NonNull
  public final View remarkLine0;

  @NonNull
  public final View remarkLine2;

  @NonNull
  public final TextView tvRemarkCount;

  private ActivitySetRemarkBinding(@NonNull RelativeLayout rootView, @NonNull EditText etRemark,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull View remarkLine0,
      @NonNull View remarkLine2, @NonNull TextView tvRemarkCount) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.immersiveActionBar = immersiveActionBar;
    this.remarkLine0 = remarkLine0;
    this.remarkLine2 = remarkLine2;
    this.tvRemarkCount = tvRemarkCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. The explicit addView below is the sole
    // place the root is attached.
    View root = inflater.inflate(R.layout.activity_set_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first null. If remark_line0 and tv_remark_count are both absent, the
    // exception names only remark_line0, because tv_remark_count is never searched.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.remark_line0;
      View remarkLine0 = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine0 == null) {
        break missingId;
      }

      id = R.id.remark_line2;
      View remarkLine2 = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine2 == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root class throws
      // ClassCastException here.
      return new ActivitySetRemarkBinding((RelativeLayout) rootView, etRemark, immersiveActionBar,
          remarkLine0, remarkLine2, tvRemarkCount);
    }
    // Only reached through a break, so id holds the lookup that returned null. getResourceName
    // turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
