/*
 * Binds the views of a sport screen layout into the fields of a SportScreenFragment, then clears
 * them again. The constructor looks up each view by its resource id under the given root and
 * writes it straight into a fragment field, and unbind later sets the same fields to null. No
 * listeners are attached, so unbinding only drops view references.
 */
package com.alrelin.ui.sport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

public class SportScreenFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value marks the bindings as
   * already cleared.
   */
  private SportScreenFragment target;

  /**
   * The source is the root view to search, such as the fragment's inflated layout. Every lookup is
   * required, so a missing id makes Butter Knife throw IllegalStateException naming the field
   * given in the quoted description. A view of the wrong class makes the typed lookups fail the
   * same way.
   */
  public SportScreenFragment_ViewBinding(SportScreenFragment target, View source) {
    this.target = target;

    // content and detailContent use the untyped lookup, so any View subclass is accepted for these
    // two ids.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.detailContent = Utils.findRequiredView(source, R.id.detail_content, "field 'detailContent'");
    target.imageMap = Utils.findRequiredViewAsType(source, R.id.image_map, "field 'imageMap'", NetImageView.class);
    target.tvSportModeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_mode_and_time, "field 'tvSportModeAndTime'", TextView.class);
    target.ivAvatarInternal = Utils.findRequiredViewAsType(source, R.id.iv_avatar_internal, "field 'ivAvatarInternal'", CircleImageView.class);
    target.tvNickInternal = Utils.findRequiredViewAsType(source, R.id.tv_nick_internal, "field 'tvNickInternal'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.ivAvatarExternal = Utils.findRequiredViewAsType(source, R.id.iv_avatar_external, "field 'ivAvatarExternal'", CircleImageView.class);
    target.tvNickExternal = Utils.findRequiredViewAsType(source, R.id.tv_nick_external, "field 'tvNickExternal'", TextView.class);
    target.tvDescExternal = Utils.findRequiredViewAsType(source, R.id.tv_desc_external, "field 'tvDescExternal'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSpeedSlow = Utils.findRequiredViewAsType(source, R.id.tv_speed_slow, "field 'tvSpeedSlow'", TextView.class);
    target.tvSpeedMiddle = Utils.findRequiredViewAsType(source, R.id.tv_speed_middle, "field 'tvSpeedMiddle'", TextView.class);
    target.tvSpeedFast = Utils.findRequiredViewAsType(source, R.id.tv_speed_fast, "field 'tvSpeedFast'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    target.flQrCode = Utils.findRequiredViewAsType(source, R.id.fl_qrCode, "field 'flQrCode'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SportScreenFragment target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind call fail here instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.detailContent = null;
    target.imageMap = null;
    target.tvSportModeAndTime = null;
    target.ivAvatarInternal = null;
    target.tvNickInternal = null;
    target.tvUserId = null;
    target.ivAvatarExternal = null;
    target.tvNickExternal = null;
    target.tvDescExternal = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvSpeedSlow = null;
    target.tvSpeedMiddle = null;
    target.tvSpeedFast = null;
    target.ivQrCode = null;
    target.flQrCode = null;
  }
}
