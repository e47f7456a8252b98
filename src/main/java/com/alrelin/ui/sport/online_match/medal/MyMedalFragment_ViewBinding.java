/*
 * Binds a MyMedalFragment's RecyclerView, tips text and empty-content view from the root view it
 * is given, and unbind clears them once.
 */
package com.alrelin.ui.sport.online_match.medal;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelin.R;

public class MyMedalFragment_ViewBinding implements Unbinder {
  private MyMedalFragment target;

  /**
   * The only constructor takes the root explicitly, so the caller must supply the fragment's
   * inflated view.
   */
  public MyMedalFragment_ViewBinding(MyMedalFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // emptyContent is kept as a plain View with no cast, so any view type is accepted under that
    // id.
    target.emptyContent = Utils.findRequiredView(source, R.id.empty_content, "field 'emptyContent'");
  }

  @Override
  public void unbind() {
    MyMedalFragment target = this.target;
    // Repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTips = null;
    target.emptyContent = null;
  }
}
