/*
 * Binds the activity_black_list layout, whose root is a RelativeLayout. inflate creates the tree,
 * and bind collects four required children by id plus the root itself. The root is stored twice:
 * as the private rootView returned by getRoot, and as the public AppWidget field. A missing child
 * makes bind throw rather than return a partly filled binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * Activity黑名单列表
 */
public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed directly, while rootView is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView letterFloat;

  @NonNull
  public final LinearLayout letterIndex;

  @NonNull
  public final PullToRefreshListView linkmanList;

  private ActivityBlackListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull TextView letterFloat, @NonNull LinearLayout letterIndex,
      @NonNull PullToRefreshListView linkmanList) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.letterFloat = letterFloat;
    this.letterIndex = letterIndex;
    this.linkmanList = linkmanList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root, not the parent, comes back and goes to
    // bind. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself fills this field, so it is cast rather than searched for among the
      // children. It needs no null check because rootView is non-null.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // Lookups run in field order, and each sets id first. If immersiveActionBar is present but
      // letter_float is not, the break leaves id at letter_float, and that is the name reported.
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

      id = R.id.linkman_list;
      PullToRefreshListView linkmanList = ViewBindings.findChildViewById(rootView, id);
      if (linkmanList == null) {
        break missingId;
      }

      return new ActivityBlackListBinding((RelativeLayout) rootView, AppWidget, immersiveActionBar,
          letterFloat, letterIndex, linkmanList);
    }
    // Converts the failing id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
