/*
 * Binds the fragment_act_alliance layout to final fields. Its LinearLayout root holds an
 * ImageView, a TextView, an EditText, a MultiStateView, a PullToRefreshRecyclerView and a nested
 * LinearLayout. The inflate overloads create the root and pass it to bind, which resolves all six
 * children in field order and returns a binding only when every one is present. Each view in the
 * layout must match the type declared here, or its lookup fails.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class FragmentActAllianceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText input;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final PullToRefreshRecyclerView ptrView;

  /**
   * A nested LinearLayout separate from rootView; it is looked up by ID under the root rather than
   * taken from the root itself.
   */
  @NonNull
  public final LinearLayout toolBarLayout;

  private FragmentActAllianceBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSearch, @NonNull EditText input, @NonNull MultiStateView multistate,
      @NonNull PullToRefreshRecyclerView ptrView, @NonNull LinearLayout toolBarLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.input = input;
    this.multistate = multistate;
    this.ptrView = ptrView;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActAllianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActAllianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root comes back unattached but carries LayoutParams built
    // from parent. Passing true makes this method add the root, so a caller whose container adds
    // the view itself must pass false, or the second addView will fail because the view already
    // has a parent.
    View root = inflater.inflate(R.layout.fragment_act_alliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActAllianceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.ptrView;
      // As with every lookup here, the result is cast to the declared type at the assignment. A
      // ptrView ID on a view of another class therefore throws ClassCastException instead of
      // reaching the null check.
      PullToRefreshRecyclerView ptrView = ViewBindings.findChildViewById(rootView, id);
      if (ptrView == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      LinearLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      return new FragmentActAllianceBinding((LinearLayout) rootView, btnBack, btnSearch, input,
          multistate, ptrView, toolBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
