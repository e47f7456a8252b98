/*
 * Packs the arguments of a MyMedalFragment into a Bundle and reads them back. Builder collects an
 * optional MedalGroupInfo and user ID, bundle() writes only the values that were set, and create()
 * attaches that Bundle to a new fragment as its arguments. Parser wraps any Bundle, including
 * null, and into() copies onto the fragment only the keys it finds. saveState returns the Bundle
 * it is given, or a new empty one when that is null.
 */
package com.alrelin.ui.sport.online_match.medal;

import android.os.Bundle;

@SuppressWarnings({"ConstantConditions", "WeakerAccess", "UnnecessaryLocalVariable", "JavadocReference", "CheckStyle", "Reflection"})
public class MyMedalFragmentBundler {
    public static final String TAG = "MyMedalFragmentBundler";

    public static void restoreState(MyMedalFragment target, Bundle state) {
    }

    public static Bundle saveState(MyMedalFragment target, final Bundle state) {
        Bundle outState = state;
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }


    @SuppressWarnings("all")
    public interface Keys {
        String MEDAL_GROUP_INFO = "medalGroupInfo";
        String USER_ID = "userID";
    }

    public static class Builder {
        private MedalGroupInfo medalGroupInfo;
        /**
         * Boxed so that null means never set, which lets bundle() leave the key out instead of
         * writing a default.
         */
        private Long userID;

        private Builder() {
        }

        public Builder medalGroupInfo(final MedalGroupInfo medalGroupInfo) {
            this.medalGroupInfo = medalGroupInfo;
            return this;
        }
        /**
         * The primitive is autoboxed here, so once this is called "userID" is always written,
         * even for 0.
         */
        public Builder userID(@androidx.annotation.NonNull final long userID) {
            this.userID = userID;
            return this;
        }

        public Bundle bundle() {
            Bundle result = new Bundle();
            if (this.medalGroupInfo != null) {result.putParcelable("medalGroupInfo", this.medalGroupInfo);}
            if (this.userID != null) {result.putLong("userID", this.userID);}
            return result;
        }

        public MyMedalFragment create() {
            MyMedalFragment fragment = new MyMedalFragment();
            // bundle() builds a new Bundle on each call, so changing the Builder afterwards does
            // not affect fragments it already created.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMedalGroupInfo() {
            return !isNull() && bundle.containsKey("medalGroupInfo");
        }

        public MedalGroupInfo medalGroupInfo() {
            // since this is a parcelable, we can just return null. This is because getParcelable
            // will anyway return null if it doesnt find a key.
            if (isNull()) {
                return null;
            } else {
                // The cast throws ClassCastException if "medalGroupInfo" holds a Parcelable of
                // some other type.
                return (MedalGroupInfo) this.bundle.getParcelable("medalGroupInfo");
            }
        }

        public boolean hasUserID() {
            return !isNull() && bundle.containsKey("userID");
        }

        /**
         * A null bundle or a missing key yields fallback; for example, with no "userID" key and a
         * fallback of 42, the result is 42.
         */
        public long userID(long fallback) {
            if (isNull()) {
                return fallback;
            } else {
                return this.bundle.getLong("userID", fallback);
            }
        }

        /**
         * Each field is guarded by its own has check, so any field whose key is absent keeps the
         * value the fragment already holds.
         */
        public void into(MyMedalFragment target) {
            if (hasMedalGroupInfo()) {
                target.medalGroupInfo = medalGroupInfo();
            }
            if (hasUserID()) {
                // Passing the current field value as the fallback keeps it unchanged if the read
                // falls back.
                target.userID = userID(target.userID);
            }
        }
    }
}
