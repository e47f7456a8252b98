/*
 * Binds item_invitation, a RelativeLayout root containing a FrameLayout flWrap and a NetImageView
 * niv. inflate produces the tree and calls bind. bind requires both children, checking fl_wrap
 * first, and throws a NullPointerException naming the missing one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flWrap;

  @NonNull
  public final NetImageView niv;

  private ItemInvitationBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flWrap,
      @NonNull NetImageView niv) {
    this.rootView = rootView;
    this.flWrap = flWrap;
    this.niv = niv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout parameters; the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fl_wrap;
      FrameLayout flWrap = ViewBindings.findChildViewById(rootView, id);
      if (flWrap == null) {
        break missingId;
      }

      id = R.id.niv;
      NetImageView niv = ViewBindings.findChildViewById(rootView, id);
      if (niv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ItemInvitationBinding((RelativeLayout) rootView, flWrap, niv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
