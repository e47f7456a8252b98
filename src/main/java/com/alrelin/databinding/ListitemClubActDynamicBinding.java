/*
 * Holds the views of the listitem_club_act_dynamic layout under a RelativeLayout root: two
 * NetImageViews, five TextViews and two FrameLayouts. bind finds all nine in declaration order and
 * throws NullPointerException on the first one missing, and both inflate overloads pass their
 * result to bind. The fields are public and final, so a caller holding the binding reads the views
 * directly without looking them up again.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ListitemClubActDynamicBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final NetImageView avator;

  public final TextView comment;

  public final TextView content;

  public final FrameLayout contentContainer;

  public final NetImageView image;

  public final TextView like;

  public final TextView nick;

  public final FrameLayout rightContaner;

  public final TextView time;

  /**
   * Private, so an instance exists only after bind has found every view, which keeps each field
   * non-null.
   */
  private ListitemClubActDynamicBinding(RelativeLayout rootView, NetImageView avator,
      TextView comment, TextView content, FrameLayout contentContainer, NetImageView image,
      TextView like, TextView nick, FrameLayout rightContaner, TextView time) {
    this.rootView = rootView;
    this.avator = avator;
    this.comment = comment;
    this.content = content;
    this.contentContainer = contentContainer;
    this.image = image;
    this.like = like;
    this.nick = nick;
    this.rightContaner = rightContaner;
    this.time = time;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, giving a detached root that the caller must add itself.
   */
  public static ListitemClubActDynamicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListitemClubActDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_club_act_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If an ID appears twice below rootView, the first match found is the one bound; a view with a
   * matching ID but another type throws ClassCastException at its assignment.
   */
  public static ListitemClubActDynamicBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avator;
      // Setting id before each search is what lets the code after the block name the failing view.
      NetImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image;
      NetImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.right_contaner;
      FrameLayout rightContaner = ViewBindings.findChildViewById(rootView, id);
      if (rightContaner == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast here throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ListitemClubActDynamicBinding((RelativeLayout) rootView, avator, comment, content,
          contentContainer, image, like, nick, rightContaner, time);
    }
    // Resolves the failed ID to its resource name so the message shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
