/*
 * Binds the views of OnlineMatchApplyActivity's application form to the activity's fields. These
 * include the nickname and phone inputs, the share text, two gender labels, the match selector,
 * two checkboxes, the club information labels, the confirm button, the disclaimer, and several
 * containers. The single-argument constructor searches the activity window, while the two-argument
 * one searches any supplied root. unbind() nulls all eighteen fields. No click handlers are
 * attached here, so the activity has to wire its own listeners, including the one for the confirm
 * button.
 */
package com.alrelin.ui.sport.online_match;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;

public class OnlineMatchApplyActivity_ViewBinding implements Unbinder {
  private OnlineMatchApplyActivity target;

  /**
   * The decor view root means binding must happen after the activity's layout has been inflated
   * into the window.
   */
  public OnlineMatchApplyActivity_ViewBinding(OnlineMatchApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so each of these ids must exist in the layout with the stated widget
   * type. Otherwise binding fails at the first mismatch.
   */
  public OnlineMatchApplyActivity_ViewBinding(OnlineMatchApplyActivity target, View source) {
    this.target = target;

    target.llMatchOption = Utils.findRequiredViewAsType(source, R.id.ll_match_option, "field 'llMatchOption'", LinearLayout.class);
    target.llClubInfo = Utils.findRequiredViewAsType(source, R.id.ll_club_info, "field 'llClubInfo'", LinearLayout.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etShareMoments = Utils.findRequiredViewAsType(source, R.id.et_share_moments, "field 'etShareMoments'", EditText.class);
    target.tvNan = Utils.findRequiredViewAsType(source, R.id.tv_nan, "field 'tvNan'", TextView.class);
    target.tvNv = Utils.findRequiredViewAsType(source, R.id.tv_nv, "field 'tvNv'", TextView.class);
    target.tvSelectMatch = Utils.findRequiredViewAsType(source, R.id.tv_select_match, "field 'tvSelectMatch'", TextView.class);
    target.cbReadExplain = Utils.findRequiredViewAsType(source, R.id.cb_read_explain, "field 'cbReadExplain'", CheckBox.class);
    target.cbShareMoments = Utils.findRequiredViewAsType(source, R.id.cb_share_moments, "field 'cbShareMoments'", CheckBox.class);
    // The id "multistate" is also used by the other match screens, but here it is stored in a
    // field named multiStateView.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistate, "field 'multiStateView'", MultiStateView.class);
    target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'tvClubName'", TextView.class);
    target.tvClubId = Utils.findRequiredViewAsType(source, R.id.tv_club_id, "field 'tvClubId'", TextView.class);
    target.tvClubPersident = Utils.findRequiredViewAsType(source, R.id.tv_club_president, "field 'tvClubPersident'", TextView.class);
    // The field btnSucre is filled from the view with id btn_sure. Ids and field names are matched
    // only through these calls.
    target.btnSucre = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSucre'", Button.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.llShareMoment = Utils.findRequiredViewAsType(source, R.id.ll_share_moment, "field 'llShareMoment'", LinearLayout.class);
    target.flGender = Utils.findRequiredViewAsType(source, R.id.fl_gender, "field 'flGender'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OnlineMatchApplyActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw, which stops double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These resets mirror the constructor's assignments one for one, so a field added there needs
    // a matching null here.
    target.llMatchOption = null;
    target.llClubInfo = null;
    target.etNick = null;
    target.etPhone = null;
    target.etShareMoments = null;
    target.tvNan = null;
    target.tvNv = null;
    target.tvSelectMatch = null;
    target.cbReadExplain = null;
    target.cbShareMoments = null;
    target.multiStateView = null;
    target.tvClubName = null;
    target.tvClubId = null;
    target.tvClubPersident = null;
    target.btnSucre = null;
    target.tvDisclaimer = null;
    target.llShareMoment = null;
    target.flGender = null;
  }
}
