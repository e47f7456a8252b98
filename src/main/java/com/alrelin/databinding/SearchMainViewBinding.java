/*
 * Gives typed fields for the search_main_view layout under a LinearLayout root. Plain views are
 * held directly. The two included sub-layouts are held as their own binding objects. inflate
 * passes the inflated root to bind. bind looks up each child by id and, for the two included
 * views, passes the found view to that binding's own bind. An instance is created only when every
 * lookup succeeds. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public final class SearchMainViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Holds a binding, not a view. Its views are reached through this object, and the included root
   * through its getRoot.
   */
  @NonNull
  public final IncludeSearchTipBinding include;

  /**
   * Declared as MultiStateView, from com.kennyc.view. The layout's multistate view must be of that
   * type or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNormalHeader;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText searchText;

  /**
   * Also holds a binding, created in bind from the view with id topLine.
   */
  @NonNull
  public final IncludeContactLineBinding topLine;

  private SearchMainViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull IncludeSearchTipBinding include, @NonNull MultiStateView multistate,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlNormalHeader,
      @NonNull LinearLayout searchLayout, @NonNull EditText searchText,
      @NonNull IncludeContactLineBinding topLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.include = include;
    this.multistate = multistate;
    this.recyclerView = recyclerView;
    this.rlNormalHeader = rlNormalHeader;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.search_main_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // Lookups search only below rootView and follow alphabetical order of field name. If both
    // cancel and searchText are missing, the message names cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout's root is found as a plain View first. Only after the null check does
      // its own binding class bind its children.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception this nested bind throws propagates out unchanged. It does not pass through
      // the missingId exit, so its message is not built from id.
      IncludeSearchTipBinding binding_include = IncludeSearchTipBinding.bind(include);

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_normal_header;
      RelativeLayout rlNormalHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalHeader == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.topLine;
      // Found by id like include, then bound by IncludeContactLineBinding on the following line.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      IncludeContactLineBinding binding_topLine = IncludeContactLineBinding.bind(topLine);

      // The cast throws ClassCastException if the layout root is not a LinearLayout, after both
      // nested bindings have already been built.
      return new SearchMainViewBinding((LinearLayout) rootView, cancel, binding_include,
          multistate, recyclerView, rlNormalHeader, searchLayout, searchText, binding_topLine);
    }
    // getResourceName gives the package:id/entry name of the first missing id. For example, a
    // missing topLine gives a message ending in id/topLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
