/*
 * Packs an AdFragment's list of URL strings into an argument Bundle and reads it back. Builder
 * collects the list and either returns the Bundle or creates an AdFragment with that Bundle as its
 * arguments. Parser wraps a Bundle that may be null and copies the list into the fragment's urls
 * field.
 */
package com.alrelin.ui.main.fragment;

import android.os.Bundle;

import java.util.ArrayList;

public class AdFragmentBundler {
    public interface Keys {
        String URLS = "urls";
    }

    public static final String TAG = "AdFragmentBundler";

    public static void restoreState(AdFragment fragment, Bundle outState) {

    }

    public static Bundle saveState(AdFragment fragment, Bundle outState) {
        // A null outState is replaced by a new empty Bundle, so the result is never null.
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    /**
     *  create bundle
     * */
    public static class Builder {
        private ArrayList<String> urls;

        private Builder() {
        }

        public Builder urls(ArrayList<String> urls) {
            this.urls = urls;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null list leaves the key absent instead of storing null, and Parser.hasUrls tests
            // for that absence.
            if (this.urls != null) {
                bundle.putStringArrayList(Keys.URLS, this.urls);
            }

            return bundle;
        }

        public AdFragment create() {
            AdFragment fragment = new AdFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }

    /**
     *  parse bundle
     * */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null ? true : false;
        }

        public boolean hasUrls() {
            // Only the key's presence is checked; a list stored as null under the key still
            // counts.
            return !this.isNull() && this.bundle.containsKey(Keys.URLS);
        }

        public ArrayList<String> urls() {
            if (this.isNull()) {
                return null;
            }

            return this.bundle.getStringArrayList(Keys.URLS);
        }

        public void into(AdFragment fragment) {
            // Without the key, fragment.urls keeps whatever value it already had.
            if (this.hasUrls()) {
                fragment.urls = this.urls();
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
