/*
 * Binds the club_item_club_detail_album layout, rooted at a CardView, to its four labelled
 * children. Both inflate overloads pass the inflated root into bind. bind looks the children up by
 * ID in a fixed order and throws with the first missing ID's resource name; otherwise it builds
 * the binding. The root is cast to CardView while constructing, not looked up.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class ClubItemClubDetailAlbumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NetImageView ivClubAvatar;

  /**
   * An EmojiTextView, so the view under R.id.tv_act_content must be that class for bind to
   * succeed.
   */
  @NonNull
  public final EmojiTextView tvActContent;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPhotoCount;

  private ClubItemClubDetailAlbumBinding(@NonNull CardView rootView,
      @NonNull NetImageView ivClubAvatar, @NonNull EmojiTextView tvActContent,
      @NonNull TextView tvNew, @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.ivClubAvatar = ivClubAvatar;
    this.tvActContent = tvActContent;
    this.tvNew = tvNew;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubItemClubDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubItemClubDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the layout's root, not the parent. It is
    // added to the parent afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.club_item_club_detail_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubItemClubDetailAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_club_avatar;
      NetImageView ivClubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivClubAvatar == null) {
        break missingId;
      }

      id = R.id.tv_act_content;
      EmojiTextView tvActContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActContent == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      // The CardView cast happens only here, after all four lookups, so a wrong root type surfaces
      // as ClassCastException rather than as a missing-view error.
      return new ClubItemClubDetailAlbumBinding((CardView) rootView, ivClubAvatar, tvActContent,
          tvNew, tvPhotoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
