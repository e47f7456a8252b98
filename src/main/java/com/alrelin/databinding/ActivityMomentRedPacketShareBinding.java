/*
 * Binds the activity_moment_red_packet_share layout with the same fields and lookup order as
 * ActivityMomentRedPacketBinding, but inflates a different layout resource. bind finds the content
 * layout, icon and title directly, and builds nested bindings for the name, praise and time
 * sections. It constructs the instance only after all six ids resolve; the first absent one is
 * reported through NullPointerException. The inflate overloads produce the root that bind
 * receives.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.UnderLineRelativeLayout;

public final class ActivityMomentRedPacketShareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type keeps the UnderLineRelativeLayout class
   * visible to callers.
   */
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final RelativeLayout momentContentLayout;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final NetImageView momentRedPacketIvIcon;

  @NonNull
  public final EmojiTextView momentRedPacketTitle;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  /**
   * Private, so bind is the single entry point, and each view passed here was already found by id.
   */
  private ActivityMomentRedPacketShareBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull RelativeLayout momentContentLayout, @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull NetImageView momentRedPacketIvIcon, @NonNull EmojiTextView momentRedPacketTitle,
      @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
    this.momentContentLayout = momentContentLayout;
    this.momentName = momentName;
    this.momentPraiseLayout = momentPraiseLayout;
    this.momentRedPacketIvIcon = momentRedPacketIvIcon;
    this.momentRedPacketTitle = momentRedPacketTitle;
    this.momentTimeLayout = momentTimeLayout;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentRedPacketShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentRedPacketShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs instead of parent; attaching
    // manually requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment_red_packet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentRedPacketShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order fixes which id is reported: with both moment_content_layout and
    // moment_time_layout absent, the exception names moment_content_layout, since the first break
    // leaves id at that value.
    missingId: {
      id = R.id.moment_content_layout;
      RelativeLayout momentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentContentLayout == null) {
        break missingId;
      }

      id = R.id.moment_name;
      // Checked only for presence as a View; the typed views inside the section are resolved by
      // the include binding's bind that follows.
      View momentName = ViewBindings.findChildViewById(rootView, id);
      if (momentName == null) {
        break missingId;
      }
      IncludeMomentNameBinding binding_momentName = IncludeMomentNameBinding.bind(momentName);

      id = R.id.moment_praise_layout;
      View momentPraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentPraiseLayout == null) {
        break missingId;
      }
      IncludeMomentPraiseBinding binding_momentPraiseLayout = IncludeMomentPraiseBinding.bind(momentPraiseLayout);

      id = R.id.moment_red_packet_iv_icon;
      // Search covers views below rootView only, never the root itself.
      NetImageView momentRedPacketIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentRedPacketIvIcon == null) {
        break missingId;
      }

      id = R.id.moment_red_packet_title;
      EmojiTextView momentRedPacketTitle = ViewBindings.findChildViewById(rootView, id);
      if (momentRedPacketTitle == null) {
        break missingId;
      }

      id = R.id.moment_time_layout;
      View momentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentTimeLayout == null) {
        break missingId;
      }
      IncludeMomentTimeBinding binding_momentTimeLayout = IncludeMomentTimeBinding.bind(momentTimeLayout);

      // The root is cast only after all lookups succeed, so a wrong root class surfaces here as
      // ClassCastException.
      return new ActivityMomentRedPacketShareBinding((UnderLineRelativeLayout) rootView,
          momentContentLayout, binding_momentName, binding_momentPraiseLayout, momentRedPacketIvIcon,
          momentRedPacketTitle, binding_momentTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
