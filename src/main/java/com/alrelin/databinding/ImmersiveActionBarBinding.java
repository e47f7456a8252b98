/*
 * Holds direct references to the immersive_action_bar layout's search, left and right MenuItemText
 * views and its title text view. Each inflate overload inflates the layout and passes its root to
 * bind. bind finds the four children by ID in a fixed order and throws a NullPointerException
 * naming the first one not found, so any instance it returns has all four fields set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.lib.widget.text.MenuItemText;

public final class ImmersiveActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MenuItemText btnSearch;

  @NonNull
  public final MenuItemText leftBtn;

  @NonNull
  public final MenuItemText rightBtn;

  @NonNull
  public final TextView title;

  private ImmersiveActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull MenuItemText btnSearch, @NonNull MenuItemText leftBtn,
      @NonNull MenuItemText rightBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmersiveActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImmersiveActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, because with true, inflate would return parent
    // instead of the bar's root. Attaching is done afterwards with addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.immersive_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImmersiveActionBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor to the error
    // code below, with id holding the ID that failed.
    missingId: {
      id = R.id.btn_search;
      MenuItemText btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.left_btn;
      MenuItemText leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      MenuItemText rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The title text view is looked up last. Its ID is reported only if all three MenuItemText
      // views were found first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type fails
      // here with ClassCastException.
      return new ImmersiveActionBarBinding((RelativeLayout) rootView, btnSearch, leftBtn, rightBtn,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
