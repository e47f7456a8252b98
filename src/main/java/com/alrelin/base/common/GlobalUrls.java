/*
 * Supplies the app's configurable web page URLs and decides whether a URL's host may be trusted.
 * The static isSafe compares a host with a whitelist read from LocalStore, with a bundled string
 * array as the fallback, and also accepts the host from a system property. A lazily created shared
 * instance caches a GlobalUrl that updateUrls receives and saves as JSON in private
 * SharedPreferences. Each accessor calls check first, which loads that JSON once and fills empty
 * fields with built-in defaults. Most accessors return a UrlBuilder that appends query parameters
 * to the chosen page.
 */
package com.alrelin.base.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.PreConditions;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

public class GlobalUrls {

    /**
     * Returns true only when the URL has a host equal to, or a subdomain of, an allowed host, or
     * the host that the alrelin.server setting puts in place of the app's hosts.
     * Null, empty or host-less input, such as a relative path, returns false.
     */
    public static boolean isSafe(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        // The whitelist is stored as a JSON array string, with "[]" as the default. An empty array
        // or a parse error leaves safeUrls null, and the bundled resource array is used in its
        // place.
        String whiteList = (String) LocalStore.shareInstance().getOp("white_list", "[]");
        String[] safeUrls = null;
        try {
            JSONArray jsonArray = new JSONArray(whiteList);
            if (jsonArray.length() > 0) {
                safeUrls = new String[jsonArray.length()];

                for (int i = 0; i < jsonArray.length(); i++) {
                    safeUrls[i] = jsonArray.optString(i);
                }
            }
        } catch (Exception e) {
            KLog.e(e);
        }

        if (safeUrls == null) {
            safeUrls = context.getResources().getStringArray(R.array.safe_website);
        }

        // The URL is trimmed before parsing. A relative path such as "/page" has no host, so it is
        // rejected at the next check.
        String host = Uri.parse(url.trim()).getHost();
        if (StringUtils.isEmpty(host)) {
            return false;
        }
        // Lowercasing with Locale.US keeps the comparison independent of the device locale. The
        // whitelist entries are lowercased the same way in hostOf.
        host = host.toLowerCase(Locale.US);

        String server = System.getProperty("alrelin.server");
        if (server != null && host.equals(hostOf(server))) {
            return true;
        }

        for (String safeUrl : safeUrls) {
            String safeHost = hostOf(safeUrl);
            // Blank entries, and entries that reduce to no host, are skipped. Otherwise "" would
            // fail the equals test but could still match through the suffix test.
            if (safeHost.isEmpty()) {
                continue;
            }
            // The suffix test needs a dot before the host. For the entry "example.org",
            // "example.org" and "a.example.org" pass, but "badexample.org" does not.
            if (host.equals(safeHost) || host.endsWith("." + safeHost)) {
                return true;
            }
        }
        return false;
    }

    private static String hostOf(String entry) {
        if (entry == null) {
            return "";
        }
        String rest = entry.trim();
        int scheme = rest.indexOf("://");
        if (scheme >= 0) {
            rest = rest.substring(scheme + 3);
        }
        int end = rest.length();
        // The earliest of the four delimiters wins, whatever order they appear in. An entry
        // without a scheme, such as "example.org/x", is handled the same way.
        for (char c : new char[]{'/', '?', '#', ':'}) {
            int idx = rest.indexOf(c);
            if (idx >= 0 && idx < end) {
                end = idx;
            }
        }
        rest = rest.substring(0, end);
        // Removing leading dots makes ".example.org" mean the same as "example.org". Without it,
        // the suffix check in isSafe would look for "..example.org".
        while (rest.startsWith(".")) {
            rest = rest.substring(1);
        }
        return rest.toLowerCase(Locale.US);
    }

    /**
     * Created on the first getInstance call and reused after that.
     */
    static GlobalUrls instance;

    public static GlobalUrls getInstance() {
        if (instance == null) {
            instance = new GlobalUrls(WJApplication.getAppContext());
        }
        return instance;
    }

