/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, which then
 * serves as the binding's root. The only required child is a RichEditText with id text.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.editor.RichEditText;

public final class ActTextItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichEditText text;

  private ActTextItemViewBinding(@NonNull View rootView, @NonNull RichEditText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTextItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check fails with the message "parent" before any inflation, even for callers
    // that ignore the @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind receives parent and
    // getRoot returns it rather than a new view.
    inflater.inflate(R.layout.act_text_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActTextItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.text;
      RichEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root here.
      return new ActTextItemViewBinding(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
