/*
 * Holds the views of the fragment_act_alliance_leader layout under a LinearLayout root: a
 * selections container, an action bar, a search input, a multi-state wrapper and a recycler list.
 * inflate creates the tree and hands it to bind. bind checks five ids in a fixed order and returns
 * the holder only when every one is found, so callers can use the public fields without null
 * checks.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class FragmentActAllianceLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentSelections;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentActAllianceLeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentSelections, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull EditText inputSearch, @NonNull MultiStateView multistate,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentSelections = contentSelections;
    this.immersiveActionBar = immersiveActionBar;
    this.inputSearch = inputSearch;
    this.multistate = multistate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActAllianceLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActAllianceLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree comes out the same whether or not it is attached, because attaching happens
    // afterwards. With a null parent, the root's own layout_ attributes are ignored and it gets
    // default layout params.
    View root = inflater.inflate(R.layout.fragment_act_alliance_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActAllianceLeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. If both input_search and recyclerView
    // are absent, only input_search is reported, because the block is left before recyclerView is
    // checked.
    missingId: {
      id = R.id.content_selections;
      LinearLayout contentSelections = ViewBindings.findChildViewById(rootView, id);
      if (contentSelections == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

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

      return new FragmentActAllianceLeaderBinding((LinearLayout) rootView, contentSelections,
          immersiveActionBar, inputSearch, multistate, recyclerView);
    }
    // getResourceName turns the saved int id into its package:type/name form, so the thrown
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
