/*
 * Wraps the layout_edit_profile tree: inflate builds it detached, optionally adds it to a parent,
 * and bind looks up the action bar, a TextView and an EditText under the root LinearLayout. The
 * three lookups run in a fixed order, and the first absent id becomes a NullPointerException
 * naming that resource.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class LayoutEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView tvRamainNumber;

  /**
   * Typed EditText, so the tv_tag view must be an EditText, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText tvTag;

  private LayoutEditProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appWidget,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView tvRamainNumber,
      @NonNull EditText tvTag) {
    this.rootView = rootView;
    this.AppWidget = appWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.tvRamainNumber = tvRamainNumber;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_profile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout appWidget = (LinearLayout) rootView;

      // Checked first, so if the action bar and tv_tag are both absent, the message names
      // immersiveActionBar.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tv_ramain_number;
      TextView tvRamainNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRamainNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      EditText tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new LayoutEditProfileBinding((LinearLayout) rootView, appWidget, immersiveActionBar,
          tvRamainNumber, tvTag);
    }
    // Reached only after a break; the resource name of the failing id, ending in
    // id/tv_ramain_number when that view is the missing one, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
