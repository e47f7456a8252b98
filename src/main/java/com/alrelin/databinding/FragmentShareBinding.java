/*
 * Wraps the fragment_share layout, whose root is a RelativeLayout, and holds thirteen children
 * found by id plus the root as final fields. The root is exposed twice: privately through getRoot
 * and publicly through the field named rootView. Both inflate overloads build the tree and pass it
 * to bind, which looks the children up in a fixed order. bind either returns a full instance or
 * throws, naming the first id it could not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class FragmentShareBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind fills it with the same object as the public rootView
   * field, and the trailing underscore keeps the two field names apart.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView clubLevel;

  @NonNull
  public final RelativeLayout footView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivShare2DC;

  @NonNull
  public final ImageView ivTypeSelect;

  @NonNull
  public final ListView lv;

  @NonNull
  public final NetImageView nivClubLogo;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Not a child: it holds the same RelativeLayout as rootView_, so it and getRoot() refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvClubCount;

  @NonNull
  public final TextView tvClubId;

  @NonNull
  public final TextView tvClubSolgan;

  @NonNull
  public final TextView tvClubTitle;

  @NonNull
  public final TextView tvShareTime;

  /**
   * The first and tenth parameters both receive the root, in that order; swapping them changes
   * nothing at runtime but would break the pairing with the fields.
   */
  private FragmentShareBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView clubLevel,
      @NonNull RelativeLayout footView, @NonNull ImageView ivMsg, @NonNull ImageView ivShare2DC,
      @NonNull ImageView ivTypeSelect, @NonNull ListView lv, @NonNull NetImageView nivClubLogo,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rootView,
      @NonNull TextView tvClubCount, @NonNull TextView tvClubId, @NonNull TextView tvClubSolgan,
      @NonNull TextView tvClubTitle, @NonNull TextView tvShareTime) {
    this.rootView_ = rootView_;
    this.clubLevel = clubLevel;
    this.footView = footView;
    this.ivMsg = ivMsg;
    this.ivShare2DC = ivShare2DC;
    this.ivTypeSelect = ivTypeSelect;
    this.lv = lv;
    this.nivClubLogo = nivClubLogo;
    this.rlTitle = rlTitle;
    this.rootView = rootView;
    this.tvClubCount = tvClubCount;
    this.tvClubId = tvClubId;
    this.tvClubSolgan = tvClubSolgan;
    this.tvClubTitle = tvClubTitle;
    this.tvShareTime = tvShareTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; a true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // missing.
    missingId: {
      // Lookups stop at the first miss; if both club_level and tv_share_time are absent, only
      // club_level is reported.
      id = R.id.club_level;
      ImageView clubLevel = ViewBindings.findChildViewById(rootView, id);
      if (clubLevel == null) {
        break missingId;
      }

      id = R.id.foot_view;
      RelativeLayout footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_share_2DC;
      ImageView ivShare2DC = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2DC == null) {
        break missingId;
      }

      id = R.id.iv_type_select;
      ImageView ivTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSelect == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.niv_club_logo;
      NetImageView nivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (nivClubLogo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Named rootView_ because the parameter already takes the name rootView; the cast throws
      // ClassCastException unless the root is a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_club_count;
      TextView tvClubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClubCount == null) {
        break missingId;
      }

      id = R.id.tv_club_id;
      TextView tvClubId = ViewBindings.findChildViewById(rootView, id);
      if (tvClubId == null) {
        break missingId;
      }

      id = R.id.tv_club_solgan;
      TextView tvClubSolgan = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSolgan == null) {
        break missingId;
      }

      id = R.id.tv_club_title;
      TextView tvClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; (RelativeLayout) rootView fills the
      // private root field and rootView_ fills the public rootView field, both holding the same
      // view.
      return new FragmentShareBinding((RelativeLayout) rootView, clubLevel, footView, ivMsg,
          ivShare2DC, ivTypeSelect, lv, nivClubLogo, rlTitle, rootView_, tvClubCount, tvClubId,
          tvClubSolgan, tvClubTitle, tvShareTime);
    }
    // getResourceName gives the full package:type/entry name for the message and throws
    // Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
