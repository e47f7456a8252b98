/*
 * Holds direct references to the header_rank_history layout's views: a circular logo image and
 * four text views. Each inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by ID in a fixed order and creates an instance only when all five
 * are present. If any child is absent, bind throws a NullPointerException naming the first missing
 * ID, so renaming or removing one of these IDs in the layout fails here, at bind time.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

public final class HeaderRankHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView nivHeadlogo;

  @NonNull
  public final TextView tvHeaderRankNo;

  @NonNull
  public final TextView tvRankHeaddistance;

  @NonNull
  public final TextView tvRankHeadname;

  @NonNull
  public final TextView tvRankKm;

  private HeaderRankHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView nivHeadlogo, @NonNull TextView tvHeaderRankNo,
      @NonNull TextView tvRankHeaddistance, @NonNull TextView tvRankHeadname,
      @NonNull TextView tvRankKm) {
    this.rootView = rootView;
    this.nivHeadlogo = nivHeadlogo;
    this.tvHeaderRankNo = tvHeaderRankNo;
    this.tvRankHeaddistance = tvRankHeaddistance;
    this.tvRankHeadname = tvRankHeadname;
    this.tvRankKm = tvRankKm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRankHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so its own
    // layout_width and layout_height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand, because inflate with attach set
    // to true returns the parent rather than the new root, and bind needs the new root. A non-null
    // parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_rank_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRankHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still holding the ID that failed. For
    // example, if niv_headlogo is found but tv_headerRankNo is not, the break happens with id
    // equal to R.id.tv_headerRankNo, and that is the ID reported below.
    missingId: {
      id = R.id.niv_headlogo;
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

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new HeaderRankHistoryBinding((RelativeLayout) rootView, nivHeadlogo, tvHeaderRankNo,
          tvRankHeaddistance, tvRankHeadname, tvRankKm);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the error
    // message shows the ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
