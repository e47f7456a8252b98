/*
 * Binds the message_item_richtext layout into final view fields: a LinearLayout root plus
 * seventeen required descendants. Most come in me/other pairs of frame, cover, title, description,
 * level icon, avatar and nickname, alongside an unpaired meMsgStatus and two rl layouts. inflate
 * builds the tree and passes it to bind, which resolves each id in a fixed order. The binding is
 * constructed only when all of them are present. Fields are set once in the private constructor
 * and never reassigned.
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
import com.alrelin.widget.NetImageView;

public final class MessageItemRichtextBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same LinearLayout as the public chatItemLayout
   * field.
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
  public final NetImageView meCover;

  @NonNull
  public final TextView meDesc;

  @NonNull
  public final ImageView meLevelIcon;

  @NonNull
  public final HeadImageView meMsgAvatar;

  @NonNull
  public final ImageView meMsgStatus;

  @NonNull
  public final EmojiTextView meNickText;

  @NonNull
  public final TextView meTitle;

  @NonNull
  public final NetImageView otherCover;

  @NonNull
  public final TextView otherDesc;

  @NonNull
  public final ImageView otherLevelIcon;

  @NonNull
  public final HeadImageView otherMsgAvatar;

  @NonNull
  public final EmojiTextView otherNickText;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final RelativeLayout rlMeLayout;

  @NonNull
  public final RelativeLayout rlOtherLayout;

  /**
   * Called only from bind once all lookups have succeeded, so no argument can be null here.
   */
  private MessageItemRichtextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull RelativeLayout frameMe,
      @NonNull RelativeLayout frameOther, @NonNull NetImageView meCover, @NonNull TextView meDesc,
      @NonNull ImageView meLevelIcon, @NonNull HeadImageView meMsgAvatar,
      @NonNull ImageView meMsgStatus, @NonNull EmojiTextView meNickText, @NonNull TextView meTitle,
      @NonNull NetImageView otherCover, @NonNull TextView otherDesc,
      @NonNull ImageView otherLevelIcon, @NonNull HeadImageView otherMsgAvatar,
      @NonNull EmojiTextView otherNickText, @NonNull TextView otherTitle,
      @NonNull RelativeLayout rlMeLayout, @NonNull RelativeLayout rlOtherLayout) {
    // Assignments mirror the parameters one to one. The constructor does no checks of its own and
    // relies on bind for them.
    this.rootView = rootView;
    this.chatItemLayout = chatItemLayout;
    this.frameMe = frameMe;
    this.frameOther = frameOther;
    this.meCover = meCover;
    this.meDesc = meDesc;
    this.meLevelIcon = meLevelIcon;
    this.meMsgAvatar = meMsgAvatar;
    this.meMsgStatus = meMsgStatus;
    this.meNickText = meNickText;
    this.meTitle = meTitle;
    this.otherCover = otherCover;
    this.otherDesc = otherDesc;
    this.otherLevelIcon = otherLevelIcon;
    this.otherMsgAvatar = otherMsgAvatar;
    this.otherNickText = otherNickText;
    this.otherTitle = otherTitle;
    this.rlMeLayout = rlMeLayout;
    this.rlOtherLayout = rlOtherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root has no parent-derived layout params.
   */
  @NonNull
  public static MessageItemRichtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added to it with addView.
   */
  @NonNull
  public static MessageItemRichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.message_item_richtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants through ViewBindings.findChildViewById. The first
   * null result stops the search, so later ids are never checked.
   */
  @NonNull
  public static MessageItemRichtextBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Fails with ClassCastException if rootView is not a LinearLayout, and no child lookup runs
      // in that case.
      LinearLayout chatItemLayout = (LinearLayout) rootView;

      // id is updated before every lookup so that it names the failing view when control breaks
      // out of the block.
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

      id = R.id.meCover;
      NetImageView meCover = ViewBindings.findChildViewById(rootView, id);
      if (meCover == null) {
        break missingId;
      }

      id = R.id.meDesc;
      TextView meDesc = ViewBindings.findChildViewById(rootView, id);
      if (meDesc == null) {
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

      id = R.id.meNickText;
      EmojiTextView meNickText = ViewBindings.findChildViewById(rootView, id);
      if (meNickText == null) {
        break missingId;
      }

      // meTitle and meDesc are both plain TextView, so only their ids tell them apart.
      id = R.id.meTitle;
      TextView meTitle = ViewBindings.findChildViewById(rootView, id);
      if (meTitle == null) {
        break missingId;
      }

      id = R.id.otherCover;
      NetImageView otherCover = ViewBindings.findChildViewById(rootView, id);
      if (otherCover == null) {
        break missingId;
      }

      id = R.id.otherDesc;
      TextView otherDesc = ViewBindings.findChildViewById(rootView, id);
      if (otherDesc == null) {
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

      id = R.id.otherNickText;
      EmojiTextView otherNickText = ViewBindings.findChildViewById(rootView, id);
      if (otherNickText == null) {
        break missingId;
      }

      id = R.id.otherTitle;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      // The underscore ids rl_meLayout and rl_otherLayout map to the camel-case fields rlMeLayout
      // and rlOtherLayout.
      id = R.id.rl_meLayout;
      RelativeLayout rlMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMeLayout == null) {
        break missingId;
      }

      id = R.id.rl_otherLayout;
      RelativeLayout rlOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, so a swap would still compile.
      return new MessageItemRichtextBinding((LinearLayout) rootView, chatItemLayout, frameMe,
          frameOther, meCover, meDesc, meLevelIcon, meMsgAvatar, meMsgStatus, meNickText, meTitle,
          otherCover, otherDesc, otherLevelIcon, otherMsgAvatar, otherNickText, otherTitle,
          rlMeLayout, rlOtherLayout);
    }
    // Example: with frameMe and frameOther present but meCover absent, the third lookup breaks and
    // id is R.id.meCover. Its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
