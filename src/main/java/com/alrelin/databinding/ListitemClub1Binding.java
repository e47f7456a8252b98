/*
 * Gives typed access to the views of the listitem_club_1 layout, whose root is an
 * UnderLineRelativeLayout. bind looks up twelve children by ID in a fixed order, stops at the
 * first one absent and throws NullPointerException with its resource name. The root is stored
 * twice: as rootView for getRoot and as the public clubItemRoot. Both inflate overloads lead into
 * bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.MedalTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.UnderLineRelativeLayout;
import com.alrelin.widget.flowlayout.SingleLineTagFlowLayout;

public final class ListitemClub1Binding implements ViewBinding {

  /**
   * getRoot returns this with its UnderLineRelativeLayout type, so callers need no cast.
   */
  private final UnderLineRelativeLayout rootView;

  public final ImageView badgeView;

  public final ImageView clubItemArraw;

  /**
   * The same object as rootView, taken from the cast in the middle of bind rather than from a
   * lookup.
   */
  public final UnderLineRelativeLayout clubItemRoot;

  public final SingleLineTagFlowLayout clubMajor;

  public final MedalTextView clubName;

  public final FrameLayout containerNewActDymaic;

  public final FrameLayout indicatorContainer;

  public final NetImageView ivNewActDymanic;

  public final NetImageView logo;

  public final TextView msgUnreadCount;

  public final ImageView picRedDot;

  public final View reddot;

  public final TextView slogan;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null, which
   * keeps all these fields non-null.
   */
  private ListitemClub1Binding(UnderLineRelativeLayout rootView, ImageView badgeView,
      ImageView clubItemArraw, UnderLineRelativeLayout clubItemRoot,
      SingleLineTagFlowLayout clubMajor, MedalTextView clubName,
      FrameLayout containerNewActDymaic, FrameLayout indicatorContainer,
      NetImageView ivNewActDymanic, NetImageView logo, TextView msgUnreadCount, ImageView picRedDot,
      View reddot, TextView slogan) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.clubItemArraw = clubItemArraw;
    this.clubItemRoot = clubItemRoot;
    this.clubMajor = clubMajor;
    this.clubName = clubName;
    this.containerNewActDymaic = containerNewActDymaic;
    this.indicatorContainer = indicatorContainer;
    this.ivNewActDymanic = ivNewActDymanic;
    this.logo = logo;
    this.msgUnreadCount = msgUnreadCount;
    this.picRedDot = picRedDot;
    this.reddot = reddot;
    this.slogan = slogan;
  }

  @Override
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  public static ListitemClub1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListitemClub1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the view is added by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_club_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListitemClub1Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow this order; a layout missing both club_major and slogan reports club_major,
      // since it is checked first.
      id = R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.club_item_arraw;
      ImageView clubItemArraw = ViewBindings.findChildViewById(rootView, id);
      if (clubItemArraw == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root of the wrong type throws ClassCastException
      // only if badgeView and club_item_arraw were found; otherwise the missing-view exception
      // comes first. The cast sets no id.
      UnderLineRelativeLayout clubItemRoot = (UnderLineRelativeLayout) rootView;

      id = R.id.club_major;
      // The lookup's generic return type follows the variable's type, so a view with this ID that
      // is not a SingleLineTagFlowLayout throws ClassCastException here instead of the
      // missing-view exception.
      SingleLineTagFlowLayout clubMajor = ViewBindings.findChildViewById(rootView, id);
      if (clubMajor == null) {
        break missingId;
      }

      id = R.id.clubName;
      MedalTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.container_new_act_dymaic;
      FrameLayout containerNewActDymaic = ViewBindings.findChildViewById(rootView, id);
      if (containerNewActDymaic == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.iv_new_actDymanic;
      NetImageView ivNewActDymanic = ViewBindings.findChildViewById(rootView, id);
      if (ivNewActDymanic == null) {
        break missingId;
      }

      id = R.id.logo;
      NetImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.msg_unread_count;
      TextView msgUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (msgUnreadCount == null) {
        break missingId;
      }

      id = R.id.pic_red_dot;
      ImageView picRedDot = ViewBindings.findChildViewById(rootView, id);
      if (picRedDot == null) {
        break missingId;
      }

      id = R.id.reddot;
      // Kept as a plain View, so a view of any type with this ID is accepted.
      View reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      return new ListitemClub1Binding((UnderLineRelativeLayout) rootView, badgeView, clubItemArraw,
          clubItemRoot, clubMajor, clubName, containerNewActDymaic, indicatorContainer,
          ivNewActDymanic, logo, msgUnreadCount, picRedDot, reddot, slogan);
    }
    // Reached only through a break; id then holds the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
