/*
 * Binds the activity_act_photo_word_edit layout, a RelativeLayout root, to typed final fields. The
 * fields are an action bar, a rich text layout, a ScrollView, a rich text renderer and an included
 * toolbar. The inflate overloads build the tree and delegate to bind. bind reuses the root as
 * AppWidget and resolves five ids in order. The toolbar's view is wrapped in its own nested
 * binding, and the first absent id is reported in a NullPointerException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.alrelin.widget.editor.RichTextLinearLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActPhotoWordEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RichTextLinearLayout rtllLayout;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final ActRichTextItemRender textRender;

  /**
   * A nested binding rather than a view; its views are reached through toolBar, and its root is
   * the view found under the toolBar id.
   */
  @NonNull
  public final IncludeRichtextToolbarBinding toolBar;

  /**
   * Private, so every instance comes from bind with all five lookups done and the nested toolbar
   * binding built.
   */
  private ActivityActPhotoWordEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull RichTextLinearLayout rtllLayout, @NonNull ScrollView scroller,
      @NonNull ActRichTextItemRender textRender, @NonNull IncludeRichtextToolbarBinding toolBar) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.rtllLayout = rtllLayout;
    this.scroller = scroller;
    this.textRender = textRender;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPhotoWordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPhotoWordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_photo_word_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPhotoWordEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    RelativeLayout AppWidget = (RelativeLayout) rootView;

    // AppWidget is cast before this block, so a root that is not a RelativeLayout throws
    // ClassCastException before any id is looked up.
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.rtll_layout;
      RichTextLinearLayout rtllLayout = ViewBindings.findChildViewById(rootView, id);
      if (rtllLayout == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.textRender;
      ActRichTextItemRender textRender = ViewBindings.findChildViewById(rootView, id);
      if (textRender == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Typed as plain View because only the included layout's root is needed here; its own
      // children are not checked in this method.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so IncludeRichtextToolbarBinding.bind always
      // receives a non-null view; any exception it throws propagates out of this bind unchanged.
      IncludeRichtextToolbarBinding binding_toolBar = IncludeRichtextToolbarBinding.bind(toolBar);

      return new ActivityActPhotoWordEditBinding((RelativeLayout) rootView, AppWidget,
          immersiveActionBar, rtllLayout, scroller, textRender, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
