/*
 * Binds sys_info_article_item, a LinearLayout root with two TextViews, sysInfoArticleContent and
 * sysInfoArticleTitle. Both inflate overloads end in bind, which finds each TextView by ID and
 * throws, naming the first one it cannot find.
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

public final class SysInfoArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sysInfoArticleContent;

  @NonNull
  public final TextView sysInfoArticleTitle;

  private SysInfoArticleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sysInfoArticleContent, @NonNull TextView sysInfoArticleTitle) {
    this.rootView = rootView;
    this.sysInfoArticleContent = sysInfoArticleContent;
    this.sysInfoArticleTitle = sysInfoArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysInfoArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysInfoArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; if attachToParent is true it is added to parent afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.sys_info_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysInfoArticleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // sys_info_article_content is checked before sys_info_article_title, so when both are missing
    // the exception names sys_info_article_content.
    missingId: {
      id = R.id.sys_info_article_content;
      // The assignment casts the lookup result to TextView, so a view of another class under this
      // ID throws ClassCastException.
      TextView sysInfoArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoArticleContent == null) {
        break missingId;
      }

      id = R.id.sys_info_article_title;
      TextView sysInfoArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (sysInfoArticleTitle == null) {
        break missingId;
      }

      return new SysInfoArticleItemBinding((LinearLayout) rootView, sysInfoArticleContent,
          sysInfoArticleTitle);
    }
    // getResourceName expands the numeric id recorded before the break into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
