/*
 * Binds the listitem_moments_dynamic_detail_header layout, whose RelativeLayout root holds five
 * required children: a FrameLayout, a FlowLayout, an ImageView, a nested RelativeLayout and a
 * TextView. Views come either from an inflate overload, which ends in bind, or from an existing
 * view passed to bind directly. A binding is built only after every child has been found, so all
 * of its fields are non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.flowlayout.FlowLayout;

/**
 * rootView stays private and is exposed through getRoot, which returns it typed as RelativeLayout
 * rather than View.
 */
public final class ListitemMomentsDynamicDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDynamic;

  @NonNull
  public final FlowLayout flPraiseAvatar;

  @NonNull
  public final ImageView ivExpansion;

  @NonNull
  public final RelativeLayout rlPraiseUsers;

  @NonNull
  public final TextView tvTipstext;

  private ListitemMomentsDynamicDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDynamic, @NonNull FlowLayout flPraiseAvatar,
      @NonNull ImageView ivExpansion, @NonNull RelativeLayout rlPraiseUsers,
      @NonNull TextView tvTipstext) {
    this.rootView = rootView;
    this.flDynamic = flDynamic;
    this.flPraiseAvatar = flPraiseAvatar;
    this.ivExpansion = ivExpansion;
    this.rlPraiseUsers = rlPraiseUsers;
    this.tvTipstext = tvTipstext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMomentsDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMomentsDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it instead. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.listitem_moments_dynamic_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMomentsDynamicDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order. The first child found missing stops the search and is the one
    // named in the exception.
    missingId: {
      id = R.id.fl_dynamic;
      FrameLayout flDynamic = ViewBindings.findChildViewById(rootView, id);
      if (flDynamic == null) {
        break missingId;
      }

      // The lookup result is assigned to a FlowLayout, so a view with this id of another class
      // makes the assignment throw ClassCastException.
      id = R.id.fl_praise_avatar;
      FlowLayout flPraiseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flPraiseAvatar == null) {
        break missingId;
      }

      id = R.id.iv_expansion;
      ImageView ivExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivExpansion == null) {
        break missingId;
      }

      id = R.id.rl_praise_users;
      RelativeLayout rlPraiseUsers = ViewBindings.findChildViewById(rootView, id);
      if (rlPraiseUsers == null) {
        break missingId;
      }

      id = R.id.tv_tipstext;
      TextView tvTipstext = ViewBindings.findChildViewById(rootView, id);
      if (tvTipstext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ListitemMomentsDynamicDetailHeaderBinding((RelativeLayout) rootView, flDynamic,
          flPraiseAvatar, ivExpansion, rlPraiseUsers, tvTipstext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
