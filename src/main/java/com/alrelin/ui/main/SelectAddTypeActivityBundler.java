/*
 * Reads and writes the single int extra "type" of SelectAddTypeActivity. Builder keeps an optional
 * value, puts it in a Bundle only if it was set, and wraps that Bundle in an explicit intent for
 * start. Parser reads the value back from a Bundle or an intent and copies it into the activity's
 * type field. No instance state is kept, so saveState returns the given bundle, or a new empty
 * one, unchanged.
 */
package com.alrelin.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

// Intent Bundler for Activity com.alrelin.ui.main.SelectAddTypeActivity


public class SelectAddTypeActivityBundler {

  public static final String TAG = "SelectAddTypeActivityBundler";

  
    public interface Keys {
        
                String TYPE = "type";
        
    }
  

  public static void restoreState(final SelectAddTypeActivity activity, final Bundle state) {
  }

  public static Bundle saveState(final SelectAddTypeActivity activity, final Bundle state) {
    final Bundle out = state == null ? new Bundle() : state;
    
    return out;
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent, or one whose getExtras returns null, yields a Parser whose isNull is true, so
   * every read falls back to its default.
   */
  public static Parser parse(final Intent intent) {
    if (intent == null) {
        return parse((Bundle) null);
    }
    return parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    
        /**
         * Boxed so an unset value can be told apart from 0 and left out of the bundle entirely.
         */
        private Integer type;
    

    private Builder() {

    }

    /**
     * Put this value in a Bundle under the key {@code type}
     */
    public Builder type(final int value) {
        type = value;
        return this;
    }
    

    public Bundle bundle() {
      Bundle b = new Bundle();
      
        if (type != null) {
            b.putInt(Keys.TYPE, type);
        }
      
      return b;
    }

    public Intent intent(final Context context) {
        final Intent intent = new Intent(context, SelectAddTypeActivity.class);
        final Bundle extras = bundle();
        intent.putExtras(extras);
        return intent;
    }

    public void start(final Context context) {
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

    
        public boolean hasType() {
        return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    /**
     * Returns defaultValue when the bundle is null or lacks the key; Bundle.getInt falls back to
     * it for a missing key.
     */
    public int type(final int defaultValue) {
        if (isNull()) return defaultValue;
        return bundle.getInt(Keys.TYPE, defaultValue);
    }
    

    public void into(final SelectAddTypeActivity activity) {
        
                // When the key is missing, activity.type keeps its field default; when it is
                // present, the current value serves only as the fallback.
                if (hasType()) {
            activity.type = type(activity.type);
        }
        
    }
  }

}
