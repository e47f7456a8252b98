/*
 * Binds the activity_signature_input layout to final fields: an EditText, an action bar, two
 * separator views and a TextView under a RelativeLayout root. The inflate overloads produce the
 * tree and pass it to bind. bind resolves five ids in order and either builds the binding with all
 * of them or throws a NullPointerException naming the first missing id.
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

public final class ActivitySignatureInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edSign;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Both separator fields are plain View references, and bind requires exactly these two separator
   * ids, sign_line0 and sign_line2.
   */
  @NonNull
  public final View signLine0;

  @NonNull
  public final View signLine2;

  @NonNull
  public final TextView tvSignCount;

  private ActivitySignatureInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edSign, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull View signLine0, @NonNull View signLine2, @NonNull TextView tvSignCount) {
    this.rootView = rootView;
    this.edSign = edSign;
    this.immersiveActionBar = immersiveActionBar;
    this.signLine0 = signLine0;
    this.signLine2 = signLine2;
    this.tvSignCount = tvSignCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated layout itself; parent only
    // shapes its layout params unless attachToParent adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signature_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup so the throw below can name it; with ed_sign missing, the
      // very first check breaks and the message names ed_sign.
      id = R.id.ed_sign;
      // The EditText type of the local is enforced when the generic result is assigned, so a
      // different view class under ed_sign throws ClassCastException.
      EditText edSign = ViewBindings.findChildViewById(rootView, id);
      if (edSign == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.sign_line0;
      View signLine0 = ViewBindings.findChildViewById(rootView, id);
      if (signLine0 == null) {
        break missingId;
      }

      id = R.id.sign_line2;
      View signLine2 = ViewBindings.findChildViewById(rootView, id);
      if (signLine2 == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root's class is checked only by this cast.
      return new ActivitySignatureInputBinding((RelativeLayout) rootView, edSign, immersiveActionBar,
          signLine0, signLine2, tvSignCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
