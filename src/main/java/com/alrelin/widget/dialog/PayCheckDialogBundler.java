/*
 * Handles the arguments for PayCheckDialog. Builder collects message and phone, packs the non-null
 * ones into a Bundle under Keys, and create attaches that Bundle as the fragment's arguments.
 * Parser reads a Bundle back and copies the values it finds into the fragment's package-visible
 * fields. saveState and restoreState keep nothing; saveState only makes sure a Bundle is returned.
 */
package com.alrelin.widget.dialog;

import android.os.Bundle;

public class PayCheckDialogBundler {
    public static final String TAG = "PayCheckDialogBundler";
    
    public interface Keys {
        String MESSAGE = "message";
        String PHONE = "phone";
    }
    
    public static void restoreState(PayCheckDialog fragment, Bundle savedInstanceState) {
    }
    
    public static Bundle saveState(PayCheckDialog fragment, Bundle outState) {
        // A null outState is replaced by a new empty Bundle, so callers always get one back.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }
    
    public static Builder build() {
        return new Builder();
    }
    
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    
    public static class Builder {
        private String message;
        private String phone;
        
        private Builder() { }
        
        public Builder message(String message) {
            this.message = message;
            return this;
        }
        
        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }
        
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            // Null values are left out, so the key is absent and the matching Parser.has method
            // returns false.
            if (message != null) {
                bundler.putString(Keys.MESSAGE, message);
            }
            if (phone != null) {
                bundler.putString(Keys.PHONE, phone);
            }
            return bundler;
        }
        
        public PayCheckDialog create() {
            PayCheckDialog fragment = new PayCheckDialog();
            // The new fragment's arguments hold whatever message and phone were set on this
            // builder.
            fragment.setArguments(bundle());
            return fragment;
        }
    }
    
    public static class Parser {
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        /**
         * For a null Bundle the has methods return false, the getters return null, and into
         * changes nothing.
         */
        public boolean isNull() {
            return this.bundle == null;
        }
        
        public boolean hasMessage() {
            return isNull() ? false : bundle.containsKey(Keys.MESSAGE);
        }
        
        public String message() {
            return isNull() ? null : bundle.getString(Keys.MESSAGE);
        }
        
        public boolean hasPhone() {
            return isNull() ? false : bundle.containsKey(Keys.PHONE);
        }
        
        public String phone() {
            return isNull() ? null : bundle.getString(Keys.PHONE);
        }
        
        public void into(PayCheckDialog fragment) {
            // Only keys present in the Bundle overwrite fields; absent keys leave the fragment's
            // current values.
            if (hasMessage()) {
                fragment.message = message();
            }
            if (hasPhone()) {
                fragment.phone = phone();
            }
        }
    }
}
