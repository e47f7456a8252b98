/*
 * Holds typed references to the views of the listitem_act_dynamic_item layout, built either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind, which looks up each required child by ID in a fixed order and throws
 * NullPointerException naming the first one absent. The rl_nine_photos child is wrapped in its own
 * ComNinePhotosBinding instead of being exposed as a plain view. Every reference is final and set
 * once in the private constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class ListitemActDynamicItemBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final View dividingLineNull;

  public final EmojiTextView etvContent;

  public final EmojiTextView etvNick;

  public final NetImageView ivAvatar;

  public final ImageView ivLevel;

  /**
   * A binding for the rl_nine_photos child rather than the view itself; its inner views are
   * reached through this object.
   */
  public final ComNinePhotosBinding rlNinePhotos;

  public final TextView tvCommentCount;

  public final TextView tvPraiseCount;

  public final TextView tvTime;

  private ListitemActDynamicItemBinding(RelativeLayout rootView, View dividingLineNull,
      EmojiTextView etvContent, EmojiTextView etvNick, NetImageView ivAvatar, ImageView ivLevel,
      ComNinePhotosBinding rlNinePhotos, TextView tvCommentCount, TextView tvPraiseCount,
      TextView tvTime) {
    this.rootView = rootView;
    this.dividingLineNull = dividingLineNull;
    this.etvContent = etvContent;
    this.etvNick = etvNick;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.rlNinePhotos = rlNinePhotos;
    this.tvCommentCount = tvCommentCount;
    this.tvPraiseCount = tvPraiseCount;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is detached and gets no layout params from a parent until
   * the caller adds it somewhere.
   */
  public static ListitemActDynamicItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListitemActDynamicItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand below, so the parent only
    // supplies layout params; parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.listitem_act_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemActDynamicItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the failed
    // lookup; a layout that has dividing_line_null but lacks etv_content reports etv_content.
    missingId: {
      id = R.id.dividing_line_null;
      View dividingLineNull = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineNull == null) {
        break missingId;
      }

      id = R.id.etv_content;
      EmojiTextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.etv_nick;
      EmojiTextView etvNick = ViewBindings.findChildViewById(rootView, id);
      if (etvNick == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.rl_nine_photos;
      View rlNinePhotos = ViewBindings.findChildViewById(rootView, id);
      if (rlNinePhotos == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup succeeds and before the later IDs are
      // checked.
      ComNinePhotosBinding binding_rlNinePhotos = ComNinePhotosBinding.bind(rlNinePhotos);

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ListitemActDynamicItemBinding((RelativeLayout) rootView, dividingLineNull,
          etvContent, etvNick, ivAvatar, ivLevel, binding_rlNinePhotos, tvCommentCount,
          tvPraiseCount, tvTime);
    }
    // Turns the numeric ID into its resource name, in the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
