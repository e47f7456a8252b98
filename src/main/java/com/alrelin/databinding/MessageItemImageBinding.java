/*
 * Binds the views of the message_item_image layout into final fields, so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind can also be called directly on a view inflated elsewhere. It resolves every required
 * descendant by id and builds the instance through the private constructor. The binding only holds
 * references and never reassigns them, and getRoot returns the same LinearLayout that
 * chatItemLayout points at.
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
import com.alrelin.widget.NetImageView;

public final class MessageItemImageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is also exposed publicly as chatItemLayout,
   * so both names refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final NetImageView meMsgImage;

  @NonNull
  public final ImageView meMsgStatus;

  @NonNull
  public final EmojiTextView meNickText;

  @NonNull
  public final ImageView otherLevelIcon;

  @NonNull
  public final HeadImageView otherMsgAvatar;

  @NonNull
  public final NetImageView otherMsgImage;

  @NonNull
  public final EmojiTextView otherNickText;

  @NonNull
  public final RelativeLayout rlImg;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is set
   * once and is non-null.
   */
  private MessageItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull RelativeLayout frameMe,
      @NonNull RelativeLayout frameOther, @NonNull ImageView meLevelIcon,
      @NonNull HeadImageView meMsgAvatar, @NonNull NetImageView meMsgImage,
      @NonNull ImageView meMsgStatus, @NonNull EmojiTextView meNickText,
      @NonNull ImageView otherLevelIcon, @NonNull HeadImageView otherMsgAvatar,
      @NonNull NetImageView otherMsgImage, @NonNull EmojiTextView otherNickText,
      @NonNull RelativeLayout rlImg) {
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
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MessageItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, attaching is done explicitly below, and bind receives the root
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.message_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, otherwise the casts fail with ClassCastException before any
   * lookup runs.
   */
  @NonNull
  public static MessageItemImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The root itself is the chatItemLayout view, so it is not searched for by id.
      LinearLayout chatItemLayout = (LinearLayout) rootView;

      // id is assigned before each lookup so that, when a break happens, it still holds the id
      // that was not found.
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
      NetImageView meMsgImage = ViewBindings.findChildViewById(rootView, id);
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
      NetImageView otherMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (otherMsgImage == null) {
        break missingId;
      }

      id = R.id.otherNickText;
      EmojiTextView otherNickText = ViewBindings.findChildViewById(rootView, id);
      if (otherNickText == null) {
        break missingId;
      }

      // If every lookup above succeeds and only rl_img is absent, id equals R.id.rl_img at the
      // break, and the exception names that entry.
      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      return new MessageItemImageBinding((LinearLayout) rootView, chatItemLayout, frameMe,
          frameOther, meLevelIcon, meMsgAvatar, meMsgImage, meMsgStatus, meNickText,
          otherLevelIcon, otherMsgAvatar, otherMsgImage, otherNickText, rlImg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
