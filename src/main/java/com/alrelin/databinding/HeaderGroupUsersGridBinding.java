/*
 * Turns the header_group_users_grid view tree into a holder of its member-count text, manager grid
 * and tip text. inflate builds the tree and hands it to bind, which looks up each child by id and
 * throws with the resource name of the first absent one. The returned object only keeps those
 * references.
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
import com.alrelin.widget.GridViewNotScroll;

public final class HeaderGroupUsersGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupMenmberNum;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final GridViewNotScroll managerGrid;

  @NonNull
  public final TextView managerTip;

  private HeaderGroupUsersGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupMenmberNum, @NonNull LinearLayout header,
      @NonNull GridViewNotScroll managerGrid, @NonNull TextView managerTip) {
    this.rootView = rootView;
    this.groupMenmberNum = groupMenmberNum;
    this.header = header;
    this.managerGrid = managerGrid;
    this.managerTip = managerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGroupUsersGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGroupUsersGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.header_group_users_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGroupUsersGridBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      // findChildViewById casts to the declared type at this assignment, so a view with this id
      // but another class throws ClassCastException instead of returning null.
      TextView groupMenmberNum = ViewBindings.findChildViewById(rootView, R.id.groupMenmberNum);
      if (groupMenmberNum == null) {
        id = R.id.groupMenmberNum;
        break missingId;
      }

      // The header field is the root itself, so it needs no lookup and cannot be missing; header
      // and getRoot() therefore return the same LinearLayout.
      LinearLayout header = (LinearLayout) rootView;

      GridViewNotScroll managerGrid = ViewBindings.findChildViewById(rootView, R.id.managerGrid);
      if (managerGrid == null) {
        id = R.id.managerGrid;
        break missingId;
      }

      TextView managerTip = ViewBindings.findChildViewById(rootView, R.id.manager_tip);
      if (managerTip == null) {
        id = R.id.manager_tip;
        break missingId;
      }

      return new HeaderGroupUsersGridBinding((LinearLayout) rootView, groupMenmberNum, header,
          managerGrid, managerTip);
    }
    // For example, a layout with groupMenmberNum but without managerGrid throws with a message
    // ending in "id/managerGrid", and manager_tip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
