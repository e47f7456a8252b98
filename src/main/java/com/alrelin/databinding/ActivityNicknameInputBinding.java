/*
 * Binds the activity_nickname_input layout, whose root is a RelativeLayout, to typed fields: one
 * EditText, one ImmersiveActionBar, two plain Views and one TextView. Both inflate overloads end
 * in bind. bind checks the children in declaration order and throws on the first one absent, and
 * the private constructor is reached only after all five lookups succeed.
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

public final class ActivityNicknameInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edNickname;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Typed only as View, so callers get no widget-specific methods on nicknameLine0 or
   * nicknameLine2 without a cast.
   */
  @NonNull
  public final View nicknameLine0;

  @NonNull
  public final View nicknameLine2;

  @NonNull
  public final TextView tvNicknameCount;

  private ActivityNicknameInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edNickname, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull View nicknameLine0, @NonNull View nicknameLine2,
      @NonNull TextView tvNicknameCount) {
    this.rootView = rootView;
    this.edNickname = edNickname;
    this.immersiveActionBar = immersiveActionBar;
    this.nicknameLine0 = nicknameLine0;
    this.nicknameLine2 = nicknameLine2;
    this.tvNicknameCount = tvNicknameCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nickname_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameInputBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: any break skips the constructor call and falls through
    // to the error path below, with id still naming the failed lookup.
    missingId: {
      id = R.id.ed_nickname;
      EditText edNickname = ViewBindings.findChildViewById(rootView, id);
      if (edNickname == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.nickname_line0;
      View nicknameLine0 = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLine0 == null) {
        break missingId;
      }

      id = R.id.nickname_line2;
      View nicknameLine2 = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLine2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_count;
      TextView tvNicknameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameCount == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout still passes every
      // lookup and then fails with ClassCastException.
      return new ActivityNicknameInputBinding((RelativeLayout) rootView, edNickname,
          immersiveActionBar, nicknameLine0, nicknameLine2, tvNicknameCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/tv_nickname_count when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
