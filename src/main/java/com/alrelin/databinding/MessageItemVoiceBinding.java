/*
 * Wraps an inflated message_item_voice layout so callers reach its fifteen public child views
 * through typed final fields instead of repeated lookups. A caller either inflates the layout
 * through one of the inflate overloads, both of which end in bind, or passes an existing view
 * straight to bind. bind casts the root to LinearLayout, which also serves as chatItemLayout. It
 * then looks up the fourteen child ids in a fixed order and stops at the first one not found,
 * putting that id's resource name into the exception message. Once built, the object only hands
 * back the views it was given.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;

public final class MessageItemVoiceBinding implements ViewBinding {
  /**
   * Same object as chatItemLayout, since bind passes the root for both; it is kept separately so
   * getRoot can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root itself, so changing its layout params or
   * children changes the whole item.
   */
  @NonNull
  public final LinearLayout chatItemLayout;

  /**
   * The me-side and other-side frames are both held at once. Nothing here chooses between them, so
   * showing one and hiding the other is up to whoever uses the binding.
   */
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
  public final RelativeLayout meMsgVoice;

  @NonNull
  public final TextView meMsgtime;

  @NonNull
  public final EmojiTextView meNickText;

  @NonNull
  public final ImageView otherLevelIcon;

  @NonNull
  public final HeadImageView otherMsgAvatar;

  @NonNull
  public final TextView otherMsgRead;

  @NonNull
  public final RelativeLayout otherMsgVoice;

  @NonNull
  public final TextView otherMsgtime;

  @NonNull
  public final EmojiTextView otherNickText;

  private MessageItemVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull RelativeLayout frameMe,
      @NonNull RelativeLayout frameOther, @NonNull ImageView meLevelIcon,
      @NonNull HeadImageView meMsgAvatar, @NonNull ImageView meMsgStatus,
      @NonNull RelativeLayout meMsgVoice, @NonNull TextView meMsgtime,
      @NonNull EmojiTextView meNickText, @NonNull ImageView otherLevelIcon,
      @NonNull HeadImageView otherMsgAvatar, @NonNull TextView otherMsgRead,
      @NonNull RelativeLayout otherMsgVoice, @NonNull TextView otherMsgtime,
      @NonNull EmojiTextView otherNickText) {
    this.rootView = rootView;
    this.chatItemLayout = chatItemLayout;
    this.frameMe = frameMe;
    this.frameOther = frameOther;
    this.meLevelIcon = meLevelIcon;
    this.meMsgAvatar = meMsgAvatar;
    this.meMsgStatus = meMsgStatus;
    this.meMsgVoice = meMsgVoice;
    this.meMsgtime = meMsgtime;
    this.meNickText = meNickText;
    this.otherLevelIcon = otherLevelIcon;
    this.otherMsgAvatar = otherMsgAvatar;
    this.otherMsgRead = otherMsgRead;
    this.otherMsgVoice = otherMsgVoice;
    this.otherMsgtime = otherMsgtime;
    this.otherNickText = otherNickText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout_ attributes on the layout's root element have
   * no container to build layout params from.
   */
  @NonNull
  public static MessageItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params; the
    // explicit addView below does the attaching. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.message_item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemVoiceBinding bind(@NonNull View rootView) {
    // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, before any
    // id is checked.
    LinearLayout chatItemLayout = (LinearLayout) rootView;

    // Holds the id currently being tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; full success returns from
    // inside it.
    missingId: {
      id = R.id.frameMe;
      // The assignment to a typed local casts the result, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-id path.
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

      id = R.id.meMsgVoice;
      RelativeLayout meMsgVoice = ViewBindings.findChildViewById(rootView, id);
      if (meMsgVoice == null) {
        break missingId;
      }

      id = R.id.meMsgtime;
      TextView meMsgtime = ViewBindings.findChildViewById(rootView, id);
      if (meMsgtime == null) {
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

      id = R.id.otherMsgRead;
      TextView otherMsgRead = ViewBindings.findChildViewById(rootView, id);
      if (otherMsgRead == null) {
        break missingId;
      }

      id = R.id.otherMsgVoice;
      RelativeLayout otherMsgVoice = ViewBindings.findChildViewById(rootView, id);
      if (otherMsgVoice == null) {
        break missingId;
      }

      id = R.id.otherMsgtime;
      TextView otherMsgtime = ViewBindings.findChildViewById(rootView, id);
      if (otherMsgtime == null) {
        break missingId;
      }

      id = R.id.otherNickText;
      EmojiTextView otherNickText = ViewBindings.findChildViewById(rootView, id);
      if (otherNickText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as chatItemLayout.
      return new MessageItemVoiceBinding((LinearLayout) rootView, chatItemLayout, frameMe,
          frameOther, meLevelIcon, meMsgAvatar, meMsgStatus, meMsgVoice, meMsgtime, meNickText,
          otherLevelIcon, otherMsgAvatar, otherMsgRead, otherMsgVoice, otherMsgtime, otherNickText);
    }
    // For example, if meMsgStatus is absent, id still holds R.id.meMsgStatus and the message ends
    // with a name of the form package:id/meMsgStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle a layout that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
