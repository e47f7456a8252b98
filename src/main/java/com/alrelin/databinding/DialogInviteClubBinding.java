/*
 * Ties the views of the dialog_invite_club layout to typed fields, so callers reach each view
 * without looking it up by id again. An instance comes either from inflate, which inflates the
 * layout and passes the new root to bind, or from bind on a view that is already inflated. bind
 * looks up every required child by id in a fixed order and throws at the first one it cannot find,
 * so every field of a returned instance is non-null. The root RelativeLayout is held twice, as
 * rootView for getRoot and as the public rlPopupInviteFriend.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

public final class DialogInviteClubBinding implements ViewBinding {
  /**
   * Outermost view of the layout. It is the same object as rlPopupInviteFriend, and it is what
   * getRoot hands back for use as a dialog's content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave2dc;

  @NonNull
  public final CircleImageView civClubLogo;

  @NonNull
  public final ImageView club2dcode;

  @NonNull
  public final ImageView clubLevel;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareQzone;

  @NonNull
  public final RelativeLayout mid;

  @NonNull
  public final RelativeLayout rl2Dcode;

  /**
   * Not found by a search: bind sets it from a cast of the root view, so it points at the same
   * view as rootView.
   */
  @NonNull
  public final RelativeLayout rlPopupInviteFriend;

  @NonNull
  public final RelativeLayout rlScreenShot;

  @NonNull
  public final RelativeLayout shareList;

  @NonNull
  public final ImageView shareWx;

  @NonNull
  public final ImageView shareWxfriend;

  @NonNull
  public final TextView tvClubId;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvMemberCount;

  private DialogInviteClubBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave2dc,
      @NonNull CircleImageView civClubLogo, @NonNull ImageView club2dcode,
      @NonNull ImageView clubLevel, @NonNull ImageView ivShareQq, @NonNull ImageView ivShareQzone,
      @NonNull RelativeLayout mid, @NonNull RelativeLayout rl2Dcode,
      @NonNull RelativeLayout rlPopupInviteFriend, @NonNull RelativeLayout rlScreenShot,
      @NonNull RelativeLayout shareList, @NonNull ImageView shareWx,
      @NonNull ImageView shareWxfriend, @NonNull TextView tvClubId, @NonNull TextView tvClubName,
      @NonNull TextView tvInviteFriend, @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.btnSave2dc = btnSave2dc;
    this.civClubLogo = civClubLogo;
    this.club2dcode = club2dcode;
    this.clubLevel = clubLevel;
    this.ivShareQq = ivShareQq;
    this.ivShareQzone = ivShareQzone;
    this.mid = mid;
    this.rl2Dcode = rl2Dcode;
    this.rlPopupInviteFriend = rlPopupInviteFriend;
    this.rlScreenShot = rlScreenShot;
    this.shareList = shareList;
    this.shareWx = shareWx;
    this.shareWxfriend = shareWxfriend;
    this.tvClubId = tvClubId;
    this.tvClubName = tvClubName;
    this.tvInviteFriend = tvInviteFriend;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static DialogInviteClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogInviteClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params generated by that
    // parent, and makes inflate return the new root itself rather than the parent. bind therefore
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_invite_club, parent, false);
    if (attachToParent) {
      // The view is added by hand after inflation, so the returned binding still wraps the
      // inflated root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteClubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block through break. At that point id still holds the id that
    // was not found, and the code after the block uses it to name that view. For example, if
    // club_level is absent, the loop stops there and the later lookups never run.
    missingId: {
      id = R.id.btn_save_2dc;
      Button btnSave2dc = ViewBindings.findChildViewById(rootView, id);
      if (btnSave2dc == null) {
        break missingId;
      }

      id = R.id.civ_club_logo;
      CircleImageView civClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (civClubLogo == null) {
        break missingId;
      }

      id = R.id.club_2dcode;
      ImageView club2dcode = ViewBindings.findChildViewById(rootView, id);
      if (club2dcode == null) {
        break missingId;
      }

      id = R.id.club_level;
      ImageView clubLevel = ViewBindings.findChildViewById(rootView, id);
      if (clubLevel == null) {
        break missingId;
      }

      id = R.id.iv_share_qq;
      ImageView ivShareQq = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = R.id.iv_share_qzone;
      ImageView ivShareQzone = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQzone == null) {
        break missingId;
      }

      id = R.id.mid;
      RelativeLayout mid = ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.rl_2Dcode;
      RelativeLayout rl2Dcode = ViewBindings.findChildViewById(rootView, id);
      if (rl2Dcode == null) {
        break missingId;
      }

      // The root is this layout's RelativeLayout, so it is cast rather than searched for. A root
      // of any other type throws ClassCastException here.
      RelativeLayout rlPopupInviteFriend = (RelativeLayout) rootView;

      id = R.id.rl_screen_shot;
      RelativeLayout rlScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenShot == null) {
        break missingId;
      }

      id = R.id.share_list;
      RelativeLayout shareList = ViewBindings.findChildViewById(rootView, id);
      if (shareList == null) {
        break missingId;
      }

      id = R.id.share_wx;
      ImageView shareWx = ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.share_wxfriend;
      ImageView shareWxfriend = ViewBindings.findChildViewById(rootView, id);
      if (shareWxfriend == null) {
        break missingId;
      }

      id = R.id.tv_club_id;
      TextView tvClubId = ViewBindings.findChildViewById(rootView, id);
      if (tvClubId == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      TextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. Argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new DialogInviteClubBinding((RelativeLayout) rootView, btnSave2dc, civClubLogo,
          club2dcode, clubLevel, ivShareQq, ivShareQzone, mid, rl2Dcode, rlPopupInviteFriend,
          rlScreenShot, shareList, shareWx, shareWxfriend, tvClubId, tvClubName, tvInviteFriend,
          tvMemberCount);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, so the
    // message names the view. For club_level the message would end in id/club_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
