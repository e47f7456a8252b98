/*
 * Loads candidates for a group invite: friends and club members from the server. Each list is
 * grouped under letter headers and sorted by the pinyin of the nicknames. parseResponse puts the
 * friends in the first list of a TableList and the club members in the second, and saves the
 * processed friend list as JSON in ResponseCache under a per-user key. loadCache reads that saved
 * list back without a request, and both paths write ContactFragment.letterCount, a static field
 * that the UI class also holds.
 */
package com.alrelin.api.http.request.group;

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

/**
 * 邀请成员接口
 */
public class GroupCommonInviteMemberListRequest extends AsyncHttpRequest {
    /**
     * Shared by all instances; the type token tells Gson to read and write the cache as a List of
     * LinkmanInfo.
     */
    private static Gson mGson = new Gson();
    private static Type mGsonType = new TypeToken<List<LinkmanInfo>>() {
    }.getType();

    private long group_id;
    private long user_id;

    /**
     * Built in the constructor from the current user id. A request made after the user changes
     * must therefore be a new instance, and loadCache rebuilds the same text to find the entry.
     */
    String cacheKey;

    /**
     * The header letters: "#" heads the names whose pinyin does not start with A to Z, followed by
     * the 26 capitals.
     */
    private String indexStr[] = { "#", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L",  "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    public GroupCommonInviteMemberListRequest() {
        cacheKey = "InvitePersonGroupChat" + WJSession.sharedWJSession().getUserid() + "objectCache";
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US,
                "%s/ba/group/common/member/invite/list?_key=%s&group_id=%d&user_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), group_id, user_id);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody)
            throws JSONException {

        if (response.getStatus() == 1) {
            TableList data = new TableList();
            // 好友列表
            ArrayList<Object> friendList = new ArrayList<Object>();
            JSONArray jsonArray = jsonBody.optJSONArray("friends");
            // A missing "friends" array gives length 0, so the friend list comes back empty
            // instead of failing.
            int len = jsonArray == null ? 0 : jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                LinkmanInfo linkmanInfo = new LinkmanInfo(object);
                friendList.add(linkmanInfo);
            }


            // 俱乐部成员列表
            ArrayList<Object> clubMemberList = new ArrayList<Object>();
            // Managers are added before common members, but the later pinyin sort reorders the
            // combined list.
            JSONObject clubMembers = jsonBody.optJSONObject("clubMembers");
            if (clubMembers != null) {
                JSONArray manageMembers = clubMembers.optJSONArray("manageMembers");
                JSONArray commonMembers = clubMembers.optJSONArray("commonMembers");

                int manageMembersLen = manageMembers == null ? 0 : manageMembers.length();
                for (int i = 0; i < manageMembersLen; i++) {
                    JSONObject object = manageMembers.optJSONObject(i);
                    LinkmanInfo linkmanInfo = new LinkmanInfo(object);
                    clubMemberList.add(linkmanInfo);
                }

                int commonMembersLen = commonMembers == null ? 0 : commonMembers.length();
                for (int i = 0; i < commonMembersLen; i++) {
                    JSONObject object = commonMembers.optJSONObject(i);
                    LinkmanInfo linkmanInfo = new LinkmanInfo(object);
                    clubMemberList.add(linkmanInfo);
                }
            }
            // Each of these two calls overwrites ContactFragment.letterCount, so after both it
            // reflects the club member list, not the friends.
            addLetterToDataAndSort(friendList);
            data.setArrayList(friendList);
            addLetterToDataAndSort(clubMemberList);
            data.setArrayList2(clubMemberList);
            response.setData(data);

            // Only a non-empty friend list is saved, so an empty reply leaves the earlier cache in
            // place, and the club members are not cached here. The saved list already contains the
            // header entries added above.
            if (response.getStatus() == 1) {
                if (friendList.size() > 0) {
                    String string = mGson.toJson(friendList, mGsonType);

                    if (StringUtils.notEmpty(string)) {
                        ResponseCache.shareInstance().saveToCache(cacheKey,
                                string.getBytes());
                    }
                }
            }
        }
    }

    /**
     * Reads the cached friend list for the current user, puts it in the first list, and sets that
     * list as the second list too. With no cache, both lists are empty and letterCount becomes 0.
     * Otherwise letterCount is recounted from the entries marked isLetter, so a cache of 3 headers
     * and 10 friends gives 3.
     */
    public static TableList loadCache(){

        TableList response = new TableList();
        String cacheKey = "InvitePersonGroupChat" + WJSession.sharedWJSession().getUserid() + "objectCache";
        byte[] cache = ResponseCache.shareInstance().loadFromCache(cacheKey);
        if (cache != null) {
            List<LinkmanInfo> cachedFriends = mGson.fromJson(new String(cache), mGsonType);
            if (cachedFriends != null && cachedFriends.size() > 0) {
                response.getArrayList().addAll(cachedFriends);
            }
        }

        int count = 0;
        // Gson built every element as LinkmanInfo, so the unchecked double cast holds for a cache
        // written by parseResponse.
        for (LinkmanInfo info : (ArrayList<LinkmanInfo>) (ArrayList) response.getArrayList()) {
            if (info.isLetter) {
                count++;
            }
        }

        ContactFragment.letterCount = count;
        response.setArrayList2(response.getArrayList());
        return response;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /**
     * Groups the list in place. For each nick with non-empty pinyin, the first pinyin letter is
     * uppercased, and each letter from A to Z gets one header entry the first time it appears.
     * Entries that start with anything else are moved to a "#" bucket. For example, the nicks
     * "张三", "李四" and "9k" give the headers Z and L, and "9k" goes under "#". Entries with an empty
     * nick or empty pinyin stay in the list with no header and are sorted with the rest.
     */
    private void addLetterToDataAndSort(ArrayList<Object> currentData) {
        ArrayList<String> alist = new ArrayList<String>();
        ArrayList<String> templist = new ArrayList<String>();
        for (String letter : indexStr) {
            alist.add(letter);
            templist.add(letter);
        }

        ArrayList<Object> listss = new ArrayList<Object>();

        ArrayList<Object> templist1 = new ArrayList<Object>();
        // The "#" header is placed first, so templist1 holds more than one item only when at least
        // one nick fell outside A to Z.
        templist1.add(new LinkmanInfo(indexStr[0]));
        for (Object object : currentData) {
            String nick = ((LinkmanInfo) object).nick;
            if (object != null && !StringUtils.isEmpty(nick)
                    && !StringUtils.isEmpty(getPinyin(nick))) {

                if (getPinyin(nick).length() <= 0) {
                    continue;
                }
                String substring = getPinyin(((LinkmanInfo) object).nick)
                        .substring(0, 1).toLowerCase(Locale.ROOT);
                substring = substring.toUpperCase(Locale.ROOT);

                // alist never shrinks, so this test only asks whether the letter is one of the
                // headers. templist does shrink as headers are made, so each letter gets at most
                // one header.
                if (alist.contains(substring)) {
                } else {
                    templist1.add(object);
                }
                if (templist.contains(substring)) {
                    templist.remove(substring);

                    LinkmanInfo linkmanInfo = new LinkmanInfo(substring);
                    listss.add(linkmanInfo);
                }
            }
        }

        // The "#" bucket is removed before sorting and inserted at index 0 afterwards. This keeps
        // those entries and their header at the top instead of mixing them in by pinyin.
        currentData.removeAll(templist1);

        // Counts the letter headers plus one for a non-empty "#" group; the example above gives 2
        // + 1 = 3.
        ContactFragment.letterCount = listss.size() + (templist1.size() > 1 ? 1:0);
        currentData.addAll(listss);
        sortByABC(currentData);
        // When no nick needed "#", the lone header is dropped, so no empty "#" section appears.
        if (templist1.size() > 1) {
            currentData.addAll(0, templist1);
        }

    }

    /**
     * 按ABC顺序排序
     */
    public void sortByABC(ArrayList<Object> list) {
        // Compares the full pinyin strings ignoring case, and the three branches return the sign
        // of compareToIgnoreCase. Collections.sort is stable, so entries with equal pinyin keep
        // their earlier order.
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object object1, Object object2) {
                String s = getPinyin(((LinkmanInfo) object1).nick);
                String s2 = getPinyin(((LinkmanInfo) object2).nick);

                if (s.compareToIgnoreCase(s2) > 0) {
                    return 1;
                } else if (s.compareToIgnoreCase(s2) == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 返回输入字符串的拼音
     */
    public String getPinyin(String src) {
        // Works one char at a time. Each char in the range U+4E00 to U+9FFF is replaced by its
        // first listed reading in lowercase without tone, and every other char is copied as it is.
        // If pinyin4j has no reading for a char, the whole input is returned unchanged. For
        // example, "A张" becomes "Azhang".
        StringBuffer tempPinyin = new StringBuffer();

        // 将汉字转换为全拼
        char[] srcChar = src.toCharArray();
        // 汉语拼音格式输出类
        HanyuPinyinOutputFormat hanYuPinOutputFormat = null;

        // 输出设置，大小写，音标方式等
        try {
            for (int i = 0; i < srcChar.length; i++) {
                if (String.valueOf(srcChar[i]).matches("^[\u4e00-\u9fff]+$")) {
                    // A new format object is built for every Chinese character, always with the
                    // same settings.
                    hanYuPinOutputFormat = new HanyuPinyinOutputFormat();
                    hanYuPinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
                    hanYuPinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

                    String[] charArr = PinyinHelper.toHanyuPinyinStringArray(srcChar[i], hanYuPinOutputFormat);

                    if (charArr == null) {
                        return src;
                    }

                    if (charArr.length > 0) {
                        tempPinyin.append(charArr[0]);
                    }
                } else {
                    tempPinyin.append(srcChar[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            // On a format error the original string is returned, so callers still get a usable
            // sort key.
            return src;
        }

        return tempPinyin.toString();
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
