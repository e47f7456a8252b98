/*
 * Turns the sections in the response's data array into one flat list of ActNewInfo display items.
 * A string layoutType on each item tells how to show it. Each section has a numeric layout code,
 * and parse uses it to pick one of five helpers. Each helper wraps the parsed contents in
 * container, title or tab-header items. convert stores the Gson and the list type in fields before
 * any helper runs, and the helpers read them, so an instance carries state between calls.
 * parseBanner is static and separate: it builds its own Gson and turns a banner response into a
 * single banner item.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.base.http.Transformer;
import com.alrelin.utils.CollectionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ActNewInfoConverter extends Transformer<List<ActNewInfo>> {

    /**
     * Set on every convert call that has data; the helpers use it to parse a contents array as a
     * list of ActNewInfo.
     */
    private Type listActType;
    /**
     * The Gson passed to the latest convert call, kept so the private helpers need no extra
     * parameter.
     */
    private Gson gson;

    @Override
    public List<ActNewInfo> convert(JsonObject jsonObject, Gson gson) {
        // A response without data yields an empty, immutable list.
        if (!jsonObject.has("data")) {
            return Collections.emptyList();
        }
        this.gson = gson;
        this.listActType = new TypeToken<List<ActNewInfo>>() {
        }.getType();
        JsonArray jsonArray = jsonObject.getAsJsonArray("data");
        List<ActNewInfo> actNewInfos = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); ++i) {
            // Each data element is cast to a JsonObject, so an element of another JSON kind throws
            // ClassCastException. Each section's items are appended in data order.
            List<ActNewInfo> infos = parse((JsonObject) jsonArray.get(i));
            if (!CollectionUtils.isEmpty(infos)) {
                actNewInfos.addAll(infos);
            }
        }
        return actNewInfos;
    }

    /**
     * 按照json格式，转换为活动的数据类型
     */
    private List<ActNewInfo> parse(JsonObject jsonObject) {
        if (jsonObject == null) {
            return Collections.emptyList();
        }
        // getAsJsonArray returns null for an absent key, so a section with no specials, or with an
        // empty specials array, contributes nothing.
        JsonArray actListJsonArray = jsonObject.getAsJsonArray("specials");
        if (actListJsonArray == null || actListJsonArray.size() == 0) {
            return Collections.emptyList();
        }
        int layout = jsonObject.getAsJsonPrimitive("layout").getAsInt();
        // Codes 1 to 5 choose horizontal, desktop, page, tab-page and tab-list building; any other
        // code drops the section.
        switch (layout) {
            case 1:
                return parseHorizontal(actListJsonArray);
            case 2:
                return parseDesktop(actListJsonArray);
            case 3:
                return parsePage(actListJsonArray);
            case 4:
                return parseTabPages(actListJsonArray);
            case 5:
                return parseTabList(actListJsonArray);
            default:
                return Collections.emptyList();
        }
    }

    /**
     * 列表内容可横向滚动
     */
    private List<ActNewInfo> parseHorizontal(JsonArray jsonArray) {
        // Each kept section adds two entries, a title and a container, so the capacity is twice
        // the section count.
        List<ActNewInfo> results = new ArrayList<>(jsonArray.size() * 2);
        for (int i = 0; i < jsonArray.size(); ++i) {
            JsonObject jo = (JsonObject) jsonArray.get(i);
            // contents must be present, because get returns null for a missing key and this call
            // would then throw; a JSON null value or an empty array skips the section.
            if (jo.get("contents").isJsonNull()) {
                continue;
            }
            JsonArray jsonArr = jo.getAsJsonArray("contents");
            if (jsonArr == null || jsonArr.size() == 0) {
                continue;
            }
            ActNewInfo titleInfo = new ActNewInfo();
            titleInfo.layoutType = "title";
            titleInfo.title = jo.getAsJsonPrimitive("title").getAsString();
            results.add(titleInfo);

            ActNewInfo contentInfo = new ActNewInfo();
            contentInfo.layoutType = "horizontal";
            // The container's infos are the parsed contents, each marked short. For example,
            // sections with 3 and 0 items give [title, horizontal holding 3 short items].
            contentInfo.infos = gson.fromJson(jsonArr, listActType);
            for (ActNewInfo ai : contentInfo.infos) {
                ai.layoutType = "short";
            }
            results.add(contentInfo);
        }
        return results;
    }

    /**
     * 单个横屏广告位
     */
    private List<ActNewInfo> parseDesktop(JsonArray jsonArray) {
        ActNewInfo contentInfo = new ActNewInfo();
        contentInfo.layoutType = "desktop";
        // Unlike the other helpers, this parses the specials array itself, not a nested contents
        // array, as the item list of one desktop container. Arrays.asList returns a fixed-size
        // list.
        contentInfo.infos = gson.fromJson(jsonArray, listActType);
        return Arrays.asList(contentInfo);
    }

    /**
     * 纵向排列的列表
     */
    private List<ActNewInfo> parsePage(JsonArray jsonArray) {
        List<ActNewInfo> results = new ArrayList<>(jsonArray.size() * 2);
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject jo = (JsonObject) jsonArray.get(i);
            if (jo.get("contents").isJsonNull()) {
                continue;
            }
            JsonArray jsonArr = jo.getAsJsonArray("contents");
            if (jsonArr == null || jsonArr.size() == 0) {
                continue;
            }
            ActNewInfo titleInfo = new ActNewInfo();
            titleInfo.layoutType = "title";
            titleInfo.title = jo.getAsJsonPrimitive("title").getAsString();
            // rule is copied to the title only when the key exists and is not JSON null; otherwise
            // it keeps its default.
            if (jo.has("rule")) {
                if (!jo.get("rule").isJsonNull()) {
                    titleInfo.rule = jo.getAsJsonPrimitive("rule").getAsString();
                }
            }
            results.add(titleInfo);

            ActNewInfo contentInfo = new ActNewInfo();
            contentInfo.layoutType = "page";
            contentInfo.infos = gson.fromJson(jsonArr, listActType);
            for (ActNewInfo ai : contentInfo.infos) {
                ai.layoutType = "simple";
            }
            results.add(contentInfo);
        }
        return results;
    }

    /**
     * 列表可左右滑动切换
     */
    private List<ActNewInfo> parseTabPages(JsonArray jsonArray) {
        List<ActNewInfo> results = new ArrayList<>(jsonArray.size() + 1);
        // One random id per call is put on the header and on every page, which ties together the
        // tabs built by this call.
        String group = UUID.randomUUID().toString();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject jo = (JsonObject) jsonArray.get(i);
            if (jo.get("contents").isJsonNull()) {
                continue;
            }
            JsonArray jsonArr = jo.getAsJsonArray("contents");
            if (jsonArr == null || jsonArr.size() == 0) {
                continue;
            }
            String tab = jo.getAsJsonPrimitive("title").getAsString();
            tabs.add(tab);

            ActNewInfo contentInfo = new ActNewInfo();
            contentInfo.layoutType = "page";
            contentInfo.group = group;
            contentInfo.title = tab;
            contentInfo.infos = gson.fromJson(jsonArr, listActType);
            for (ActNewInfo ai : contentInfo.infos) {
                ai.layoutType = "simple";
                // Each child item carries its tab's title as well as the page container.
                ai.title = contentInfo.title;
            }
            results.add(contentInfo);
        }
        ActNewInfo headerInfo = new ActNewInfo();
        headerInfo.layoutType = "tab";
        headerInfo.group = group;
        headerInfo.tabs = tabs;
        // The header is inserted at index 0 only after the loop, so its tabs list holds the titles
        // of the surviving sections in order. It is added even when no section survived.
        results.add(0, headerInfo);
        return results;
    }

    /**
     * 可左右滑动切换，第一行长图，下面一排列表可左右滑动
     */
    private List<ActNewInfo> parseTabList(JsonArray jsonArray) {
        List<ActNewInfo> results = new ArrayList<>(jsonArray.size() + 1);
        String group = UUID.randomUUID().toString();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject jo = (JsonObject) jsonArray.get(i);
            if (jo.get("contents").isJsonNull()) {
                continue;
            }
            JsonArray jsonArr = jo.getAsJsonArray("contents");
            if (jsonArr == null || jsonArr.size() == 0) {
                continue;
            }
            String tab = jo.getAsJsonPrimitive("title").getAsString();
            tabs.add(tab);

            List<ActNewInfo> holders = gson.fromJson(jsonArr, listActType);
            // The item count picks the shape. One or two items are each added as long items.
            // Exactly three go into one horizontal container as short items, followed by a more
            // item. Four or more put the first item out as a long item and the rest into the
            // horizontal container with a more item. For example, 5 items give 1 long item and a
            // container of 4 short items plus more.
            switch (holders.size()) {
                case 0:
                    break;
                case 1:
                case 2:
                    for (ActNewInfo ai : holders) {
                        ai.layoutType = "long";
                        ai.group = group;
                        ai.title = tab;
                        results.add(ai);
                    }
                    break;
                case 3:
                    ActNewInfo horizontalInfo = new ActNewInfo();
                    horizontalInfo.layoutType = "horizontal";
                    horizontalInfo.group = group;
                    horizontalInfo.title = tab;
                    horizontalInfo.infos = holders;
                    for (ActNewInfo ai : horizontalInfo.infos) {
                        ai.layoutType = "short";
                    }
                    ActNewInfo moreInfo = new ActNewInfo();
                    moreInfo.layoutType = "more";
                    if (jo.has("rule")) {
                        if (!jo.get("rule").isJsonNull()) {
                            moreInfo.rule = jo.getAsJsonPrimitive("rule").getAsString();
                        }
                    }
                    // infos is the holders list itself, so the more item is appended to the parsed
                    // list. The more item gets no group or title.
                    horizontalInfo.infos.add(moreInfo);
                    results.add(horizontalInfo);
                    break;
                default:
                    ActNewInfo info = holders.get(0);
                    info.layoutType = "long";
                    info.group = group;
                    info.title = tab;
                    results.add(info);

                    horizontalInfo = new ActNewInfo();
                    horizontalInfo.layoutType = "horizontal";
                    horizontalInfo.group = group;
                    horizontalInfo.title = tab;
                    // subList is a view backed by holders, so the add below also inserts the more
                    // item into holders after its last element.
                    horizontalInfo.infos = holders.subList(1, holders.size());
                    for (ActNewInfo ai : horizontalInfo.infos) {
                        ai.layoutType = "short";
                    }
                    moreInfo = new ActNewInfo();
                    moreInfo.layoutType = "more";
                    if (jo.has("rule")) {
                        if (!jo.get("rule").isJsonNull()) {
                            moreInfo.rule = jo.getAsJsonPrimitive("rule").getAsString();
                        }
                    }
                    horizontalInfo.infos.add(moreInfo);
                    results.add(horizontalInfo);
                    break;
            }
        }
        ActNewInfo headerInfo = new ActNewInfo();
        headerInfo.layoutType = "tab";
        headerInfo.group = group;
        headerInfo.tabs = tabs;
        results.add(0, headerInfo);
        return results;
    }

    /**
     * 把 banner 的 json 转换为活动结构
     */
    public static ActNewInfo parseBanner(JsonObject bannerObj) {
        ActNewInfo info = null;
        if (bannerObj != null && bannerObj.has("status")) {
            int status = bannerObj.getAsJsonPrimitive("status").getAsInt();
            if (status == 1) {
                JsonArray ja;
                ja = bannerObj.getAsJsonObject("constants").getAsJsonArray("DISCOVER_BANNERS");
                if (ja == null) {
                    return null;
                }
                info = new ActNewInfo();
                info.layoutType = "banner";
                Gson gson = new Gson();
                info.infos = new ArrayList<ActNewInfo>(ja.size());
                for (int i = 0; i < ja.size(); ++i) {
                    JsonObject jo = (JsonObject) ja.get(i);
                    ActNewInfo item = new ActNewInfo();
                    // image and url are read as required primitives, and a missing key throws. A
                    // missing shareInfo passes null to Gson.
                    item.actCover = jo.getAsJsonPrimitive("image").getAsString();
                    item.actUrl = jo.getAsJsonPrimitive("url").getAsString();
                    item.shareInfo = gson.fromJson(jo.getAsJsonObject("shareInfo"), ShareInfo.class);
                    info.infos.add(item);
                }
            }
        }
        return info;
    }
}
