/*
 * Gives typed access to a share dialog layout: a non-scrolling grid, an invitation row and a
 * cancel text under a RelativeLayout root. inflate builds the layout and hands its root to bind.
 * bind finds the three children in the order grid, invitation row, cancel, and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.GridViewNotScroll;

public final class DialogActShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridViewNotScroll gridview;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final TextView tvCancel;

  private DialogActShareBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewNotScroll gridview, @NonNull LinearLayout llInvitation,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.llInvitation = llInvitation;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching happens separately below so that
    // the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_act_share, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gridview;
      GridViewNotScroll gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.ll_invitation;
      LinearLayout llInvitation = ViewBindings.findChildViewById(rootView, id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new DialogActShareBinding((RelativeLayout) rootView, gridview, llInvitation,
          tvCancel);
    }
    // getResourceName turns the saved id into its full resource name for the exception text, such
    // as one ending in tv_cancel when only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
