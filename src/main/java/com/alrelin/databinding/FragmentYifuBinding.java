/*
 * Gives typed access to the fragment_yifu layout, whose root is a MultiStateView holding a
 * PullToRefreshListView with id listview. inflate builds the tree and delegates to bind. bind
 * finds the list by id and casts the root for both rootView and multistate. If the list is
 * missing, it throws a NullPointerException naming the id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

/**
 * A view binding class for the layout resource {@code fragment_yifu.xml}.
 */
public final class FragmentYifuBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final PullToRefreshListView listview;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MultiStateView multistate;

  private FragmentYifuBinding(@NonNull MultiStateView rootView,
      @NonNull PullToRefreshListView listview, @NonNull MultiStateView multistate) {
    this.rootView = rootView;
    this.listview = listview;
    this.multistate = multistate;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_yifu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentYifuBinding.bind(root);
  }

  @NonNull
  @SuppressWarnings("UnnecessaryParentheses")
  public static FragmentYifuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here instead of reaching the missing-id
      // error.
      MultiStateView multistate = (MultiStateView) rootView;

      return new FragmentYifuBinding((MultiStateView) rootView, listview, multistate);
    }
    // Only the failed list lookup leads here, so the message always names listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
