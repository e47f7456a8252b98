/*
 * Binds the activity_ranking_header layout to typed fields for its background image, ranking
 * number and title text, with rlRankingHeader being the RelativeLayout root itself. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up each child id and throws
 * a NullPointerException naming the first one missing.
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

public final class ActivityRankingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeaderBg;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlRankingHeader;

  @NonNull
  public final TextView tvNumberRanking;

  @NonNull
  public final TextView tvTitleMsg;

  private ActivityRankingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeaderBg, @NonNull RelativeLayout rlRankingHeader,
      @NonNull TextView tvNumberRanking, @NonNull TextView tvTitleMsg) {
    this.rootView = rootView;
    this.ivHeaderBg = ivHeaderBg;
    this.rlRankingHeader = rlRankingHeader;
    this.tvNumberRanking = tvNumberRanking;
    this.tvTitleMsg = tvTitleMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only provides layout parameters, and attaching
    // happens below if asked.
    View root = inflater.inflate(R.layout.activity_ranking_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast, so a missing iv_header_bg is reported even when the
      // root is not a RelativeLayout; when it is present, a wrong root type fails at the cast
      // below with ClassCastException.
      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      RelativeLayout rlRankingHeader = (RelativeLayout) rootView;

      id = R.id.tv_number_ranking;
      TextView tvNumberRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRanking == null) {
        break missingId;
      }

      id = R.id.tv_title_msg;
      TextView tvTitleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      return new ActivityRankingHeaderBinding((RelativeLayout) rootView, ivHeaderBg,
          rlRankingHeader, tvNumberRanking, tvTitleMsg);
    }
    // id holds the first id not found, which getResourceName expands to its "package:type/entry"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
