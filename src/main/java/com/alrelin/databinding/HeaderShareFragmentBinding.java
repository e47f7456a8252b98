/*
 * Holds direct references to the nine child views of the header_share_fragment layout: a circular
 * logo, a like icon and its container, an empty-state RelativeLayout and five text views. Each
 * inflate overload builds the view tree and passes its root to bind. bind resolves each child by
 * ID in a fixed order and builds an instance only when every lookup succeeds. The first missing
 * child stops the search, and bind throws a NullPointerException naming that ID. As a result, a
 * binding never holds a null field.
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

public final class HeaderShareFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHeadlogo;

  @NonNull
  public final ImageView ivRankHeadlike;

  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final LinearLayout llHeadlike;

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

  private HeaderShareFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeadlogo, @NonNull ImageView ivRankHeadlike,
      @NonNull RelativeLayout llEmpty, @NonNull LinearLayout llHeadlike,
      @NonNull TextView tvHeaderRankNo, @NonNull TextView tvRankHeaddistance,
      @NonNull TextView tvRankHeadlikeCount, @NonNull TextView tvRankHeadname,
      @NonNull TextView tvRankKm) {
    this.rootView = rootView;
    this.civHeadlogo = civHeadlogo;
    this.ivRankHeadlike = ivRankHeadlike;
    this.llEmpty = llEmpty;
    this.llHeadlike = llHeadlike;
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
  public static HeaderShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach produces a detached view whose root layout attributes are not
    // yet applied. The caller must add the view to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so that inflate returns the layout's own root and
    // not the parent. When attachToParent is true it is then added explicitly, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_share_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderShareFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor, and id still holds the ID whose lookup
    // returned null. With nine lookups, at most one missing view is reported per call, even if
    // several are absent.
    missingId: {
      id = R.id.civ_headlogo;
      CircleImageView civHeadlogo = ViewBindings.findChildViewById(rootView, id);
      if (civHeadlogo == null) {
        break missingId;
      }

      id = R.id.iv_rank_headlike;
      ImageView ivRankHeadlike = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHeadlike == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // The view with this ID must be a RelativeLayout. findChildViewById is generic, so a view of
      // another type fails with ClassCastException on this assignment, not with the missing-ID
      // error.
      RelativeLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_headlike;
      LinearLayout llHeadlike = ViewBindings.findChildViewById(rootView, id);
      if (llHeadlike == null) {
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

      // This point is reached only after all nine lookups have returned non-null views. The root
      // cast requires the layout's top element to be a RelativeLayout.
      return new HeaderShareFragmentBinding((RelativeLayout) rootView, civHeadlogo, ivRankHeadlike,
          llEmpty, llHeadlike, tvHeaderRankNo, tvRankHeaddistance, tvRankHeadlikeCount,
          tvRankHeadname, tvRankKm);
    }
    // The numeric ID that caused the break is resolved to its resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
