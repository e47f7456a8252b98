/*
 * Holds typed references to the views of the activity_best_record layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_best_record and hands its root to bind. bind looks up each required child by
 * id in a fixed order and passes them all to the private constructor. Views are found once, at
 * bind time, and the object keeps no other state after construction. If any looked-up child is
 * absent, bind throws instead of returning a partial binding, so every public field of a returned
 * instance is non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * A ViewBinding whose getRoot returns the layout's root RelativeLayout; instances come only from
 * the static inflate and bind methods, because the constructor is private.
 */
public final class ActivityBestRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in
   * AppWidget, so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind casts the root view itself to RelativeLayout and stores it here, so
   * it is identical to the private root field.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final Button btnShare;

  /**
   * Typed only as View, so using any subclass-specific API needs a cast; the same holds for view,
   * viewDeleteFarDistance and viewDeleteLongTime.
   */
  @NonNull
  public final View exchange;

  @NonNull
  public final TextView farDistance;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TextView gongli;

  /**
   * bind assigns the lookup result directly to this project-specific type, so the view with this
   * id must be an ImmersiveActionBar or a subclass, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * First of five image views, ivDelete1 to ivDelete5; the suffixes 1 to 5 are shared by the
   * ivDelete, ivLogo, ivNewRecord, rlRecord, tvData, tvName and tvTime groups, so each number
   * picks out one set of seven views.
   */
  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivDelete4;

  @NonNull
  public final ImageView ivDelete5;

  @NonNull
  public final ImageView ivDeleteFarDistance;

  @NonNull
  public final ImageView ivDeleteLongTime;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final ImageView ivLogo3;

  @NonNull
  public final ImageView ivLogo4;

  @NonNull
  public final ImageView ivLogo5;

  /**
   * Has no numeric suffix, unlike ivNewRecord1 to ivNewRecord5, and is bound from its own id,
   * iv_new_record; ivNewRecordDis comes from yet another separate id.
   */
  @NonNull
  public final ImageView ivNewRecord;

  @NonNull
  public final ImageView ivNewRecord1;

  @NonNull
  public final ImageView ivNewRecord2;

  @NonNull
  public final ImageView ivNewRecord3;

  @NonNull
  public final ImageView ivNewRecord4;

  @NonNull
  public final ImageView ivNewRecord5;

  @NonNull
  public final ImageView ivNewRecordDis;

  @NonNull
  public final ImageView ivShowSportType;

  @NonNull
  public final TextView longTime;

  @NonNull
  public final TextView mid;

  /**
   * Container for the slot numbered 1; bind finds each container and each numbered child by id
   * anywhere under the root, so it never checks that a slot's children actually sit inside that
   * slot's container.
   */
  @NonNull
  public final RelativeLayout rlRecord1;

  @NonNull
  public final RelativeLayout rlRecord2;

  @NonNull
  public final RelativeLayout rlRecord3;

  @NonNull
  public final RelativeLayout rlRecord4;

  @NonNull
  public final RelativeLayout rlRecord5;

  @NonNull
  public final RelativeLayout rlRecordShow;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTop1;

  @NonNull
  public final RelativeLayout rlTop2;

  @NonNull
  public final TextView tvData1;

  @NonNull
  public final TextView tvData2;

  @NonNull
  public final TextView tvData3;

  @NonNull
  public final TextView tvData4;

  @NonNull
  public final TextView tvData5;

  /**
   * Bound from tv_far_distance, a different id from far_distance, which feeds farDistance, so
   * these two fields are distinct views.
   */
  @NonNull
  public final TextView tvFarDistance;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTime5;

  @NonNull
  public final TextView tvTop1Record;

  @NonNull
  public final TextView tvTop2Record;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDeleteFarDistance;

  @NonNull
  public final View viewDeleteLongTime;

  @NonNull
  public final TextView xiaoshi;

  /**
   * Only bind calls this, and it stores each argument without checking it, relying on bind having
   * already rejected nulls. The parameter order must match the argument order in bind's return
   * statement exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityBestRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull Button btnShare, @NonNull View exchange,
      @NonNull TextView farDistance, @NonNull FrameLayout flMain, @NonNull TextView gongli,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivDelete1,
      @NonNull ImageView ivDelete2, @NonNull ImageView ivDelete3, @NonNull ImageView ivDelete4,
      @NonNull ImageView ivDelete5, @NonNull ImageView ivDeleteFarDistance,
      @NonNull ImageView ivDeleteLongTime, @NonNull ImageView ivLogo1, @NonNull ImageView ivLogo2,
      @NonNull ImageView ivLogo3, @NonNull ImageView ivLogo4, @NonNull ImageView ivLogo5,
      @NonNull ImageView ivNewRecord, @NonNull ImageView ivNewRecord1,
      @NonNull ImageView ivNewRecord2, @NonNull ImageView ivNewRecord3,
      @NonNull ImageView ivNewRecord4, @NonNull ImageView ivNewRecord5,
      @NonNull ImageView ivNewRecordDis, @NonNull ImageView ivShowSportType,
      @NonNull TextView longTime, @NonNull TextView mid, @NonNull RelativeLayout rlRecord1,
      @NonNull RelativeLayout rlRecord2, @NonNull RelativeLayout rlRecord3,
      @NonNull RelativeLayout rlRecord4, @NonNull RelativeLayout rlRecord5,
      @NonNull RelativeLayout rlRecordShow, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlTop1, @NonNull RelativeLayout rlTop2, @NonNull TextView tvData1,
      @NonNull TextView tvData2, @NonNull TextView tvData3, @NonNull TextView tvData4,
      @NonNull TextView tvData5, @NonNull TextView tvFarDistance, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvName4,
      @NonNull TextView tvName5, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull TextView tvTime4, @NonNull TextView tvTime5,
      @NonNull TextView tvTop1Record, @NonNull TextView tvTop2Record,
      @NonNull TextView tvTotalTime, @NonNull View view, @NonNull View viewDeleteFarDistance,
      @NonNull View viewDeleteLongTime, @NonNull TextView xiaoshi) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnShare = btnShare;
    this.exchange = exchange;
    this.farDistance = farDistance;
    this.flMain = flMain;
    this.gongli = gongli;
    this.immersiveActionBar = immersiveActionBar;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.ivDeleteFarDistance = ivDeleteFarDistance;
    this.ivDeleteLongTime = ivDeleteLongTime;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.ivLogo3 = ivLogo3;
    this.ivLogo4 = ivLogo4;
    this.ivLogo5 = ivLogo5;
    this.ivNewRecord = ivNewRecord;
    this.ivNewRecord1 = ivNewRecord1;
    this.ivNewRecord2 = ivNewRecord2;
    this.ivNewRecord3 = ivNewRecord3;
    this.ivNewRecord4 = ivNewRecord4;
    this.ivNewRecord5 = ivNewRecord5;
    this.ivNewRecordDis = ivNewRecordDis;
    this.ivShowSportType = ivShowSportType;
    this.longTime = longTime;
    this.mid = mid;
    this.rlRecord1 = rlRecord1;
    this.rlRecord2 = rlRecord2;
    this.rlRecord3 = rlRecord3;
    this.rlRecord4 = rlRecord4;
    this.rlRecord5 = rlRecord5;
    this.rlRecordShow = rlRecordShow;
    this.rlShare = rlShare;
    this.rlTop1 = rlTop1;
    this.rlTop2 = rlTop2;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvData3 = tvData3;
    this.tvData4 = tvData4;
    this.tvData5 = tvData5;
    this.tvFarDistance = tvFarDistance;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTime5 = tvTime5;
    this.tvTop1Record = tvTop1Record;
    this.tvTop2Record = tvTop2Record;
    this.tvTotalTime = tvTotalTime;
    this.view = view;
    this.viewDeleteFarDistance = viewDeleteFarDistance;
    this.viewDeleteLongTime = viewDeleteLongTime;
    this.xiaoshi = xiaoshi;
  }

  /**
   * Returns the root stored at construction: the view passed to bind, or after inflate the
   * layout's own root rather than any parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent layout params and stays detached, so the caller
   * has to attach getRoot itself, for example with setContentView.
   */
  @NonNull
  public static ActivityBestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityBestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params for that root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_best_record, parent, false);
    // Attaching after inflation keeps the binding's root as the new view; with attachToParent
    // false the view stays detached even when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required child makes bind throw, so neither inflate overload returns a partial
    // binding.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only a freshly inflated one,
   * but the root itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityBestRecordBinding bind(@NonNull View rootView) {
    // The first child that cannot be found stops binding; its id is reported below.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out of it, while success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // The root is reused as AppWidget rather than looked up, so no id check happens for it; a
      // root that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // id is set before each lookup so that at break time it holds the id that just failed. For
      // example, if fl_main is absent, btn_share, exchange and far_distance have already been
      // found, id equals R.id.fl_main, and the exception names it.
      id = R.id.btn_share;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // the result's type comes from the variable it is assigned to.
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.exchange;
      View exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.far_distance;
      TextView farDistance = ViewBindings.findChildViewById(rootView, id);
      if (farDistance == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.gongli;
      TextView gongli = ViewBindings.findChildViewById(rootView, id);
      if (gongli == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_delete1;
      ImageView ivDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete2;
      ImageView ivDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete3;
      ImageView ivDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.iv_delete4;
      ImageView ivDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete4 == null) {
        break missingId;
      }

      id = R.id.iv_delete5;
      ImageView ivDelete5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete5 == null) {
        break missingId;
      }

      id = R.id.iv_delete_far_distance;
      ImageView ivDeleteFarDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFarDistance == null) {
        break missingId;
      }

      id = R.id.iv_delete_long_time;
      ImageView ivDeleteLongTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLongTime == null) {
        break missingId;
      }

      id = R.id.iv_logo1;
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_logo3;
      ImageView ivLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo3 == null) {
        break missingId;
      }

      id = R.id.iv_logo4;
      ImageView ivLogo4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo4 == null) {
        break missingId;
      }

      id = R.id.iv_logo5;
      ImageView ivLogo5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo5 == null) {
        break missingId;
      }

      // iv_new_record is checked before iv_new_record1 to 5 and iv_new_record_dis. Lookup order
      // decides only which id is reported when several are missing, never whether bind fails.
      id = R.id.iv_new_record;
      ImageView ivNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRecord == null) {
        break missingId;
      }

      id = R.id.iv_new_record1;
      ImageView ivNewRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRecord1 == null) {
        break missingId;
      }

      id = R.id.iv_new_record2;
      ImageView ivNewRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRecord2 == null) {
        break missingId;
      }

      id = R.id.iv_new_record3;
      ImageView ivNewRecord3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRecord3 == null) {
        break missingId;
      }

      id = R.id.iv_new_record4;
      ImageView ivNewRecord4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRecord4 == null) {
        break missingId;
      }

      id = R.id.iv_new_record5;
      ImageView ivNewRecord5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRecord5 == null) {
        break missingId;
      }

      id = R.id.iv_new_record_dis;
      ImageView ivNewRecordDis = ViewBindings.findChildViewById(rootView, id);
      if (ivNewRecordDis == null) {
        break missingId;
      }

      id = R.id.iv_show_sport_type;
      ImageView ivShowSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSportType == null) {
        break missingId;
      }

      id = R.id.long_time;
      TextView longTime = ViewBindings.findChildViewById(rootView, id);
      if (longTime == null) {
        break missingId;
      }

      id = R.id.mid;
      TextView mid = ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.rl_record1;
      RelativeLayout rlRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord1 == null) {
        break missingId;
      }

      id = R.id.rl_record2;
      RelativeLayout rlRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord2 == null) {
        break missingId;
      }

      id = R.id.rl_record3;
      RelativeLayout rlRecord3 = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord3 == null) {
        break missingId;
      }

      id = R.id.rl_record4;
      RelativeLayout rlRecord4 = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord4 == null) {
        break missingId;
      }

      id = R.id.rl_record5;
      RelativeLayout rlRecord5 = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord5 == null) {
        break missingId;
      }

      id = R.id.rl_record_show;
      RelativeLayout rlRecordShow = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordShow == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_top1;
      RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop1 == null) {
        break missingId;
      }

      id = R.id.rl_top2;
      RelativeLayout rlTop2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop2 == null) {
        break missingId;
      }

      id = R.id.tv_data1;
      TextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tv_data2;
      TextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tv_data3;
      TextView tvData3 = ViewBindings.findChildViewById(rootView, id);
      if (tvData3 == null) {
        break missingId;
      }

      id = R.id.tv_data4;
      TextView tvData4 = ViewBindings.findChildViewById(rootView, id);
      if (tvData4 == null) {
        break missingId;
      }

      id = R.id.tv_data5;
      TextView tvData5 = ViewBindings.findChildViewById(rootView, id);
      if (tvData5 == null) {
        break missingId;
      }

      id = R.id.tv_far_distance;
      TextView tvFarDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFarDistance == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tv_name5;
      TextView tvName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvName5 == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time4;
      TextView tvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tv_time5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tv_top1_record;
      TextView tvTop1Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Record == null) {
        break missingId;
      }

      id = R.id.tv_top2_record;
      TextView tvTop2Record = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Record == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The id is literally named view; like the other plain View fields, no subtype is required,
      // so any widget carrying this id passes the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_delete_far_distance;
      View viewDeleteFarDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteFarDistance == null) {
        break missingId;
      }

      id = R.id.view_delete_long_time;
      View viewDeleteLongTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteLongTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.xiaoshi;
      TextView xiaoshi = ViewBindings.findChildViewById(rootView, id);
      if (xiaoshi == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as AppWidget, then every found
      // child in the constructor's parameter order.
      return new ActivityBestRecordBinding((RelativeLayout) rootView, AppWidget, btnShare, exchange,
          farDistance, flMain, gongli, immersiveActionBar, ivDelete1, ivDelete2, ivDelete3,
          ivDelete4, ivDelete5, ivDeleteFarDistance, ivDeleteLongTime, ivLogo1, ivLogo2, ivLogo3,
          ivLogo4, ivLogo5, ivNewRecord, ivNewRecord1, ivNewRecord2, ivNewRecord3, ivNewRecord4,
          ivNewRecord5, ivNewRecordDis, ivShowSportType, longTime, mid, rlRecord1, rlRecord2,
          rlRecord3, rlRecord4, rlRecord5, rlRecordShow, rlShare, rlTop1, rlTop2, tvData1, tvData2,
          tvData3, tvData4, tvData5, tvFarDistance, tvName1, tvName2, tvName3, tvName4, tvName5,
          tvTime1, tvTime2, tvTime3, tvTime4, tvTime5, tvTop1Record, tvTop2Record, tvTotalTime,
          view, viewDeleteFarDistance, viewDeleteLongTime, xiaoshi);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name (package, type and entry) for the message, and would itself throw
    // Resources.NotFoundException if these resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
