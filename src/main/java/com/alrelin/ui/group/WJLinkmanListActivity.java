/*
 * Abstract contact-list screen that loads a first and second list of LinkmanInfo entries, shows
 * one at a time in the inherited arrayList, and supports a header search box and an A–Z letter
 * sidebar. On a successful load, doOnSuccessWork refreshes the full copies firstList/secondList
 * and the letter-to-row maps; cancel, back and search rebuild arrayList from those copies and then
 * notify the adapter. isFirstList and isSearching are the shared state that goBack, the header
 * handlers and the sidebar read. Subclasses must assign adapter and call initIndexView before data
 * arrives, because layoutIndex and height are set only there.
 */
package com.alrelin.ui.group;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.pulltorefresh.Mode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public abstract class WJLinkmanListActivity extends WJBaseTableActivity{
    public static String KEY_NICK = "key_nick", KEY_USER_ID = "key_user_id";
    public static String KEY_SELECED_IDS_STRING = "selected_ids_string";
    public static final int KEY_RESULT_CODE = 0x0901;
    public Context context;
    public HeaderViewHolder headerViewHolder;
    public BaseAdapter adapter;
    /**
     * True while the first list is shown; it selects which full copy cancel restores and which
     * selector map the sidebar uses.
     */
    public boolean isFirstList = true;
    /**
     * Set when the search box is opened or touched and cleared on cancel, so goBack closes the
     * search instead of leaving the screen.
     */
    public boolean isSearching = false;
    /**
     * Full copies of the last loaded lists; arrayList is refilled from these on cancel and back,
     * and searches scan them.
     */
    public ArrayList<Object> firstList = new ArrayList<>();
    public ArrayList<Object> secondList = new ArrayList<>();
    /**
     * Letter to row position of that letter's header entry, built by initSelector and read by the
     * sidebar touch handler.
     */
    public HashMap<String, Integer> selectorOfFirstList=new HashMap<>();
    public HashMap<String, Integer> selectorOfSecondList=new HashMap<>();
    /**
     * Ids joined into a comma-separated string by getApplyIds.
     */
    public List<Long> selectApplyIdList = new ArrayList<>();
    protected RelativeLayout rl_no_data_view;//无数据或加载错误时显示
    private LinearLayout layoutIndex;
    private TextView tv_show;
    private String[] indexStr = {"#", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};
    /**
     * Pixel height of each sidebar letter, set in initIndexView; touch y divided by it gives the
     * letter row.
     */
    private int height;
    /**
     * Size of arrayList right after a load, counting every entry it then holds.
     */
    private int linkmanCount;
    /**
     * When true, showNoMemberView returns at once and the no-data view is never attached.
     */
    private boolean hasSecondList = false;
    private OnWJLinkmanListListener onWJLinkmanListListener;
    /**
     * User ids matched in the first list during a search, so the same user in the second list is
     * not added twice.
     */
    private HashMap<Long,String> hashmap = new HashMap<Long, String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before getHearderView looks up the header views in it.
        setContentView(R.layout.activity_invite_pulllist);
        getHearderView();
    }
    @Override
    public void loadmore() {}
    @Override
    public void reload() {

    }

    @Override
    public void onFailure(BaseResponse response) {
        // Ends the refresh state first so the list does not stay stuck in refreshing before the
        // error toast.
        listView.onRefreshComplete();
        UIHelper.ToastErrorMessage(this, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
    }

    public int getLinkmanCount() {
        return linkmanCount;
    }
    @Override
    public void onSuccess(BaseResponse response) {
        // Only status 1 is treated as success; any other status ends the refresh and shows the
        // error like onFailure.
        if (response.getStatus() == 1) {
            TableList tableData = (TableList) response.getData();
            doOnSuccessWork(tableData);
        }else {
            listView.onRefreshComplete();
            UIHelper.ToastErrorMessage(this, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
        }
    }
    public void doOnSuccessWork(TableList tableData) {
        boolean hasMore = tableData.getHasMore();
        // A pull from the start replaces the data; any other mode appends the new page to what is
        // already shown.
        if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
            arrayList.clear();
            arrayList2.clear();
        }

        listView.onRefreshComplete();
        // The full copies are rebuilt from scratch after the append, so they mirror all pages
        // loaded so far.
        firstList.clear();
        secondList.clear();
        listView.setHasMore(hasMore);
        arrayList.addAll(tableData.getArrayList());
        linkmanCount = arrayList.size();
        arrayList2.addAll(tableData.getArrayList2());

        // initSelector returns early on an empty list without clearing the map, so a previous
        // mapping stays in that case.
        initSelector(selectorOfFirstList, arrayList);
        initSelector(selectorOfSecondList, arrayList2);
        firstList.addAll(arrayList);
        secondList.addAll(arrayList2);
        // With an empty first list both the sidebar and the search header are hidden.
        if (arrayList.size() <= 0) {
            setLayoutIndexVisibility(View.GONE);
            headerViewHolder.rl_header_view.setVisibility(View.GONE);
        } else {
            setLayoutIndexVisibility(View.VISIBLE);
            headerViewHolder.rl_header_view.setVisibility(View.VISIBLE);
        }
        if (secondList.size() <= 0) {
            headerViewHolder.rl_header_item.setVisibility(View.GONE);
        } else {
            headerViewHolder.rl_header_item.setVisibility(View.VISIBLE);
        }
        // Attaches the no-data layout as the list's empty view; the list then shows or hides it
        // according to whether the adapter is empty.
        showNoMemberView(View.VISIBLE); // 处理没有列表时显示无数据界面
        if (onWJLinkmanListListener != null) {
            onWJLinkmanListListener.onUpdateUi();
        }
        listView.setFooterTextViewVisibility(View.INVISIBLE);
        listView.asListView().setClipToPadding(false);
        listView.asListView().setClipChildren(true);
        // The 55dp bottom padding with clipToPadding off lets the last rows scroll clear of the
        // bottom of the screen.
        listView.asListView().setPadding(0, 0, 0,UIHelper.dipToPx(this,55));
        adapter.notifyDataSetChanged();
    }
    public void setHasSecondList(boolean hasSecondList) {
        this.hasSecondList = hasSecondList;
    }
    public boolean getHasSecondList() {
        return hasSecondList;
    }
    @Override
    public void OnItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
    /**
     * Joins the selected ids with commas, e.g. [12, 7, 30] gives "12,7,30"; an empty list gives
     * "".
     */
    public String getApplyIds() {
        if (selectApplyIdList.size() == 0) {
            return "";
        }
        String applyIds = "";
        // Stops one short of the end so the last id is appended after the loop without a trailing
        // comma.
        for (int i = 0; i < selectApplyIdList.size() - 1; i++) {
            applyIds += String.valueOf(selectApplyIdList.get(i)) + ",";
        }
        applyIds += selectApplyIdList.get(selectApplyIdList.size() - 1);
        return applyIds;
    }
    /**
     * 显示无数据时的界面
     */
    private void showNoMemberView(int visibilityDefaultView) {
        if (hasSecondList) {
            return;
        }
        findViewById(R.id.tv_search_no_data).setVisibility(View.GONE);
        if (rl_no_data_view != null) {
            rl_no_data_view.setVisibility(visibilityDefaultView);
            listView.setEmptyView(rl_no_data_view);
        }
    }
    /**
     * Must run before a load for the no-data view to be used; until then rl_no_data_view is null
     * and showNoMemberView skips it.
     */
    public void initNoDataView(View v) {
        this.rl_no_data_view = (RelativeLayout) findViewById(R.id.rl_no_data_view);
        rl_no_data_view.addView(v);
    }
    /**
     * 初始化搜索后的无数据视图
     */
    private void initSearch() {
        showNoSearchDataView(View.VISIBLE);
    }

    /**
     * 显示搜索后的无数据界面
     */
    private void showNoSearchDataView(int visibilityDefaultView) {
        // The search and member no-data views share the list's single empty-view slot, so the
        // other one is hidden first.
        findViewById(R.id.rl_no_data_view).setVisibility(View.GONE);
        TextView tv = (TextView) findViewById(R.id.tv_search_no_data);
        tv.setVisibility(visibilityDefaultView);
        // The text is no_content while shown and no_string when hidden.
        tv.setText(visibilityDefaultView == View.VISIBLE ? R.string.no_content : R.string.no_string);

        listView.setEmptyView(tv);
    }
    /**
     * The header widgets are looked up inside rl_header_view, and initEvent needs all of them set.
     */
    private void getHearderView() {
        headerViewHolder = new HeaderViewHolder();
        headerViewHolder.rl_header_view = findViewById(R.id.rl_header_view);
        headerViewHolder.ll_search_tip = (LinearLayout) headerViewHolder.rl_header_view.findViewById(R.id.ll_search_tip);
        headerViewHolder.tv_cancel = (TextView) headerViewHolder.rl_header_view.findViewById(R.id.tv_cancel);
        headerViewHolder.et_search = (EditText) headerViewHolder.rl_header_view.findViewById(R.id.et_search);
        headerViewHolder.rl_header_item = (RelativeLayout) headerViewHolder.rl_header_view.findViewById(R.id.rl_header_item);
        initEvent();
    }
    public void initHeaderItem(View view) {
        headerViewHolder.rl_header_item.addView(view);
    }

    public void initBottomItem(View view) {
        RelativeLayout bottomItem = (RelativeLayout) findViewById(R.id.ll_bottom_item);
        bottomItem.addView(view);
    }
    /**
     * Wires the header to switch between the idle state (tip shown) and the search state (edit box
     * and cancel shown).
     */
    private void initEvent() {
        //默认初始状态
        headerViewHolder.ll_search_tip.setVisibility(View.VISIBLE);
        headerViewHolder.tv_cancel.setVisibility(View.INVISIBLE);
        headerViewHolder.et_search.setVisibility(View.INVISIBLE);

        headerViewHolder.ll_search_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerViewHolder.ll_search_tip.setVisibility(View.INVISIBLE);
                headerViewHolder.tv_cancel.setVisibility(View.VISIBLE);
                headerViewHolder.et_search.setVisibility(View.VISIBLE);
                // The header item is hidden while searching and shown again only on load or back.
                headerViewHolder.rl_header_item.setVisibility(View.GONE);
                headerViewHolder.et_search.requestFocus();
                isSearching = true;
                UIHelper.showInputMethod(headerViewHolder.et_search);
            }
        });
        // Returns false so the EditText still handles the touch itself for focus and cursor
        // placement.
        headerViewHolder.et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isSearching = true;
                UIHelper.showInputMethod(v);
                return false;
            }
        });
        headerViewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerViewHolder.ll_search_tip.setVisibility(View.VISIBLE);
                headerViewHolder.tv_cancel.setVisibility(View.INVISIBLE);
                headerViewHolder.et_search.setVisibility(View.INVISIBLE);
                setLayoutIndexVisibility(View.VISIBLE);
                if (onWJLinkmanListListener != null) {
                    onWJLinkmanListListener.onUpdateUi();
                }

                isSearching = false;
                showNoSearchDataView(View.GONE);
                showNoMemberView(View.VISIBLE);

                // Restores the full copy of whichever list was shown before the search replaced
                // arrayList.
                arrayList.clear();
                arrayList.addAll(isFirstList ? firstList : secondList);
                if (arrayList.size() <= 0) {
                    setLayoutIndexVisibility(View.GONE);
                } else {
                    setLayoutIndexVisibility(View.VISIBLE);
                }
                headerViewHolder.et_search.setText("");
                UIHelper.hideInputMethod(headerViewHolder.et_search);
                adapter.notifyDataSetChanged();
            }
        });
        headerViewHolder.et_search.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps input at 10 characters, e.g. pasting 12 keeps the first 10 and moves the
                // cursor to the end; the setText call fires this again with length 10, which
                // passes the check, so it does not loop.
                if (s.length() > 10) {
                    s = s.subSequence(0, 10);
                    headerViewHolder.et_search.setText(s);
                    headerViewHolder.et_search.setSelection(s.length());
                    UIHelper.ToastGoodMessage(context, "最多输入10个字");
                }
            }
        });
        headerViewHolder.et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a search; an empty query shows an error and returns
                // false so the keyboard stays.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchInfo = v.getText().toString();
                    if (searchInfo.isEmpty()) {
                        UIHelper.ToastErrorMessage(context, R.string.msg_please_enter_info);
                        return false;
                    }
                    // The search empty view is attached before filtering so the no_content text
                    // shows when nothing matches.
                    showNoSearchDataView(View.VISIBLE);
                    searchLinkinfo(searchInfo);
                    setLayoutIndexVisibility(View.GONE);
                    UIHelper.hideInputMethod(headerViewHolder.et_search);
                    adapter.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });
        headerViewHolder.rl_header_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the second list as active for goBack and the sidebar; the listener
                // performs the actual switch.
                isFirstList = false;
                if (onWJLinkmanListListener != null) {
                    onWJLinkmanListListener.onClickHeaderItem();
                }
            }
        });
    }
    /**
     * Back handling in three steps: close an open search, else finish on the first list, else
     * return from the second list to the first.
     */
    public void goBack() {
        if (isSearching) {
            // performClick runs the cancel handler, which restores the list and resets the search
            // state.
            headerViewHolder.tv_cancel.performClick();
        } else if (isFirstList) {
            ((Activity) context).finish();
        } else {
            isFirstList = true;
            headerViewHolder.rl_header_item.setVisibility(View.VISIBLE);
            arrayList.clear();
            arrayList.addAll(firstList);
            if (onWJLinkmanListListener != null) {
                onWJLinkmanListListener.onUpdateUi();
            }
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Callbacks for subclasses: onUpdateUi after the shown list changes, onClickHeaderItem when
     * the header item is tapped.
     */
    public interface OnWJLinkmanListListener {
        void onUpdateUi();

        void onClickHeaderItem();
    }
    public void setOnWJLinkmanListListener(OnWJLinkmanListListener onWJLinkmanListListener) {
        this.onWJLinkmanListListener = onWJLinkmanListListener;
    }
    public class HeaderViewHolder {
        public View rl_header_view;
        public LinearLayout ll_search_tip;
        public TextView tv_cancel;
        public EditText et_search;
        public RelativeLayout rl_header_item;
    }

    /**
     * Case-sensitive substring match on nick, skipping letter header entries; first-list matches
     * come first, then second-list matches whose userID did not already match. For example, "Li"
     * matches "Lily" but not "lily".
     */
    private void searchLinkinfo(String searchInfo) {
        arrayList.clear();
        hashmap.clear();
        // The casts assume every element of both copies is a LinkmanInfo.
        for (LinkmanInfo linkmanInfo : (ArrayList<LinkmanInfo>) (ArrayList) firstList) {
            if (linkmanInfo.isLetter) {
                continue;
            }
            if (linkmanInfo.nick.contains(searchInfo)) {
                arrayList.add(linkmanInfo);
                hashmap.put(linkmanInfo.userID,linkmanInfo.nick);
            }
        }
        for (LinkmanInfo linkmanInfo : (ArrayList<LinkmanInfo>) (ArrayList) secondList) {
            if (linkmanInfo.isLetter) {
                continue;
            }
            if (linkmanInfo.nick.contains(searchInfo) && !hashmap.containsKey(linkmanInfo.userID)) {
                arrayList.add(linkmanInfo);
            }
        }
    }
    /**
     * 设置索引图显示状态
     */
    public void setLayoutIndexVisibility(int visibility) {
        layoutIndex.setVisibility(visibility);
    }
    /**
     * Adds one letter header entry per distinct first pinyin letter, sorts everything by pinyin,
     * and moves members whose first character is not an index letter to the top under "#". For
     * nicks "张三", "Bob", "123": letters Z, B and 1; "123" goes to the "#" group; the result is #,
     * 123, B, Bob, Z, 张三.
     */
    public void addLetterToDataAndSort(ArrayList<Object> result) {

        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        for (int i = 0; i < indexStr.length; i++) {
            arrayList.add(indexStr[i]);
            arrayList2.add(indexStr[i]);
        }
        ArrayList<LinkmanInfo> letterList = new ArrayList<LinkmanInfo>();
        ArrayList<LinkmanInfo> sharpList = new ArrayList<LinkmanInfo>();
        sharpList.add(new LinkmanInfo("#"));
        for (LinkmanInfo linkmanInfo : (ArrayList<LinkmanInfo>) (ArrayList) result) {
            String strName = linkmanInfo.nick;
            if (linkmanInfo == null || StringUtils.isEmpty(strName) || StringUtils.isEmpty(getPinyin(strName)) || getPinyin(strName).length() <= 0) {
                continue;
            }
            // Lower then upper case yields the capital form, e.g. "z" becomes "Z" to match the
            // index strings.
            String strFirstLetter = getPinyin(linkmanInfo.nick).substring(0, 1).toLowerCase(Locale.ROOT).toUpperCase(Locale.ROOT);
            if (!arrayList.contains(strFirstLetter)) {
                sharpList.add(linkmanInfo);
            }

            if (arrayList2.contains(strFirstLetter)) {
                // Removing the letter from the second set ensures only one header entry is added
                // per letter.
                arrayList2.remove(strFirstLetter);
                letterList.add(new LinkmanInfo(strFirstLetter));
            }
        }
        result.removeAll(sharpList);
        result.addAll(letterList);
        sortByABC(result);
        // The "#" group starts with its own header, so a size above 1 means at least one member
        // belongs to it; otherwise no "#" group is inserted.
        if (sharpList.size() > 1) {
            result.addAll(0, sharpList);
        }
    }
    /**
     * 获得中文的汉语拼音
     */
    public String getPinyin(String chiniese) {
        String[] arr = {""};
        StringBuffer codeBf = new StringBuffer();
        char[] chars = chiniese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            for (int i = 0, len = chars.length; i < len; i++) {
                char now = chars[i];
                if (String.valueOf(now).matches("^[\u4e00-\u9fff]+$")) {
                    arr = PinyinHelper.toHanyuPinyinStringArray(chars[i], defaultFormat);
                    if (arr == null) {//字符无法转为拼音时返回原字符串
                        return chiniese;
                    }
                    if (arr.length > 0) {
                        codeBf.append(arr[0]);
                    }
                } else {
                    codeBf.append(now);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
            return chiniese;
        }
        return codeBf.toString();
    }
    /***
     * 给集合排序
     */
    public void sortByABC(ArrayList<Object> result) {
        // Compares pinyin case-insensitively, so a letter header such as "B" sorts before "Bob" as
        // the shorter prefix; pinyin is recomputed on every comparison.
        Collections.sort(result, new Comparator<Object>() {
            @Override
            public int compare(Object object, Object t1) {
                String lhs = getPinyin(((LinkmanInfo) object).nick);
                String rhs = getPinyin(((LinkmanInfo) t1).nick);
                if (lhs.compareToIgnoreCase(rhs) > 0) {
                    return 1;
                } else if (lhs.compareToIgnoreCase(rhs) == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }
    /**
     * 根据集合给浮动字母索引位置赋值
     */
    public void initSelector(HashMap<String, Integer> hashSelector, ArrayList<Object> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        hashSelector.clear();
        hashSelector.put(indexStr[0], -1);
        int len = indexStr.length;
        int dataCount = data.size();
        int letterIndex = 1;
        for (int i = 0; i < dataCount; i++) {
            String firstLetter = ((LinkmanInfo) data.get(i)).nick;
            if (firstLetter.length() == 1) {
                for (int j = letterIndex; j < len; j++) {
                    if (firstLetter.equals(indexStr[j])) {
                        hashSelector.put(indexStr[j], i);
                        letterIndex = j + 1;
                    }
                }
            }
        }
    }
    /**
     * 初始化索引图
     */
    public void initIndexView(int marginY) {
        tv_show = (TextView) findViewById(R.id.letter_float);
        tv_show.setVisibility(View.GONE);
        layoutIndex = (LinearLayout) findViewById(R.id.letter_index);
        layoutIndex.setBackgroundResource(R.color.color_00000000);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = (displayMetrics.heightPixels - UIHelper.dipToPx(this, marginY)) / indexStr.length;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        for (int i = 0; i < indexStr.length; i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(params);
            textView.setText(indexStr[i]);
            textView.setPadding(10, 0, 10, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
            textView.setTextColor(getResources().getColor(R.color.font_desc));
            layoutIndex.addView(textView);
            layoutIndex.setOnTouchListener(getOnTouchListener());
        }
    }
    /**
     * 索引图的触摸事件
     */
    private View.OnTouchListener getOnTouchListener() {
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The map follows whichever list is shown, so the sidebar scrolls the current
                // list.
                HashMap<String, Integer> hashSelector = isFirstList ? selectorOfFirstList : selectorOfSecondList;
                if (hashSelector == null) {
                    return true;
                }
                // Divides the touch y by the row height, e.g. y 200 with height 57 gives row 3,
                // "C"; small negative y truncates to 0, and the range check drops rows outside the
                // index.
                int position = (int) ((event.getY() / height));
                if (position > -1 && position < indexStr.length) {
                    String key = indexStr[position];
                    tv_show.setVisibility(View.VISIBLE);
                    tv_show.setText(key);
                    if (hashSelector.containsKey(key)) {
                        int pos = hashSelector.get(key);
                        // Header views occupy the first list positions, so their count is added to
                        // the data position.
                        if (listView.getHeaderViewsCount() > 0) {
                            listView.setSelectionFromTop(pos + listView.getHeaderViewsCount(), 0);
                        } else {
                            listView.setSelectionFromTop(pos, 0);
                        }
                    }
                }
                // The sidebar is tinted while the finger is down, and on lift the tint is cleared
                // and the floating letter hidden.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layoutIndex.setBackgroundResource(R.color.color_11606060);
                        break;
                    case MotionEvent.ACTION_UP:
                        layoutIndex.setBackgroundResource(R.color.color_00000000);
                        tv_show.setVisibility(View.GONE);
                        break;
                }
                // Returning true keeps the move events coming so dragging along the sidebar keeps
                // scrolling.
                return true;
            }
        };
        return listener;
    }
}
