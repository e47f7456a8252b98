/*
 * Binds the fragment_act_alliance_date layout, a LinearLayout root holding a CalendarView and an
 * ImmersiveActionBar, both from the app's own widget packages. The inflate overloads create the
 * root and hand it to bind. bind checks calendar first and immersiveActionBar second and throws a
 * NullPointerException naming the first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.calendar.CalendarView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class FragmentActAllianceDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the app's CalendarView from com.alrelin.widget.calendar, not
   * android.widget.CalendarView, so the layout must declare that class under the calendar ID.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private FragmentActAllianceDateBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendar, @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActAllianceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActAllianceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act_alliance_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActAllianceDateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // Both references are non-null here; the cast then requires the bound root to be a
      // LinearLayout.
      return new FragmentActAllianceDateBinding((LinearLayout) rootView, calendar,
          immersiveActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves id through the root's Resources, so the message carries a readable
    // name, such as one ending in id/calendar, rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
