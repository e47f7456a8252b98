/*
 * Binds the include_moment_act_small layout, whose root is a LinearLayout, to a holder that
 * exposes a plain View called line and three views for a nick, an avatar and a time. Both inflate
 * overloads route into bind. bind finds each child by id and either returns the holder or throws a
 * NullPointerException naming the first id it could not find.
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
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class IncludeMomentActSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final EmojiTextView momentShareActivityEtvNick;

  @NonNull
  public final NetImageView momentShareActivityIvAvatar;

  @NonNull
  public final TextView momentShareActivityTvTime;

  private IncludeMomentActSmallBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull EmojiTextView momentShareActivityEtvNick,
      @NonNull NetImageView momentShareActivityIvAvatar,
      @NonNull TextView momentShareActivityTvTime) {
    this.rootView = rootView;
    this.line = line;
    this.momentShareActivityEtvNick = momentShareActivityEtvNick;
    this.momentShareActivityIvAvatar = momentShareActivityIvAvatar;
    this.momentShareActivityTvTime = momentShareActivityTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMomentActSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMomentActSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. The parent, when given, only supplies layout
    // parameters, and attaching happens through addView.
    View root = inflater.inflate(R.layout.include_moment_act_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMomentActSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order line, nick, avatar, time, and the first null result
      // leaves the labelled block.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moment_share_activity_etv_nick;
      EmojiTextView momentShareActivityEtvNick = ViewBindings.findChildViewById(rootView, id);
      if (momentShareActivityEtvNick == null) {
        break missingId;
      }

      id = R.id.moment_share_activity_iv_avatar;
      NetImageView momentShareActivityIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (momentShareActivityIvAvatar == null) {
        break missingId;
      }

      id = R.id.moment_share_activity_tv_time;
      TextView momentShareActivityTvTime = ViewBindings.findChildViewById(rootView, id);
      if (momentShareActivityTvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four children are found. A root of another
      // type therefore fails with ClassCastException, not with the missing-view error.
      return new IncludeMomentActSmallBinding((LinearLayout) rootView, line,
          momentShareActivityEtvNick, momentShareActivityIvAvatar, momentShareActivityTvTime);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
