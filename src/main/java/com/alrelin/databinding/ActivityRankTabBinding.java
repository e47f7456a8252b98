/*
 * Binds the activity_rank_tab layout, rooted in a FrameLayout, to typed fields for its tab strip,
 * view pager, club header, empty-state views and bottom share bar. The inflate overloads inflate
 * the layout without attaching it, add it to the parent when asked, then call bind. bind casts the
 * root, resolves each child id in field order and aborts at the first missing one with a
 * NullPointerException carrying that id's resource name. A binding is built only after every
 * lookup succeeds, so all of its public fields are non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.ui.sport.ScrollControllableViewPager;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

public final class ActivityRankTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final Button btnFound;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final NetImageView ivClubLogo;

  @NonNull
  public final ImageView ivClubLv;

  @NonNull
  public final ImageView ivHistoryRank;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llBottomShare;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RelativeLayout rankTabEmpty;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView tvClubSlogan;

  @NonNull
  public final TextView tvClubTitleName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSumMsg;

  @NonNull
  public final TextView tvSumRange;

  @NonNull
  public final ScrollControllableViewPager vp;

  /**
   * Private; bind is the only caller and supplies every view only after it has been found.
   */
  private ActivityRankTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout AppWidget,
      @NonNull Button btnFound, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull NetImageView ivClubLogo, @NonNull ImageView ivClubLv,
      @NonNull ImageView ivHistoryRank, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llBottomShare, @NonNull RelativeLayout llTitle,
      @NonNull RelativeLayout rankTabEmpty, @NonNull PagerSlidingTabStrip tabs,
      @NonNull TextView tvClubSlogan, @NonNull TextView tvClubTitleName, @NonNull TextView tvNoData,
      @NonNull TextView tvSumMsg, @NonNull TextView tvSumRange,
      @NonNull ScrollControllableViewPager vp) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnFound = btnFound;
    this.immersiveActionBar = immersiveActionBar;
    this.ivClubLogo = ivClubLogo;
    this.ivClubLv = ivClubLv;
    this.ivHistoryRank = ivHistoryRank;
    this.ivNoData = ivNoData;
    this.llBottomShare = llBottomShare;
    this.llTitle = llTitle;
    this.rankTabEmpty = rankTabEmpty;
    this.tabs = tabs;
    this.tvClubSlogan = tvClubSlogan;
    this.tvClubTitleName = tvClubTitleName;
    this.tvNoData = tvNoData;
    this.tvSumMsg = tvSumMsg;
    this.tvSumRange = tvSumRange;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even with a parent, so the parent contributes layout
    // parameters only, and adding is a separate step.
    View root = inflater.inflate(R.layout.activity_rank_tab, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankTabBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block with id set to the view that was not found; the
    // lookups after it are skipped.
    missingId: {
      // Casting before the first lookup means a non-FrameLayout root throws ClassCastException
      // before any id is checked.
      FrameLayout AppWidget = (FrameLayout) rootView;

      id = R.id.btn_found;
      Button btnFound = ViewBindings.findChildViewById(rootView, id);
      if (btnFound == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_club_logo;
      NetImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.iv_club_lv;
      ImageView ivClubLv = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLv == null) {
        break missingId;
      }

      id = R.id.iv_history_rank;
      ImageView ivHistoryRank = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryRank == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_bottom_share;
      LinearLayout llBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (llBottomShare == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // this id but of another class throws ClassCastException instead of being reported as
      // missing.
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rank_tab_empty;
      RelativeLayout rankTabEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rankTabEmpty == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_club_slogan;
      TextView tvClubSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSlogan == null) {
        break missingId;
      }

      id = R.id.tv_club_title_name;
      TextView tvClubTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubTitleName == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_sum_msg;
      TextView tvSumMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSumMsg == null) {
        break missingId;
      }

      id = R.id.tv_sum_range;
      TextView tvSumRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSumRange == null) {
        break missingId;
      }

      id = R.id.vp;
      // Last lookup; getting past it means every id was found, so the constructor below receives
      // no null view.
      ScrollControllableViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityRankTabBinding((FrameLayout) rootView, AppWidget, btnFound,
          immersiveActionBar, ivClubLogo, ivClubLv, ivHistoryRank, ivNoData, llBottomShare, llTitle,
          rankTabEmpty, tabs, tvClubSlogan, tvClubTitleName, tvNoData, tvSumMsg, tvSumRange, vp);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so the message
    // names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
