/*
 * Binds the activity_select_contact layout: an ImmersiveActionBar title bar, a floating letter
 * label, a letter index column and a contact ListView. inflate produces the tree and delegates to
 * bind, which resolves four ids in the order listed and builds the binding only if none is absent.
 * A missing view yields a NullPointerException whose message carries that view's resource name.
 * The binding holds final references only and does no work after construction.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySelectContactBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the supplied view to be a RelativeLayout or the cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView letterFloat;

  @NonNull
  public final LinearLayout letterIndex;

  @NonNull
  public final ListView myContactListview;

  private ActivitySelectContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView letterFloat,
      @NonNull LinearLayout letterIndex, @NonNull ListView myContactListview) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.letterFloat = letterFloat;
    this.letterIndex = letterIndex;
    this.myContactListview = myContactListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attachment happens
    // solely in the branch below.
    View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
    // A true flag with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a break exits this block id holds the view that
    // was not found; later ids in the list are not checked once one fails.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.letter_float;
      TextView letterFloat = ViewBindings.findChildViewById(rootView, id);
      if (letterFloat == null) {
        break missingId;
      }

      id = R.id.letter_index;
      LinearLayout letterIndex = ViewBindings.findChildViewById(rootView, id);
      if (letterIndex == null) {
        break missingId;
      }

      id = R.id.my_contact_listview;
      ListView myContactListview = ViewBindings.findChildViewById(rootView, id);
      if (myContactListview == null) {
        break missingId;
      }

      return new ActivitySelectContactBinding((RelativeLayout) rootView, immersiveActionBar,
          letterFloat, letterIndex, myContactListview);
    }
    // Resolves the failing id to its resource name so the exception text names the view, for
    // example letter_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
