/*
 * Gives typed access to the club_item_user_view layout: a RelativeLayout root holding avater, del
 * and userName. Either inflate overload builds the tree and passes it to bind. bind resolves the
 * three ids in a fixed order and returns an immutable holder, or throws naming the first id it
 * could not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ClubItemUserViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView avater;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView userName;

  private ClubItemUserViewBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView avater,
      @NonNull TextView del, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avater = avater;
    this.del = del;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubItemUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params, with attach set to false. When attachToParent is
   * true the root is added by hand afterwards, which throws if parent is null.
   */
  @NonNull
  public static ClubItemUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_item_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up avater, del and userName in that order. The first one that is absent ends the block,
   * so only that id is named in the exception, even if later ones are missing too. For example,
   * with del and userName both absent, the message names del.
   */
  @NonNull
  public static ClubItemUserViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avater;
      NetImageView avater = ViewBindings.findChildViewById(rootView, id);
      if (avater == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ClubItemUserViewBinding((RelativeLayout) rootView, avater, del, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
