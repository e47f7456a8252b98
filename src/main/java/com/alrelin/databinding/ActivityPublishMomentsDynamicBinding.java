/*
 * Binds the views of the activity_publish_moments_dynamic layout to typed final fields. inflate
 * builds the layout and passes its root to bind, which looks up each required id below the root in
 * a fixed order. bind throws a NullPointerException naming the first id it cannot find, and
 * otherwise hands all views to the private constructor. Both AppWidget fields are found by id
 * lookup below the root, not taken from the root itself.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPublishMomentsDynamicBinding implements ViewBinding {
  /**
   * Root of the tree given to bind. It is cast to RelativeLayout only at the final return, so a
   * root of another type fails with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * AppWidget and AppWidget1 are both filled by searching for R.id.AppWidget, so each holds the
   * same view found under the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final RelativeLayout AppWidget1;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final GridViewNotScroll gvPicture;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivActDelete;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RelativeLayout llShareToWeixinMoments;

  @NonNull
  public final NetImageView nivActCover;

  @NonNull
  public final RelativeLayout rlActinfo;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlGridview;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvActTitle;

  @NonNull
  public final TextView tvBindingAct;

  @NonNull
  public final TextView tvShareToWeixinMoments;

  @NonNull
  public final TextView tvWordNumbleTips;

  /**
   * Private, so only bind creates instances, after checking each looked-up argument. It stores the
   * arguments and does nothing else.
   */
  private ActivityPublishMomentsDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull RelativeLayout AppWidget1,
      @NonNull EditText etContent, @NonNull GridViewNotScroll gvPicture,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivActDelete,
      @NonNull ImageView ivChecked, @NonNull RelativeLayout llShareToWeixinMoments,
      @NonNull NetImageView nivActCover, @NonNull RelativeLayout rlActinfo,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlGridview, @NonNull ScrollView sv,
      @NonNull TextView tvActTime, @NonNull TextView tvActTitle, @NonNull TextView tvBindingAct,
      @NonNull TextView tvShareToWeixinMoments, @NonNull TextView tvWordNumbleTips) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.AppWidget1 = AppWidget1;
    this.etContent = etContent;
    this.gvPicture = gvPicture;
    this.immersiveActionBar = immersiveActionBar;
    this.ivActDelete = ivActDelete;
    this.ivChecked = ivChecked;
    this.llShareToWeixinMoments = llShareToWeixinMoments;
    this.nivActCover = nivActCover;
    this.rlActinfo = rlActinfo;
    this.rlContent = rlContent;
    this.rlGridview = rlGridview;
    this.sv = sv;
    this.tvActTime = tvActTime;
    this.tvActTitle = tvActTitle;
    this.tvBindingAct = tvBindingAct;
    this.tvShareToWeixinMoments = tvShareToWeixinMoments;
    this.tvWordNumbleTips = tvWordNumbleTips;
  }

  /**
   * Returns the view bind received, which is the inflated root when the instance was created
   * through inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-generated layout params and the caller places
   * getRoot() itself.
   */
  @NonNull
  public static ActivityPublishMomentsDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since it is used to add the view.
   * With attachToParent false, parent only guides the layout params the inflater generates.
   */
  @NonNull
  public static ActivityPublishMomentsDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.activity_publish_moments_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches beneath rootView but does not
   * match rootView itself.
   */
  @NonNull
  public static ActivityPublishMomentsDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error code below, leaving id set to the id
    // that was not found.
    missingId: {
      id = R.id.AppWidget;
      RelativeLayout AppWidget = ViewBindings.findChildViewById(rootView, id);
      if (AppWidget == null) {
        break missingId;
      }

      // Uses the same id as the lookup above, so this search returns the same view, and this check
      // cannot fail once the first has passed.
      id = R.id.AppWidget;
      RelativeLayout AppWidget1 = ViewBindings.findChildViewById(rootView, id);
      if (AppWidget1 == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gv_picture;
      GridViewNotScroll gvPicture = ViewBindings.findChildViewById(rootView, id);
      if (gvPicture == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_act_delete;
      ImageView ivActDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivActDelete == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ll_share_to_weixin_moments;
      RelativeLayout llShareToWeixinMoments = ViewBindings.findChildViewById(rootView, id);
      if (llShareToWeixinMoments == null) {
        break missingId;
      }

      id = R.id.niv_act_cover;
      NetImageView nivActCover = ViewBindings.findChildViewById(rootView, id);
      if (nivActCover == null) {
        break missingId;
      }

      id = R.id.rl_actinfo;
      RelativeLayout rlActinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlActinfo == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_gridview;
      RelativeLayout rlGridview = ViewBindings.findChildViewById(rootView, id);
      if (rlGridview == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      TextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      id = R.id.tv_binding_act;
      TextView tvBindingAct = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingAct == null) {
        break missingId;
      }

      id = R.id.tv_share_to_weixin_moments;
      TextView tvShareToWeixinMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWeixinMoments == null) {
        break missingId;
      }

      id = R.id.tv_word_numble_tips;
      TextView tvWordNumbleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumbleTips == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root cast happens here, after the id checks.
      return new ActivityPublishMomentsDynamicBinding((RelativeLayout) rootView, AppWidget,
          AppWidget1, etContent, gvPicture, immersiveActionBar, ivActDelete, ivChecked,
          llShareToWeixinMoments, nivActCover, rlActinfo, rlContent, rlGridview, sv, tvActTime,
          tvActTitle, tvBindingAct, tvShareToWeixinMoments, tvWordNumbleTips);
    }
    // Converts the numeric id held at the time of the break into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
