/*
 * Binds the views of the group_space_body layout to typed final fields, so callers reach each view
 * without repeated lookups. A caller either passes an existing view tree to bind, or calls an
 * inflate overload, which builds the layout and then hands its root to bind. bind looks up the
 * required ids one after another in a fixed order. It builds the holder only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. An instance keeps no other
 * state, and its root is the RelativeLayout that getRoot returns.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.NoChildTouchLinearLayout;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * always reflects the view tree it was created from.
 */
public final class GroupSpaceBodyBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast from the view given to bind. It is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from id btn_msg_top. Field names follow their ids with underscores dropped and the next
   * letter capitalised, so club_manager_manager_cBox becomes clubManagerManagerCBox; renaming an
   * id in the layout renames the field.
   */
  @NonNull
  public final TextView btnMsgTop;

  @NonNull
  public final RelativeLayout cleanChatContent;

  @NonNull
  public final LinearLayout clubManagerLayout;

  /**
   * Typed as ExCheckBox because bind assigns its lookup to that type. A view of another class
   * under this id fails with a ClassCastException when bind runs, not when the field is used.
   */
  @NonNull
  public final ExCheckBox clubManagerManagerCBox;

  @NonNull
  public final TextView clubManagerNotifyAll;

  @NonNull
  public final TextView clubManagerQuitTip;

  @NonNull
  public final RelativeLayout createrLayout;

  @NonNull
  public final Button exitGroupBtn;

  @NonNull
  public final TextView groupCreater;

  /**
   * The lookup in bind is typed to NoChildTouchLinearLayout, so the layout must declare that class
   * (or a subclass) under groupMenmberLayout.
   */
  @NonNull
  public final NoChildTouchLinearLayout groupMenmberLayout;

  @NonNull
  public final TextView groupMenmberNum;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RelativeLayout groupNameLayout;

  @NonNull
  public final NoChildTouchLinearLayout groupNoJoinMenmberLayout;

  @NonNull
  public final TextView groupNotMenmberNum;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final ImageView label3Arrow;

  @NonNull
  public final ImageView label4Arrow;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  /**
   * Held as a plain View because bind asks for no narrower type, so any view class under id line1
   * is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Filled from id menmber_avatar_container; the id spelling must stay exactly as written for the
   * lookup to succeed.
   */
  @NonNull
  public final GridViewNotScroll menmberAvatarContainer;

  @NonNull
  public final RelativeLayout myGroupNameLayout;

  @NonNull
  public final TextView myGroupNameText;

  @NonNull
  public final ExCheckBox newMsgNotifySetCBox;

  @NonNull
  public final LinearLayout noJoinLayout;

  @NonNull
  public final TextView noMenmberTipTv;

  @NonNull
  public final Button normalExit;

  @NonNull
  public final GridViewNotScroll notMenmberAvatarContainer;

  @NonNull
  public final TextView viewActivityLayout;

  @NonNull
  public final TextView viewInviteLayout;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup. The
   * constructor just stores each argument in the field of the same name.
   */
  private GroupSpaceBodyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnMsgTop,
      @NonNull RelativeLayout cleanChatContent, @NonNull LinearLayout clubManagerLayout,
      @NonNull ExCheckBox clubManagerManagerCBox, @NonNull TextView clubManagerNotifyAll,
      @NonNull TextView clubManagerQuitTip, @NonNull RelativeLayout createrLayout,
      @NonNull Button exitGroupBtn, @NonNull TextView groupCreater,
      @NonNull NoChildTouchLinearLayout groupMenmberLayout, @NonNull TextView groupMenmberNum,
      @NonNull TextView groupName, @NonNull RelativeLayout groupNameLayout,
      @NonNull NoChildTouchLinearLayout groupNoJoinMenmberLayout,
      @NonNull TextView groupNotMenmberNum, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull ImageView label3Arrow, @NonNull ImageView label4Arrow, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull View line1, @NonNull LinearLayout llBottom,
      @NonNull GridViewNotScroll menmberAvatarContainer, @NonNull RelativeLayout myGroupNameLayout,
      @NonNull TextView myGroupNameText, @NonNull ExCheckBox newMsgNotifySetCBox,
      @NonNull LinearLayout noJoinLayout, @NonNull TextView noMenmberTipTv,
      @NonNull Button normalExit, @NonNull GridViewNotScroll notMenmberAvatarContainer,
      @NonNull TextView viewActivityLayout, @NonNull TextView viewInviteLayout) {
    this.rootView = rootView;
    this.btnMsgTop = btnMsgTop;
    this.cleanChatContent = cleanChatContent;
    this.clubManagerLayout = clubManagerLayout;
    this.clubManagerManagerCBox = clubManagerManagerCBox;
    this.clubManagerNotifyAll = clubManagerNotifyAll;
    this.clubManagerQuitTip = clubManagerQuitTip;
    this.createrLayout = createrLayout;
    this.exitGroupBtn = exitGroupBtn;
    this.groupCreater = groupCreater;
    this.groupMenmberLayout = groupMenmberLayout;
    this.groupMenmberNum = groupMenmberNum;
    this.groupName = groupName;
    this.groupNameLayout = groupNameLayout;
    this.groupNoJoinMenmberLayout = groupNoJoinMenmberLayout;
    this.groupNotMenmberNum = groupNotMenmberNum;
    this.label2 = label2;
    this.label3 = label3;
    this.label3Arrow = label3Arrow;
    this.label4Arrow = label4Arrow;
    this.label5 = label5;
    this.label6 = label6;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.menmberAvatarContainer = menmberAvatarContainer;
    this.myGroupNameLayout = myGroupNameLayout;
    this.myGroupNameText = myGroupNameText;
    this.newMsgNotifySetCBox = newMsgNotifySetCBox;
    this.noJoinLayout = noJoinLayout;
    this.noMenmberTipTv = noMenmberTipTv;
    this.normalExit = normalExit;
    this.notMenmberAvatarContainer = notMenmberAvatarContainer;
    this.viewActivityLayout = viewActivityLayout;
    this.viewInviteLayout = viewInviteLayout;
  }

  /**
   * Returns the same RelativeLayout for the whole life of the binding; this is the view to add to
   * a container or set as screen content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout attributes on the root of group_space_body are then not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static GroupSpaceBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSpaceBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The inflater still builds
    // layout params from parent, but it returns the layout's own root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.group_space_body, parent, false);
    // Adds the root as the last child of parent only when asked. With attachToParent false, the
    // caller must add getRoot() later.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any other view passed to bind.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with every id below among its descendants.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
   */
  @NonNull
  public static GroupSpaceBodyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after a break it still holds the id whose lookup
    // failed.
    int id;
    // Leaving this block by break is the failure path; only a run in which all lookups succeed
    // reaches the return inside it.
    missingId:
    {
      // Lookups stop at the first null, so views after a missing one are never searched and only
      // that first missing id is reported.
      id = R.id.btn_msg_top;
      TextView btnMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgTop == null) {
        break missingId;
      }

      id = R.id.cleanChatContent;
      RelativeLayout cleanChatContent = ViewBindings.findChildViewById(rootView, id);
      if (cleanChatContent == null) {
        break missingId;
      }

      id = R.id.club_manager_layout;
      LinearLayout clubManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubManagerLayout == null) {
        break missingId;
      }

      id = R.id.club_manager_manager_cBox;
      ExCheckBox clubManagerManagerCBox = ViewBindings.findChildViewById(rootView, id);
      if (clubManagerManagerCBox == null) {
        break missingId;
      }

      id = R.id.club_manager_notify_all;
      TextView clubManagerNotifyAll = ViewBindings.findChildViewById(rootView, id);
      if (clubManagerNotifyAll == null) {
        break missingId;
      }

      id = R.id.club_manager_quit_tip;
      TextView clubManagerQuitTip = ViewBindings.findChildViewById(rootView, id);
      if (clubManagerQuitTip == null) {
        break missingId;
      }

      id = R.id.createrLayout;
      RelativeLayout createrLayout = ViewBindings.findChildViewById(rootView, id);
      if (createrLayout == null) {
        break missingId;
      }

      id = R.id.exitGroupBtn;
      Button exitGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitGroupBtn == null) {
        break missingId;
      }

      id = R.id.groupCreater;
      TextView groupCreater = ViewBindings.findChildViewById(rootView, id);
      if (groupCreater == null) {
        break missingId;
      }

      id = R.id.groupMenmberLayout;
      NoChildTouchLinearLayout groupMenmberLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupMenmberLayout == null) {
        break missingId;
      }

      id = R.id.groupMenmberNum;
      TextView groupMenmberNum = ViewBindings.findChildViewById(rootView, id);
      if (groupMenmberNum == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupNameLayout;
      RelativeLayout groupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.groupNoJoinMenmberLayout;
      NoChildTouchLinearLayout groupNoJoinMenmberLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNoJoinMenmberLayout == null) {
        break missingId;
      }

      id = R.id.groupNotMenmberNum;
      TextView groupNotMenmberNum = ViewBindings.findChildViewById(rootView, id);
      if (groupNotMenmberNum == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label3Arrow;
      ImageView label3Arrow = ViewBindings.findChildViewById(rootView, id);
      if (label3Arrow == null) {
        break missingId;
      }

      id = R.id.label4Arrow;
      ImageView label4Arrow = ViewBindings.findChildViewById(rootView, id);
      if (label4Arrow == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // Accepts any View subclass here, unlike the typed lookups around it.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.menmber_avatar_container;
      GridViewNotScroll menmberAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (menmberAvatarContainer == null) {
        break missingId;
      }

      id = R.id.myGroupNameLayout;
      RelativeLayout myGroupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myGroupNameLayout == null) {
        break missingId;
      }

      id = R.id.myGroupNameText;
      TextView myGroupNameText = ViewBindings.findChildViewById(rootView, id);
      if (myGroupNameText == null) {
        break missingId;
      }

      id = R.id.new_msg_notify_set_cBox;
      ExCheckBox newMsgNotifySetCBox = ViewBindings.findChildViewById(rootView, id);
      if (newMsgNotifySetCBox == null) {
        break missingId;
      }

      id = R.id.noJoinLayout;
      LinearLayout noJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (noJoinLayout == null) {
        break missingId;
      }

      id = R.id.noMenmberTipTv;
      TextView noMenmberTipTv = ViewBindings.findChildViewById(rootView, id);
      if (noMenmberTipTv == null) {
        break missingId;
      }

      id = R.id.normal_exit;
      Button normalExit = ViewBindings.findChildViewById(rootView, id);
      if (normalExit == null) {
        break missingId;
      }

      id = R.id.not_menmber_avatar_container;
      GridViewNotScroll notMenmberAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (notMenmberAvatarContainer == null) {
        break missingId;
      }

      id = R.id.viewActivityLayout;
      TextView viewActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityLayout == null) {
        break missingId;
      }

      id = R.id.viewInviteLayout;
      TextView viewInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteLayout == null) {
        break missingId;
      }

      // This cast runs only after all child lookups succeed, and it throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new GroupSpaceBodyBinding((RelativeLayout) rootView, btnMsgTop, cleanChatContent,
          clubManagerLayout, clubManagerManagerCBox, clubManagerNotifyAll, clubManagerQuitTip,
          createrLayout, exitGroupBtn, groupCreater, groupMenmberLayout, groupMenmberNum, groupName,
          groupNameLayout, groupNoJoinMenmberLayout, groupNotMenmberNum, label2, label3, label3Arrow,
          label4Arrow, label5, label6, line1, llBottom, menmberAvatarContainer, myGroupNameLayout,
          myGroupNameText, newMsgNotifySetCBox, noJoinLayout, noMenmberTipTv, normalExit,
          notMenmberAvatarContainer, viewActivityLayout, viewInviteLayout);
    }
    // Reached only via break. getResourceName turns the numeric id into its package:type/entry
    // name. For example, if btn_msg_top is found but cleanChatContent is not, id still holds
    // R.id.cleanChatContent, and the message ends in ":id/cleanChatContent".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time rather than later at first use;
    // a caller that must tolerate an incomplete layout has to catch it here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
