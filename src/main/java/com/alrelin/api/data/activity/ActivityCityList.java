/*
 * Turns cached province and city JSON into one flat, sorted list of CityModel entries for cities
 * and their counties. Each entry gets pinyin-derived fields for sorting, indexing and searching.
 * processData must run after hotCities and provinces are filled, and it sets version to VERSION so
 * that isValidate then accepts the data. For each province, addCity adds a city and then its
 * counties through addCounty. After that, every entry gets pinyin, fuzzy, searchIndex, sortPinyin
 * and index, and the whole list is sorted by sortPinyin.
 */
package com.alrelin.api.data.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alrelin.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ActivityCityList implements Serializable {

    /**
     * isValidate accepts data only when version is at least this value; raising it makes lists
     * processed under a lower value fail.
     */
    private static final int VERSION = 4;

    public long ts;
    /**
     * Stays 0 until processData runs, so an unprocessed instance fails isValidate.
     */
    public int version = 0;

    public List<String> hotCities;
    public JsonArray provinces;

    // internal data
    public List<CityModel> cities;

    /**
     * Output format for getPinyin and getSortPinyin: lowercase with no tone marks. It is set only
     * in the constructor.
     */
    private HanyuPinyinOutputFormat format;

    /**
     * 构造方法
     */
    public ActivityCityList() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * 判断当前数据是否可用
     */
    public boolean isValidate() {
        return version >= VERSION;
    }

    /**
     * 处理缓存数据
     */
    public void processData() {
        version = VERSION;

        // 热门搜索城市
        if (hotCities == null) {
            // Replaced with an immutable empty list, so it can be iterated without null checks but
            // not added to.
            hotCities = Collections.emptyList();
        }

        // 所有支持城市
        // 判断省份是否为空
        if (provinces == null || provinces.size() == 0) {
            // With no provinces, cities becomes an immutable empty list, and the pinyin and sort
            // steps are skipped.
            cities = Collections.emptyList();
            return;
        }

        cities = new ArrayList<>();
        for (JsonElement element : provinces) {
            JsonObject jsonObject = (JsonObject) element;

            // A province object without a cities key contributes nothing.
            if (!jsonObject.has("cities")) {
                continue;
            }

            String province = jsonObject.get("province").getAsString();
            JsonArray citiesJson = jsonObject.getAsJsonArray("cities");

            // 判断城市信息是否为空
            if (citiesJson == null || citiesJson.size() == 0) {
                continue;
            }

            for (JsonElement cityEle : citiesJson) {
                addCity(province, (JsonObject) cityEle);
            }
        }

        // Local format with the same settings as the field, used only to build searchIndex.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (CityModel cityModel : cities) {

            // Names found in CityModel.sPolyphones take all four pinyin fields from that table
            // instead of being converted character by character.
            if (CityModel.sPolyphones.containsKey(cityModel.name)) {
                CityModel.InternalPinyin internalPinyin = CityModel.sPolyphones.get(cityModel.name);
                cityModel.pinyin = internalPinyin.pinyin;
                cityModel.fuzzy = internalPinyin.fuzzy;
                cityModel.searchIndex = internalPinyin.searchIndex;
                cityModel.sortPinyin = internalPinyin.sortPinyin;

            } else {
                cityModel.sortPinyin = getSortPinyin(cityModel.name);
                cityModel.pinyin = getPinyin(cityModel.name);
                // fuzzy starts as a copy of the full pinyin for names not in the table.
                cityModel.fuzzy = cityModel.pinyin;
                cityModel.searchIndex = "";
                // searchIndex gets one letter per character: the first letter of its first
                // reading, or the character itself when there is none. For example, characters
                // read bei and jing give "bj", and "A1" stays "A1".
                for (int i = 0; i < cityModel.name.length(); i++) {
                    char ch = cityModel.name.charAt(i);
                    String[] pinyins = null;
                    try {
                        pinyins = PinyinHelper.toHanyuPinyinStringArray(
                                ch, format);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (pinyins == null || pinyins.length <= 0 || pinyins[0].length() <= 0) {
                        cityModel.searchIndex += ch;
                    } else {
                        cityModel.searchIndex += pinyins[0].charAt(0);
                    }
                }
            }
            // index is the upper-cased first letter of pinyin, or # when pinyin is empty or does
            // not start with a letter.
            cityModel.index = getAlpha(cityModel.pinyin);
        }

        // 正向排序
        Collections.sort(cities, new Comparator<CityModel>() {
            @Override
            public int compare(CityModel lhs, CityModel rhs) {
                return lhs.sortPinyin.compareTo(rhs.sortPinyin);
            }
        });
    }

    private void addCity(String province, JsonObject jsonObject) {
        String city = jsonObject.get("city").getAsString();
        if (city == null) {
            city = "";
        }

        CityModel cityModel = new CityModel();
        cityModel.name = city;

        // 判断当前城市和省份是否相同
        if (city.equals(province)) {
            cityModel.type = 3;
            cityModel.address = city;
            cityModel.requestCity = city;
        } else {
            cityModel.type = 1;
            cityModel.address = city + "," + province;
            cityModel.requestCity = city;
        }

        cities.add(cityModel);

        // Counties are appended right after their city; the final sort in processData reorders
        // everything.
        JsonArray countyArray = jsonObject.getAsJsonArray("countys");
        // 判断县是否有没有
        if (countyArray == null || countyArray.size() == 0) {
            return;
        }
        for (JsonElement countyEle : countyArray) {
            addCounty(province, city, countyEle);
        }
    }

    private void addCounty(String province, String city, JsonElement countyEle) {
        String county = countyEle.getAsString();
        CityModel cityModel = new CityModel();
        // Counties get type 2. For county C in city X of province P, address is "C,X,P" and
        // requestCity is "C,X".
        cityModel.type = 2;
        cityModel.name = county;
        cityModel.address = county + "," + city + "," + province;
        cityModel.requestCity = county + "," + city;
        cities.add(cityModel);
    }

    private String getAlpha(String str) {
        if (StringUtils.isEmpty(str)) {
            return "#";
        }
        // Only the first character after trimming is checked, so a leading digit or an unconverted
        // Chinese character gives #.
        String name = str.trim().substring(0, 1).toUpperCase(Locale.getDefault());
        if (name.matches("[A-Z]")) {
            return name;
        } else {
            return "#";
        }
    }

    /**
     * 获取汉字拼音
     */
    public String getPinyin(String name) {
        StringBuffer buffer = new StringBuffer();
        char[] cStr = name.toCharArray();

        try {
            for (int i = 0, length = cStr.length; i < length; i++) {
                char c = cStr[i];
                String str = String.valueOf(c);
                // 是汉字
                if (str.matches("^[\u4E00-\u9FFF]+$")) {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(cStr[i], format);
                    // If any ideograph has no reading, the whole original name is returned rather
                    // than a partly converted string.
                    if (pinyins == null || pinyins.length == 0) {
                        return name;
                    }
                    if (pinyins.length > 0) {
                        // Only the first reading is used, so a character with several readings
                        // always gets the same one.
                        buffer.append(pinyins[0]);
                    }
                } else {
                    buffer.append(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            return name;
        }
        return buffer.toString();
    }

    /**
     * 获取排序用的汉字拼音，每个汉字的拼音后跟汉字本身，以逗号分隔
     */
    public String getSortPinyin(String name) {
        StringBuffer buffer = new StringBuffer();
        char[] cStr = name.toCharArray();

        try {
            for (int i = 0, length = cStr.length; i < length; i++) {
                char c = cStr[i];
                String str = String.valueOf(c);
                // 是汉字
                if (str.matches("^[\u4E00-\u9FFF]+$")) {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(cStr[i], format);
                    if (pinyins == null || pinyins.length == 0) {
                        return name;
                    }
                    if (pinyins.length > 0) {
                        buffer.append(pinyins[0]);
                        buffer.append(",");
                        buffer.append(c);
                    }
                } else {
                    buffer.append(c);
                }
                // Every character's part is followed by a comma, and the last comma is cut at the
                // end. For ideographs X read a and Y read b this gives "a,X,b,Y", while "A1" gives
                // "A,1".
                buffer.append(",");
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            return name;
        }
        // An empty name gives an empty string here instead of reaching substring(0, -1).
        return buffer.length() == 0 ? "" : buffer.substring(0, buffer.length() - 1);
    }
}
