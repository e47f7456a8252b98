/*
 * Wraps the header_rank_day layout, a RelativeLayout root holding eight required views: an image,
 * a linear layout, a circular image and five text views. inflate builds the tree and may attach it
 * to a parent. bind then finds each view by id in a fixed order and builds the object only when
 * all eight are present. Otherwise it throws, naming the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

public final class HeaderRankDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRankHeadlike;

  @NonNull
  public final LinearLayout llHeadlike;

  @NonNull
  public final CircleImageView nivHeadlogo;

  @NonNull
  public final TextView tvHeaderRankNo;

  @NonNull
  public final TextView tvRankHeaddistance;

  @NonNull
  public final TextView tvRankHeadlikeCount;

  @NonNull
  public final TextView tvRankHeadname;

  @NonNull
  public final TextView tvRankKm;

  /**
   * Private and reached only from bind after all eight lookups succeed, so no field is null.
   */
  private HeaderRankDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRankHeadlike, @NonNull LinearLayout llHeadlike,
      @NonNull CircleImageView nivHeadlogo, @NonNull TextView tvHeaderRankNo,
      @NonNull TextView tvRankHeaddistance, @NonNull TextView tvRankHeadlikeCount,
      @NonNull TextView tvRankHeadname, @NonNull TextView tvRankKm) {
    this.rootView = rootView;
    this.ivRankHeadlike = ivRankHeadlike;
    this.llHeadlike = llHeadlike;
    this.nivHeadlogo = nivHeadlogo;
    this.tvHeaderRankNo = tvHeaderRankNo;
    this.tvRankHeaddistance = tvRankHeaddistance;
    this.tvRankHeadlikeCount = tvRankHeadlikeCount;
    this.tvRankHeadname = tvRankHeadname;
    this.tvRankKm = tvRankKm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRankDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRankDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root, not parent, is returned and bound.
    // Attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_rank_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRankDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out with id still set to the view that failed. If niv_headlogo is missing,
    // the first two lookups have passed, the remaining five are skipped, and niv_headlogo is
    // reported.
    missingId: {
      id = R.id.iv_rank_headlike;
      ImageView ivRankHeadlike = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHeadlike == null) {
        break missingId;
      }

      id = R.id.ll_headlike;
      LinearLayout llHeadlike = ViewBindings.findChildViewById(rootView, id);
      if (llHeadlike == null) {
        break missingId;
      }

      id = R.id.niv_headlogo;
      // The generic lookup casts the result to CircleImageView. A differently typed view with this
      // id throws ClassCastException instead of being reported missing.
      CircleImageView nivHeadlogo = ViewBindings.findChildViewById(rootView, id);
      if (nivHeadlogo == null) {
        break missingId;
      }

      id = R.id.tv_headerRankNo;
      TextView tvHeaderRankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRankNo == null) {
        break missingId;
      }

      id = R.id.tv_rank_headdistance;
      TextView tvRankHeaddistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRankHeaddistance == null) {
        break missingId;
      }

      id = R.id.tv_rank_headlike_count;
      TextView tvRankHeadlikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankHeadlikeCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_headname;
      TextView tvRankHeadname = ViewBindings.findChildViewById(rootView, id);
      if (tvRankHeadname == null) {
        break missingId;
      }

      id = R.id.tv_rank_km;
      TextView tvRankKm = ViewBindings.findChildViewById(rootView, id);
      if (tvRankKm == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new HeaderRankDayBinding((RelativeLayout) rootView, ivRankHeadlike, llHeadlike,
          nivHeadlogo, tvHeaderRankNo, tvRankHeaddistance, tvRankHeadlikeCount, tvRankHeadname,
          tvRankKm);
    }
    // Resolving the failing id to its full resource name makes the message point at the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
