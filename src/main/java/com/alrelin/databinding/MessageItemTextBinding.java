/*
 * Binds the message_item_text layout to final fields: a LinearLayout root and twelve required
 * descendants. Most are me/other pairs of frame, level icon, avatar, message text and nickname,
 * plus the unpaired meMsgStatus and meSpacer. inflate creates the tree and feeds it to bind, which
 * looks up each id in order. It constructs the binding only if none is missing, and otherwise
 * throws NullPointerException with the missing id's resource name.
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
import com.alrelin.widget.HttpTextView;

public final class MessageItemTextBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. chatItemLayout references the same LinearLayout.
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
  public final ImageView meMsgStatus;

  @NonNull
  public final HttpTextView meMsgText;

  @NonNull
  public final EmojiTextView meNickText;

  /**
   * Typed as plain View, so bind accepts whatever view class carries the meSpacer id.
   */
  @NonNull
  public final View meSpacer;

  @NonNull
  public final ImageView otherLevelIcon;

  @NonNull
  public final HeadImageView otherMsgAvatar;

  @NonNull
  public final HttpTextView otherMsgText;

  @NonNull
  public final EmojiTextView otherNickText;

  /**
   * Only bind invokes this, with every view already confirmed non-null.
   */
  private MessageItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull RelativeLayout frameMe,
      @NonNull RelativeLayout frameOther, @NonNull ImageView meLevelIcon,
      @NonNull HeadImageView meMsgAvatar, @NonNull ImageView meMsgStatus,
      @NonNull HttpTextView meMsgText, @NonNull EmojiTextView meNickText, @NonNull View meSpacer,
      @NonNull ImageView otherLevelIcon, @NonNull HeadImageView otherMsgAvatar,
      @NonNull HttpTextView otherMsgText, @NonNull EmojiTextView otherNickText) {
    this.rootView = rootView;
    this.chatItemLayout = chatItemLayout;
    this.frameMe = frameMe;
    this.frameOther = frameOther;
    this.meLevelIcon = meLevelIcon;
    this.meMsgAvatar = meMsgAvatar;
    this.meMsgStatus = meMsgStatus;
    this.meMsgText = meMsgText;
    this.meNickText = meNickText;
    this.meSpacer = meSpacer;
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

  /**
   * Delegates with no parent and no attach, so the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static MessageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so inflate returns the new root and the parent
    // only shapes its layout params. Attaching happens in the next step when requested, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.message_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the casts throw ClassCastException. Every other view is
   * searched for among the root's descendants by id.
   */
  @NonNull
  public static MessageItemTextBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      LinearLayout chatItemLayout = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found.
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

      // meMsgText and otherMsgText are HttpTextView, a different widget type from the
      // EmojiTextView nicknames.
      id = R.id.meMsgText;
      HttpTextView meMsgText = ViewBindings.findChildViewById(rootView, id);
      if (meMsgText == null) {
        break missingId;
      }

      id = R.id.meNickText;
      EmojiTextView meNickText = ViewBindings.findChildViewById(rootView, id);
      if (meNickText == null) {
        break missingId;
      }

      // Because meSpacer is typed View, the generic lookup infers View and needs no cast.
      id = R.id.meSpacer;
      View meSpacer = ViewBindings.findChildViewById(rootView, id);
      if (meSpacer == null) {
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
      HttpTextView otherMsgText = ViewBindings.findChildViewById(rootView, id);
      if (otherMsgText == null) {
        break missingId;
      }

      id = R.id.otherNickText;
      EmojiTextView otherNickText = ViewBindings.findChildViewById(rootView, id);
      if (otherNickText == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The paired fields share types, so swapping a me
      // view with an other view would still compile.
      return new MessageItemTextBinding((LinearLayout) rootView, chatItemLayout, frameMe,
          frameOther, meLevelIcon, meMsgAvatar, meMsgStatus, meMsgText, meNickText, meSpacer,
          otherLevelIcon, otherMsgAvatar, otherMsgText, otherNickText);
    }
    // Example: if only otherNickText is missing, eleven lookups succeed and the twelfth breaks
    // with id equal to R.id.otherNickText. The message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
