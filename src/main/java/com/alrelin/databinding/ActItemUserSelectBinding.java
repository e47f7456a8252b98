/*
 * Wraps the row layout R.layout.act_item_user_select, exposing its root RelativeLayout and six
 * child views as final fields. inflate creates the view tree and passes it to bind. bind checks
 * each id in turn and either builds the binding or throws, naming the first missing id, so a
 * returned binding never holds a null view.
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
import com.alrelin.widget.NetImageView;

public final class ActItemUserSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The app's own widget class; bind fails with a ClassCastException if the view under iv_avatar
   * is some other type.
   */
  @NonNull
  public final NetImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHelpMan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ActItemUserSelectBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView ivAvatar,
      @NonNull ImageView ivSelect, @NonNull TextView tvGender, @NonNull TextView tvHelpMan,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.tvGender = tvGender;
    this.tvHelpMan = tvHelpMan;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActItemUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActItemUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind. If attachToParent
    // is true, a non-null parent is required for the addView call.
    View root = inflater.inflate(R.layout.act_item_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActItemUserSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching. A break therefore leaves id equal to the first missing
    // view's id, and later ids are never checked.
    missingId: {
      id = R.id.iv_avatar;
      NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_help_man;
      TextView tvHelpMan = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpMan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the bound view to be a
      // RelativeLayout.
      return new ActItemUserSelectBinding((RelativeLayout) rootView, ivAvatar, ivSelect, tvGender,
          tvHelpMan, tvName, tvPhone);
    }
    // Converts the numeric id to a readable name such as one ending in id/tv_phone, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
