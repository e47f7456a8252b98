/*
 * Binds the item_club_discovery layout: an UnderLineRelativeLayout root holding an ImageView, a
 * MedalTextView, a SingleLineTagFlowLayout, a NetImageView and two text views. inflate creates the
 * tree, and bind resolves each child by ID in the order the fields are declared, then calls the
 * private constructor. No instance exists with a missing view. The first missing ID ends the
 * lookup and is reported through a NullPointerException carrying that ID's resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.MedalTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.UnderLineRelativeLayout;
import com.alrelin.widget.flowlayout.SingleLineTagFlowLayout;

// ViewBinding for club discovery list item
public final class ItemClubDiscoveryBinding implements ViewBinding {
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final ImageView badge1;

  @NonNull
  public final MedalTextView clubName;

  @NonNull
  public final SingleLineTagFlowLayout flowLayout;

  @NonNull
  public final NetImageView logo;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView slogan;

  private ItemClubDiscoveryBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull ImageView badge1, @NonNull MedalTextView clubName,
      @NonNull SingleLineTagFlowLayout flowLayout, @NonNull NetImageView logo,
      @NonNull TextView memberCount, @NonNull TextView slogan) {
    this.rootView = rootView;
    this.badge1 = badge1;
    this.clubName = clubName;
    this.flowLayout = flowLayout;
    this.logo = logo;
    this.memberCount = memberCount;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root element are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build layout parameters for the root
    // without adding the view. The explicit addView below does the attaching and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_club_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubDiscoveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before every search, so after a break it names the view that was not found. A
    // tree lacking both logo and slogan reports logo, because logo is checked first.
    missingId: {
      id = R.id.badge1;
      ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.clubName;
      MedalTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      SingleLineTagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      NetImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.memberCount;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // The root must be an UnderLineRelativeLayout or this cast throws ClassCastException.
      return new ItemClubDiscoveryBinding((UnderLineRelativeLayout) rootView, badge1, clubName,
          flowLayout, logo, memberCount, slogan);
    }
    // Reached only after a break from the block above. getResourceName gives the ID's
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
