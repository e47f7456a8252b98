/*
 * Wraps the include_moment_act layout in a typed holder that exposes its RelativeLayout root and
 * four required child views. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that is already inflated. bind looks up each child by id in a fixed order and
 * builds the holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * whose message holds the resource name of the first id that was not found.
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
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class IncludeMomentActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child with its own id.
   */
  @NonNull
  public final RelativeLayout actLayout;

  @NonNull
  public final LinearLayout momentActivityDesc;

  @NonNull
  public final EmojiTextView momentShareActivityEtvNick;

  @NonNull
  public final NetImageView momentShareActivityIvAvatar;

  @NonNull
  public final TextView momentShareActivityTvTime;

  private IncludeMomentActBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actLayout, @NonNull LinearLayout momentActivityDesc,
      @NonNull EmojiTextView momentShareActivityEtvNick,
      @NonNull NetImageView momentShareActivityIvAvatar,
      @NonNull TextView momentShareActivityTvTime) {
    this.rootView = rootView;
    this.actLayout = actLayout;
    this.momentActivityDesc = momentActivityDesc;
    this.momentShareActivityEtvNick = momentShareActivityEtvNick;
    this.momentShareActivityIvAvatar = momentShareActivityIvAvatar;
    this.momentShareActivityTvTime = momentShareActivityTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMomentActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMomentActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are resolved against it, but never attaches
    // here. Inflating with attach set to true would return the parent, not this layout's root, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.include_moment_act, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMomentActBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      // No lookup is needed because this view is the root. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout actLayout = (RelativeLayout) rootView;

      // The lookups run in this order, so if several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.moment_activity_desc;
      LinearLayout momentActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (momentActivityDesc == null) {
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

      return new IncludeMomentActBinding((RelativeLayout) rootView, actLayout, momentActivityDesc,
          momentShareActivityEtvNick, momentShareActivityIvAvatar, momentShareActivityTvTime);
    }
    // Reached only through a break. It turns the int id into a name of the form
    // package:id/moment_share_activity_tv_time when, for example, only the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
