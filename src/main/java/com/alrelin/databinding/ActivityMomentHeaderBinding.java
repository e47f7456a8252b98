/*
 * Binds the activity_moment_header layout, whose root is a RelativeLayout, to seven typed child
 * fields: a FrameLayout, a HeadImageView, two NetImageViews, an ImageView, a RelativeLayout and a
 * TextView. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child in a fixed order and builds the binding only when all seven exist; otherwise it throws
 * NullPointerException with the first absent id. Unlike the other moment layouts here it uses no
 * include bindings, so every field is a direct view.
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
import com.alrelin.widget.HeadImageView;
import com.alrelin.widget.NetImageView;

public final class ActivityMomentHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout only after all seven lookups
   * succeed, so a root of another class throws ClassCastException at the very end.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final FrameLayout momentHeaderBackgroundLayout;
  
  @NonNull
  public final HeadImageView teamHeaderAvatar;
  
  @NonNull
  public final NetImageView teamHeaderBackground;
  
  @NonNull
  public final ImageView teamHeaderMsgArrow;
  
  @NonNull
  public final NetImageView teamHeaderMsgAvatar;

  @NonNull
  public final RelativeLayout teamHeaderMsgLayout;

  @NonNull
  public final TextView teamHeaderMsgMsg;

  /**
   * Private, so instances come only from bind, and every argument has already been checked for
   * null there.
   */
  private ActivityMomentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout momentHeaderBackgroundLayout, @NonNull HeadImageView teamHeaderAvatar,
      @NonNull NetImageView teamHeaderBackground, @NonNull ImageView teamHeaderMsgArrow,
      @NonNull NetImageView teamHeaderMsgAvatar, @NonNull RelativeLayout teamHeaderMsgLayout,
      @NonNull TextView teamHeaderMsgMsg) {
    this.rootView = rootView;
    this.momentHeaderBackgroundLayout = momentHeaderBackgroundLayout;
    this.teamHeaderAvatar = teamHeaderAvatar;
    this.teamHeaderBackground = teamHeaderBackground;
    this.teamHeaderMsgArrow = teamHeaderMsgArrow;
    this.teamHeaderMsgAvatar = teamHeaderMsgAvatar;
    this.teamHeaderMsgLayout = teamHeaderMsgLayout;
    this.teamHeaderMsgMsg = teamHeaderMsgMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a container; it takes
    // defaults from whatever view it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root for bind rather than parent; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_moment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null in the order written: if both team_header_avatar and
    // team_header_msg_msg are absent, the exception names team_header_avatar.
    missingId: {
      id = R.id.moment_header_background_layout;
      // findChildViewById searches only views below rootView, so an id set on the root itself
      // would not be found and would end in the exception.
      FrameLayout momentHeaderBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentHeaderBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.team_header_avatar;
      HeadImageView teamHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.team_header_background;
      NetImageView teamHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (teamHeaderBackground == null) {
        break missingId;
      }

      id = R.id.team_header_msg_arrow;
      ImageView teamHeaderMsgArrow = ViewBindings.findChildViewById(rootView, id);
      if (teamHeaderMsgArrow == null) {
        break missingId;
      }

      id = R.id.team_header_msg_avatar;
      NetImageView teamHeaderMsgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamHeaderMsgAvatar == null) {
        break missingId;
      }

      id = R.id.team_header_msg_layout;
      RelativeLayout teamHeaderMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamHeaderMsgLayout == null) {
        break missingId;
      }

      id = R.id.team_header_msg_msg;
      TextView teamHeaderMsgMsg = ViewBindings.findChildViewById(rootView, id);
      if (teamHeaderMsgMsg == null) {
        break missingId;
      }

      return new ActivityMomentHeaderBinding((RelativeLayout) rootView,
          momentHeaderBackgroundLayout, teamHeaderAvatar, teamHeaderBackground, teamHeaderMsgArrow,
          teamHeaderMsgAvatar, teamHeaderMsgLayout, teamHeaderMsgMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
