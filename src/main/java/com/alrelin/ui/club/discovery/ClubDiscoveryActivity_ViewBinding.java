/*
 * Looks up twelve required views for the club discovery screen and assigns them to the activity's
 * fields. Five of them get click listeners that each call a no-argument handler on the activity,
 * and the search field gets a text watcher that forwards its text after each edit. Each view with
 * a listener is also kept in a private field of the binding, so that unbind can detach the
 * listeners after the activity's fields are nulled. unbind may run at most once.
 */
package com.alrelin.ui.club.discovery;

import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class ClubDiscoveryActivity_ViewBinding implements Unbinder {
  private ClubDiscoveryActivity target;

  /**
   * These are private copies of the views that got listeners; unbind needs them because it nulls
   * the activity's fields first.
   */
  private View llSearchClubView;

  private View llCreateClubView;

  private View llClubRankingView;

  private View searchTextView;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added; a new,
   * equivalent watcher would not be removed.
   */
  private TextWatcher searchTextWatcher;

  private View cfmBtnView;

  private View searchClubLayoutView;

  /**
   * Searches the whole window via the decor view, so the layout must be set before construction.
   */
  public ClubDiscoveryActivity_ViewBinding(ClubDiscoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubDiscoveryActivity_ViewBinding(final ClubDiscoveryActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: it is found as a plain View, then cast to the
    // field's type.
    View view;
    target.immersiveActionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'immersiveActionBar'", ImmersiveActionBar.class);

    view = Utils.findRequiredView(source, R.id.ll_search_club, "field 'llSearchClub' and method 'onSearchClubClicked'");
    target.llSearchClub = Utils.castView(view, R.id.ll_search_club, "field 'llSearchClub'", LinearLayout.class);
    llSearchClubView = view;
    // The handlers take no arguments, so the clicked view passed to doClick is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClubClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_create_club, "field 'llCreateClub' and method 'onCreateClubClicked'");
    target.llCreateClub = Utils.castView(view, R.id.ll_create_club, "field 'llCreateClub'", LinearLayout.class);
    llCreateClubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClubClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_club_ranking, "field 'llClubRanking' and method 'onClubRankingClicked'");
    target.llClubRanking = Utils.castView(view, R.id.ll_club_ranking, "field 'llClubRanking'", LinearLayout.class);
    llClubRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClubRankingClicked();
      }
    });

    // These views get no listeners, so only the activity's fields hold them and unbind just nulls
    // them.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    target.ivClubCover = Utils.findRequiredViewAsType(source, R.id.iv_club_cover, "field 'ivClubCover'", CircleImageView.class);
    target.bgaRedDot = Utils.findRequiredViewAsType(source, R.id.bga_redDot, "field 'bgaRedDot'", BGABadgeFrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The error text names both the field and the method, because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.searchText, "field 'searchText' and method 'onSearchTextChanged'");
    target.searchText = Utils.castView(view, R.id.searchText, "field 'searchText'", EditText.class);
    searchTextView = view;
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam checks that the Editable is a CharSequence before passing it on, so the
        // handler receives the full current text after every change, including a change that
        // empties the field.
        target.onSearchTextChanged(
            Utils.<CharSequence>castParam(p0, "afterTextChanged", 0, "onSearchTextChanged", 0));
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);

    view = Utils.findRequiredView(source, R.id.cfmBtn, "field 'cfmBtn' and method 'onConfirmSearchClicked'");
    target.cfmBtn = Utils.castView(view, R.id.cfmBtn, "field 'cfmBtn'", Button.class);
    cfmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmSearchClicked();
      }
    });

    // Clicks on this layout go to the dismiss handler, while cfmBtn above triggers the confirm
    // handler.
    view = Utils.findRequiredView(source, R.id.searchClubLayout, "field 'searchClubLayout' and method 'onDismissSearchClicked'");
    target.searchClubLayout = Utils.castView(view, R.id.searchClubLayout, "field 'searchClubLayout'", LinearLayout.class);
    searchClubLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClubDiscoveryActivity target = this.target;
    // The target is cleared before the fields, so a repeat call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersiveActionBar = null;
    target.llSearchClub = null;
    target.llCreateClub = null;
    target.llClubRanking = null;
    target.headerLayout = null;
    target.ivClubCover = null;
    target.bgaRedDot = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.searchText = null;
    target.cfmBtn = null;
    target.searchClubLayout = null;

    // Listeners are detached through the binding's own references, since the activity's fields are
    // already null.
    llSearchClubView.setOnClickListener(null);
    llSearchClubView = null;
    llCreateClubView.setOnClickListener(null);
    llCreateClubView = null;
    llClubRankingView.setOnClickListener(null);
    llClubRankingView = null;
    ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
    // Nulled only after removal, since the removal call needs this exact instance.
    searchTextWatcher = null;
    searchTextView = null;
    cfmBtnView.setOnClickListener(null);
    cfmBtnView = null;
    searchClubLayoutView.setOnClickListener(null);
    searchClubLayoutView = null;
  }
}
