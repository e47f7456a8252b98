/*
 * Binds the views of the activity_act_add_main layout to typed final fields, so callers reach each
 * child without doing their own lookups. Instances come only from the static factories. Both
 * inflate overloads inflate the layout and hand its root to bind, which finds every required child
 * by id and passes them all to the private constructor. The root must be a FrameLayout and is held
 * twice, as rootView behind getRoot and as the public AppWidget field. If any required child is
 * absent, bind stops at the first one and throws a NullPointerException naming its resource, so a
 * finished binding never holds a null view. The toolBar child is wrapped in its own
 * IncludeRichtextToolbarBinding rather than kept as a raw view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.ui.act.view.CostListContainer;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.act.ActFormTeamSwitcher;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.alrelin.widget.act.RichLinearLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActAddMainBinding implements ViewBinding {
  /**
   * Same object as rootView. bind casts the root view itself and passes it for both parameters, so
   * a change made through either reference affects the one FrameLayout.
   */
  @NonNull
  public final FrameLayout AppWidget;

  /**
   * Kept private and handed out only through getRoot, as ViewBinding requires. Every view field
   * below was found under this view, except AppWidget, which is this same view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like each public view field below, this is set once in the constructor from a lookup that bind
   * has already checked for null. Code using a built binding can read it without a null check.
   */
  @NonNull
  public final RelativeLayout actTypeLayout;

  @NonNull
  public final GridViewNotScroll addItemGrid;

  @NonNull
  public final EditText applyDesc;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final Button btnSaveDraft;

  @NonNull
  public final ExCheckBox cbAllowHelpApply;

  @NonNull
  public final ExCheckBox cbAutoGroup;

  @NonNull
  public final ActFormTeamSwitcher cbFormTeam;

  @NonNull
  public final ExCheckBox cbVerifySignup;

  @NonNull
  public final CostListContainer containerCostItem;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView costType;

  @NonNull
  public final FrameLayout endLayout;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView fillWithPcLayout;

  @NonNull
  public final LinearLayout formTeamContainer;

  @NonNull
  public final ImageView icCostArrow;

  @NonNull
  public final ImageView icMoreArrow;

  @NonNull
  public final ImageView icTypeArrow;

  @NonNull
  public final ImageView icTypeArrow1;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView insuranceType;

  @NonNull
  public final TextView joinEnd;

  @NonNull
  public final FrameLayout joinLayout;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView location;

  @NonNull
  public final EditText maxCount;

  @NonNull
  public final LinearLayout maxCountContainer;

  @NonNull
  public final TextView moreApplySet;

  @NonNull
  public final RelativeLayout msgAlertLayout;

  @NonNull
  public final ImageView picArrow;

  @NonNull
  public final NetImageView picThumb;

  @NonNull
  public final RichLinearLayout richLayout;

  @NonNull
  public final RelativeLayout rlActPic;

  @NonNull
  public final FrameLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlAllowHelpApply;

  @NonNull
  public final RelativeLayout rlApplymoreItem;

  @NonNull
  public final RelativeLayout rlAutoSetGroup;

  @NonNull
  public final RelativeLayout rlCostItem;

  @NonNull
  public final RelativeLayout rlFormTeam;

  @NonNull
  public final RelativeLayout rlInsuranceItem;

  @NonNull
  public final RelativeLayout rlVerifySignup;

  @NonNull
  public final LinearLayout rtllLayout;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final FrameLayout startLayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final EditText subject;

  @NonNull
  public final EditText teamCount;

  @NonNull
  public final EditText teamCountHighLimit;

  @NonNull
  public final EditText teamCountLowLimit;

  @NonNull
  public final TextView textApplyDescCount;

  @NonNull
  public final ActRichTextItemRender textRender;

  @NonNull
  public final TextView textTitleCount;

  @NonNull
  public final TextView textView;

  /**
   * Unlike the other fields, this holds a nested binding, not a view. Its views are reached
   * through its own fields, which IncludeRichtextToolbarBinding.bind builds from the child whose
   * id is toolBar.
   */
  @NonNull
  public final IncludeRichtextToolbarBinding toolBar;

  @NonNull
  public final TextView tvActType;

  @NonNull
  public final TextView tvAllowHelpApply;

  @NonNull
  public final TextView tvAutoCreateTip;

  @NonNull
  public final TextView tvMsgAlertType;

  @NonNull
  public final TextView tvPayAgreement;

  @NonNull
  public final TextView tvRedDot;

  /**
   * Private, so the static factories are the only way to get an instance. The argument order must
   * match the call at the end of bind exactly. Many parameters share a type (TextView, EditText,
   * RelativeLayout), so swapping two of the same type would still compile but wire the wrong view
   * to a field.
   */
  private ActivityActAddMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout AppWidget, @NonNull RelativeLayout actTypeLayout,
      @NonNull GridViewNotScroll addItemGrid, @NonNull EditText applyDesc, @NonNull Button btnPublish,
      @NonNull Button btnSaveDraft, @NonNull ExCheckBox cbAllowHelpApply,
      @NonNull ExCheckBox cbAutoGroup, @NonNull ActFormTeamSwitcher cbFormTeam,
      @NonNull ExCheckBox cbVerifySignup, @NonNull CostListContainer containerCostItem,
      @NonNull TextView cost, @NonNull TextView costType, @NonNull FrameLayout endLayout,
      @NonNull TextView endTime, @NonNull TextView fillWithPcLayout,
      @NonNull LinearLayout formTeamContainer, @NonNull ImageView icCostArrow,
      @NonNull ImageView icMoreArrow, @NonNull ImageView icTypeArrow, @NonNull ImageView icTypeArrow1,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView insuranceType,
      @NonNull TextView joinEnd, @NonNull FrameLayout joinLayout, @NonNull LinearLayout llMore,
      @NonNull TextView location, @NonNull EditText maxCount,
      @NonNull LinearLayout maxCountContainer, @NonNull TextView moreApplySet,
      @NonNull RelativeLayout msgAlertLayout, @NonNull ImageView picArrow,
      @NonNull NetImageView picThumb, @NonNull RichLinearLayout richLayout,
      @NonNull RelativeLayout rlActPic, @NonNull FrameLayout rlAgreement,
      @NonNull RelativeLayout rlAllowHelpApply, @NonNull RelativeLayout rlApplymoreItem,
      @NonNull RelativeLayout rlAutoSetGroup, @NonNull RelativeLayout rlCostItem,
      @NonNull RelativeLayout rlFormTeam, @NonNull RelativeLayout rlInsuranceItem,
      @NonNull RelativeLayout rlVerifySignup, @NonNull LinearLayout rtllLayout,
      @NonNull ScrollView scroller, @NonNull FrameLayout startLayout, @NonNull TextView startTime,
      @NonNull EditText subject, @NonNull EditText teamCount, @NonNull EditText teamCountHighLimit,
      @NonNull EditText teamCountLowLimit, @NonNull TextView textApplyDescCount,
      @NonNull ActRichTextItemRender textRender, @NonNull TextView textTitleCount,
      @NonNull TextView textView, @NonNull IncludeRichtextToolbarBinding toolBar,
      @NonNull TextView tvActType, @NonNull TextView tvAllowHelpApply,
      @NonNull TextView tvAutoCreateTip, @NonNull TextView tvMsgAlertType,
      @NonNull TextView tvPayAgreement, @NonNull TextView tvRedDot) {
    // Plain assignments with no checks of their own. Their validity rests on bind having rejected
    // every null lookup before calling here.
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.actTypeLayout = actTypeLayout;
    this.addItemGrid = addItemGrid;
    this.applyDesc = applyDesc;
    this.btnPublish = btnPublish;
    this.btnSaveDraft = btnSaveDraft;
    this.cbAllowHelpApply = cbAllowHelpApply;
    this.cbAutoGroup = cbAutoGroup;
    this.cbFormTeam = cbFormTeam;
    this.cbVerifySignup = cbVerifySignup;
    this.containerCostItem = containerCostItem;
    this.cost = cost;
    this.costType = costType;
    this.endLayout = endLayout;
    this.endTime = endTime;
    this.fillWithPcLayout = fillWithPcLayout;
    this.formTeamContainer = formTeamContainer;
    this.icCostArrow = icCostArrow;
    this.icMoreArrow = icMoreArrow;
    this.icTypeArrow = icTypeArrow;
    this.icTypeArrow1 = icTypeArrow1;
    this.immersiveActionBar = immersiveActionBar;
    this.insuranceType = insuranceType;
    this.joinEnd = joinEnd;
    this.joinLayout = joinLayout;
    this.llMore = llMore;
    this.location = location;
    this.maxCount = maxCount;
    this.maxCountContainer = maxCountContainer;
    this.moreApplySet = moreApplySet;
    this.msgAlertLayout = msgAlertLayout;
    this.picArrow = picArrow;
    this.picThumb = picThumb;
    this.richLayout = richLayout;
    this.rlActPic = rlActPic;
    this.rlAgreement = rlAgreement;
    this.rlAllowHelpApply = rlAllowHelpApply;
    this.rlApplymoreItem = rlApplymoreItem;
    this.rlAutoSetGroup = rlAutoSetGroup;
    this.rlCostItem = rlCostItem;
    this.rlFormTeam = rlFormTeam;
    this.rlInsuranceItem = rlInsuranceItem;
    this.rlVerifySignup = rlVerifySignup;
    this.rtllLayout = rtllLayout;
    this.scroller = scroller;
    this.startLayout = startLayout;
    this.startTime = startTime;
    this.subject = subject;
    this.teamCount = teamCount;
    this.teamCountHighLimit = teamCountHighLimit;
    this.teamCountLowLimit = teamCountLowLimit;
    this.textApplyDescCount = textApplyDescCount;
    this.textRender = textRender;
    this.textTitleCount = textTitleCount;
    this.textView = textView;
    this.toolBar = toolBar;
    this.tvActType = tvActType;
    this.tvAllowHelpApply = tvAllowHelpApply;
    this.tvAutoCreateTip = tvAutoCreateTip;
    this.tvMsgAlertType = tvMsgAlertType;
    this.tvPayAgreement = tvPayAgreement;
    this.tvRedDot = tvRedDot;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers get the root without a
   * cast. It returns the same object as AppWidget.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no container. It passes a null parent and false, so the root is
   * inflated detached and its layout_ attributes are not resolved against any parent.
   */
  @NonNull
  public static ActivityActAddMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAddMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for that parent's
    // type, but attaching is always left false here. With true, LayoutInflater.inflate would
    // return the parent instead of the inflated root, and bind would then cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_act_add_main, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true. The root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks a required id fails inside bind after inflation. When attachToParent is
    // true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one coming from inflate. The
   * root must be a FrameLayout, or the first cast throws ClassCastException before any id is
   * checked.
   */
  @NonNull
  public static ActivityActAddMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The labelled block gives a single exit. Each failed lookup breaks out with id still holding
    // the id just tried. Code after the block runs only on a miss, because full success returns
    // from inside the block.
    missingId: {
      // The root is taken directly rather than looked up. findChildViewById searches only below
      // the view it is given, so the root's own id would never be matched.
      FrameLayout AppWidget = (FrameLayout) rootView;

      id = R.id.act_type_layout;
      // ViewBindings.findChildViewById returns null when no descendant of rootView has the id. The
      // result reaches the declared type through a generic cast, so a view of some other class
      // under this id fails here with ClassCastException, not with the missing-view error.
      RelativeLayout actTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (actTypeLayout == null) {
        // Breaking here skips every later lookup. id still equals act_type_layout, and the code
        // after the block turns that into the error message.
        break missingId;
      }

      id = R.id.addItemGrid;
      GridViewNotScroll addItemGrid = ViewBindings.findChildViewById(rootView, id);
      if (addItemGrid == null) {
        break missingId;
      }

      id = R.id.applyDesc;
      EditText applyDesc = ViewBindings.findChildViewById(rootView, id);
      if (applyDesc == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        // Only the first miss is reported. If both btn_publish and tv_red_dot were absent, this
        // break fires first, the message names btn_publish only, and tv_red_dot is never checked.
        break missingId;
      }

      id = R.id.btn_save_draft;
      Button btnSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.cb_allow_help_apply;
      ExCheckBox cbAllowHelpApply = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowHelpApply == null) {
        break missingId;
      }

      id = R.id.cb_autoGroup;
      ExCheckBox cbAutoGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoGroup == null) {
        break missingId;
      }

      id = R.id.cb_form_team;
      ActFormTeamSwitcher cbFormTeam = ViewBindings.findChildViewById(rootView, id);
      if (cbFormTeam == null) {
        break missingId;
      }

      id = R.id.cb_verify_signup;
      ExCheckBox cbVerifySignup = ViewBindings.findChildViewById(rootView, id);
      if (cbVerifySignup == null) {
        break missingId;
      }

      id = R.id.container_cost_item;
      CostListContainer containerCostItem = ViewBindings.findChildViewById(rootView, id);
      if (containerCostItem == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.costType;
      TextView costType = ViewBindings.findChildViewById(rootView, id);
      if (costType == null) {
        break missingId;
      }

      id = R.id.endLayout;
      FrameLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fill_with_pc_layout;
      TextView fillWithPcLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillWithPcLayout == null) {
        break missingId;
      }

      id = R.id.formTeamContainer;
      LinearLayout formTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (formTeamContainer == null) {
        break missingId;
      }

      id = R.id.ic_cost_arrow;
      ImageView icCostArrow = ViewBindings.findChildViewById(rootView, id);
      if (icCostArrow == null) {
        break missingId;
      }

      id = R.id.ic_more_arrow;
      ImageView icMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (icMoreArrow == null) {
        break missingId;
      }

      id = R.id.ic_type_arrow;
      ImageView icTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (icTypeArrow == null) {
        break missingId;
      }

      // ic_type_arrow and ic_type_arrow1 are separate ids, and both are required. Removing either
      // from the layout makes every bind call throw.
      id = R.id.ic_type_arrow1;
      ImageView icTypeArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (icTypeArrow1 == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.insuranceType;
      TextView insuranceType = ViewBindings.findChildViewById(rootView, id);
      if (insuranceType == null) {
        break missingId;
      }

      id = R.id.joinEnd;
      TextView joinEnd = ViewBindings.findChildViewById(rootView, id);
      if (joinEnd == null) {
        break missingId;
      }

      id = R.id.joinLayout;
      FrameLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.maxCount;
      EditText maxCount = ViewBindings.findChildViewById(rootView, id);
      if (maxCount == null) {
        break missingId;
      }

      id = R.id.maxCountContainer;
      LinearLayout maxCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxCountContainer == null) {
        break missingId;
      }

      id = R.id.more_apply_set;
      TextView moreApplySet = ViewBindings.findChildViewById(rootView, id);
      if (moreApplySet == null) {
        break missingId;
      }

      id = R.id.msg_alert_layout;
      RelativeLayout msgAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgAlertLayout == null) {
        break missingId;
      }

      id = R.id.picArrow;
      ImageView picArrow = ViewBindings.findChildViewById(rootView, id);
      if (picArrow == null) {
        break missingId;
      }

      id = R.id.picThumb;
      NetImageView picThumb = ViewBindings.findChildViewById(rootView, id);
      if (picThumb == null) {
        break missingId;
      }

      id = R.id.richLayout;
      RichLinearLayout richLayout = ViewBindings.findChildViewById(rootView, id);
      if (richLayout == null) {
        break missingId;
      }

      id = R.id.rl_actPic;
      RelativeLayout rlActPic = ViewBindings.findChildViewById(rootView, id);
      if (rlActPic == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      FrameLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_allow_help_apply;
      RelativeLayout rlAllowHelpApply = ViewBindings.findChildViewById(rootView, id);
      if (rlAllowHelpApply == null) {
        break missingId;
      }

      id = R.id.rl_applymore_item;
      RelativeLayout rlApplymoreItem = ViewBindings.findChildViewById(rootView, id);
      if (rlApplymoreItem == null) {
        break missingId;
      }

      id = R.id.rl_auto_setGroup;
      RelativeLayout rlAutoSetGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoSetGroup == null) {
        break missingId;
      }

      id = R.id.rl_cost_item;
      RelativeLayout rlCostItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCostItem == null) {
        break missingId;
      }

      id = R.id.rl_form_team;
      RelativeLayout rlFormTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlFormTeam == null) {
        break missingId;
      }

      id = R.id.rl_insurance_item;
      RelativeLayout rlInsuranceItem = ViewBindings.findChildViewById(rootView, id);
      if (rlInsuranceItem == null) {
        break missingId;
      }

      id = R.id.rl_verify_signup;
      RelativeLayout rlVerifySignup = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifySignup == null) {
        break missingId;
      }

      id = R.id.rtll_layout;
      LinearLayout rtllLayout = ViewBindings.findChildViewById(rootView, id);
      if (rtllLayout == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child. Views inside it are still found by
      // the same descendant search from rootView, so nesting depth does not change how the ids
      // above and below are resolved.
      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.startLayout;
      FrameLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.subject;
      EditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.teamCount;
      EditText teamCount = ViewBindings.findChildViewById(rootView, id);
      if (teamCount == null) {
        break missingId;
      }

      id = R.id.teamCountHighLimit;
      EditText teamCountHighLimit = ViewBindings.findChildViewById(rootView, id);
      if (teamCountHighLimit == null) {
        break missingId;
      }

      id = R.id.teamCountLowLimit;
      EditText teamCountLowLimit = ViewBindings.findChildViewById(rootView, id);
      if (teamCountLowLimit == null) {
        break missingId;
      }

      id = R.id.text_applyDesc_count;
      TextView textApplyDescCount = ViewBindings.findChildViewById(rootView, id);
      if (textApplyDescCount == null) {
        break missingId;
      }

      id = R.id.textRender;
      ActRichTextItemRender textRender = ViewBindings.findChildViewById(rootView, id);
      if (textRender == null) {
        break missingId;
      }

      id = R.id.text_title_count;
      TextView textTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCount == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Taken as a plain View because this id marks an included layout. Only its presence is
      // checked here; the typed lookup of its contents happens in the nested bind call that
      // follows.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested binding is created before the ids from tv_act_type onward are checked. If one
      // of those is missing, this nested binding is dropped along with the other local views when
      // the block is left.
      IncludeRichtextToolbarBinding binding_toolBar = IncludeRichtextToolbarBinding.bind(toolBar);

      id = R.id.tv_act_type;
      TextView tvActType = ViewBindings.findChildViewById(rootView, id);
      if (tvActType == null) {
        break missingId;
      }

      id = R.id.tv_allow_help_apply;
      TextView tvAllowHelpApply = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowHelpApply == null) {
        break missingId;
      }

      id = R.id.tv_autoCreateTip;
      TextView tvAutoCreateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCreateTip == null) {
        break missingId;
      }

      id = R.id.tv_msg_alert_type;
      TextView tvMsgAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgAlertType == null) {
        break missingId;
      }

      id = R.id.tv_pay_agreement;
      TextView tvPayAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAgreement == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so both it and AppWidget refer to the
      // same view. Arguments follow the constructor's parameter order, with binding_toolBar in
      // place of the raw toolBar view.
      return new ActivityActAddMainBinding((FrameLayout) rootView, AppWidget, actTypeLayout,
          addItemGrid, applyDesc, btnPublish, btnSaveDraft, cbAllowHelpApply, cbAutoGroup,
          cbFormTeam, cbVerifySignup, containerCostItem, cost, costType, endLayout, endTime,
          fillWithPcLayout, formTeamContainer, icCostArrow, icMoreArrow, icTypeArrow, icTypeArrow1,
          immersiveActionBar, insuranceType, joinEnd, joinLayout, llMore, location, maxCount,
          maxCountContainer, moreApplySet, msgAlertLayout, picArrow, picThumb, richLayout, rlActPic,
          rlAgreement, rlAllowHelpApply, rlApplymoreItem, rlAutoSetGroup, rlCostItem, rlFormTeam,
          rlInsuranceItem, rlVerifySignup, rtllLayout, scroller, startLayout, startTime, subject,
          teamCount, teamCountHighLimit, teamCountLowLimit, textApplyDescCount, textRender,
          textTitleCount, textView, binding_toolBar, tvActType, tvAllowHelpApply, tvAutoCreateTip,
          tvMsgAlertType, tvPayAgreement, tvRedDot);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message shows the layout id's name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on bind. A layout missing a required view fails at
    // binding time instead of later, when some field would otherwise be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
