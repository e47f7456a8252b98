/*
 * Gives typed access to the children of the activity_login_by_code layout, so callers use final
 * fields instead of repeated id lookups. Both inflate overloads build the tree from that layout
 * and pass its root to bind, and bind can also be called on a tree that already exists. bind finds
 * nine children by id in a fixed order, casts the root to RelativeLayout and stores everything
 * through the private constructor. If any child is missing, no binding is made and an exception
 * names the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityLoginByCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ColorButton loginBtn;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final View popupInput;

  @NonNull
  public final RelativeLayout pwdLayout;

  @NonNull
  public final TextView reSendTv;

  @NonNull
  public final TextView tipTxt;

  private ActivityLoginByCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ColorButton loginBtn,
      @NonNull LinearLayout numLayout, @NonNull RelativeLayout phoneLayout,
      @NonNull View popupInput, @NonNull RelativeLayout pwdLayout, @NonNull TextView reSendTv,
      @NonNull TextView tipTxt) {
    this.rootView = rootView;
    this.code = code;
    this.immersiveActionBar = immersiveActionBar;
    this.loginBtn = loginBtn;
    this.numLayout = numLayout;
    this.phoneLayout = phoneLayout;
    this.popupInput = popupInput;
    this.pwdLayout = pwdLayout;
    this.reSendTv = reSendTv;
    this.tipTxt = tipTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached,
    // so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root rather than parent; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_by_code, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup writes its id first, so a break leaves id at the exact id not found: if code
    // and immersiveActionBar exist but loginBtn does not, id is R.id.loginBtn and the six later
    // ids are never searched.
    missingId: {
      id = R.id.code;
      // findChildViewById searches below the root, not the root itself, and yields null instead of
      // throwing; a view of another class under this id fails with ClassCastException at the
      // assignment.
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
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

      id = R.id.numLayout;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.popup_input;
      View popupInput = ViewBindings.findChildViewById(rootView, id);
      if (popupInput == null) {
        break missingId;
      }

      id = R.id.pwdLayout;
      RelativeLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.reSendTv;
      TextView reSendTv = ViewBindings.findChildViewById(rootView, id);
      if (reSendTv == null) {
        break missingId;
      }

      id = R.id.tipTxt;
      TextView tipTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipTxt == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found, so a tree with a different root
      // type throws ClassCastException, not the missing-view error.
      return new ActivityLoginByCodeBinding((RelativeLayout) rootView, code, immersiveActionBar,
          loginBtn, numLayout, phoneLayout, popupInput, pwdLayout, reSendTv, tipTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
