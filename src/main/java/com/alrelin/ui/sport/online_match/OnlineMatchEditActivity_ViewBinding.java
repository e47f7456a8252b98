/*
 * Binds the OnlineMatchEditActivity form views to its fields, and routes clicks on the confirm
 * button to onClickSureButton(). Unlike a plain field binding, it keeps its own reference to the
 * button view, so unbind() can remove the click listener after nulling the activity's fields. The
 * single-argument constructor searches the activity's window decor view, so the layout must be set
 * first.
 */
package com.alrelin.ui.sport.online_match;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class OnlineMatchEditActivity_ViewBinding implements Unbinder {
  private OnlineMatchEditActivity target;

  /**
   * This reference is held so that unbind() can detach the click listener, even after
   * target.btnSucre has been nulled.
   */
  private View btnSureView;

  public OnlineMatchEditActivity_ViewBinding(OnlineMatchEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineMatchEditActivity_ViewBinding(final OnlineMatchEditActivity target, View source) {
    this.target = target;

    target.llMatchOption = Utils.findRequiredViewAsType(source, R.id.ll_match_option, "field 'llMatchOption'", LinearLayout.class);
    target.llClubInfo = Utils.findRequiredViewAsType(source, R.id.ll_club_info, "field 'llClubInfo'", LinearLayout.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvSelectMatch = Utils.findRequiredViewAsType(source, R.id.tv_select_match, "field 'tvSelectMatch'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiStateView'", MultiStateView.class);
    target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'tvClubName'", TextView.class);
    target.tvClubId = Utils.findRequiredViewAsType(source, R.id.tv_club_id, "field 'tvClubId'", TextView.class);
    target.tvClubPresident = Utils.findRequiredViewAsType(source, R.id.tv_club_president, "field 'tvClubPresident'", TextView.class);
    // The button is first found as a plain View and only then cast. The untyped view is what gets
    // stored in btnSureView and receives the listener.
    View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSucre' and method 'onClickSureButton'");
    target.btnSucre = Utils.castView(view, R.id.btn_sure, "field 'btnSucre'", Button.class);
    btnSureView = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive in quick
    // succession, so onClickSureButton is not run several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSureButton();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineMatchEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMatchOption = null;
    target.llClubInfo = null;
    target.etNick = null;
    target.etPhone = null;
    target.tvSelectMatch = null;
    target.multiStateView = null;
    target.tvClubName = null;
    target.tvClubId = null;
    target.tvClubPresident = null;
    target.btnSucre = null;

    // Removing the listener here breaks the link from the view to the anonymous listener, which
    // captured the activity. Otherwise the view would keep the activity reachable after unbind.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