    private final Context context;
    private final String name;
    private final String key;


    GlobalUrls(Context appContext) {
        // Whatever context is passed in, the instance keeps only its application context.
        this.context = appContext.getApplicationContext();
        // name is the SharedPreferences file, and key is the entry in it that holds the GlobalUrl
        // JSON.
        this.name = "global_urls_false";
        this.key = "global_urls";
    }

    /**
     * This is null until updateUrls runs or check loads the saved copy. After that, its empty
     * fields have been filled by defaultIfEmpty.
     */
    private GlobalUrl globalUrl;

    /**
     * Null input, and input with no non-empty field, are ignored, so the cached and stored values
     * stay as they were. The JSON is saved before defaultIfEmpty runs. The stored copy therefore
     * keeps only the supplied values, while defaults are filled into the cached copy.
     */
    public void updateUrls(GlobalUrl urls) {
        if (urls == null) {
            return;
        }

        if (!urls.validate()) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        sp.edit().putString(key, new Gson().toJson(urls)).apply();

        globalUrl = urls;
        globalUrl.defaultIfEmpty();
    }

    /**
     * The lazy load runs only while nothing is cached. With nothing saved, "{}" gives a GlobalUrl
     * with all fields null, which defaultIfEmpty then fills. Every accessor calls this first.
     */
    private void check() {
        if (globalUrl == null) {
            SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            String json = sp.getString(key, "{}");
            globalUrl = new Gson().fromJson(json, GlobalUrl.class);
            globalUrl.defaultIfEmpty();
        }
    }

    public UrlBuilder videoHelp() {
        check();
        return new UrlBuilder(globalUrl.playVideoHelp);
    }

    public UrlBuilder video() {
        check();
        return new UrlBuilder(globalUrl.playVideo);
    }

    public UrlBuilder downloadApk() {
        check();
        return new UrlBuilder(globalUrl.download);
    }

    public UrlBuilder organizerRefundIssue() {
        check();
        return new UrlBuilder(globalUrl.refundIssue_organizer);
    }

    public UrlBuilder userRefundIssue() {
        check();
        return new UrlBuilder(globalUrl.refundIssue_user);
    }

    public UrlBuilder matchDisclaimer() {
        check();
        return new UrlBuilder(globalUrl.match_disclaimer);
    }

    public UrlBuilder ApplyDisclaimer() {
        check();
        return new UrlBuilder(globalUrl.apply_disclaimer);
    }

    /**
     * Type 1 is run, 2 is walk, 3 is ride and 5 is act. Any other value, 4 included, gives a
     * builder on an empty base URL.
     */
    public UrlBuilder listDescription(int type) {
        check();
        switch (type) {
            case 1:
                // run
                return new UrlBuilder(globalUrl.listDescription_run);
            case 2:
                // walk
                return new UrlBuilder(globalUrl.listDescription_walk);
            case 3:
                // ride
                return new UrlBuilder(globalUrl.listDescription_ride);
            case 5:
                // act
                return new UrlBuilder(globalUrl.listDescription_act);
        }
        return new UrlBuilder("");
    }

    public UrlBuilder insuranceDeclaration() {
        check();
        return new UrlBuilder(globalUrl.insurance_declaration);
    }


    public UrlBuilder introofpath() {
        check();
        return new UrlBuilder(globalUrl.introofpath);
    }

    /**
     * insurance_helper has no default in defaultIfEmpty, so this returns null unless the value was
     * supplied through updateUrls.
     */
    public String insuranceHelper() {
        check();
        return globalUrl.insurance_helper;
    }

    /**
     * 短信发送规则
     */
    public String sendSmsRuleURL() {
        check();
        return globalUrl.sendSmsRuleURL;
    }

    /**
     * 活动保险
     */
    public String actInsuranceURL() {
        check();
        return globalUrl.actInsuranceURL;
    }

