/*
 * Binds the activity_new_friend layout: a LinearLayout root with an action bar, a LinearLayout
 * searchContent, an EditText, an ImageView and a FrameLayout with id content. Callers either
 * inflate or pass an existing root to bind. bind resolves the five views by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The root has no public
 * alias and is reachable only through getRoot.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch1;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout searchContent;

  /**
   * Only bind calls this constructor, after all five lookups returned non-null views, so no field
   * of an instance is null.
   */
  private ActivityNewFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch1,
      @NonNull FrameLayout content, @NonNull EditText etSearch,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull LinearLayout searchContent) {
    this.rootView = rootView;
    this.btnSearch1 = btnSearch1;
    this.content = content;
    this.etSearch = etSearch;
    this.immersiveActionBar = immersiveActionBar;
    this.searchContent = searchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation. The root is added to it by hand
    // afterwards, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_search1 is checked first, so when it and any later view are absent the error names
      // btn_search1.
      id = R.id.btn_search1;
      ImageView btnSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch1 == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The variable's type is checked at this assignment, so a non-EditText view under et_search
      // throws ClassCastException rather than the missing-view error.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.search_content;
      LinearLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeeded, so a root of
      // another type fails at this point.
      return new ActivityNewFriendBinding((LinearLayout) rootView, btnSearch1, content, etSearch,
          immersiveActionBar, searchContent);
    }
    // id still holds the failing lookup. For example, with every view present except
    // search_content, the message names the search_content id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
