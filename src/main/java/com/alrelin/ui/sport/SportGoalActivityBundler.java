/*
 * A Bundler helper for SportGoalActivity that carries no arguments. Keys is empty, saveState
 * returns the given bundle or a new one, restoreState and Parser.into do nothing, and the Builder
 * makes an empty bundle for an intent aimed at SportGoalActivity.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SportGoalActivityBundler {
    
    public static final String TAG = "SportGoalActivityBundler";

    public interface Keys {

    }

    public static void restoreState(SportGoalActivity instance, Bundle savedInstanceState) {
        
    }
    
    public static Bundle saveState(SportGoalActivity instance, Bundle state) {
        if (state == null)
          state = new Bundle();
        return state;
    }

   

    public static SportGoalActivityBundler.Builder build() {
        return new Builder();
    }

    public static SportGoalActivityBundler.Parser parse(Bundle bundle) {
        return new SportGoalActivityBundler.Parser(bundle);
    }

    /**
     * A null intent gives a Parser whose isNull returns true. Otherwise the intent's extras are
     * parsed.
     */
    public static SportGoalActivityBundler.Parser parse(Intent intent) {

        if(intent == null) {
            return new SportGoalActivityBundler.Parser(null);
        }

        return parse(intent.getExtras());
    }
    
    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        /**
         * Builds an explicit intent for SportGoalActivity that carries the empty bundle.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SportGoalActivity.class);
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

        public void into(SportGoalActivity instance) {

        }

    }
}
