/*
 * Binds the item_sport_praise layout, exposing a CircleImageView named avatar and two text views
 * under a LinearLayout root. Both inflate overloads route through bind, which checks avatar, nick
 * and time in that order and throws a NullPointerException naming the first missing one.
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
import com.alrelin.widget.CircleImageView;

public final class ItemSportPraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView time;

  private ItemSportPraiseBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView nick, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nick = nick;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the attachToParent flag alone decides the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportPraiseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // The generic lookup returns whatever view has the avatar id. If that view is not a
      // CircleImageView, the assignment throws ClassCastException rather than breaking out to the
      // missing-view path.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemSportPraiseBinding((LinearLayout) rootView, avatar, nick, time);
    }
    // Resolves the int id captured at the failing step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
