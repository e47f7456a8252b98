/*
 * Builds the Intent that opens SmsTradeRecordActivity and parses or restores its extras, but the
 * activity carries no arguments. The builder attaches an empty Bundle, and the parse, into and
 * restore methods read nothing.
 */
package com.alrelin.ui.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SmsTradeRecordActivityBundler {

  public static final String TAG = "SmsTradeRecordActivityBundler";


  public static Bundle saveState(final SmsTradeRecordActivity target, Bundle state) {
    // Returns the given bundle, or a new empty one when none is given, without adding entries.
    if(state == null) state = new Bundle();

    return state;
  }


  public static Builder build() {
    return new Builder();
  }


  public static Parser parse(Intent intent) {
    // A null Intent yields a Parser whose isNull reports true.
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }


  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }


  public static class Builder {

    private Builder() {
    }


    public Bundle bundle() {
      return new Bundle();
    }


    public Intent intent(Context context) {
      Intent intent = new Intent(context, SmsTradeRecordActivity.class);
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
     * Nothing is copied, since no keys are declared.
     */
    public void into(final SmsTradeRecordActivity target) {
    }

  }


  public interface Keys {
  }

  public static void restoreState(final SmsTradeRecordActivity target, final Bundle state) {
  }

}
