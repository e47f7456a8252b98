/*
 * Holds direct references to the include_act_sign_launch_header layout's launch button, list
 * container and end text view. Each inflate overload builds the tree and passes its root to bind.
 * bind finds the three children by ID and either returns a binding with all of them set or throws
 * a NullPointerException naming the first ID not found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeActSignLaunchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLaunch;

  @NonNull
  public final LinearLayout containerSignList;

  @NonNull
  public final TextView txtSignEnd;

  private IncludeActSignLaunchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLaunch, @NonNull LinearLayout containerSignList,
      @NonNull TextView txtSignEnd) {
    this.rootView = rootView;
    this.btnLaunch = btnLaunch;
    this.containerSignList = containerSignList;
    this.txtSignEnd = txtSignEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActSignLaunchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent without attaching gives a detached root that has no container layout params
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActSignLaunchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the LinearLayout root. It is attached
    // manually only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_act_sign_launch_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActSignLaunchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id set to the failing ID. For example, a missing
    // container_sign_list is reported by name, and txt_sign_end is never searched.
    missingId: {
      id = R.id.btn_launch;
      Button btnLaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunch == null) {
        break missingId;
      }

      id = R.id.container_sign_list;
      LinearLayout containerSignList = ViewBindings.findChildViewById(rootView, id);
      if (containerSignList == null) {
        break missingId;
      }

      id = R.id.txt_sign_end;
      TextView txtSignEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtSignEnd == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new IncludeActSignLaunchHeaderBinding((LinearLayout) rootView, btnLaunch,
          containerSignList, txtSignEnd);
    }
    // The failing numeric ID is resolved to its name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
