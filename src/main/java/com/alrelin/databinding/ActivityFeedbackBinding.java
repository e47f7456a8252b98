/*
 * Binds the activity_feedback layout to its root RelativeLayout and six children: two EditText
 * fields, a RelativeLayout, an ImmersiveActionBar and two plain View lines. The inflate overloads
 * build the view tree and defer to bind. bind resolves every id beneath the root in order and
 * constructs the binding only if none is missing. A missing view aborts with a
 * NullPointerException whose message carries the first unresolved resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText feedbackArticle;

  @NonNull
  public final RelativeLayout feedbackArticleAndContact;

  @NonNull
  public final EditText feedbackContact;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Typed as View, so bind accepts any view class under this id; the same holds for
   * lineInFeedbackContactBelow.
   */
  @NonNull
  public final View lineBetweenFeedbackArticleAndFeedbackContact;

  @NonNull
  public final View lineInFeedbackContactBelow;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText feedbackArticle, @NonNull RelativeLayout feedbackArticleAndContact,
      @NonNull EditText feedbackContact, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull View lineBetweenFeedbackArticleAndFeedbackContact,
      @NonNull View lineInFeedbackContactBelow) {
    this.rootView = rootView;
    this.feedbackArticle = feedbackArticle;
    this.feedbackArticleAndContact = feedbackArticleAndContact;
    this.feedbackContact = feedbackContact;
    this.immersiveActionBar = immersiveActionBar;
    this.lineBetweenFeedbackArticleAndFeedbackContact = lineBetweenFeedbackArticleAndFeedbackContact;
    this.lineInFeedbackContactBelow = lineInFeedbackContactBelow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done once, below, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view. For example,
    // if feedback_contact is absent, the two earlier views are found and the message names
    // feedback_contact.
    missingId: {
      id = R.id.feedback_article;
      EditText feedbackArticle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArticle == null) {
        break missingId;
      }

      id = R.id.feedback_article_and_contact;
      RelativeLayout feedbackArticleAndContact = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArticleAndContact == null) {
        break missingId;
      }

      id = R.id.feedback_contact;
      EditText feedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContact == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.line_between_feedback_article_and_feedback_contact;
      View lineBetweenFeedbackArticleAndFeedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (lineBetweenFeedbackArticleAndFeedbackContact == null) {
        break missingId;
      }

      id = R.id.line_in_feedback_contact_below;
      View lineInFeedbackContactBelow = ViewBindings.findChildViewById(rootView, id);
      if (lineInFeedbackContactBelow == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a root of any other type throws ClassCastException
      // here after all six lookups have passed.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, feedbackArticle,
          feedbackArticleAndContact, feedbackContact, immersiveActionBar,
          lineBetweenFeedbackArticleAndFeedbackContact, lineInFeedbackContactBelow);
    }
    // Runs only after a break; the resource name makes the message point at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
