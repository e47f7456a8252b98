/*
 * Binds the views of the activity_moment_article layout to typed fields, so callers do not have to
 * look them up again. Both inflate overloads create the layout and pass its root to bind. bind
 * finds each required child by id and wraps the name, praise and time sections in their own
 * include bindings. It then builds the instance through the private constructor, or throws if a
 * child is absent, so it never returns a partly filled binding.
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

public final class ActivityMomentArticleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete UnderLineRelativeLayout type rather
   * than plain View.
   */
  @NonNull
  private final UnderLineRelativeLayout rootView;
  
  @NonNull
  public final NetImageView momentArticleIvIcon;
  
  @NonNull
  public final EmojiTextView momentArticleTitle;
  
  @NonNull
  public final RelativeLayout momentContentLayout;

  /**
   * Holds the nested binding built from the view found under moment_name, not that view itself.
   */
  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  /**
   * Private, so bind is the only way to get an instance, and every view passed in has already
   * passed a null check.
   */
  private ActivityMomentArticleBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull NetImageView momentArticleIvIcon, @NonNull EmojiTextView momentArticleTitle,
      @NonNull RelativeLayout momentContentLayout, @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
    this.momentArticleIvIcon = momentArticleIvIcon;
    this.momentArticleTitle = momentArticleTitle;
    this.momentContentLayout = momentContentLayout;
    this.momentName = momentName;
    this.momentPraiseLayout = momentPraiseLayout;
    this.momentTimeLayout = momentTimeLayout;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater gives the root no layout params from a container, so the root
    // takes defaults when it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind must receive; parent still supplies layout params. Attaching is done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides what is reported: if moment_article_title and moment_name
    // are both absent, the message names moment_article_title because it is checked first.
    missingId: {
      id = R.id.moment_article_iv_icon;
      // findChildViewById searches below rootView, so an id carried by the root itself is not
      // matched here.
      NetImageView momentArticleIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentArticleIvIcon == null) {
        break missingId;
      }

      id = R.id.moment_article_title;
      EmojiTextView momentArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (momentArticleTitle == null) {
        break missingId;
      }

      id = R.id.moment_content_layout;
      RelativeLayout momentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentContentLayout == null) {
        break missingId;
      }

      id = R.id.moment_name;
      // Found as a plain View because only the include's root is checked here;
      // IncludeMomentNameBinding.bind resolves the typed views inside it on the next line.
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

      id = R.id.moment_time_layout;
      View momentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentTimeLayout == null) {
        break missingId;
      }
      IncludeMomentTimeBinding binding_momentTimeLayout = IncludeMomentTimeBinding.bind(momentTimeLayout);

      // The cast runs only after all six children are found, so a root of another class fails with
      // ClassCastException rather than with the missing-view message.
      return new ActivityMomentArticleBinding((UnderLineRelativeLayout) rootView, momentArticleIvIcon,
          momentArticleTitle, momentContentLayout, binding_momentName, binding_momentPraiseLayout,
          binding_momentTimeLayout);
    }
    // Each break follows its own id assignment, so id still names the view that failed. The
    // message then reads like "Missing required view with ID: com.alrelin:id/moment_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
