/*
 * Wraps the club_notice_list_header_view layout. Its FrameLayout root is exposed twice, through
 * getRoot() and as addLayout, next to one required TextView found by id addNotice. bind checks
 * that view before building the binding and throws if it is missing.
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

public final class ClubNoticeListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addLayout;

  @NonNull
  public final TextView addNotice;

  private ClubNoticeListHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addLayout, @NonNull TextView addNotice) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addNotice = addNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubNoticeListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubNoticeListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_notice_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubNoticeListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // addLayout is the root itself, cast without any lookup, so a root that is not a FrameLayout
      // throws ClassCastException before addNotice is searched and before id is set.
      FrameLayout addLayout = (FrameLayout) rootView;

      id = R.id.addNotice;
      TextView addNotice = ViewBindings.findChildViewById(rootView, id);
      if (addNotice == null) {
        break missingId;
      }

      // addLayout and rootView are the same object here, so changes made through either field act
      // on one view.
      return new ClubNoticeListHeaderViewBinding((FrameLayout) rootView, addLayout, addNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
