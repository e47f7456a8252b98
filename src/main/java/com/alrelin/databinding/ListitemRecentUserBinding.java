/*
 * Inflates or wraps the recent-user list row and keeps direct references to its eight child views,
 * plus the root, so callers skip repeated lookups. Both inflate overloads lead into bind. bind
 * looks up each required id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root must be a RelativeLayout, because bind casts it and also
 * exposes it a second time as listitemLayoutRoot. Only bind reaches the private constructor, so
 * every public field is non-null once a binding exists.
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
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;

public final class ListitemRecentUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as listitemLayoutRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadImageView avatar;

  @NonNull
  public final ImageView iconShield;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final EmojiTextView lastMsg;

  /**
   * Not found by a child lookup: bind stores the root view itself here, so this field and
   * getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout listitemLayoutRoot;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView msgUnreadCount;

  @NonNull
  public final ImageView msgUnreadCountNoNum;

  @NonNull
  public final EmojiTextView nick;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded.
   */
  private ListitemRecentUserBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadImageView avatar, @NonNull ImageView iconShield, @NonNull ImageView ivLevel,
      @NonNull EmojiTextView lastMsg, @NonNull RelativeLayout listitemLayoutRoot,
      @NonNull TextView msgTime, @NonNull TextView msgUnreadCount,
      @NonNull ImageView msgUnreadCountNoNum, @NonNull EmojiTextView nick) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.iconShield = iconShield;
    this.ivLevel = ivLevel;
    this.lastMsg = lastMsg;
    this.listitemLayoutRoot = listitemLayoutRoot;
    this.msgTime = msgTime;
    this.msgUnreadCount = msgUnreadCount;
    this.msgUnreadCountNoNum = msgUnreadCountNoNum;
    this.nick = nick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemRecentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemRecentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row itself and not the parent; a given
    // parent only supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.listitem_recent_user, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemRecentUserBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the failed view. For
    // example, if avatar is found but icon_shield is not, the message reports icon_shield and the
    // later ids are never checked.
    int id;
    missingId: {
      id = R.id.avatar;
      HeadImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon_shield;
      ImageView iconShield = ViewBindings.findChildViewById(rootView, id);
      if (iconShield == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.last_msg;
      EmojiTextView lastMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastMsg == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // after the first four lookups have passed.
      RelativeLayout listitemLayoutRoot = (RelativeLayout) rootView;

      id = R.id.msg_time;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.msg_unread_count;
      TextView msgUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (msgUnreadCount == null) {
        break missingId;
      }

      id = R.id.msg_unread_count_no_num;
      ImageView msgUnreadCountNoNum = ViewBindings.findChildViewById(rootView, id);
      if (msgUnreadCountNoNum == null) {
        break missingId;
      }

      id = R.id.nick;
      EmojiTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ListitemRecentUserBinding((RelativeLayout) rootView, avatar, iconShield, ivLevel,
          lastMsg, listitemLayoutRoot, msgTime, msgUnreadCount, msgUnreadCountNoNum, nick);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form, and
    // that text becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
