/*
 * Wraps one inflated article-style moment layout and exposes its required children as typed final
 * fields, so callers avoid repeated lookups. inflate builds the view tree from the layout resource
 * and passes its root to bind, and bind can also be called directly on an existing root. bind
 * looks up each id in a fixed order and wraps included sections with their own binding classes. It
 * throws on the first id it cannot find, so a returned instance always has every field non-null.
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

public final class ActivityMomentShareArticleBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete type, so callers get
   * UnderLineRelativeLayout methods without a cast.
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
   * A nested binding rather than a View; the included section's children are reached through its
   * own fields.
   */
  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  private ActivityMomentShareArticleBinding(@NonNull UnderLineRelativeLayout rootView,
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
  public static ActivityMomentShareArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentShareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent only shapes the root's layout params,
    // and the root is added by hand below, so bind receives the layout root and not the parent.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_moment_share_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentShareArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block and falls through to the throw, and id
    // then still holds the id that failed.
    missingId: {
      id = R.id.moment_article_iv_icon;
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

      return new ActivityMomentShareArticleBinding((UnderLineRelativeLayout) rootView,
          momentArticleIvIcon, momentArticleTitle, momentContentLayout, binding_momentName,
          binding_momentPraiseLayout, binding_momentTimeLayout);
    }
    // Example: if moment_name is absent, the three views above were found, id equals
    // R.id.moment_name, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
