/*
 * Lists a club's members sorted by the pinyin of their nicknames, with letter header rows and a
 * touchable side index, so the user can pick members to promote to a role or remove from the club.
 * The extras supply the action type and a ClubInfo, and initView sends the member request.
 * onSuccess then filters the members by role, inserts header rows, sorts them, builds the
 * letter-to-row selector and refreshes the adapter and the footer count. Done sends the selected
 * ids as a role change or a removal. Request types 1, 2 and 3 tag the list, change and remove
 * calls so onSuccess can tell their responses apart.
 */
package com.alrelin.ui.club;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubMemberChangeRoleRequest;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.api.http.request.club.ClubMemberRemoveRoleRequest;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.ui.adapter.club.ClubMemberListAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 选择/删除 队员列表
 */
public class ClubChooseMemberOrderByPYActivity extends WJBaseActivity implements View.OnClickListener, ClubMemberListAdapter.OnAvaterClickListener {

    private Context context;

    private PullToRefreshListView listView;
    private ClubMemberListAdapter adapter;

    private int doType;

    private TextView tv_show;
    private LinearLayout layoutIndex;

    private TextView linkmanCount;

    /**
     * Number of header rows currently in arrayList; it is subtracted from the list size to get the
     * footer's contact count.
     */
    private int letterCount;

    /**
     * Holds member rows and header rows, where a header is a UserInfo whose nick is a single index
     * character. It is reassigned on every load, which is why onSuccess hands the new list to the
     * adapter.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();

    // 拼音索引
    private HashMap<String, Integer> selector = new HashMap<String, Integer>();

    /**
     * Order of the side index. Header insertion, the selector and the touch-to-row mapping all use
     * positions in this array, with "#" first for names whose initial is not A–Z.
     */
    private String[] indexStr = {"#", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};
    /**
     * Pixel height of one side-index row, used to turn a touch Y into an index position.
     */
    private int height;

    private ClubInfo info;
    /**
     * Role the fetched members are filtered against; set in initTitleView from doType, or from the
     * ClubInfo when removing.
     */
    private int dRoleType;

    ClubMemberListRequest memberReq = new ClubMemberListRequest();

    /**
     * TYPE_USER_INFO makes the response elements UserInfo, which every cast in onSuccess, the
     * sorts and initSelector relies on.
     */
    private void memberReq() {

        memberReq.setClubId(info.clubID);
        memberReq.setRequestType(1);
        memberReq.setResultType(ClubMemberListRequest.TYPE_USER_INFO);
        memberReq.setOnResponseListener(this);
        memberReq.executePost(true);
    }

    ClubMemberChangeRoleRequest changeReq = new ClubMemberChangeRoleRequest();

    /**
     * The role sent is doType itself; uIds is the comma-separated id string from the adapter.
     */
    private void changeReq(String uIds) {

        changeReq.setClubId(info.clubID);
        changeReq.setRoleType(doType);
        changeReq.setUserIds(uIds);
        changeReq.setRequestType(2);
        changeReq.setOnResponseListener(this);
        changeReq.executePost(true);
    }

    ClubMemberRemoveRoleRequest deleteReq = new ClubMemberRemoveRoleRequest();

