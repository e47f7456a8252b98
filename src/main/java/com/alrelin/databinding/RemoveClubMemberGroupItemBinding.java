/*
 * Gives a typed field for the single TextView of the remove_club_member_group_item layout, whose
 * root is a FrameLayout. inflate passes the inflated root to bind. bind returns an instance when
 * tv_group exists below the root and otherwise throws a NullPointerException naming that id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class RemoveClubMemberGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGroup;

  private RemoveClubMemberGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveClubMemberGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveClubMemberGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the FrameLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.remove_club_member_group_item, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveClubMemberGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the required child view that is missing.
    int id;
    // findChildViewById looks only at views below rootView, so tv_group cannot be the root itself.
    missingId: {
      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a FrameLayout, even when tv_group is
      // present.
      return new RemoveClubMemberGroupItemBinding((FrameLayout) rootView, tvGroup);
    }
    // Builds the package:id/tv_group style resource name that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
