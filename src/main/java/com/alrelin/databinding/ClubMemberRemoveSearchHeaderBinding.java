/*
 * Binds the club_member_remove_search_header layout, whose FrameLayout root holds an EditText and
 * a TextView. Inflation and binding share one path. inflate produces the tree, and bind checks
 * both ids and returns the holder or throws with the missing id's name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ClubMemberRemoveSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final TextView tvSearch;

  private ClubMemberRemoveSearchHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etKey, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMemberRemoveSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMemberRemoveSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_member_remove_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This can also be called on a tree inflated elsewhere. That tree must contain et_key and
   * tv_search below rootView, and rootView must be a FrameLayout.
   */
  @NonNull
  public static ClubMemberRemoveSearchHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ClubMemberRemoveSearchHeaderBinding((FrameLayout) rootView, etKey, tvSearch);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, for example one
    // ending in id/tv_search, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
