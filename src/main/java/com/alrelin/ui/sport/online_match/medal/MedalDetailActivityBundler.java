package com.alrelin.ui.sport.online_match.medal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the intent of MedalDetailActivity. The screen takes no builder values: the
 * medal group, the position and the user id are put in the intent by the medal grid
 * (MyMedalFragment) and read by the activity itself.
 */
public class MedalDetailActivityBundler {
  public static final String TAG = "MedalDetailActivityBundler";

  public static Bundle saveState(MedalDetailActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(MedalDetailActivity target, Bundle state) {
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      return new Bundle();
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, MedalDetailActivity.class);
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

    public void into(MedalDetailActivity target) {
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }
}
