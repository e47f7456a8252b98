/*
 * Wraps the header_photo_detail layout, a RelativeLayout root with fourteen required child views
 * such as the avatar, nickname, picture, praise area and two divider lines. inflate builds the
 * tree and may attach it to a parent. bind then casts the root, looks up each child by id in a
 * fixed order, and builds the object only once every child is found. The root is exposed twice,
 * through getRoot and through the AppWidget field. A missing child makes bind throw with that
 * child's resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;

public final class HeaderPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both; it is never
   * looked up by id.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final NetImageView avatar;

  @NonNull
  public final TextView detail;

  @NonNull
  public final FrameLayout flDynamic;

  @NonNull
  public final FlowLayout flPraiseAvatar;

  @NonNull
  public final ImageView ivExpansion;

  /**
   * line0 and line1 are typed as plain View, so a view of any class with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView momentImageMore;

  @NonNull
  public final RelativeLayout momentMore;

  @NonNull
  public final EmojiTextView nick;

  @NonNull
  public final NetImageView pic;

  @NonNull
  public final RelativeLayout rlPraiseUsers;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTipstext;

  /**
   * Private and called only from bind after all fourteen lookups succeed, so every field is
   * non-null.
   */
  private HeaderPhotoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull NetImageView avatar, @NonNull TextView detail,
      @NonNull FrameLayout flDynamic, @NonNull FlowLayout flPraiseAvatar,
      @NonNull ImageView ivExpansion, @NonNull View line0, @NonNull View line1,
      @NonNull ImageView momentImageMore, @NonNull RelativeLayout momentMore,
      @NonNull EmojiTextView nick, @NonNull NetImageView pic, @NonNull RelativeLayout rlPraiseUsers,
      @NonNull TextView time, @NonNull TextView tvTipstext) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.avatar = avatar;
    this.detail = detail;
    this.flDynamic = flDynamic;
    this.flPraiseAvatar = flPraiseAvatar;
    this.ivExpansion = ivExpansion;
    this.line0 = line0;
    this.line1 = line1;
    this.momentImageMore = momentImageMore;
    this.momentMore = momentMore;
    this.nick = nick;
    this.pic = pic;
    this.rlPraiseUsers = rlPraiseUsers;
    this.time = time;
    this.tvTipstext = tvTipstext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout params are not fitted to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, with attachToRoot false, so inflate returns the
    // layout root. Parent must be non-null if attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.header_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPhotoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child is checked.
      RelativeLayout appWidget = (RelativeLayout) rootView;

      // Lookups stop at the first miss. For example, if pic is absent, id holds R.id.pic when the
      // break runs, so pic is reported and rl_praise_users, time and tv_tipstext are never
      // searched.
      id = R.id.avatar;
      NetImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.fl_dynamic;
      FrameLayout flDynamic = ViewBindings.findChildViewById(rootView, id);
      if (flDynamic == null) {
        break missingId;
      }

      id = R.id.fl_praise_avatar;
      FlowLayout flPraiseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flPraiseAvatar == null) {
        break missingId;
      }

      id = R.id.iv_expansion;
      ImageView ivExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivExpansion == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.moment_image_more;
      ImageView momentImageMore = ViewBindings.findChildViewById(rootView, id);
      if (momentImageMore == null) {
        break missingId;
      }

      id = R.id.moment_more;
      RelativeLayout momentMore = ViewBindings.findChildViewById(rootView, id);
      if (momentMore == null) {
        break missingId;
      }

      id = R.id.nick;
      // The result is cast to EmojiTextView. A view with this id of another class throws
      // ClassCastException instead of being reported missing.
      EmojiTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.pic;
      NetImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.rl_praise_users;
      RelativeLayout rlPraiseUsers = ViewBindings.findChildViewById(rootView, id);
      if (rlPraiseUsers == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_tipstext;
      TextView tvTipstext = ViewBindings.findChildViewById(rootView, id);
      if (tvTipstext == null) {
        break missingId;
      }

      return new HeaderPhotoDetailBinding((RelativeLayout) rootView, appWidget, avatar, detail,
          flDynamic, flPraiseAvatar, ivExpansion, line0, line1, momentImageMore, momentMore, nick,
          pic, rlPraiseUsers, time, tvTipstext);
    }
    // The message carries the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
