/*
 * Binds the club_dynamic_page_header_view layout to typed references: a RelativeLayout root with a
 * TextView, an ImageView and a plain View below it. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the three children by id in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first id it could not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ClubDynamicPageHeaderViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so a layout whose top element is
   * another class fails with ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemRankingHeader;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final View viewPager;

  private ClubDynamicPageHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemRankingHeader, @NonNull ImageView tvImage, @NonNull View viewPager) {
    this.rootView = rootView;
    this.itemRankingHeader = itemRankingHeader;
    this.tvImage = tvImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubDynamicPageHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubDynamicPageHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that parent, while
    // attachToRoot stays false so the view is added only by the explicit addView below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.club_dynamic_page_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubDynamicPageHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view;
    // with item_ranking_header present and tv_image absent, the block exits at tv_image and
    // view_pager is never searched.
    missingId: {
      id = R.id.item_ranking_header;
      TextView itemRankingHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingHeader == null) {
        break missingId;
      }

      id = R.id.tv_image;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      View viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ClubDynamicPageHeaderViewBinding((RelativeLayout) rootView, itemRankingHeader,
          tvImage, viewPager);
    }
    // getResourceName turns the int id into its readable resource name so the message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
