/*
 * Binds the listitem_notice_common_2 layout: a LinearLayout root with seven required children,
 * namely an ImageView, a NetImageView, an EmojiTextView and four TextViews. Both inflate overloads
 * end in bind. bind builds the binding only after every child has been found, so all seven fields
 * are non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class ListitemNoticeCommon2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final NetImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView lastMsg;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final EmojiTextView nick;

  @NonNull
  public final TextView sub;

  /**
   * Only bind calls this, and it passes views it has already checked for null.
   */
  private ListitemNoticeCommon2Binding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull NetImageView avatar, @NonNull TextView desc, @NonNull TextView lastMsg,
      @NonNull TextView msgTime, @NonNull EmojiTextView nick, @NonNull TextView sub) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.avatar = avatar;
    this.desc = desc;
    this.lastMsg = lastMsg;
    this.msgTime = msgTime;
    this.nick = nick;
    this.sub = sub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNoticeCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNoticeCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params. addView attaches
    // afterwards, and it throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.listitem_notice_common_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNoticeCommon2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The order is arrow, avatar, desc, last_Msg, msg_time, nick, sub. If both desc and sub are
    // missing, desc is reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.avatar;
      NetImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.last_Msg;
      TextView lastMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastMsg == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.nick;
      // The view with id nick must be an EmojiTextView, or the assignment throws
      // ClassCastException.
      EmojiTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a LinearLayout.
      return new ListitemNoticeCommon2Binding((LinearLayout) rootView, arrow, avatar, desc, lastMsg,
          msgTime, nick, sub);
    }
    // Looks up the full resource name of whichever id was being checked when the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
