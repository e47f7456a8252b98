/*
 * Binds the activity_moment_red_packet layout. bind resolves a content RelativeLayout, an icon
 * NetImageView and a title EmojiTextView directly, and wraps the name, praise and time sections in
 * their own include bindings. Lookups run in the order written and stop at the first absent id,
 * which is reported in a NullPointerException. Only when all six are present is the instance built
 * through the private constructor. The inflate overloads create the layout and feed its root to
 * bind.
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

public final class ActivityMomentRedPacketBinding implements ViewBinding {
  /**
   * Private and typed as UnderLineRelativeLayout, so getRoot returns that type without a cast at
   * the call site.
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
   * Private, so bind is the only way to obtain an instance, and each view it receives has been
   * found by id.
   */
  private ActivityMomentRedPacketBinding(@NonNull UnderLineRelativeLayout rootView,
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
  public static ActivityMomentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params; it gets defaults
    // when later added to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false returns the layout root rather than parent, which bind requires; adding it
    // afterwards needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentRedPacketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if moment_content_layout and moment_red_packet_title are both absent the
      // message names moment_content_layout.
      id = R.id.moment_content_layout;
      RelativeLayout momentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentContentLayout == null) {
        break missingId;
      }

      id = R.id.moment_name;
      // Only the section's root is checked here as a plain View; its inner views are resolved by
      // IncludeMomentNameBinding.bind on the next line.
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
      // findChildViewById looks only below rootView, so the root itself can never satisfy this or
      // any other lookup.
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

      // The cast happens after every lookup, so a root that is not an UnderLineRelativeLayout
      // throws ClassCastException rather than the missing-view message.
      return new ActivityMomentRedPacketBinding((UnderLineRelativeLayout) rootView,
          momentContentLayout, binding_momentName, binding_momentPraiseLayout, momentRedPacketIvIcon,
          momentRedPacketTitle, binding_momentTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
