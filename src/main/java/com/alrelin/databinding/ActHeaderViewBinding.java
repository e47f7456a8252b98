/*
 * Wraps the act_header_view layout, whose RelativeLayout root holds a ViewPager and a LinearLayout
 * with the id ll_indication_group. The inflate overloads inflate the layout unattached and pass
 * the root to bind. bind resolves the two children by id and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;

public final class ActHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llIndicationGroup;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rlHeaderView;

  @NonNull
  public final ViewPager viewPager;

  private ActHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llIndicationGroup, @NonNull RelativeLayout rlHeaderView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llIndicationGroup = llIndicationGroup;
    this.rlHeaderView = rlHeaderView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take the parent's LayoutParams, while attachToRoot false leaves
    // the attaching to the addView below.
    View root = inflater.inflate(R.layout.act_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeaderViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ll_indication_group;
      LinearLayout llIndicationGroup = ViewBindings.findChildViewById(rootView, id);
      if (llIndicationGroup == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is used, so this step never
      // breaks out of the block. A root that is not a RelativeLayout throws ClassCastException
      // instead.
      RelativeLayout rlHeaderView = (RelativeLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActHeaderViewBinding((RelativeLayout) rootView, llIndicationGroup, rlHeaderView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
