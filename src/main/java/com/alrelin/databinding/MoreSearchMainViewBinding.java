/*
 * Binds the more_search_main_view layout with typed access to its views: an ImageView, a TextView,
 * an EditText and the LinearLayout under searchLayout, a MultiStateView, a
 * PullToRefreshRecyclerView, and a nested IncludeContactLineBinding for topLine. Both inflate
 * overloads end in bind. bind searches the seven ids in field order and throws a
 * NullPointerException naming the first one absent. The RelativeLayout root is cast last and
 * returned by getRoot.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class MoreSearchMainViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView done;

  /**
   * Comes from an external library; it is found by id like any other view and is not configured
   * here.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * The field type is the wrapper class itself, so a view of any other class under this id fails
   * the cast in bind.
   */
  @NonNull
  public final PullToRefreshRecyclerView searchResultList;

  @NonNull
  public final EditText searchText;

  /**
   * A binding object built from the view found under topLine, not the view itself.
   */
  @NonNull
  public final IncludeContactLineBinding topLine;

  private MoreSearchMainViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView done, @NonNull MultiStateView multistate,
      @NonNull LinearLayout searchLayout,
      @NonNull PullToRefreshRecyclerView searchResultList, @NonNull EditText searchText,
      @NonNull IncludeContactLineBinding topLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.done = done;
    this.multistate = multistate;
    this.searchLayout = searchLayout;
    this.searchResultList = searchResultList;
    this.searchText = searchText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSearchMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSearchMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.more_search_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSearchMainViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.multistate;
      // Assigning to a MultiStateView local casts the found view, so a different class under this
      // id throws ClassCastException instead of the missing-id exception.
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      PullToRefreshRecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.topLine;
      // Kept as a plain View since it only feeds IncludeContactLineBinding.bind.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // Any exception from the nested bind comes out here, after all seven lookups have passed.
      IncludeContactLineBinding binding_topLine = IncludeContactLineBinding.bind(topLine);

      // The root is cast here, so a non-RelativeLayout root passes every id check and then throws
      // ClassCastException.
      return new MoreSearchMainViewBinding((RelativeLayout) rootView, arrow, done, multistate,
          searchLayout, searchResultList, searchText, binding_topLine);
    }
    // For example, if only searchResultList is missing, the four earlier lookups succeed and the
    // message names searchResultList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
