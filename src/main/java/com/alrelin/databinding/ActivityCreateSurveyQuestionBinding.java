/*
 * Binds the survey-question editing layout to sixteen typed fields. These are the root itself plus
 * fifteen descendant views: a save button, text inputs with their limit and count labels, image
 * views and nested layouts. The one-argument inflate forwards to the three-argument form with no
 * parent, and that form inflates, optionally attaches and then calls bind. bind checks each view
 * in a fixed order and stops at the first missing one. A successful bind gives one immutable
 * object whose fields all point into the same tree that getRoot returns.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityCreateSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot and this field return one view; it comes from
   * the root cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView etAddText;

  @NonNull
  public final EditText etItem1;

  @NonNull
  public final EditText etItem2;

  @NonNull
  public final EditText etQuestionTitle;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivAddHxitem;

  @NonNull
  public final ImageView ivHxarrow;

  @NonNull
  public final LinearLayout llDisplayhx;

  @NonNull
  public final LinearLayout llHxitems;

  @NonNull
  public final RelativeLayout rlAddHxitem;

  @NonNull
  public final RelativeLayout rlExpandhx;

  @NonNull
  public final TextView tvItem1Limit;

  @NonNull
  public final TextView tvItem2Limit;

  @NonNull
  public final TextView tvTitleCount;

  private ActivityCreateSurveyQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull Button btnSave, @NonNull TextView etAddText,
      @NonNull EditText etItem1, @NonNull EditText etItem2, @NonNull EditText etQuestionTitle,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivAddHxitem,
      @NonNull ImageView ivHxarrow, @NonNull LinearLayout llDisplayhx,
      @NonNull LinearLayout llHxitems, @NonNull RelativeLayout rlAddHxitem,
      @NonNull RelativeLayout rlExpandhx, @NonNull TextView tvItem1Limit,
      @NonNull TextView tvItem2Limit, @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnSave = btnSave;
    this.etAddText = etAddText;
    this.etItem1 = etItem1;
    this.etItem2 = etItem2;
    this.etQuestionTitle = etQuestionTitle;
    this.immersiveActionBar = immersiveActionBar;
    this.ivAddHxitem = ivAddHxitem;
    this.ivHxarrow = ivHxarrow;
    this.llDisplayhx = llDisplayhx;
    this.llHxitems = llHxitems;
    this.rlAddHxitem = rlAddHxitem;
    this.rlExpandhx = rlExpandhx;
    this.tvItem1Limit = tvItem1Limit;
    this.tvItem2Limit = tvItem2Limit;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, which gives the root layout
    // parameters from parent. If attachToParent is true, the addView below attaches it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_create_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSurveyQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup jump to the error code after the block; the only way
    // out without an exception is the return at its end.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails here with
      // a ClassCastException, before any id is checked. The root cannot be found by a child
      // lookup, which searches only the children and their descendants, so it is taken directly.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // From here each id is set before its lookup. Example: if btn_save is present but
      // et_add_text is not, id holds R.id.et_add_text when the break happens, and the message
      // names that view, not the button.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_add_text;
      TextView etAddText = ViewBindings.findChildViewById(rootView, R.id.et_add_text);
      if (etAddText == null) {
        break missingId;
      }

      id = R.id.et_item1;
      EditText etItem1 = ViewBindings.findChildViewById(rootView, R.id.et_item1);
      if (etItem1 == null) {
        break missingId;
      }

      id = R.id.et_item2;
      EditText etItem2 = ViewBindings.findChildViewById(rootView, R.id.et_item2);
      if (etItem2 == null) {
        break missingId;
      }

      id = R.id.et_question_title;
      EditText etQuestionTitle = ViewBindings.findChildViewById(rootView, R.id.et_question_title);
      if (etQuestionTitle == null) {
        break missingId;
      }

      // The action bar is checked in the middle of the order, so a layout missing both it and
      // tv_title_count reports only the action bar.
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, R.id.immersiveActionBar);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_add_hxitem;
      ImageView ivAddHxitem = ViewBindings.findChildViewById(rootView, R.id.iv_add_hxitem);
      if (ivAddHxitem == null) {
        break missingId;
      }

      id = R.id.iv_hxarrow;
      ImageView ivHxarrow = ViewBindings.findChildViewById(rootView, R.id.iv_hxarrow);
      if (ivHxarrow == null) {
        break missingId;
      }

      id = R.id.ll_displayhx;
      LinearLayout llDisplayhx = ViewBindings.findChildViewById(rootView, R.id.ll_displayhx);
      if (llDisplayhx == null) {
        break missingId;
      }

      id = R.id.ll_hxitems;
      LinearLayout llHxitems = ViewBindings.findChildViewById(rootView, R.id.ll_hxitems);
      if (llHxitems == null) {
        break missingId;
      }

      id = R.id.rl_add_hxitem;
      RelativeLayout rlAddHxitem = ViewBindings.findChildViewById(rootView, R.id.rl_add_hxitem);
      if (rlAddHxitem == null) {
        break missingId;
      }

      id = R.id.rl_expandhx;
      RelativeLayout rlExpandhx = ViewBindings.findChildViewById(rootView, R.id.rl_expandhx);
      if (rlExpandhx == null) {
        break missingId;
      }

      id = R.id.tv_item1_limit;
      TextView tvItem1Limit = ViewBindings.findChildViewById(rootView, R.id.tv_item1_limit);
      if (tvItem1Limit == null) {
        break missingId;
      }

      id = R.id.tv_item2_limit;
      TextView tvItem2Limit = ViewBindings.findChildViewById(rootView, R.id.tv_item2_limit);
      if (tvItem2Limit == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, R.id.tv_title_count);
      if (tvTitleCount == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the two EditText items or the TextView limit labels, so swapping them would
      // still compile but bind the wrong views.
      return new ActivityCreateSurveyQuestionBinding((RelativeLayout) rootView, AppWidget, btnSave,
          etAddText, etItem1, etItem2, etQuestionTitle, immersiveActionBar, ivAddHxitem, ivHxarrow,
          llDisplayhx, llHxitems, rlAddHxitem, rlExpandhx, tvItem1Limit, tvItem2Limit,
          tvTitleCount);
    }
    // getResourceName turns the id left by the failing lookup into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
