/*
 * Carries the optional search text into SearchActivity. Builder puts it under Keys.TEXT in a
 * Bundle or an Intent and can start the activity. Parser reads it back from a Bundle or from an
 * Intent's extras and copies it into the activity's text field. saveState and restoreState keep no
 * state of their own.
 */
package com.alrelin.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SearchActivityBundler {
  public static final String TAG = "SearchActivityBundler";

  /**
   * Saves state into the {@link Bundle} provided. If {@code bundle} is null will create new {@link Bundle}
   */
  public static Bundle saveState(SearchActivity activity, Bundle state) {
    // Returns the given bundle untouched, or a new empty one when null.
    if (state == null) state = new Bundle();
    return state;
  }

  /**
   * Restores given {@link Bundle} state.
   */
  public static void restoreState(SearchActivity activity, Bundle state) {
  }

  public interface Keys {
    String TEXT = "text";
  }
  static public Builder build() { return new Builder(); }
  static public class Builder {
    private String text;
    private Builder() {}
    public Builder text(String text) { this.text = text; return this; }
    public Bundle bundle() {
      Bundle __bundle = new Bundle();
      // A null text is left out, so a parser of this bundle reports hasText() as false.
      if (text != null) __bundle.putString(Keys.TEXT, this.text);
      return __bundle;
    }
    public Intent intent(Context context) {
      Intent __intent = new Intent(context, SearchActivity.class);
      __intent.putExtras(bundle());
      return __intent;
    }
    public void start(Context context) { context.startActivity(intent(context)); }
  }
  static public Parser parse(Bundle bundle) { return new Parser(bundle); }
  /**
   * A null intent, or one without extras, yields a Parser whose isNull() is true and whose text()
   * returns null.
   */
  static public Parser parse(Intent intent) { Bundle __bundle = null; if (intent != null) { __bundle = intent.getExtras(); } return parse(__bundle); }
  static public class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) { this.bundle = bundle; }
    public boolean isNull() {return bundle == null; }
    public boolean hasText() { return !isNull() && bundle.containsKey(Keys.TEXT); }
    public String text() {
      if (isNull()) return null;
      return bundle.getString(Keys.TEXT);
    }
    public void into(SearchActivity target) {
      // Copies only when the key is present, so an absent key leaves target.text unchanged.
      if (hasText()) { target.text = text(); }
    }
  }
}
