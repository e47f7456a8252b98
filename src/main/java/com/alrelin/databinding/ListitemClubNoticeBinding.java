/*
 * Binds a club notice row with a RelativeLayout root: a delete icon image plus text views named
 * notice, time, tvCopy and tvReadCount. inflate builds R.layout.listitem_club_notice and passes it
 * to bind. bind finds the five children by id in order and throws a NullPointerException naming
 * the first missing one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ListitemClubNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delIcon;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvReadCount;

  /**
   * Private; only bind calls it, after all five lookups succeed.
   */
  private ListitemClubNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delIcon,
      @NonNull TextView notice, @NonNull TextView time, @NonNull TextView tvCopy,
      @NonNull TextView tvReadCount) {
    this.rootView = rootView;
    this.delIcon = delIcon;
    this.notice = notice;
    this.time = time;
    this.tvCopy = tvCopy;
    this.tvReadCount = tvReadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemClubNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the row comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemClubNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.listitem_club_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemClubNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If delIcon and notice are present but time is missing, id is left at R.id.time, so the
    // thrown message names time.
    missingId: {
      id = R.id.delIcon;
      ImageView delIcon = ViewBindings.findChildViewById(rootView, id);
      if (delIcon == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_readCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      // Four of the arguments are TextView, so their order must follow the constructor exactly.
      // The root cast requires a RelativeLayout.
      return new ListitemClubNoticeBinding((RelativeLayout) rootView, delIcon, notice, time, tvCopy,
          tvReadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
