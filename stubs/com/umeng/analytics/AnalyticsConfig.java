package com.umeng.analytics;

/**
 * Stand-in for Umeng's AnalyticsConfig (analytics service, not rebuilt): holds the settings the
 * app gives; nothing is sent anywhere.
 */
public class AnalyticsConfig {
    private static String appkey;
    private static String channel;
    private static boolean encrypt;

    public static void setAppkey(String key) {
        appkey = key;
    }

    public static String getAppkey() {
        return appkey;
    }

    public static void setChannel(String name) {
        channel = name;
    }

    public static String getChannel() {
        return channel;
    }

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }

    public static boolean isEncrypt() {
        return encrypt;
    }
}
