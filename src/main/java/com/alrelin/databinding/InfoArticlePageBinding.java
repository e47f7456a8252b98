/*
 * Holds typed references to the views of the info_article_page layout, whose top view is a
 * MultiStateView. The inflate overloads build the layout and pass its top view to bind. bind looks
 * up seven child views by id and takes the eighth reference, multistate, directly from the root,
 * then calls the private constructor. A missing child stops bind with a NullPointerException
 * naming the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.SlidingLayer;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class InfoArticlePageBinding implements ViewBinding {
  /**
   * Once bind succeeds this is the same object as multistate; getRoot returns this one.
   */
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final TextView ivInfoArticleTypeSelect;

  @NonNull
  public final PullToRefreshListView lvRefresh;

  /**
   * Set from the root view itself rather than found by id, so it and rootView refer to the same
   * MultiStateView.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final RelativeLayout rlForSl;

  @NonNull
  public final RelativeLayout rlForSlClick;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SlidingLayer slInfoArticleTypeOption;

  @NonNull
  public final TextView tvInfoArticleType;

  private InfoArticlePageBinding(@NonNull MultiStateView rootView,
      @NonNull TextView ivInfoArticleTypeSelect, @NonNull PullToRefreshListView lvRefresh,
      @NonNull MultiStateView multistate, @NonNull RelativeLayout rlForSl,
      @NonNull RelativeLayout rlForSlClick, @NonNull RelativeLayout rlHeader,
      @NonNull SlidingLayer slInfoArticleTypeOption, @NonNull TextView tvInfoArticleType) {
    this.rootView = rootView;
    this.ivInfoArticleTypeSelect = ivInfoArticleTypeSelect;
    this.lvRefresh = lvRefresh;
    this.multistate = multistate;
    this.rlForSl = rlForSl;
    this.rlForSlClick = rlForSlClick;
    this.rlHeader = rlHeader;
    this.slInfoArticleTypeOption = slInfoArticleTypeOption;
    this.tvInfoArticleType = tvInfoArticleType;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoArticlePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoArticlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while parent still supplies its
    // layout params; attaching happens below if asked.
    View root = inflater.inflate(R.layout.info_article_page, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoArticlePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place when the block is exited.
      id = R.id.iv_info_article_type_select;
      TextView ivInfoArticleTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoArticleTypeSelect == null) {
        break missingId;
      }

      id = R.id.lvRefresh;
      PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lvRefresh == null) {
        break missingId;
      }

      // This step cannot break out of the block because the root is always present; it needs no id
      // and leaves id unchanged.
      MultiStateView multistate = (MultiStateView) rootView;

      id = R.id.rl_for_sl;
      RelativeLayout rlForSl = ViewBindings.findChildViewById(rootView, id);
      if (rlForSl == null) {
        break missingId;
      }

      id = R.id.rl_for_sl_click;
      RelativeLayout rlForSlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlForSlClick == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.sl_info_article_type_option;
      SlidingLayer slInfoArticleTypeOption = ViewBindings.findChildViewById(rootView, id);
      if (slInfoArticleTypeOption == null) {
        break missingId;
      }

      id = R.id.tv_info_article_type;
      TextView tvInfoArticleType = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoArticleType == null) {
        break missingId;
      }

      return new InfoArticlePageBinding((MultiStateView) rootView, ivInfoArticleTypeSelect,
          lvRefresh, multistate, rlForSl, rlForSlClick, rlHeader, slInfoArticleTypeOption,
          tvInfoArticleType);
    }
    // Converts the id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
