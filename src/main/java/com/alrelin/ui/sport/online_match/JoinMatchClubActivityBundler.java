package com.alrelin.ui.sport.online_match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({ "unchecked", "deprecation" })
public class JoinMatchClubActivityBundler {
  public final static String TAG="JoinMatchClubActivityBundler";

  public static interface Keys {
    String MATCH_ID="match_id";
  }

  // Nothing is saved here. A null state gives a new empty Bundle, and any other state is returned
  // unchanged.
  public static Bundle saveState(final JoinMatchClubActivity __self__, final Bundle state) {
    if (state == null) return new Bundle();
    return state;
  }

  public static void restoreState(final JoinMatchClubActivity __self__, final Bundle state) {
  }

  /**
   * 返回一个Builder去填充此Bundler <p>
   * Return a Builder to populate this Bundler
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * 解析'bundle'的内容并取回 Parser <p>
   * Parse the contents of `bundle` and return a Parser
   */
  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * 解析'intent'的内容并取回 Parser，与 {@link #parse(android.os.Bundle)} 一样 <p>
   * Parse the contents of `intent` and return a Parser, just like {@link #parse(android.os.Bundle)}
   */
  public static Parser parse(final Intent intent) {
    // A null intent gives a Parser with no bundle, so its getters return their defaults.
    if(intent==null)return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private Builder(){
    }

    /**
     * Boxed so that "never set" differs from 0. bundle() leaves the key out when it was never set.
     */
    private Long matchId;

    /**
     * 将'matchId'添加到已构建的bundle中 <p>
     * Add `matchId` into the bundle being built
     */
    public Builder matchId(final long matchId) {
      this.matchId = matchId;
      return this;
    }

    /**
     * 返回一个用Builder的参数填充的bundle <p>
     * Return a bundle populated with the args given to this Builder
     */
    public Bundle bundle() {
      final Bundle bundle=new Bundle();
      if (this.matchId!=null) bundle.putLong(Keys.MATCH_ID, this.matchId);
      return bundle;
    }

    /**
     * 创建一个参数填充了作为Builder参数的intent <p>
     * Create an intent with the args as the args given to this Builder
     */
    public Intent intent(final Context context) {
      final Intent intent=new Intent(context, JoinMatchClubActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    /**
     * {@link #intent(Context)} and startActivity(intent)
     * all-in-one method.
     */
    public void start(final Context context) {
      context.startActivity(intent(context));
    }

  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle=bundle;
    }

    /**
     * 包含内容为空 <p>
     * Bundle contained null
     */
    public boolean isNull() {
      return this.bundle == null;
    }

    /**
     * 判断是否包含'matchId' <p>
     * Whether bundle has `matchId`
     */
    public boolean hasMatchId() {
      return !isNull() && (bundle.containsKey(Keys.MATCH_ID));
    }

    /**
     * 从bundle中获取'matchId' <p>
     * Retrieve `matchId` from the bundle
     */
    public long matchId(final long defaultValue) {
      // defaultValue is returned both when there is no bundle and when the key is missing.
      if(isNull()) return defaultValue;
      return this.bundle.getLong(Keys.MATCH_ID, defaultValue);
    }

    /**
     * Sets `matchId` on the activity when the bundle has it.
     */
    public void into(final JoinMatchClubActivity joinMatchClubActivity) {
      // Changes the activity's matchId only when the key is present. Otherwise the field keeps its
      // current value.
      if (hasMatchId())  joinMatchClubActivity.matchId = this.matchId(joinMatchClubActivity.matchId);
    }
  }
}
