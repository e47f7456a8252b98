/*
 * Gives typed access to the views of the search_other_view layout. inflate creates the view tree
 * and hands it to bind, which looks up each required child by id and builds an instance holding
 * them. The nested topLine view is wrapped in its own IncludeContactLineBinding rather than
 * exposed as a plain View. The constructor is private, so instances come only from bind, and every
 * field is fixed once set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class SearchOtherViewBinding implements ViewBinding {
  /**
   * Root of the tree, reached by callers only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ListView searchResultList;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView searchnoresult;

  /**
   * Binding for the included contact line, built from the child view with id topLine.
   */
  @NonNull
  public final IncludeContactLineBinding topLine;

  private SearchOtherViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView done,
      @NonNull ProgressBar imgProgress, @NonNull LinearLayout searchLayout,
      @NonNull ListView searchResultList, @NonNull EditText searchText,
      @NonNull TextView searchnoresult, @NonNull IncludeContactLineBinding topLine) {
    this.rootView = rootView;
    this.done = done;
    this.imgProgress = imgProgress;
    this.searchLayout = searchLayout;
    this.searchResultList = searchResultList;
    this.searchText = searchText;
    this.searchnoresult = searchnoresult;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOtherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOtherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left to
    // the check below; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.search_other_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOtherViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves id naming the first view
    // not found; if done exists but img_progress does not, the error names img_progress.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ProgressBar imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      ListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.searchnoresult;
      TextView searchnoresult = ViewBindings.findChildViewById(rootView, id);
      if (searchnoresult == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // The included view is bound separately, and anything that bind throws propagates from here
      // unchanged.
      IncludeContactLineBinding binding_topLine = IncludeContactLineBinding.bind(topLine);

      // The cast requires the root to be a RelativeLayout.
      return new SearchOtherViewBinding((RelativeLayout) rootView, done, imgProgress, searchLayout,
          searchResultList, searchText, searchnoresult, binding_topLine);
    }
    // Reached only through a break; the int id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
