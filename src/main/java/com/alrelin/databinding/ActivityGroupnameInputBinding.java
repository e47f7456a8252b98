/*
 * Binds the views of the activity_groupname_input layout: a name field, two plain line views, an
 * action bar and a count label, under a RelativeLayout root. inflate creates the layout and passes
 * its root to bind, which requires each child by id and throws with the name of the first one
 * missing. Unlike bindings that cast the root up front, this one casts the root only when the
 * instance is built, after all lookups have succeeded.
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

public final class ActivityGroupnameInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edGroupname;

  /**
   * Typed as plain View, so the lookup places no type demand on this child.
   */
  @NonNull
  public final View groupnameLine0;

  @NonNull
  public final View groupnameLine2;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView tvGroupnameCount;

  private ActivityGroupnameInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edGroupname, @NonNull View groupnameLine0, @NonNull View groupnameLine2,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView tvGroupnameCount) {
    this.rootView = rootView;
    this.edGroupname = edGroupname;
    this.groupnameLine0 = groupnameLine0;
    this.groupnameLine2 = groupnameLine2;
    this.immersiveActionBar = immersiveActionBar;
    this.tvGroupnameCount = tvGroupnameCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupnameInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupnameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; when attachToParent is set, the root is added to parent below, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_groupname_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupnameInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the absent view for the
    // error built after the block.
    missingId: {
      id = R.id.ed_groupname;
      EditText edGroupname = ViewBindings.findChildViewById(rootView, id);
      if (edGroupname == null) {
        break missingId;
      }

      id = R.id.groupname_line0;
      View groupnameLine0 = ViewBindings.findChildViewById(rootView, id);
      if (groupnameLine0 == null) {
        break missingId;
      }

      id = R.id.groupname_line2;
      View groupnameLine2 = ViewBindings.findChildViewById(rootView, id);
      if (groupnameLine2 == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tv_groupname_count;
      TextView tvGroupnameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupnameCount == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, so a wrong-type root that has all five children
      // fails with ClassCastException, while one missing a child fails first with
      // NullPointerException.
      return new ActivityGroupnameInputBinding((RelativeLayout) rootView, edGroupname,
          groupnameLine0, groupnameLine2, immersiveActionBar, tvGroupnameCount);
    }
    // Resolves the id to its resource name so the exception names the view, e.g. the message for a
    // missing ed_groupname ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
