/*
 * Wraps the fragment_sport_screen layout: a ScrollView root with a LinearLayout child and an
 * included sub-layout. The included part is exposed as a nested IncludeSportScreenBinding instead
 * of a plain view. bind finds both children by id and hands the included tree to
 * IncludeSportScreenBinding.bind before building the instance. Both inflate overloads reach bind
 * after inflating.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class FragmentSportScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Nested binding over the view with id include; that sub-layout's children are reached through
   * it, not through fields of this class.
   */
  @NonNull
  public final IncludeSportScreenBinding include;

  private FragmentSportScreenBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
      @NonNull IncludeSportScreenBinding include) {
    this.rootView = rootView;
    this.content = content;
    this.include = include;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is attached below, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_sport_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // bound by the nested call below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after include was found; anything the nested bind throws passes straight out of
      // this method instead of reaching the missing-id message below.
      IncludeSportScreenBinding binding_include = IncludeSportScreenBinding.bind(include);

      return new FragmentSportScreenBinding((ScrollView) rootView, content, binding_include);
    }
    // Reached only through a break, so id names content or include, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
