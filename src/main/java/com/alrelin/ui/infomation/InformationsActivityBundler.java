/*
 * Passes the optional unread count to InformationsActivity through Intent extras. Builder writes
 * it under the key in Keys and can start the activity, and Parser reads it back from an Intent or
 * Bundle and copies it onto the activity's field. For example,
 * build().unReadCount(3).start(context) followed by parse(getIntent()).into(activity) sets
 * unReadCount to 3.
 */
package com.alrelin.ui.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InformationsActivityBundler {
    public static final String TAG = "InformationsActivityBundler";
	
    public interface Keys {
        
        String UN_READ_COUNT = "un_read_count";
        
    }
    
    /**
     * Returns the given Bundle, or a new empty one when it is null; no field of the target is
     * written into it.
     */
    public static Bundle saveState (final InformationsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        
        return state;
    }
    
    public static void restoreState (final InformationsActivity target, final Bundle state) {
        
    }
    
    public static class Builder {
        
        /**
         * Boxed so that null means never set; bundle() then omits the key entirely instead of
         * writing 0.
         */
        private Integer unReadCount;
        
        private Builder () {
        }
        
        public Builder unReadCount (final int count) {
            this.unReadCount = count;
            return this;
        }
        
        public Bundle bundle () {
            Bundle __bundle = new Bundle();
            
            if (unReadCount != null) {
                __bundle.putInt(Keys.UN_READ_COUNT, unReadCount);
            }
            
            return __bundle;
        }
        
        public Intent intent (final Context context) {
            Intent __intent = new Intent(context, InformationsActivity.class);
            __intent.putExtras(bundle());
            
            return __intent;
        }
        
        public void start (final Context from) {
            from.startActivity(intent(from));
        }
    }
    
    public static Builder build () {
        return new Builder();
    }
    
    public static class Parser {
        
        private Bundle bundle;
        
        private Parser (final Bundle arguments) {
            this.bundle = arguments;
        }
        
        public boolean isNull () {
            return this.bundle == null;
        }
        
        public boolean hasUnReadCount () {
            return (!isNull() && this.bundle.containsKey(Keys.UN_READ_COUNT));
        }
        
        /**
         * Falls back to defaultValue both when there is no bundle and when the key is absent from
         * it.
         */
        public int unReadCount (final int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            
            return this.bundle.getInt(Keys.UN_READ_COUNT, defaultValue);
        }
        
        public void into (final InformationsActivity target) {
            // Only overwrites the field when the key is present, and passes the current field
            // value as the default, so a missing extra leaves the activity's 0 untouched.
            if (hasUnReadCount()) {
                target.unReadCount = unReadCount(target.unReadCount);
            }
        }
        
    }
    
    public static Parser parse (final Bundle bundle) {
        return new Parser(bundle);
    }
    
    public static Parser parse (final Intent intent) {
        // A null Intent still yields a Parser whose isNull is true, so callers need no null check
        // of their own.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }
    
}
