/*
 * Binds the widget_club_notice layout into an existing parent and exposes its arrow image, page
 * indicator and auto-scrolling pager as typed fields. inflate adds the layout's views straight
 * into parent and then binds parent itself, so the binding's root is the caller's container. bind
 * fails fast with the resource name of the first child it cannot find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.emoInput.AutoScrollViewPager;
import com.alrelin.widget.viewpager.CirclePageIndicator;

public final class WidgetClubNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AutoScrollViewPager notice;

  private WidgetClubNoticeBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull CirclePageIndicator indicator, @NonNull AutoScrollViewPager notice) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.indicator = indicator;
    this.notice = notice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClubNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is then
    // run on parent to find the children.
    inflater.inflate(R.layout.widget_club_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetClubNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.notice;
      AutoScrollViewPager notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      return new WidgetClubNoticeBinding(rootView, arrow, indicator, notice);
    }
    // id still holds the last id tried, e.g. with arrow and indicator found but notice absent, the
    // message names the notice id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
