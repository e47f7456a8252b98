package com.alrelin.ui.sport.online_match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.ui.sport.online_match.assistant.MatchAssistantInfo;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings({ "unchecked", "deprecation" })
public class LightMedalActivityBundler {
  public final static String TAG="LightMedalActivityBundler";

  public static interface Keys {
    String INFO="info";
  }

  // Nothing is saved here. A null state gives a new empty Bundle, and any other state is returned
  // unchanged.
  public static Bundle saveState(final LightMedalActivity __self__, final Bundle state) {
    if (state == null) return new Bundle();
    return state;
  }

  public static void restoreState(final LightMedalActivity __self__, final Bundle state) {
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
    // A null intent gives a Parser with no bundle. hasInfo() is then false and info() returns
    // null.
    if(intent==null)return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private Builder(){
    }

    private MatchAssistantInfo info;

    /**
     * 将'info'添加到已构建的bundle中 <p>
     * Add `info` into the bundle being built
     */
    public Builder info(final MatchAssistantInfo info) {
      this.info = info;
      return this;
    }

    /**
     * 返回一个用Builder的参数填充的bundle <p>
     * Return a bundle populated with the args given to this Builder
     */
    public Bundle bundle() {
      final Bundle bundle=new Bundle();
      // A null info is left out of the bundle. The parser then reports hasInfo() false, and the
      // activity's info is not set.
      if (this.info!=null) bundle.putSerializable(Keys.INFO, this.info);
      return bundle;
    }

    /**
     * 创建一个参数填充了作为Builder参数的intent <p>
     * Create an intent with the args as the args given to this Builder
     */
    public Intent intent(final Context context) {
      final Intent intent=new Intent(context, LightMedalActivity.class);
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
     * 判断是否包含'info' <p>
     * Whether bundle has `info`
     */
    public boolean hasInfo() {
      // Only checks that the key is present, not the type of the stored value.
      return !isNull() && (bundle.containsKey(Keys.INFO));
    }

    /**
     * 从bundle中获取'info' <p>
     * Retrieve `info` from the bundle
     */
    public MatchAssistantInfo info() {
      // The stored value goes through Utils.silentCast with null as the fallback. A missing key
      // returns null without any cast.
      if(hasInfo()) return Utils.silentCast("info", this.bundle.getSerializable(Keys.INFO), "com.alrelin.ui.sport.online_match.assistant.MatchAssistantInfo", (com.alrelin.ui.sport.online_match.assistant.MatchAssistantInfo)null, "LightMedalActivityBundler");
      return null;
    }

    /**
     * Sets `info` on the activity when the bundle has it.
     */
    public void into(final LightMedalActivity lightMedalActivity) {
      // Leaves the activity's info untouched when the bundle has no "info" key.
      if (hasInfo())  lightMedalActivity.info = this.info();
    }
  }
}
