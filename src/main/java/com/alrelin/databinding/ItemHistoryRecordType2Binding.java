/*
 * Binds the item_history_record_type2 layout, a RelativeLayout root with three ImageViews and six
 * TextViews; the root itself is exposed again as llRun. Callers get an instance through inflate or
 * by calling bind on an existing root. inflate inflates without attaching, optionally calls
 * addView on the parent, and then calls bind. bind fetches the children in a fixed order and casts
 * the root to RelativeLayout for llRun partway through. It builds the object only when every
 * lookup succeeded, and otherwise reports the first absent id in a NullPointerException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemHistoryRecordType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPerTime;

  @NonNull
  public final ImageView ivSpeedTime;

  @NonNull
  public final ImageView ivSportType;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout llRun;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvGongliRun;

  @NonNull
  public final TextView tvRecordPertime;

  @NonNull
  public final TextView tvRecordRunKilo;

  @NonNull
  public final TextView tvRecordSpeedtime;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes eleven arguments in a fixed order; bind passes the root twice, once as rootView and once
   * as llRun.
   */
  private ItemHistoryRecordType2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPerTime, @NonNull ImageView ivSpeedTime, @NonNull ImageView ivSportType,
      @NonNull RelativeLayout llRun, @NonNull TextView status, @NonNull TextView tvGongliRun,
      @NonNull TextView tvRecordPertime, @NonNull TextView tvRecordRunKilo,
      @NonNull TextView tvRecordSpeedtime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPerTime = ivPerTime;
    this.ivSpeedTime = ivSpeedTime;
    this.ivSportType = ivSportType;
    this.llRun = llRun;
    this.status = status;
    this.tvGongliRun = tvGongliRun;
    this.tvRecordPertime = tvRecordPertime;
    this.tvRecordRunKilo = tvRecordRunKilo;
    this.tvRecordSpeedtime = tvRecordSpeedtime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRecordType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_record_type2, parent, false);
    if (attachToParent) {
      // bind runs after this addView, so if a child is missing, the root is already added to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecordType2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the failing view. For
    // example, if all three ImageViews are found but status is missing, llRun has already been
    // cast and id is R.id.status when the message is built.
    missingId: {
      id = R.id.iv_per_time;
      ImageView ivPerTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPerTime == null) {
        break missingId;
      }

      id = R.id.iv_speed_time;
      ImageView ivSpeedTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedTime == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      // This cast is reached only after the three ImageView lookups pass. A root that is not a
      // RelativeLayout and is also missing an ImageView reports the missing id instead of failing
      // the cast.
      RelativeLayout llRun = (RelativeLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_gongli_run;
      TextView tvGongliRun = ViewBindings.findChildViewById(rootView, id);
      if (tvGongliRun == null) {
        break missingId;
      }

      id = R.id.tv_record_pertime;
      TextView tvRecordPertime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPertime == null) {
        break missingId;
      }

      id = R.id.tv_record_run_kilo;
      TextView tvRecordRunKilo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordRunKilo == null) {
        break missingId;
      }

      id = R.id.tv_record_speedtime;
      TextView tvRecordSpeedtime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSpeedtime == null) {
        break missingId;
      }

      // tv_time is looked up last, so its absence is reported only when the eight earlier lookups
      // and the cast all succeeded.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemHistoryRecordType2Binding((RelativeLayout) rootView, ivPerTime, ivSpeedTime,
          ivSportType, llRun, status, tvGongliRun, tvRecordPertime, tvRecordRunKilo,
          tvRecordSpeedtime, tvTime);
    }
    // The reported name comes from the id's resource entry, so it shows the layout id, such as
    // tv_record_pertime, rather than the field name tvRecordPertime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
