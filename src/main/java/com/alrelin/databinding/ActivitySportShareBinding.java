/*
 * Binds the views of the sport share layout to typed final fields: three ColorButtons, an
 * EditText, a NetImageView, an action bar and several TextViews. The inflate overloads create the
 * tree from R.layout.activity_sport_share and hand its root to bind, which can also be used on its
 * own for a tree inflated elsewhere. bind looks up every field by ID in a fixed order and reaches
 * the private constructor only when none is missing. Otherwise it throws a NullPointerException
 * naming the first absent ID. The root itself is never looked up; it is cast to FrameLayout.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySportShareBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Unlike every public field it never goes through
   * findChildViewById, because it is the view bind was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorButton btnClear;

  @NonNull
  public final TextView btnQqFriend;

  @NonNull
  public final TextView btnQqZone;

  @NonNull
  public final ColorButton btnShare;

  @NonNull
  public final ColorButton btnSwitch;

  @NonNull
  public final TextView btnWxFriend;

  @NonNull
  public final TextView btnWxMoment;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final NetImageView imageTrack;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView textInputCount;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTipButton;

  @NonNull
  public final TextView textTipShare;

  @NonNull
  public final TextView textTopDistance;

  private ActivitySportShareBinding(@NonNull FrameLayout rootView, @NonNull ColorButton btnClear,
      @NonNull TextView btnQqFriend, @NonNull TextView btnQqZone, @NonNull ColorButton btnShare,
      @NonNull ColorButton btnSwitch, @NonNull TextView btnWxFriend, @NonNull TextView btnWxMoment,
      @NonNull EditText editInput, @NonNull NetImageView imageTrack,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView textInputCount,
      @NonNull TextView textTip, @NonNull TextView textTipButton, @NonNull TextView textTipShare,
      @NonNull TextView textTopDistance) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnQqFriend = btnQqFriend;
    this.btnQqZone = btnQqZone;
    this.btnShare = btnShare;
    this.btnSwitch = btnSwitch;
    this.btnWxFriend = btnWxFriend;
    this.btnWxMoment = btnWxMoment;
    this.editInput = editInput;
    this.imageTrack = imageTrack;
    this.immersiveActionBar = immersiveActionBar;
    this.textInputCount = textInputCount;
    this.textTip = textTip;
    this.textTipButton = textTipButton;
    this.textTipShare = textTipShare;
    this.textTopDistance = textTopDistance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Satisfies ViewBinding. This is the view to hand to setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment. The root then carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below through addView, because
    // passing true would make the inflater return parent instead of the layout root that bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_sport_share, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportShareBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error path after the block can name the missing view.
    int id;
    // break leaves the block for the error path. A successful run returns from inside the block,
    // so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.btn_clear;
      // Each lookup result is assigned to its field's type. A view of another class at this ID
      // fails with ClassCastException instead of the missing-view message.
      ColorButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_qq_friend;
      TextView btnQqFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnQqFriend == null) {
        break missingId;
      }

      id = R.id.btn_qq_zone;
      TextView btnQqZone = ViewBindings.findChildViewById(rootView, id);
      if (btnQqZone == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ColorButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ColorButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_wx_friend;
      TextView btnWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnWxFriend == null) {
        break missingId;
      }

      id = R.id.btn_wx_moment;
      TextView btnWxMoment = ViewBindings.findChildViewById(rootView, id);
      if (btnWxMoment == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.image_track;
      NetImageView imageTrack = ViewBindings.findChildViewById(rootView, id);
      if (imageTrack == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.text_input_count;
      TextView textInputCount = ViewBindings.findChildViewById(rootView, id);
      if (textInputCount == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_tip_button;
      TextView textTipButton = ViewBindings.findChildViewById(rootView, id);
      if (textTipButton == null) {
        break missingId;
      }

      id = R.id.text_tip_share;
      TextView textTipShare = ViewBindings.findChildViewById(rootView, id);
      if (textTipShare == null) {
        break missingId;
      }

      id = R.id.text_top_distance;
      TextView textTopDistance = ViewBindings.findChildViewById(rootView, id);
      if (textTopDistance == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose root is another class fails with
      // ClassCastException even after every child was found.
      return new ActivitySportShareBinding((FrameLayout) rootView, btnClear, btnQqFriend, btnQqZone,
          btnShare, btnSwitch, btnWxFriend, btnWxMoment, editInput, imageTrack, immersiveActionBar,
          textInputCount, textTip, textTipButton, textTipShare, textTopDistance);
    }
    // The resource name, such as "com.alrelin:id/edit_input", makes the exception point at the
    // layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
