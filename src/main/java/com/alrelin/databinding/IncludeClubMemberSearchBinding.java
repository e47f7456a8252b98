/*
 * Binds the include_club_member_search layout: a SearchView and a RecyclerView inside a
 * FrameLayout root. inflate creates the view tree and hands it to bind, which resolves the two
 * children by id. The root is also exposed as searchContent, so two fields refer to the same view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeClubMemberSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final RecyclerView searchResult;

  private IncludeClubMemberSearchBinding(@NonNull FrameLayout rootView, @NonNull SearchView search,
      @NonNull FrameLayout searchContent, @NonNull RecyclerView searchResult) {
    this.rootView = rootView;
    this.search = search;
    this.searchContent = searchContent;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClubMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attachment. The caller must place getRoot() into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClubMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params. addView below performs the attachment, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_club_member_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClubMemberSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // search_content is the root itself, so it is taken from rootView without a lookup and never
      // sets id. Changes made through searchContent affect the whole bound layout.
      FrameLayout searchContent = (FrameLayout) rootView;

      id = R.id.search_result;
      RecyclerView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a FrameLayout, or binding throws
      // ClassCastException.
      return new IncludeClubMemberSearchBinding((FrameLayout) rootView, search, searchContent,
          searchResult);
    }
    // Converts the failing id, such as the one for search_result, to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