    /**
     * Gson maps JSON keys to these fields by field name, both for the saved copy and for input
     * passed to updateUrls.
     */
    public static class GlobalUrl {
        // 开启视频
        public String playVideo;
        // 开启视频教程
        public String playVideoHelp;
        // 下载软件
        public String download;
        public String listDescription_run;
        public String listDescription_walk;
        public String listDescription_ride;
        public String listDescription_act;


        // 退款问题 退款问题，用户
        public String refundIssue_user;
        // 退款问题 退款问题，主办方
        public String refundIssue_organizer;
        // 退款帮助
        public String refundHelp;

        public String match_disclaimer;

        public String apply_disclaimer;

        public String insurance_declaration;

        public String introofpath;

        public String insurance_helper;

        public String sendSmsRuleURL;

        public String actInsuranceURL;


        /**
         * A single non-empty field is enough to accept the object, so only a payload with every
         * field empty is rejected.
         */
        public boolean validate() {
            return StringUtils.notEmpty(listDescription_act) ||
                    StringUtils.notEmpty(listDescription_run) ||
                    StringUtils.notEmpty(listDescription_walk) ||
                    StringUtils.notEmpty(listDescription_ride) ||
                    StringUtils.notEmpty(refundIssue_organizer) ||
                    StringUtils.notEmpty(refundIssue_user) ||
                    StringUtils.notEmpty(playVideoHelp) ||
                    StringUtils.notEmpty(download) ||
                    StringUtils.notEmpty(playVideo) ||
                    StringUtils.notEmpty(refundHelp) ||
                    StringUtils.notEmpty(match_disclaimer) ||
                    StringUtils.notEmpty(apply_disclaimer) ||
                    StringUtils.notEmpty(insurance_declaration) ||
                    StringUtils.notEmpty(introofpath) ||
                    StringUtils.notEmpty(sendSmsRuleURL) ||
                    StringUtils.notEmpty(actInsuranceURL) ||
                    StringUtils.notEmpty(insurance_helper);
        }

