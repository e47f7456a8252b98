/*
 * Binds the ad screen's countdown text, ad image, skip button and RelativeLayout from a root view.
 * Image clicks go to clickAd and skip clicks go to clickSkip, both debounced. unbind nulls the
 * four fields and removes both listeners, once only.
 */
package com.alrelin.ui.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public class AdsScreenComponent_ViewBinding implements Unbinder {
  private AdsScreenComponent target;

  /**
   * Ad image view, kept so that unbind can detach its click listener.
   */
  private View view2131297102;

  /**
   * Skip button view, kept for the same reason.
   */
  private View view2131296554;

  public AdsScreenComponent_ViewBinding(final AdsScreenComponent target, View source) {
    this.target = target;

    View view;
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // The found view becomes adImage through a checked cast, so an image_ad that is not a
    // NetImageView fails here.
    view = Utils.findRequiredView(source, R.id.image_ad, "field 'adImage' and method 'clickAd'");
    target.adImage = Utils.castView(view, R.id.image_ad, "field 'adImage'", NetImageView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'clickSkip'");
    // btnSkip takes the found view without any cast.
    target.btnSkip = view;
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSkip();
      }
    });
    target.rl_bdAds = Utils.findRequiredViewAsType(source, R.id.rl_bdAds, "field 'rl_bdAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdsScreenComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.adImage = null;
    target.btnSkip = null;
    target.rl_bdAds = null;

    // Both listeners capture target, so each is detached before its view reference is cleared.
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
