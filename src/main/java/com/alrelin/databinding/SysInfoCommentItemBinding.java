/*
 * Binds sys_info_comment_item, exposing four TextViews and an inner LinearLayout under a
 * LinearLayout root. Inflation takes a single path through the three-argument inflate, which
 * creates the view detached, adds it to parent only on request and passes it to bind. bind
 * resolves the five children by ID in a fixed order. It either returns a binding with no null
 * fields or throws, naming the first absent ID.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class SysInfoCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sysInfoCmtArticleTitle;

  @NonNull
  public final TextView sysInfoCmtContent;

  @NonNull
  public final LinearLayout sysInfoCmtItem;

  @NonNull
  public final TextView sysInfoCmtTime;

  @NonNull
  public final TextView sysInfoCmtTitle;

  private SysInfoCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sysInfoCmtArticleTitle, @NonNull TextView sysInfoCmtContent,
      @NonNull LinearLayout sysInfoCmtItem, @NonNull TextView sysInfoCmtTime,
      @NonNull TextView sysInfoCmtTitle) {
    this.rootView = rootView;
    this.sysInfoCmtArticleTitle = sysInfoCmtArticleTitle;
    this.sysInfoCmtContent = sysInfoCmtContent;
    this.sysInfoCmtItem = sysInfoCmtItem;
    this.sysInfoCmtTime = sysInfoCmtTime;
    this.sysInfoCmtTitle = sysInfoCmtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysInfoCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysInfoCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root rather than parent, so
    // bind searches the correct view.
    View root = inflater.inflate(R.layout.sys_info_comment_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysInfoCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The lookups run article title, content, item, time, title. With sys_info_cmt_time and
    // sys_info_cmt_article_title both absent, the message names sys_info_cmt_article_title.
    missingId: {
      id = R.id.sys_info_cmt_article_title;
      TextView sysInfoCmtArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoCmtArticleTitle == null) {
        break missingId;
      }

      id = R.id.sys_info_cmt_content;
      TextView sysInfoCmtContent = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoCmtContent == null) {
        break missingId;
      }

      id = R.id.sys_info_cmt_item;
      // This ID must be a LinearLayout in this layout; SysInfoAblumCleanItemBinding binds the same
      // ID as a RelativeLayout.
      LinearLayout sysInfoCmtItem = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoCmtItem == null) {
        break missingId;
      }

      id = R.id.sys_info_cmt_time;
      TextView sysInfoCmtTime = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoCmtTime == null) {
        break missingId;
      }

      id = R.id.sys_info_cmt_title;
      TextView sysInfoCmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoCmtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new SysInfoCommentItemBinding((LinearLayout) rootView, sysInfoCmtArticleTitle,
          sysInfoCmtContent, sysInfoCmtItem, sysInfoCmtTime, sysInfoCmtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
