/*
 * Binds the views of R.layout.activity_modify_pwd: an included divider layout, an action bar, a
 * button, two edit fields and two RelativeLayout containers. bind looks each one up in order. The
 * div id refers to an included layout, so its root is found as a plain View and wrapped by
 * IncludeContactLineBinding.bind, and div holds that nested binding, not the raw view. A missing
 * id stops bind, which then throws with that id's resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included layout; the include's views are reached through its fields.
   */
  @NonNull
  public final IncludeContactLineBinding div;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RelativeLayout pwd0Layout;

  @NonNull
  public final EditText pwdEdt;

  @NonNull
  public final EditText pwdEdt0;

  @NonNull
  public final RelativeLayout pwdLayout;

  private ActivityModifyPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeContactLineBinding div, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull Button loginBtn, @NonNull RelativeLayout pwd0Layout, @NonNull EditText pwdEdt,
      @NonNull EditText pwdEdt0, @NonNull RelativeLayout pwdLayout) {
    this.rootView = rootView;
    this.div = div;
    this.immersiveActionBar = immersiveActionBar;
    this.loginBtn = loginBtn;
    this.pwd0Layout = pwd0Layout;
    this.pwdEdt = pwdEdt;
    this.pwdEdt0 = pwdEdt0;
    this.pwdLayout = pwdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a parent's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.div;
      // Fetched as a plain View because only its id matters here; the typed access comes from the
      // nested bind call below.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }
      // Runs before immersiveActionBar is looked up, so the nested bind happens even if a later
      // view of this layout turns out to be missing.
      IncludeContactLineBinding binding_div = IncludeContactLineBinding.bind(div);

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.pwd0Layout;
      RelativeLayout pwd0Layout = ViewBindings.findChildViewById(rootView, id);
      if (pwd0Layout == null) {
        break missingId;
      }

      id = R.id.pwdEdt;
      EditText pwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdt == null) {
        break missingId;
      }

      id = R.id.pwdEdt0;
      EditText pwdEdt0 = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdt0 == null) {
        break missingId;
      }

      id = R.id.pwdLayout;
      RelativeLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      // binding_div takes the place of the raw div view as the constructor's second argument.
      return new ActivityModifyPwdBinding((RelativeLayout) rootView, binding_div, immersiveActionBar,
          loginBtn, pwd0Layout, pwdEdt, pwdEdt0, pwdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
