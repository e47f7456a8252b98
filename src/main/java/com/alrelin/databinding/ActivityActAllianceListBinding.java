/*
 * Holds typed references for the activity_act_alliance_list screen, whose root is a FrameLayout
 * that also serves as the content field. bind looks up ten required descendants in a fixed order.
 * Two of them, divider and topLine, are fetched as plain views and wrapped in their own nested
 * bindings, so their inner views are reached through those objects. inflate builds the layout and
 * delegates to bind, and any missing id ends the process with a NullPointerException carrying its
 * resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.dropdown.DropDownMenu;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 活动列表
 */
public final class ActivityActAllianceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * Nested binding for an included layout, built in bind from the view found under R.id.divider.
   */
  @NonNull
  public final IncludeDividerLineBinding divider;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final PullToRefreshRecyclerView ptrView;

  @NonNull
  public final RelativeLayout searchContent;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText searchText;

  /**
   * Nested binding over the view found under R.id.topLine.
   */
  @NonNull
  public final IncludeContactLineBinding topLine;

  private ActivityActAllianceListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull FrameLayout content,
      @NonNull IncludeDividerLineBinding divider, @NonNull DropDownMenu dropDownMenu,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull MultiStateView multistate,
      @NonNull PullToRefreshRecyclerView ptrView, @NonNull RelativeLayout searchContent,
      @NonNull LinearLayout searchLayout, @NonNull EditText searchText,
      @NonNull IncludeContactLineBinding topLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.content = content;
    this.divider = divider;
    this.dropDownMenu = dropDownMenu;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.ptrView = ptrView;
    this.searchContent = searchContent;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAllianceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAllianceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. The optional attach
    // below then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_act_alliance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAllianceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every step sets id before the search so that a break leaves id naming the view that was
      // not found.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast comes after the btn_cancel lookup, so a missing btn_cancel is reported before a
      // root of the wrong type would throw ClassCastException.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.divider;
      // Looked up as a plain View because only the nested binding's bind needs it; the null check
      // here runs before that bind is called.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs now, before dropDownMenu and the later lookups, so any exception it
      // throws comes before theirs.
      IncludeDividerLineBinding binding_divider = IncludeDividerLineBinding.bind(divider);

      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.ptrView;
      PullToRefreshRecyclerView ptrView = ViewBindings.findChildViewById(rootView, id);
      if (ptrView == null) {
        break missingId;
      }

      id = R.id.search_content;
      RelativeLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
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
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      IncludeContactLineBinding binding_topLine = IncludeContactLineBinding.bind(topLine);

      // Only reached when all ten lookups found a view; the root is passed as both rootView and
      // content.
      return new ActivityActAllianceListBinding((FrameLayout) rootView, btnCancel, content,
          binding_divider, dropDownMenu, immersiveActionBar, multistate, ptrView, searchContent,
          searchLayout, searchText, binding_topLine);
    }
    // id here is the one set just before the failed lookup, e.g. R.id.topLine if every earlier
    // view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
