/*
 * Binds a chat message row whose content is a FaceGifView, in two mirrored sets of views. The "me"
 * set has a frame, level icon, avatar, gif view, status image and nick text; the "other" set has
 * the same views without the status image. Both inflate overloads end in bind, which looks the
 * eleven child ids up in a fixed order. It either constructs the binding or throws, naming the
 * first id not found. The root must be a LinearLayout and serves as both getRoot and
 * chatItemLayout. Only bind reaches the private constructor, so every public field is non-null in
 * any instance.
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
import com.alrelin.widget.gif.FaceGifView;

public final class MessageItemGiffaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, assigned by bind without a child lookup, so it equals getRoot().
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
  public final FaceGifView meMsgImage;

  @NonNull
  public final ImageView meMsgStatus;

  @NonNull
  public final EmojiTextView meNickText;

  @NonNull
  public final ImageView otherLevelIcon;

  @NonNull
  public final HeadImageView otherMsgAvatar;

  @NonNull
  public final FaceGifView otherMsgImage;

  @NonNull
  public final EmojiTextView otherNickText;

  /**
   * Private so that bind, after checking all eleven ids, is the only source of instances.
   */
  private MessageItemGiffaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull RelativeLayout frameMe,
      @NonNull RelativeLayout frameOther, @NonNull ImageView meLevelIcon,
      @NonNull HeadImageView meMsgAvatar, @NonNull FaceGifView meMsgImage,
      @NonNull ImageView meMsgStatus, @NonNull EmojiTextView meNickText,
      @NonNull ImageView otherLevelIcon, @NonNull HeadImageView otherMsgAvatar,
      @NonNull FaceGifView otherMsgImage, @NonNull EmojiTextView otherNickText) {
    this.rootView = rootView;
    this.chatItemLayout = chatItemLayout;
    this.frameMe = frameMe;
    this.frameOther = frameOther;
    this.meLevelIcon = meLevelIcon;
    this.meMsgAvatar = meMsgAvatar;
    this.meMsgImage = meMsgImage;
    this.meMsgStatus = meMsgStatus;
    this.meNickText = meNickText;
    this.otherLevelIcon = otherLevelIcon;
    this.otherMsgAvatar = otherMsgAvatar;
    this.otherMsgImage = otherMsgImage;
    this.otherNickText = otherNickText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGiffaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGiffaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the row itself is returned, with the parent only supplying
    // layout params. Attachment happens via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_gifface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGiffaceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the code after the block can name it. For example, if
    // meMsgAvatar is found but meMsgImage is not, the message names meMsgImage and the six ids
    // after it are never searched.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any
      // lookup runs.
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

      id = R.id.meMsgImage;
      FaceGifView meMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (meMsgImage == null) {
        break missingId;
      }

      id = R.id.meMsgStatus;
      ImageView meMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (meMsgStatus == null) {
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

      id = R.id.otherMsgImage;
      FaceGifView otherMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (otherMsgImage == null) {
        break missingId;
      }

      id = R.id.otherNickText;
      EmojiTextView otherNickText = ViewBindings.findChildViewById(rootView, id);
      if (otherNickText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and as
      // chatItemLayout.
      return new MessageItemGiffaceBinding((LinearLayout) rootView, chatItemLayout, frameMe,
          frameOther, meLevelIcon, meMsgAvatar, meMsgImage, meMsgStatus, meNickText, otherLevelIcon,
          otherMsgAvatar, otherMsgImage, otherNickText);
    }
    // Reached only through a break; the failed id's resource name, in package:type/entry form,
    // becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
