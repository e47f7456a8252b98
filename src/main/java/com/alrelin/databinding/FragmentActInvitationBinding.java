/*
 * Binds fragment_act_invitation: the LinearLayout root doubles as the llMain field, and a title
 * TextView is the only child looked up by id. bind fails with a message naming tv_title if that
 * view is missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class FragmentActInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTitle;

  private FragmentActInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // llMain and rootView refer to the same view, so a change made through either one affects the
    // whole layout.
    this.llMain = llMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, because the child search does not include rootView.
      // Unlike in the coupon bindings, this cast sits inside the labeled block; that changes
      // nothing, since it cannot break out.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentActInvitationBinding((LinearLayout) rootView, llMain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
