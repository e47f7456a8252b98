/*
 * Fetches either the contact list or, when the request type is BLACK_LIST_REQUEST, one page of the
 * black list, and turns the users into LinkmanInfo entries grouped under letter headers. Nicks are
 * mapped to pinyin so that Chinese names sort alongside Latin ones. Each first letter gets one
 * header entry, and contacts whose first letter is outside A–Z move to a leading "#" section. The
 * final list, headers included, is serialized with Gson into one of two per-user cache keys.
 * loadCache reads it back and restores ContactFragment.letterCount by counting the header entries.
 */
package com.alrelin.api.http.request.linkman;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.main.fragment.ContactFragment;
import com.alrelin.utils.StringUtils;

import java.lang.reflect.Type;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkmanRequest extends AsyncHttpRequest
{
    /**
     * This request-type value switches the URL, the cache key and the paging to the black list.
     */
    public static final int BLACK_LIST_REQUEST = 6;

    private static Gson mGson = new Gson();
    private static Type mGsonType = new TypeToken<List<LinkmanInfo>>()
    {
    }.getType();

    /**
     * Header letters in section order; "#" comes first and collects contacts whose first letter is
     * outside A–Z.
     */
    private String[] indexStr = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * These keys are fixed when the object is built, using the user id at that moment. loadCache
     * builds the same strings separately, so the two must stay identical.
     */
    String cacheKey1 = "LinkmanInfo" + WJSession.sharedWJSession().getUserid() + "objectCache";
    String cacheKey2 = "BlackListInfo" + WJSession.sharedWJSession().getUserid() + "objectCache";
    private int count = 20;
    /**
     * Black-list paging cursor; it is updated from each reply and sent with the next black-list
     * request made on this instance.
     */
    public String start = "";



    @Override
    public String getRequestURL()
    {
        if (getRequestType() == BLACK_LIST_REQUEST)
        {
            return String.format(Locale.US, HOST + "/ba/contact/blacklist/list?_key=%s&start=%s&count=%d",
                    WJSession.sharedWJSession().getKey(), start, count);
        }
        else
        {
            // The plain contact list takes no paging arguments; start and count are used only for
            // the black list.
            return String.format(Locale.getDefault(), HOST + "/ba/contact/list?_key=%s", WJSession.sharedWJSession().getKey());
        }
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException
    {

        if (response.getStatus() == 1)
        {
            TableList tableList = new TableList();
            tableList.setHasMore(jsonObject.optInt("more", 0) == 1);
            ArrayList<Object> list = tableList.getArrayList();

            JSONArray jsonArray = jsonObject.optJSONArray("users");
            list.clear();
            for (int i = 0, n = jsonArray.length(); i < n; i++)
            {
                LinkmanInfo linkman = new LinkmanInfo(jsonArray.optJSONObject(i));
                list.add(linkman);
            }
            // A reply without "start" resets the cursor to "0".
            start = jsonObject.optString("start", "0");
            tableList.setArrayList(list);
            // Headers are inserted and the list sorted before the data is set on the response and
            // cached, so both see the final grouped order.
            addLetterToDataAndSort(list);

            response.setData(tableList);

            // Nothing is cached for an empty result, so an empty reply leaves the previously
            // cached list in place.
            if ((response.getStatus() == 1) && (list.size() > 0) && (getRequestType() == BLACK_LIST_REQUEST))
            {
                String json = mGson.toJson(list, mGsonType);
                if (StringUtils.notEmpty(json))
                {
                    ResponseCache.shareInstance().saveToCache(cacheKey2, json.getBytes());

                }
            }
            else if ((response.getStatus() == 1)
                    && (list.size() > 0))
            {

                String json = mGson.toJson(list, mGsonType);
                if (StringUtils.notEmpty(json))
                {
                    ResponseCache.shareInstance().saveToCache(cacheKey1, json.getBytes());
                }
            }
        }

    }

    /**
     * Rebuilds a TableList from the Gson cache for the given request type. On a miss or an empty
     * cached list the TableList comes back empty and letterCount is set to 0. As a side effect it
     * writes the static ContactFragment.letterCount, the same field addLetterToDataAndSort sets.
     */
    public static TableList loadCache(int requestType)
    {
        String cacheKey;
        TableList tableList = new TableList();
        ArrayList<Object> listData = tableList.getArrayList();
        if (requestType == BLACK_LIST_REQUEST)
        {
            cacheKey = "BlackListInfo" + WJSession.sharedWJSession().getUserid() + "objectCache";
        }
        else
        {
            cacheKey = "LinkmanInfo" + WJSession.sharedWJSession().getUserid() + "objectCache";
        }
        byte[] cache = ResponseCache.shareInstance().loadFromCache(cacheKey);
        if (cache != null)
        {
            List<LinkmanInfo> linkmanList = mGson.fromJson(new String(cache), mGsonType);
            if (linkmanList != null && linkmanList.size() > 0)
            {
                listData.addAll(linkmanList);
            }
        }

        int letterCount = 0;
        for (Object linkmanObject : listData)
        {
            LinkmanInfo linkmanInfo = (LinkmanInfo) linkmanObject;
            if (linkmanInfo.isLetter)
            {
                letterCount++;
            }
        }
        ContactFragment.letterCount = letterCount;

        return tableList;
    }

    /**
     * Example: for the nicks "张三", "Amy" and "1abc", the first letters are Z, A and 1. "1abc" goes
     * under "#"; headers for A and Z are added and sorted with Amy and 张三. The "#" header and
     * "1abc" are then placed at the front, and letterCount becomes 3.
     */
    private void addLetterToDataAndSort(ArrayList<Object> list)
    {
        // listCache stays full and is only checked for membership. listIndex loses each letter
        // once its header is made, so no letter ever gets two headers.
        ArrayList<String> listCache = new ArrayList<String>();
        ArrayList<String> listIndex = new ArrayList<String>();
        for (String tag : indexStr)
        {
            listCache.add(tag);
            listIndex.add(tag);
        }
        ArrayList<LinkmanInfo> listBoardPinYin = new ArrayList<LinkmanInfo>();

        // 首字母不在索引中的联系人，归入"#"分组
        ArrayList<LinkmanInfo> listBoardAdd = new ArrayList<LinkmanInfo>();

        listBoardAdd.add(new LinkmanInfo(indexStr[0]));

        for (Object linkmanObject : list)
        {

            LinkmanInfo linkmanInfo = (LinkmanInfo) linkmanObject;
            String nick = linkmanInfo.nick;
            if ((linkmanObject != null) && (!StringUtils.isEmpty(nick) && !StringUtils.isEmpty(getPinyin(nick))
                    && getPinyin(nick).length() > 0))
            {
                // Only the first pinyin character is used, upper-cased in the root locale.
                String str = getPinyin(linkmanInfo.nick).substring(0, 1).toLowerCase(Locale.ROOT)
                        .toUpperCase(Locale.ROOT);

                // A first letter outside "#" and A–Z, such as a digit, sends the contact to the
                // "#" section.
                if (!listCache.contains(str))
                {
                    listBoardAdd.add(linkmanInfo);
                }

                if (listIndex.contains(str))
                {
                    listIndex.remove(str);
                    listBoardPinYin.add(new LinkmanInfo(str));
                }
            }
        }
        // Takes the "#" contacts out so they are not sorted with the rest.
        list.removeAll(listBoardAdd);

        // Counts one per letter header, plus one for the "#" section when it holds at least one
        // contact besides its own header.
        ContactFragment.letterCount = listBoardPinYin.size() + ((listBoardAdd.size() > 1) ? 1 : 0);

        list.addAll(listBoardPinYin);

        sortByABC(list);

        // The "#" section is added after sorting, so it stays first and keeps its contacts in the
        // server's order.
        if (listBoardAdd.size() > 1)
        {
            list.addAll(0, listBoardAdd);
        }

    }

    /**
     * Orders entries by the pinyin of their nick, ignoring case; every element must be a
     * LinkmanInfo, because each is cast without a check.
     */
    public void sortByABC(ArrayList<Object> list)
    {
        Collections.sort(list, new Comparator<Object>()
        {
            @Override
            public int compare(Object object1, Object object2)
            {
                if (getPinyin(((LinkmanInfo) object1).nick).compareToIgnoreCase(getPinyin(((LinkmanInfo) object2).nick)) > 0)
                {
                    return 1;
                }
                else if (getPinyin(((LinkmanInfo) object1).nick).compareToIgnoreCase(getPinyin(((LinkmanInfo) object2).nick)) == 0)
                {
                    return 0;
                }
                else
                {
                    return -1;
                }
            }
        });
    }

    /**
     * Converts each character in the range U+4E00–U+9FFF to lowercase pinyin without tones, taking
     * the first reading when a character has several, and copies every other character unchanged.
     * For example, "张a" gives "zhanga". If the library returns null for a character or reports a
     * bad output format, the whole input is returned unconverted.
     */
    public String getPinyin(String inputString)
    {
        String[] output = new String[1];
        output[0] = "";
        HanyuPinyinOutputFormat format = null;
        StringBuffer sb = new StringBuffer();
        char[] input = inputString.toCharArray();
        try
        {
            for (int i = 0; i < input.length; i++)
            {
                if (String.valueOf(input[i]).matches("^[\u4e00-\u9fff]+$"))
                {
                    format = new HanyuPinyinOutputFormat();
                    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
                    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                    output = PinyinHelper.toHanyuPinyinStringArray(input[i], format);

                    if (output == null)
                    {
                        return inputString;
                    }
                    if (output.length > 0)
                    {
                        sb.append(output[0]);
                    }
                }
                else
                {
                    sb.append(input[i]);
                }
            }
        }
        catch (BadHanyuPinyinOutputFormatCombination e)
        {
            e.printStackTrace();
            return inputString;
        }

        return sb.toString();
    }

    @Override
    public String getApiVersion()
    {
        return "20";
    }
}
