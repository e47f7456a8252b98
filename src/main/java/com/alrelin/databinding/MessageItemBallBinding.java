/*
 * Binds a chat message row that holds two mirrored sets of views. A "me" set has a frame, level
 * icon, avatar, status image, message text and nick text; an "other" set has the same views
 * without the status image. Both inflate overloads lead to bind, which looks up the eleven child
 * ids in a fixed order. It either constructs the binding or throws, naming the first id missing.
 * The root must be a LinearLayout: getRoot returns it and chatItemLayout also stores it. Only bind
 * calls the private constructor, so every public field is non-null in any instance.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;

public final class MessageItemBallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout chatItemLayout;

  @NonNull
  public final RelativeLayout frameMe;

  @NonNull
  public final RelativeLayout frameOther;

  @NonNull
  public final ImageView meLevelIcon;

  @NonNull
  public final HeadImageView meMsgAvatar;

  @NonNull
  public final ImageView meMsgStatus;

  @NonNull
  public final EmojiTextView meMsgText;

  @NonNull
  public final EmojiTextView meNickText;

  @NonNull
  public final ImageView otherLevelIcon;

  @NonNull
  public final HeadImageView otherMsgAvatar;

  @NonNull
  public final EmojiTextView otherMsgText;

  @NonNull
  public final EmojiTextView otherNickText;

  /**
   * Private, so instances come only from bind after all eleven lookups succeeded.
   */
  private MessageItemBallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull RelativeLayout frameMe,
      @NonNull RelativeLayout frameOther, @NonNull ImageView meLevelIcon,
      @NonNull HeadImageView meMsgAvatar, @NonNull ImageView meMsgStatus,
      @NonNull EmojiTextView meMsgText, @NonNull EmojiTextView meNickText,
      @NonNull ImageView otherLevelIcon, @NonNull HeadImageView otherMsgAvatar,
      @NonNull EmojiTextView otherMsgText, @NonNull EmojiTextView otherNickText) {
    this.rootView = rootView;
    this.chatItemLayout = chatItemLayout;
    this.frameMe = frameMe;
    this.frameOther = frameOther;
    this.meLevelIcon = meLevelIcon;
    this.meMsgAvatar = meMsgAvatar;
    this.meMsgStatus = meMsgStatus;
    this.meMsgText = meMsgText;
    this.meNickText = meNickText;
    this.otherLevelIcon = otherLevelIcon;
    this.otherMsgAvatar = otherMsgAvatar;
    this.otherMsgText = otherMsgText;
    this.otherNickText = otherNickText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the row itself is returned; the parent only supplies layout
    // params. addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBallBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so the failure path reports it. For example, if
    // frameMe and frameOther are found but meLevelIcon is not, the exception names meLevelIcon and
    // the remaining eight ids are skipped.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout chatItemLayout = (LinearLayout) rootView;

      id = R.id.frameMe;
      RelativeLayout frameMe = ViewBindings.findChildViewById(rootView, id);
      if (frameMe == null) {
        break missingId;
      }

      id = R.id.frameOther;
      RelativeLayout frameOther = ViewBindings.findChildViewById(rootView, id);
      if (frameOther == null) {
        break missingId;
      }

      id = R.id.meLevelIcon;
      ImageView meLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (meLevelIcon == null) {
        break missingId;
      }

      id = R.id.meMsgAvatar;
      HeadImageView meMsgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meMsgAvatar == null) {
        break missingId;
      }

      id = R.id.meMsgStatus;
      ImageView meMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (meMsgStatus == null) {
        break missingId;
      }

      id = R.id.meMsgText;
      EmojiTextView meMsgText = ViewBindings.findChildViewById(rootView, id);
      if (meMsgText == null) {
        break missingId;
      }

      id = R.id.meNickText;
      EmojiTextView meNickText = ViewBindings.findChildViewById(rootView, id);
      if (meNickText == null) {
        break missingId;
      }

      id = R.id.otherLevelIcon;
      ImageView otherLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherLevelIcon == null) {
        break missingId;
      }

      id = R.id.otherMsgAvatar;
      HeadImageView otherMsgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherMsgAvatar == null) {
        break missingId;
      }

      id = R.id.otherMsgText;
      EmojiTextView otherMsgText = ViewBindings.findChildViewById(rootView, id);
      if (otherMsgText == null) {
        break missingId;
      }

      id = R.id.otherNickText;
      EmojiTextView otherNickText = ViewBindings.findChildViewById(rootView, id);
      if (otherNickText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; rootView fills both the root
      // and chatItemLayout.
      return new MessageItemBallBinding((LinearLayout) rootView, chatItemLayout, frameMe,
          frameOther, meLevelIcon, meMsgAvatar, meMsgStatus, meMsgText, meNickText, otherLevelIcon,
          otherMsgAvatar, otherMsgText, otherNickText);
    }
    // Reached only through a break; getResourceName turns the failed id into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
