/*
 * Binds the activity_login_by_pwd layout to seven typed fields under a RelativeLayout root.
 * inflate builds the tree and delegates to bind, which looks each child up by id, then casts the
 * root and calls the private constructor; bind alone works on an existing tree. A missing child
 * aborts with an exception naming its id, so a binding, once returned, has every field set.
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
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityLoginByPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codeLogin;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ColorButton loginBtn;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final EditText pwdEdt;

  @NonNull
  public final RelativeLayout pwdLayout;

  @NonNull
  public final TextView tipTxt;

  private ActivityLoginByPwdBinding(@NonNull RelativeLayout rootView, @NonNull TextView codeLogin,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ColorButton loginBtn,
      @NonNull RelativeLayout phoneLayout, @NonNull EditText pwdEdt,
      @NonNull RelativeLayout pwdLayout, @NonNull TextView tipTxt) {
    this.rootView = rootView;
    this.codeLogin = codeLogin;
    this.immersiveActionBar = immersiveActionBar;
    this.loginBtn = loginBtn;
    this.phoneLayout = phoneLayout;
    this.pwdEdt = pwdEdt;
    this.pwdLayout = pwdLayout;
    this.tipTxt = tipTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the new root, which bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_login_by_pwd, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each search, so on a break it names the failed lookup; e.g. with codeLogin
    // present and immersiveActionBar absent, id is R.id.immersiveActionBar and the remaining five
    // are skipped.
    missingId: {
      id = R.id.codeLogin;
      TextView codeLogin = ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      ColorButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pwdEdt;
      // If this id matches a view that is not an EditText, the assignment throws
      // ClassCastException instead of reaching the missing-view error.
      EditText pwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdt == null) {
        break missingId;
      }

      id = R.id.pwdLayout;
      RelativeLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.tipTxt;
      TextView tipTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityLoginByPwdBinding((RelativeLayout) rootView, codeLogin,
          immersiveActionBar, loginBtn, phoneLayout, pwdEdt, pwdLayout, tipTxt);
    }
    // getResourceName gives the full package:type/entry name, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
