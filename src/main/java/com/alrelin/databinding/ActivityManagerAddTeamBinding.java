/*
 * Binds the activity_manager_add_team layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree and delegates to bind; bind casts the root first, then finds six
 * children by id in order and builds the binding through the private constructor. The root is
 * exposed twice, as getRoot and as AppWidget. The first child not found stops bind with an
 * exception naming its id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityManagerAddTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind stores the root cast in both.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final EditText etTeamCode;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final FrameLayout flAddApply;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSave;

  private ActivityManagerAddTeamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull EditText etTeamCode, @NonNull EditText etTeamName,
      @NonNull FrameLayout flAddApply, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout llContent, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.etTeamCode = etTeamCode;
    this.etTeamName = etTeamName;
    this.flAddApply = flAddApply;
    this.immersiveActionBar = immersiveActionBar;
    this.llContent = llContent;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerAddTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manager_add_team, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerAddTeamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child is present.
      LinearLayout AppWidget = (LinearLayout) rootView;

      // From here id always holds the id being searched; if et_team_code and et_team_name are
      // found but fl_add_apply is not, the error names fl_add_apply and the last three ids are not
      // looked up.
      id = R.id.et_team_code;
      EditText etTeamCode = ViewBindings.findChildViewById(rootView, id);
      if (etTeamCode == null) {
        break missingId;
      }

      id = R.id.et_team_name;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.fl_add_apply;
      FrameLayout flAddApply = ViewBindings.findChildViewById(rootView, id);
      if (flAddApply == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityManagerAddTeamBinding((LinearLayout) rootView, AppWidget, etTeamCode,
          etTeamName, flAddApply, immersiveActionBar, llContent, tvSave);
    }
    // Resolves the failed numeric id to its resource name, so the message reads as an entry name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
