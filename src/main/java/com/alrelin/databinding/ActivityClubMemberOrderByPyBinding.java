/*
 * Binds the ordered member layout, whose RelativeLayout root holds a title bar, a floating letter
 * TextView, a LinearLayout letter index and a pull-to-refresh list. inflate creates the layout
 * under an optional parent and then delegates to bind, so both entry points share one validation
 * path. bind resolves the four children in a fixed order and fails on the first absent one. The
 * resulting object only keeps references to the views.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubMemberOrderByPyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView letterFloat;

  @NonNull
  public final LinearLayout letterIndex;

  @NonNull
  public final PullToRefreshListView linkmanList;

  private ActivityClubMemberOrderByPyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView letterFloat,
      @NonNull LinearLayout letterIndex, @NonNull PullToRefreshListView linkmanList) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.letterFloat = letterFloat;
    this.letterIndex = letterIndex;
    this.linkmanList = linkmanList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubMemberOrderByPyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMemberOrderByPyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. That keeps the returned view as this
    // layout's root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_club_member_order_by_py, parent, false);
    // A true flag with a null parent fails on addView. The convenience overload avoids this by
    // passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMemberOrderByPyBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and falls through to the throw. At that point id
    // holds the ID of the lookup that returned null.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are absent.
      // Here the title bar is checked first.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.letter_float;
      TextView letterFloat = ViewBindings.findChildViewById(rootView, id);
      if (letterFloat == null) {
        break missingId;
      }

      id = R.id.letter_index;
      LinearLayout letterIndex = ViewBindings.findChildViewById(rootView, id);
      if (letterIndex == null) {
        break missingId;
      }

      id = R.id.linkman_list;
      PullToRefreshListView linkmanList = ViewBindings.findChildViewById(rootView, id);
      if (linkmanList == null) {
        break missingId;
      }

      // The root is cast only after every child is found. So a root that is not a RelativeLayout
      // surfaces as ClassCastException only when the layout is otherwise complete.
      return new ActivityClubMemberOrderByPyBinding((RelativeLayout) rootView, immersiveActionBar,
          letterFloat, letterIndex, linkmanList);
    }
    // Converts the numeric ID to a name such as "com.alrelin:id/letter_float" for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