        /**
         * Fills each empty field with a built-in page, except refundHelp and insurance_helper,
         * which stay as given. Where the two hosts differ, WJApplication.DEBUG picks the test host
         * over the production one. Every URL handed to a UrlBuilder by the accessors is filled
         * here, so those bases are non-null after check.
         */
        public void defaultIfEmpty() {
            if (StringUtils.isEmpty(listDescription_act)) {
                listDescription_act = WJApplication.DEBUG ?
                        "https://test.club.example/resource/" +
                                "pages/listDescription_act_app.html" :
                        "https://im.club.example/resource/" +
                                "pages/listDescription_act_app.html";
            }
            if (StringUtils.isEmpty(listDescription_run)) {
                listDescription_run = WJApplication.DEBUG ?
                        "https://test.club.example/resource/" +
                                "pages/listDescription_run_app.html" :
                        "https://im.club.example/resource/" +
                                "pages/listDescription_run_app.html";
            }
            if (StringUtils.isEmpty(listDescription_walk)) {
                listDescription_walk = WJApplication.DEBUG ?
                        "https://test.club.example/resource/" +
                                "pages/listDescription_walk_app.html" :
                        "https://im.club.example/resource/" +
                                "pages/listDescription_walk_app.html";
            }
            if (StringUtils.isEmpty(listDescription_ride)) {
                listDescription_ride = WJApplication.DEBUG ?
                        "https://test.club.example/resource/" +
                                "pages/listDescription_ride_app.html" :
                        "https://im.club.example/resource/" +
                                "pages/listDescription_ride_app.html";
            }
            if (StringUtils.isEmpty(refundIssue_user)) {
                refundIssue_user = WJApplication.DEBUG ?
                        "https://test.club.example/resource/" +
                                "pages/refundIssue_app.html" :
                        "https://im.club.example/resource/" +
                                "pages/refundIssue_app.html";
            }
            if (StringUtils.isEmpty(refundIssue_organizer)) {
                refundIssue_organizer = WJApplication.DEBUG ?
                        "https://test.club.example/resource/" +
                                "pages/refundIssue_organizer_app.html" :
                        "https://im.club.example/resource/" +
                                "pages/refundIssue_organizer_app.html";
            }
            if (StringUtils.isEmpty(playVideoHelp)) {
                playVideoHelp = WJApplication.DEBUG ?
                        "https://test.club.example/resource/" +
                                "pages/playVideoHelp_app.html" :
                        "https://im.club.example/resource/" +
                                "pages/playVideoHelp_app.html";
            }
            if (StringUtils.isEmpty(playVideo)) {
                playVideo = WJApplication.DEBUG ?
                        "http://test.club.example//resource/" +
                                "pages/playVideo_app.html" :
                        "http://im.club.example//resource/" +
                                "pages/playVideo_app.html";
            }

            if (StringUtils.isEmpty(apply_disclaimer)) {
                apply_disclaimer = WJApplication.DEBUG ?
                        "https://test.club.example/resource/" +
                                "pages/protocol_supperClub_app.html" :
                        "https://im.club.example/resource/" +
                                "pages/protocol_supperClub_app.html";
            }

            if (StringUtils.isEmpty(download)) {
                download = "https://ba.portal.example/system/download/only.do";
            }

            if (StringUtils.isEmpty(match_disclaimer)) {
                match_disclaimer = WJApplication.DEBUG ? "https://test.club.example/resource/" + "pages/enrollnotice_supperClub_app.html" : "https://im.club.example/resource/" + "pages/enrollnotice_supperClub_app.html";
            }

            if (StringUtils.isEmpty(insurance_declaration)) {
                insurance_declaration = WJApplication.DEBUG ? "https://test.club.example/resource/pages/insurance_declaration.html" : "https://im.club.example/resource/pages/insurance_declaration.html";
            }

            if (StringUtils.isEmpty(introofpath)) {
                introofpath = WJApplication.DEBUG ? "https://ba.portal.example/resource/pages/introofpath_app.html?v=1002" : "https://ba.portal.example/resource/pages/introofpath_app.html?v=1002";
            }

            if (StringUtils.isEmpty(sendSmsRuleURL)) {
                sendSmsRuleURL = WJApplication.DEBUG ? "https://im.club.example/resource/pages/informationdetail.html?id=100014577" : "https://im.club.example/resource/pages/informationdetail.html?id=100014577";
            }

            if (StringUtils.isEmpty(actInsuranceURL)) {
                actInsuranceURL = WJApplication.DEBUG ? "https://www.baidu.com?id=100014577" : "https://www.baidu.com?id=100014577";
            }
        }
    }


    /**
     * Holds a base URL and a set of query parameters, and joins them into one string when build is
     * called.
     */
    public static class UrlBuilder {
        private final String baseUrl;
        /**
         * Created on the first params call. Because it is a HashMap, the parameters come out in
         * hash order, not in the order they were added.
         */
        private Map<String, Object> params;

        public UrlBuilder(String baseUrl) {
            // The base URL must not be null. The accessors use "" when there is no page.
            PreConditions.requireNotNull(baseUrl, "baseUrl == null");
            this.baseUrl = baseUrl;
        }

        /**
         * Adding a key a second time replaces its earlier value. Returning this lets calls be
         * chained.
         */
        public UrlBuilder params(String key, Object value) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(key, value);
            return this;
        }

        public String build() {
            return build(true);
        }

        public String build(boolean encode) {
            if (params == null) {
                return baseUrl;
            }

            StringBuilder builder = new StringBuilder(baseUrl);
            if (!baseUrl.contains("?")) {
                builder.append("?");
            } else {
                builder.append("&");
            }

            int size = params.size();
            int i = 0;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.append(entry.getKey()).append("=");
                // Only values are encoded, not keys. With encode set, each value must be non-null,
                // because toString is called on it. The one-argument URLEncoder.encode uses the
                // platform default charset and turns spaces into '+'.
                builder.append(encode ? URLEncoder.encode(entry.getValue().toString()) : entry.getValue());
                // Puts '&' between entries but not after the last one.
                if (++i < size) {
                    builder.append("&");
                }
            }
            String url = builder.toString();
            KLog.d("url", url);
            return url;
        }
    }
}
