/*
 * Binds the include_moment_name layout, rooted in a RelativeLayout, to a holder with six required
 * children: an ellipsize text, an arrow image, a separate arrow click view, an avatar, a content
 * text and a nick. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and hand the root to bind. bind resolves each id in turn and either returns a fully
 * populated holder or throws, naming the first absent id.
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
import com.alrelin.widget.HeadImageView;
import com.alrelin.widget.HttpTextView;

public final class IncludeMomentNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEllipsize;

  @NonNull
  public final ImageView momentActivityArrow;

  /**
   * Declared as a plain View, unlike momentActivityArrow, so the lookup accepts any view class
   * that carries this id.
   */
  @NonNull
  public final View momentActivityArrowClick;

  @NonNull
  public final HeadImageView momentAvatar;

  @NonNull
  public final HttpTextView momentContent;

  @NonNull
  public final TextView momentNick;

  private IncludeMomentNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnEllipsize, @NonNull ImageView momentActivityArrow,
      @NonNull View momentActivityArrowClick, @NonNull HeadImageView momentAvatar,
      @NonNull HttpTextView momentContent, @NonNull TextView momentNick) {
    this.rootView = rootView;
    this.btnEllipsize = btnEllipsize;
    this.momentActivityArrow = momentActivityArrow;
    this.momentActivityArrowClick = momentActivityArrowClick;
    this.momentAvatar = momentAvatar;
    this.momentContent = momentContent;
    this.momentNick = momentNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMomentNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMomentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as this layout's own root. addView below does
    // the attaching, so bind never receives the parent.
    View root = inflater.inflate(R.layout.include_moment_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMomentNameBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once the block is left by a break, id identifies the view
    // that was null.
    int id;
    missingId: {
      // Six lookups run in this order: btn_ellipsize, arrow, arrow click, avatar, content, nick.
      // If both the avatar and the content are missing, only moment_avatar is reported.
      id = R.id.btn_ellipsize;
      TextView btnEllipsize = ViewBindings.findChildViewById(rootView, id);
      if (btnEllipsize == null) {
        break missingId;
      }

      id = R.id.moment_activity_arrow;
      ImageView momentActivityArrow = ViewBindings.findChildViewById(rootView, id);
      if (momentActivityArrow == null) {
        break missingId;
      }

      id = R.id.moment_activity_arrow_click;
      View momentActivityArrowClick = ViewBindings.findChildViewById(rootView, id);
      if (momentActivityArrowClick == null) {
        break missingId;
      }

      id = R.id.moment_avatar;
      HeadImageView momentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (momentAvatar == null) {
        break missingId;
      }

      id = R.id.moment_content;
      HttpTextView momentContent = ViewBindings.findChildViewById(rootView, id);
      if (momentContent == null) {
        break missingId;
      }

      id = R.id.moment_nick;
      TextView momentNick = ViewBindings.findChildViewById(rootView, id);
      if (momentNick == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed, so a wrong root type
      // surfaces as ClassCastException.
      return new IncludeMomentNameBinding((RelativeLayout) rootView, btnEllipsize,
          momentActivityArrow, momentActivityArrowClick, momentAvatar, momentContent, momentNick);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
