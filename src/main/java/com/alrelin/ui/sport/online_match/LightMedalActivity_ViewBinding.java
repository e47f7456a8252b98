/*
 * Fills LightMedalActivity's medal image, text views and certificate button from its layout, and
 * sends certificate button taps to checkCertificate. The button view is also kept in this object,
 * so unbind can remove its click listener after the activity's field is cleared.
 */
package com.alrelin.ui.sport.online_match;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class LightMedalActivity_ViewBinding implements Unbinder {
  private LightMedalActivity target;

  /**
   * Stays set until unbind, which calls setOnClickListener on it.
   */
  private View btnCertificateView;

  public LightMedalActivity_ViewBinding(LightMedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LightMedalActivity_ViewBinding(final LightMedalActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.immersiveActionBar, "field 'actionBar'", ImmersiveActionBar.class);
    target.imageMedal = Utils.findRequiredViewAsType(source, R.id.image_medal, "field 'imageMedal'", NetImageView.class);
    target.textLightMedal = Utils.findRequiredViewAsType(source, R.id.text_light_medal, "field 'textLightMedal'", TextView.class);
    target.textMatchName = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'textMatchName'", TextView.class);
    target.textMatchContent = Utils.findRequiredViewAsType(source, R.id.text_match_content, "field 'textMatchContent'", TextView.class);
    View view;
    // One lookup feeds both the typed button field and the click listener. checkCertificate takes
    // no argument, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.btn_certificate, "field 'btnCertificate' and method 'checkCertificate'");
    target.btnCertificate = Utils.castView(view, R.id.btn_certificate, "field 'btnCertificate'", Button.class);
    btnCertificateView = view;
    // The debouncing listener ignores a repeat tap that lands before the earlier debounced click
    // has finished its frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCertificate();
      }
    });
  }

  @Override
  public void unbind() {
    LightMedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imageMedal = null;
    target.textLightMedal = null;
    target.textMatchName = null;
    target.textMatchContent = null;
    target.btnCertificate = null;

    // The listener captures target, so without removing it the button would still reference the
    // activity.
    btnCertificateView.setOnClickListener(null);
    btnCertificateView = null;
  }
}
