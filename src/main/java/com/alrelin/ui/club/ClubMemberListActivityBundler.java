/*
 * Carries a ClubInfo to ClubMemberListActivity through Intent extras. Builder stores it as a
 * Serializable under the "info" key and can build the Intent or start the activity. Parser reads
 * it back, and into() assigns target.info, which the activity checks right after Bundler.inject.
 * restoreState and saveState move no fields; saveState just returns the given bundle or a new one.
 */
package com.alrelin.ui.club;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.club.ClubInfo;

import in.workarounds.bundler.annotations.Utils;

public class ClubMemberListActivityBundler {

  public static final String TAG = "ClubMemberListActivityBundler";


  public interface Keys {
    String INFO = "info";
  }

  public static Builder build() {
    return new Builder();
  }


  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so isNull is true and info() returns null.
    if (intent == null)
      return new Parser(null);
    return parse(intent.getExtras());
  }

  public static void restoreState(ClubMemberListActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(ClubMemberListActivity target, Bundle firstState) {
    if (firstState == null) {
      firstState = new Bundle();
    }
    return firstState;
  }



  public static class Builder {
    private ClubInfo info;

    private Builder() {}

    public Builder info(ClubInfo info) {
      this.info = info;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null info is left out of the bundle, so the started activity finds no info and finishes.
      if (info != null)
      bundle.putSerializable(ClubMemberListActivityBundler.Keys.INFO, info);

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ClubMemberListActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startActivity(intent(context));
    }
  }

  public static class Parser {

    private Bundle bundle;
  
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }
  
    /**
     * Checks only that the key exists; the stored value's type is checked later, in info().
     */
    public boolean hasInfo() {
      return !isNull() // Bundle is not null and
              && bundle.containsKey(ClubMemberListActivityBundler.Keys.INFO) // and bundle has the key
              ;

    }

    public ClubInfo info() {
      if (hasInfo()) {
        Object data = bundle.getSerializable(ClubMemberListActivityBundler.Keys.INFO);
        return Utils.silentCast(ClubMemberListActivityBundler.Keys.INFO, data, "com.alrelin.api.data.club.ClubInfo", null, ClubMemberListActivityBundler.TAG);
      } else {
        return null;
      }

    }
  
    public void into(ClubMemberListActivity target) {
    // Assigns only when the key is present; otherwise the target's existing info is left
    // unchanged.
    if (hasInfo()) {
      target.info = info();
    }

    }
  }
}
