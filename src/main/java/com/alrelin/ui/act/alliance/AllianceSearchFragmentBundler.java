/*
 * Provides the same build, parse, save and restore entry points as the other fragment bundlers for
 * the search fragment, which takes no arguments. The Keys interface is empty, Parser.into copies
 * nothing, and Builder.create makes a fragment whose arguments are an empty Bundle.
 */
package com.alrelin.ui.act.alliance;

import android.os.Bundle;

public class AllianceSearchFragmentBundler {
  public static final String TAG = "AllianceSearchFragmentBundler";

  public static void restoreState(AllianceSearchFragment target, Bundle savedState) {
  }

  /**
   * Returns outState as given, or a new empty Bundle when it is null.
   */
  public static Bundle saveState(AllianceSearchFragment target, Bundle outState) {
    Bundle internalState = outState;
    if (internalState == null) {
      internalState = new Bundle();
    }
    return internalState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static interface Keys {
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
     * No keys exist, so the target fragment is left unchanged.
     */
    public void into(AllianceSearchFragment target) {
    }
  }

  public static class Builder {
    private Builder() {
    }

    /**
     * Returns a new empty Bundle on every call, so each created fragment gets its own arguments
     * object.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      return bundler;
    }

    public AllianceSearchFragment create() {
      AllianceSearchFragment fragment = new AllianceSearchFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
