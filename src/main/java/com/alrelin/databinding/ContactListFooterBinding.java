/*
 * Wraps the contact_list_footer layout so callers get its LinearLayout root and the linkman_count
 * TextView as typed fields. Both inflate overloads parse the layout and pass the root to bind,
 * which looks up the child and builds the instance through the private constructor. bind can also
 * be called on a view that was inflated elsewhere.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * 通讯录类型的ListView页脚
 */
public final class ContactListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkmanCount;

  private ContactListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkmanCount) {
    this.rootView = rootView;
    this.linkmanCount = linkmanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attachment happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contact_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the lookup returns null, control leaves this block with id still holding
    // R.id.linkman_count, and the lines after the block turn that id into the name shown in the
    // exception.
    missingId: {
      id = R.id.linkman_count;
      TextView linkmanCount = ViewBindings.findChildViewById(rootView, id);
      if (linkmanCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ContactListFooterBinding((LinearLayout) rootView, linkmanCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
