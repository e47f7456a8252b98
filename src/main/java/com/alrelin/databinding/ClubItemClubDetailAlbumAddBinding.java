/*
 * Wraps the club_item_club_detail_album_add layout, whose root is a CardView, without any child
 * references, so bind only checks and casts the root and getRoot is the only view it exposes.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class ClubItemClubDetailAlbumAddBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ClubItemClubDetailAlbumAddBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubItemClubDetailAlbumAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubItemClubDetailAlbumAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_item_club_detail_album_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubItemClubDetailAlbumAddBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what turns a null root into a
    // NullPointerException naming the argument before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClubItemClubDetailAlbumAddBinding((CardView) rootView);
  }
}
