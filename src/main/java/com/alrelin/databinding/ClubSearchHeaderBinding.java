/*
 * Wraps the club_search_header layout: a LinearLayout root that also serves as searchClubLayout,
 * plus a Button, a FrameLayout and an EditText found by id. inflate builds the tree from the
 * layout, and bind resolves the three children in the order cfmBtn, llSearch, searchText, stopping
 * at the first one absent. A returned binding holds only non-null views.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ClubSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cfmBtn;

  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final LinearLayout searchClubLayout;

  @NonNull
  public final EditText searchText;

  private ClubSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button cfmBtn,
      @NonNull FrameLayout llSearch, @NonNull LinearLayout searchClubLayout,
      @NonNull EditText searchText) {
    this.rootView = rootView;
    this.cfmBtn = cfmBtn;
    this.llSearch = llSearch;
    this.searchClubLayout = searchClubLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfmBtn;
      Button cfmBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfmBtn == null) {
        break missingId;
      }

      id = R.id.llSearch;
      FrameLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // This cast sits between lookups, so with cfmBtn and llSearch present but a root that is not
      // a LinearLayout, ClassCastException is thrown before searchText is checked.
      LinearLayout searchClubLayout = (LinearLayout) rootView;

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new ClubSearchHeaderBinding((LinearLayout) rootView, cfmBtn, llSearch,
          searchClubLayout, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last id assigned before the break; since searchClubLayout sets none, the
    // message can only name cfmBtn, llSearch or searchText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
