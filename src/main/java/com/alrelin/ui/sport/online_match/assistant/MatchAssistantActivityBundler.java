/*
 * Builds and reads the launch arguments for MatchAssistantActivity, which declares no keys. Every
 * bundle it produces is empty, and saveState returns the given bundle unchanged or a new empty
 * one. restoreState and Parser.into do nothing.
 */
package com.alrelin.ui.sport.online_match.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MatchAssistantActivityBundler {
  public static final String TAG = "MatchAssistantActivityBundler";

  public static Bundle saveState(MatchAssistantActivity fragment, Bundle bundle) {
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  public static void restoreState(MatchAssistantActivity fragment, Bundle savedInstanceState) {
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static Parser parse(Intent intent) {
    // A null intent still yields a Parser, whose isNull then reports true instead of a later call
    // throwing.
    if (null == intent) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  public static interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, MatchAssistantActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    /**
     * Starts MatchAssistantActivity with the empty extras from intent(context).
     */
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
      return null == bundle;
    }

    public void into(MatchAssistantActivity fragment) {
    }
  }
}
