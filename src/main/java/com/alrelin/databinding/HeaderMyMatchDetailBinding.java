/*
 * Wraps the header_my_match_detail layout, a LinearLayout root with eleven required views: a cover
 * image, two progress bars and eight text views. inflate builds the tree from the layout and may
 * attach it to a parent. bind then looks each view up in a fixed order and builds the object only
 * when all eleven are found. A missing view makes bind throw with that view's resource name, so
 * callers get either a complete binding or none.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class HeaderMyMatchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView ivMatchCover;

  /**
   * Setting a bar's progress does not change tvClockProgress or tvMatchProgress. Callers update
   * each bar and its text view themselves.
   */
  @NonNull
  public final ProgressBar pbClockProgress;

  @NonNull
  public final ProgressBar pbMatchProgress;

  @NonNull
  public final TextView tvClockProgress;

  @NonNull
  public final TextView tvClockRemainTime;

  @NonNull
  public final TextView tvClockRules;

  @NonNull
  public final TextView tvMatchContent;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvMatchProgress;

  @NonNull
  public final TextView tvMatchRank;

  @NonNull
  public final TextView tvMatchTime;

  /**
   * Private and called only from bind after every lookup succeeds, so each field is non-null for
   * the life of the binding.
   */
  private HeaderMyMatchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NetImageView ivMatchCover, @NonNull ProgressBar pbClockProgress,
      @NonNull ProgressBar pbMatchProgress, @NonNull TextView tvClockProgress,
      @NonNull TextView tvClockRemainTime, @NonNull TextView tvClockRules,
      @NonNull TextView tvMatchContent, @NonNull TextView tvMatchName,
      @NonNull TextView tvMatchProgress, @NonNull TextView tvMatchRank,
      @NonNull TextView tvMatchTime) {
    this.rootView = rootView;
    this.ivMatchCover = ivMatchCover;
    this.pbClockProgress = pbClockProgress;
    this.pbMatchProgress = pbMatchProgress;
    this.tvClockProgress = tvClockProgress;
    this.tvClockRemainTime = tvClockRemainTime;
    this.tvClockRules = tvClockRules;
    this.tvMatchContent = tvMatchContent;
    this.tvMatchName = tvMatchName;
    this.tvMatchProgress = tvMatchProgress;
    this.tvMatchRank = tvMatchRank;
    this.tvMatchTime = tvMatchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent. Attaching happens below, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_my_match_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMyMatchDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If both tv_clock_rules and
    // tv_match_time were absent, id would hold R.id.tv_clock_rules at the break, and only that one
    // would be reported.
    missingId: {
      id = R.id.iv_match_cover;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but a different class throws ClassCastException instead of taking the missing-view
      // path.
      NetImageView ivMatchCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchCover == null) {
        break missingId;
      }

      id = R.id.pb_clock_progress;
      ProgressBar pbClockProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbClockProgress == null) {
        break missingId;
      }

      id = R.id.pb_match_progress;
      ProgressBar pbMatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbMatchProgress == null) {
        break missingId;
      }

      id = R.id.tv_clock_progress;
      TextView tvClockProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvClockProgress == null) {
        break missingId;
      }

      id = R.id.tv_clock_remain_time;
      TextView tvClockRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_clock_rules;
      TextView tvClockRules = ViewBindings.findChildViewById(rootView, id);
      if (tvClockRules == null) {
        break missingId;
      }

      id = R.id.tv_match_content;
      TextView tvMatchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchContent == null) {
        break missingId;
      }

      id = R.id.tv_match_name;
      TextView tvMatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchName == null) {
        break missingId;
      }

      id = R.id.tv_match_progress;
      TextView tvMatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchProgress == null) {
        break missingId;
      }

      id = R.id.tv_match_rank;
      TextView tvMatchRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRank == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the cast requires the layout root to be a
      // LinearLayout.
      return new HeaderMyMatchDetailBinding((LinearLayout) rootView, ivMatchCover, pbClockProgress,
          pbMatchProgress, tvClockProgress, tvClockRemainTime, tvClockRules, tvMatchContent,
          tvMatchName, tvMatchProgress, tvMatchRank, tvMatchTime);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