    private void deleteReq(String uIds) {

        deleteReq.setClubId(info.clubID);
        deleteReq.setUserIds(uIds);
        deleteReq.setRequestType(3);
        deleteReq.setOnResponseListener(this);
        deleteReq.executePost(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        if (1 == response.getStatus()) {

            if (response.getRequestType() == 1) {
                // A pull-down reload clears the old rows and ends the refresh indicator before the
                // new data is applied.
                if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
                    arrayList.clear();
                    listView.onRefreshComplete();
                }

                if (doType == ClubMemberListActivity.GRANT_REMOVE) {
                    // The filtered result replaces arrayList as a new list, so the adapter must be
                    // given it again through setItems below.
                    arrayList = getListDeleteByRole((ArrayList<Object>) response.getData(), dRoleType);

                } else {
                    arrayList = getListByRole((ArrayList<Object>) response.getData(), dRoleType);
                }

                // Headers and sorting must finish before initSelector, because the selector stores
                // row positions in the final order.
                addLetterToDataAndSort();

                initSelector(arrayList);

                adapter.setItems(arrayList);
                adapter.notifyDataSetChanged();

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The header rows are subtracted from the size: eight rows, three of them
                        // headers, give "5位联系人".
                        linkmanCount.setText(arrayList.size() - letterCount + "位联系人");
                    }
                });

            } else if (response.getRequestType() == 2) {
                // A role change and a removal return the same result, code 1 with "update" set to
                // true, and then close the screen.
                Bundle bundle = new Bundle();
                bundle.putBoolean("update", true);
                setResult(1, new Intent().putExtras(bundle));
                finish();
            } else if (response.getRequestType() == 3) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("update", true);
                setResult(1, new Intent().putExtras(bundle));
                finish();
            }
        } else {
            UIHelper.ToastErrorMessage(context, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_club_member_order_by_py);

        context = this;

        // Extras are read before initView because initTitleView uses doType and info, and the
        // reload at the end of initView uses info.clubID.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            doType = bundle.getInt("type");
            info = (ClubInfo) bundle.getSerializable("info");
        }
        initView();
        initEvents();
    }

    /**
     * 初始化通用组件
     */
    private void initView() {
        initTitleView();

        layoutIndex = (LinearLayout) findViewById(R.id.letter_index);
        layoutIndex.setBackgroundResource(R.color.color_00000000);
        tv_show = (TextView) findViewById(R.id.letter_float);
        tv_show.setVisibility(View.GONE);

        listView = (PullToRefreshListView) findViewById(R.id.linkman_list);

        // The footer holds the contact count and is added before the adapter is set.
        listView.addFooterView(getFooterView());

        adapter = new ClubMemberListAdapter(context, arrayList);
        adapter.setOnAvaterClickListener(this);

        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new RefreshListener() {

            @Override
            public void onPullUpToRefresh() {
                // Pull-up does nothing, because loadmore is empty; only pull-down fetches data.
                loadmore();
            }

            @Override
            public void onPullDownToRefresh() {
                reload();
            }
        });

        getIndexView();

        reload();
    }

    /**
     * 初始化Title
     */
    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn(R.string.done, this);
        if (doType == ClubMemberListActivity.GRANT_VP) {
            setTitleView(R.string.club_member_grant_vp1);
            dRoleType = ClubRoleType.TYPE_VP;
        } else if (doType == ClubMemberListActivity.GRANT_MANAGER) {
            setTitleView(R.string.club_member_grant_vp2);
            dRoleType = ClubRoleType.TYPE_MANAGER;
        } else if (doType == ClubMemberListActivity.GRANT_LEADER) {
            setTitleView(R.string.club_member_grant_vp3);
        } else if (doType == ClubMemberListActivity.GRANT_REMOVE) {
            setTitleView(R.string.club_member_del);
            // For removal, the filter role is the roleType carried in the ClubInfo extra.
            dRoleType = info.roleType;
        }

    }

    /**
     * Inserts one header row per initial that occurs, moves members whose initial is not in
     * indexStr under a leading "#" header, and sorts the rest by pinyin. For example, with members
     * whose initials are A, A, B and one starting with "3", headers A and B are added, and the "3"
     * member is moved to the front after "#". That gives 8 rows, and letterCount becomes 2 + 1 =
     * 3.
     */
    private void addLetterToDataAndSort() {

        ArrayList<String> pinyinArray = new ArrayList<>();
        ArrayList<String> letterArray = new ArrayList<>();

        for (String aIndexStr : indexStr) {
            pinyinArray.add(aIndexStr);
            letterArray.add(aIndexStr);
        }

        ArrayList<Object> addArray = new ArrayList<>();
        ArrayList<Object> tempArray = new ArrayList<>();

        // Slot 0 of tempArray is the "#" header itself. The group is only counted and inserted
        // when tempArray holds more than that header.
        tempArray.add(new UserInfo(indexStr[0]));

        for (Object object : arrayList) {
            UserInfo mapModel = (UserInfo) object;
            String nickName = mapModel.nick;

            if (object == null
                    || StringUtils.isEmpty(nickName)
                    || StringUtils.isEmpty(getPinyin(nickName))
                    || getPinyin(nickName).length() <= 0
                    ) {
                continue;
            }

            // Takes the first character of the pinyin and upper-cases it: "zhang" gives "Z", "bob"
            // gives "B" and "3d" gives "3".
            String pinyinStr = getPinyin(mapModel.nick).substring(0, 1).toLowerCase(Locale.ROOT).toUpperCase(Locale.ROOT);
            // 首字母不在索引中的归入 # 组
            if (!pinyinArray.contains(pinyinStr)) {
                tempArray.add(mapModel);
            }

            // Each letter is removed the first time it is seen, so every initial gets exactly one
            // header however many members share it.
            if (letterArray.contains(pinyinStr)) {
                letterArray.remove(pinyinStr);
                addArray.add(new UserInfo(pinyinStr));
            }
        }

        // Members without an indexed initial leave the main list here and come back after sorting,
        // at the front under "#".
        arrayList.removeAll(tempArray);

        letterCount = addArray.size() + (tempArray.size() > 1 ? 1 : 0);
        arrayList.addAll(addArray);
        sortByABC();
        if (tempArray.size() > 1) {
            // The sort starts at 1 so the "#" header stays first in its group.
            Collections.sort(tempArray.subList(1, tempArray.size()), new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    return getPinyin(((UserInfo) o1).nick).compareToIgnoreCase(getPinyin(((UserInfo) o2).nick));
                }
            });
            arrayList.addAll(0, tempArray);
        }
    }


    /**
     * 根据字母顺序排序
     */
    public void sortByABC() {
        // Header rows sort with the members because their nick is the letter itself. "A" compares
        // before "adam" as a shorter prefix, and "B" compares after "azure", so each header lands
        // just ahead of its group.
        Collections.sort(this.arrayList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String str1 = getPinyin(((UserInfo) o1).nick);
                String str2 = getPinyin(((UserInfo) o2).nick);
                if (str1.compareToIgnoreCase(str2) > 0) {
                    return 1;
                } else if (str1.compareToIgnoreCase(str2) == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 转拼音，无音调
     *
     * @return The pinyin of inputString without tone.
     */
    public String getPinyin(String inputString) {
        // Characters in the CJK range U+4E00–U+9FFF become their first listed reading, lowercase
        // and without tone; every other character is kept as is. For example, "Tom王" gives
        // "Tomwang". If the library returns null for a character, or the format is rejected, the
        // whole input is returned unchanged.
        HanyuPinyinOutputFormat format = null;
        String[] output = new String[]{""};
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuffer outputStr = new StringBuffer();
        char[] tempArr = inputString.toCharArray();
        try {
            for (char tempChar : tempArr) {

                if (String.valueOf(tempChar).matches("^[\u4e00-\u9fff]+$")) {
                    output = PinyinHelper.toHanyuPinyinStringArray(tempChar, format);
                    if (output == null)
                        return inputString;

                    if (output.length > 0)
                        outputStr.append(output[0]);
                } else {
                    outputStr.append(tempChar);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            return inputString;
        }
        return outputStr.toString();
    }

    /**
     * 初始化事件
     */
    private void initEvents() {
    }

    private void reload() {
        memberReq();
    }

    private void loadmore() {

    }

    /**
     * Members who may receive the role: for a VP grant, everyone except masters and VPs; for a
     * manager grant, everyone except masters, VPs and managers. Any other role gives an empty
     * list.
     */
    private ArrayList<Object> getListByRole(ArrayList<Object> listMembers, int role) {
        ArrayList<Object> listTemp = new ArrayList<>();
        for (int i = 0; i < listMembers.size(); i++) {
            UserInfo info = (UserInfo) listMembers.get(i);
            if (role == ClubRoleType.TYPE_VP) {
                if (info.roleType == ClubRoleType.TYPE_MASTER || info.roleType == ClubRoleType.TYPE_VP) {
                    continue;
                } else {
                    listTemp.add(info);
                }
            } else if (role == ClubRoleType.TYPE_MANAGER) {
                if (info.roleType == ClubRoleType.TYPE_MASTER || info.roleType == ClubRoleType.TYPE_VP || info.roleType == ClubRoleType.TYPE_MANAGER) {
                    continue;
                } else {
                    listTemp.add(info);
                }
            }
        }
        return listTemp;
    }

    /**
     * Members the given role may remove: a master sees everyone but masters, a VP sees those below
     * VP, and a manager sees those below manager. Any other role gives an empty list.
     */
    private ArrayList<Object> getListDeleteByRole(ArrayList<Object> listMembers, int role) {
        ArrayList<Object> listTemp = new ArrayList<>();
        for (int i = 0; i < listMembers.size(); i++) {
            UserInfo info = (UserInfo) listMembers.get(i);
            if (role == ClubRoleType.TYPE_MASTER) {
                if (info.roleType == ClubRoleType.TYPE_MASTER) {
                    continue;
                } else {
                    listTemp.add(info);
                }
            } else if (role == ClubRoleType.TYPE_VP) {
                if (info.roleType == ClubRoleType.TYPE_MASTER || info.roleType == ClubRoleType.TYPE_VP) {
                    continue;
                } else {
                    listTemp.add(info);
                }
            } else if (role == ClubRoleType.TYPE_MANAGER) {
                if (info.roleType == ClubRoleType.TYPE_MASTER || info.roleType == ClubRoleType.TYPE_VP || info.roleType == ClubRoleType.TYPE_MANAGER) {
                    continue;
                } else {
                    listTemp.add(info);
                }
            }
        }

        return listTemp;
    }

    private View getFooterView() {
        View footView = LayoutInflater.from(context).inflate(R.layout.contact_list_footer, null);
        // The count view is kept in a field so onSuccess can update it after each load.
        linkmanCount = (TextView) footView.findViewById(R.id.linkman_count);
        return footView;
    }

    /**
     * Index selector
     */
    private void initSelector(ArrayList<Object> arrayList) {
        // Maps each index letter to the row of its header, and maps "#" to -1. j only moves
        // forward through indexStr, matching the sorted header order; rows [A, adam, B, bob] give
        // A→0 and B→2. Letters with no header get no entry, so touching them does not scroll.
        if (arrayList != null && arrayList.size() > 0) {
            selector.clear();
            selector.put(indexStr[0], -1);

            int size = indexStr.length;
            int length = arrayList.size();

            for (int i = 0, j = 1; i < length; i++) {
                // 单字符昵称为字母分组标题
                String pinyin = ((UserInfo) arrayList.get(i)).nick;
                if (pinyin.length() == 1) {
                    int next = j;
                    for (; j < size; j++) {
                        if (pinyin.equals(indexStr[j])) {
                            selector.put(indexStr[j], i);
                            next = j + 1;
                        }
                    }
                    j = next;
                }
            }
        }
    }

    /**
     * getIndexView
     */
    private void getIndexView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The index bar shares the screen height minus the dipToPx(160) margin among the 27
        // entries. If that margin is 480 px on a 1920 px screen, each row is 1440 / 27 = 53 px.
        height = (dm.heightPixels - UIHelper.dipToPx(context, 160)) / indexStr.length;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        for (int i = 0; i < indexStr.length; i++) {
            TextView tv = new TextView(context);
            tv.setLayoutParams(params);
            tv.setText(indexStr[i]);
            tv.setTextColor(getResources().getColor(R.color.font_desc));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
            tv.setPadding(10, 0, 10, 0);
            layoutIndex.addView(tv);
            // The touch listener is set on the whole index layout inside the loop, so each pass
            // replaces the previous one and a single listener ends up handling every letter.
            layoutIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (selector == null) {
                        // 防止空指针
                        return true;
                    }

                    // A Y of 0–52 gives index 0, "#", so each letter matches the row where it is
                    // drawn.
                    int index = (int) (event.getY() / height);

                    if (index > -1 && index < indexStr.length) {// 防止越界
                        String key = indexStr[index];
                        // Every touch event inside the bar, including moves, shows the letter
                        // bubble and scrolls to that letter's header if it has one.
                        tv_show.setVisibility(View.VISIBLE);
                        tv_show.setText(key);
                        if (selector.containsKey(key)) {
                            int pos = selector.get(key);
                            if (listView.getHeaderViewsCount() > 0) {// 防止ListView有标题栏
                                listView.setSelectionFromTop(pos + listView.getHeaderViewsCount(), 0);
                            } else {
                                listView.setSelectionFromTop(pos, 0);
                            }
                        }
                    }
                    // Down tints the bar, and up clears the tint and hides the bubble.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layoutIndex.setBackgroundResource(R.color.color_11606060);
                            break;
                        case MotionEvent.ACTION_UP:
                            layoutIndex.setBackgroundResource(R.color.color_00000000);
                            tv_show.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // The adapter returns the chosen ids joined by commas; an empty string means
                // nothing was selected.
                String uIds = adapter.getSelectedUsers();
                System.out.println("任免人的IDS------" + uIds);
                if (uIds.equals("")) {
                    UIHelper.ToastErrorMessage(this, R.string.select_user_not_null);
                    return;
                }
                if (doType == ClubMemberListActivity.GRANT_REMOVE) {
                    deleteReq(uIds);
                } else {
                    if (dRoleType == ClubRoleType.TYPE_VP) {
                        // At most one VP may be chosen at a time: "12,15" splits into two ids and
                        // is rejected.
                        String[] countArray = uIds.split(",");
                        if (countArray.length > 1) {
                            UIHelper.ToastErrorMessage(this, R.string.ex_club_max_vp_count);
                            return;
                        }
                        changeReq(uIds);
                    } else if (dRoleType == ClubRoleType.TYPE_MANAGER) {
                        String[] countArray = uIds.split(",");
                        // Up to five managers may be chosen at once; a sixth id is rejected before
                        // any request is sent.
                        if (countArray.length > 5) {
                            UIHelper.ToastErrorMessage(this, R.string.ex_club_max_manager_count);
                            return;
                        }
                        changeReq(uIds);
                    }
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(long userId) {
        // Tapping a member's avatar opens that user's space page instead of selecting the row.
        UIHelper.startOtherSpaceWjbaActivity(context, userId);
    }
}
