/*
 * Lets the user find a contact or group chat by keyword and returns the chosen one to the caller
 * as an activity result. Each text change, the keyboard search action or the done button calls
 * doSearch, which passes the trimmed keyword to SearchController. The controller cancels any
 * unfinished SearchTask and starts a new one on the thread pool, using the three cached tables it
 * loaded when it was built. The task matches nicknames and group titles in the background and
 * hands its list back through the controller to onSearchResult, which fills the adapter and
 * switches between the list and the no-result text. Tapping a row finishes the screen with that
 * row's id and chat type as the "ID" and "type" extras.
 */
package com.alrelin.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.LongSparseArray;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubGroupInfo;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.api.http.request.linkman.GroupRequest;
import com.alrelin.api.http.request.linkman.LinkmanRequest;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.ui.adapter.SearchShareListItemAdapter;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchOtherActivity extends WJBaseActivity implements View.OnClickListener {
    private ViewHolder vh;
    public Activity ctx;
    private SearchController mController;
    private SearchShareListItemAdapter adapter;
    /**
     * Kept in a field so onDestroy can cancel the delayed keyboard pop-up if the screen closes
     * within 500 ms.
     */
    private Timer timer2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_other_view);
        ctx = this;

        initTitleView();
        initView();
        initEvents();
        // The listeners registered in initEvents call mController when they fire, so a text change
        // has to come after this assignment to reach a controller.
        mController = new SearchController(this);
    }

    private void initTitleView() {

    }

    private void initView() {
        vh = new ViewHolder();
        vh.searchResultList = (ListView) findViewById(R.id.searchResultList);
        vh.done = (TextView) findViewById(R.id.done);
        vh.searchText = (EditText) findViewById(R.id.searchText);
        vh.searchNoResult = (TextView) findViewById(R.id.searchnoresult);
        vh.progressOnSearching = (ProgressBar) findViewById(R.id.img_progress);

        adapter = new SearchShareListItemAdapter(ctx);
        vh.searchResultList.setAdapter(adapter);
        vh.searchResultList.setVisibility(View.GONE);
        vh.searchNoResult.setVisibility(View.GONE);

        //弹出键盘
        timer2 = new Timer();
        // Shows the soft keyboard on the search field once, 500 ms after setup; java.util.Timer
        // runs this task on its own background thread, not the main thread.
        timer2.schedule(new TimerTask() {
            public void run() {
                UIHelper.showInputMethod(vh.searchText);
            }
        }, 500L);
    }

    private void initEvents() {
        vh.done.setOnClickListener(this);
        // Searches on every edit, so each keystroke cancels the previous task and starts a new
        // one; clearing the field instead goes down the empty-keyword branch of doSearch.
        vh.searchText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                doSearch();
            }
        });

        vh.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIHelper.hideInputMethod(vh.searchText);
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        vh.searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are list items too: they carry id 0 and chat type 1 or 2, so tapping
                // one returns ID 0.
                SearchBean bean = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("ID", bean.id);
                intent.putExtra("type", bean.chatType);
                UIHelper.hideInputMethod(vh.searchText);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Reached on the main thread from SearchTask.onPostExecute through the controller; the keyword
     * is stored on the adapter together with the new rows before the redraw, and a null or empty
     * result shows the no-result text instead of the list.
     */
    public void onSearchResult(String keyWord, List<SearchBean> result) {
        adapter.refreshList(result);
        adapter.keyWord = keyWord;
        adapter.notifyDataSetChanged();
        vh.progressOnSearching.setVisibility(View.GONE);

        if (result == null || result.size() == 0) {
            vh.searchNoResult.setVisibility(View.VISIBLE);
            vh.searchResultList.setVisibility(View.GONE);
        } else {
            vh.searchNoResult.setVisibility(View.GONE);
            vh.searchResultList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty keyword shows only the spinner until onSearchResult switches the views; an empty
     * one cancels the running task so its result is never delivered. Example: typing "ab" and then
     * deleting both letters starts a search for "a" and then cancels it, leaving the no-result
     * text shown.
     */
    private void doSearch() {
        String keyWord = vh.searchText.getText().toString().trim();
        if (StringUtils.notEmpty(keyWord)) {
            mController.doSearch(keyWord);
            vh.progressOnSearching.setVisibility(View.VISIBLE);
            vh.searchNoResult.setVisibility(View.GONE);
            vh.searchResultList.setVisibility(View.GONE);
        } else {
            mController.stopPreTask();
            vh.progressOnSearching.setVisibility(View.GONE);
            vh.searchNoResult.setVisibility(View.VISIBLE);
            vh.searchResultList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done:
                UIHelper.hideInputMethod(vh.searchText);
                doSearch();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the keyboard timer and any unfinished search; a cancelled AsyncTask does not
        // reach onPostExecute, so no result arrives at the views nulled below.
        super.onDestroy();
        timer2.cancel();
        mController.stopPreTask();
        vh.progressOnSearching = null;
        vh = null;
    }

    /**
     * Views looked up once in initView and shared by the listeners and the result handlers.
     */
    class ViewHolder {
        public ListView searchResultList;
        public TextView done;
        public EditText searchText;
        public TextView searchNoResult;
        public ProgressBar progressOnSearching;
    }

    public static class SearchBean {
        public final int type;//0为分类，1为item
        /**
         * Set to 1 for rows from the contact and member tables and 2 for group rows by
         * getContactResult and getGroupResult; returned to the caller as the "type" extra.
         */
        public final int chatType;
        public final long id; //userID或GID
        public final String name;
        public final String avatar;

        public SearchBean(int type, int chatType, long id, String name, String avatar) {
            this.type = type;
            this.chatType = chatType;
            this.id = id;
            this.name = name;
            this.avatar = avatar;
        }
    }

    /**
     * Owns the current SearchTask and the cached data; the task holds it only through a
     * WeakReference, so once the activity is gone a late result finds no controller.
     */
    static class SearchController {
        private SearchTask mSearchTask;
        private SearchOtherActivity mActivity;
        //数据来源
        TableList linkManList = LinkmanRequest
                .loadCache(0);
        /**
         * These caches are loaded once, when the controller is constructed on the main thread, and
         * every search on this screen reuses the same tables.
         */
        TableList groupList = GroupRequest
                .loadCache();
        TableList memberList = ClubMemberListRequest
                .loadCache();

        public SearchController(SearchOtherActivity activity) {
            mActivity = activity;
        }

        /**
         * Cancelling first means only the task for the latest keyword can deliver rows; the tables
         * are handed to the task instead of being read by it.
         */
        public void doSearch(String keyWord) {
            stopPreTask();
            mSearchTask = new SearchTask(SearchController.this);
            mSearchTask.setDatas(linkManList, groupList, memberList);
            ThreadPool.executeAsyncTask(mSearchTask, keyWord);
        }

        public void onSearchResult(String keyWord, List<SearchBean> result) {
            mActivity.onSearchResult(keyWord, result);
        }

        /**
         * Does nothing before the first search, when mSearchTask is null, and skips finished
         * tasks; cancel(true) may interrupt doInBackground.
         */
        public void stopPreTask() {
            if (mSearchTask != null) {
                if (mSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
                    mSearchTask.cancel(true);
                }
            }
        }

    }

    /**
     * Builds the result list off the main thread: matching contacts first, then matching group
     * chats, each block under its own header row.
     */
    static class SearchTask extends AsyncTask<String, Void, List<SearchBean>> {
        private WeakReference<SearchController> mControllerRef;
        //输入关键字
        private String mKeyWord;

        private TableList linkManList;
        private TableList groupList;
        private TableList memberList;

        public SearchTask(SearchController controller) {
            mControllerRef = new WeakReference<SearchController>(controller);
        }

        public void setDatas(TableList linkManList, TableList groupList, TableList memberList) {
            this.linkManList = linkManList;
            this.groupList = groupList;
            this.memberList = memberList;
        }

        @Override
        protected List<SearchBean> doInBackground(String... params) {
            List<SearchBean> result = new ArrayList<SearchBean>();
            // Stored so onPostExecute can report which keyword produced the rows; an empty keyword
            // returns an empty list, which the activity shows as no result.
            mKeyWord = params[0];
            if (StringUtils.isEmpty(mKeyWord)) {
                return result;
            }
            getContactResult(mKeyWord, result);
            getGroupResult(mKeyWord, result);
            return result;
        }

        @Override
        protected void onPostExecute(List<SearchBean> result) {
            super.onPostExecute(result);
            // Guards against delivering rows for a keyword the controller already replaced or
            // abandoned.
            if (isCancelled()) return;
            SearchController controller = mControllerRef.get();
            if (null == controller) return;

            controller.onSearchResult(mKeyWord, result);
        }

        /**
         * Matches nicknames by case-sensitive substring across contacts and then club members,
         * adding a single contact header before the first match from either table. linkMap records
         * each matched contact's userID, and a matching member whose userID already has a nickname
         * there is skipped. Example: with keyword "an", contact 5 "Dan" and member 5 "Dan" give
         * one header and one row. Members repeated within the member table are not checked against
         * each other.
         */
        private void getContactResult(String keyWord, List<SearchBean> result) {
            LongSparseArray<String> linkMap = new LongSparseArray<>();

            boolean isTag = false;
            ArrayList<Object> linkList = linkManList.getArrayList();
            if (linkList != null && linkList.size() > 0) {
                // The raw cast depends on the cache holding LinkmanInfo objects; any other element
                // type would throw ClassCastException inside the loop.
                ArrayList<LinkmanInfo> datas = (ArrayList<LinkmanInfo>) (ArrayList) linkList;
                for (LinkmanInfo info : datas) {
                    if (StringUtils.notEmpty(info.nick) && info.nick.contains(keyWord)) {
                        if (!isTag) {
                            isTag = true;
                            result.add(new SearchBean(0, 1, 0, StringHandler.getString(R.string.section_contact), ""));
                        }
                        result.add(new SearchBean(1, 1, info.userID, info.nick, info.avatar));
                        linkMap.append(info.userID, info.nick);
                    }
                }
            }

            ArrayList<Object> memberList1 = memberList.getArrayList();
            if (memberList1 != null && memberList1.size() > 0) {
                ArrayList<LinkmanInfo> datas = (ArrayList<LinkmanInfo>) (ArrayList) memberList1;
                for (LinkmanInfo info : datas) {
                    if (StringUtils.notEmpty(info.nick) && info.nick.contains(keyWord)) {
                        if (StringUtils.isEmpty(linkMap.get(info.userID))) {
                            if (!isTag) {
                                isTag = true;
                                result.add(new SearchBean(0, 1, 0, StringHandler.getString(R.string.section_contact), ""));
                            }
                            result.add(new SearchBean(1, 1, info.userID, info.nick, info.avatar));
                        }
                    }
                }
            }
        }

        /**
         * The group cache holds lists of ClubGroupInfo lists; null or empty inner lists are
         * skipped, only entries with type 0 and a title containing the keyword match, and one
         * group-chat header precedes the first match. A group that appears in two inner lists is
         * added twice.
         */
        private void getGroupResult(String keyWord, List<SearchBean> result) {
            boolean isTag = false;

            ArrayList<Object> arrlist = groupList.getArrayList();
            if (arrlist != null && arrlist.size() != 0) {
                ArrayList<ArrayList<ClubGroupInfo>> arrayList = (ArrayList<ArrayList<ClubGroupInfo>>) (ArrayList) arrlist;
                Iterator<ArrayList<ClubGroupInfo>> itOutArrayList = arrayList.iterator();
                while (itOutArrayList.hasNext()) {
                    ArrayList<ClubGroupInfo> oneArrayList = itOutArrayList.next();
                    if (null != oneArrayList && 0 < oneArrayList.size()) {
                        Iterator<ClubGroupInfo> itInArrayList = oneArrayList.iterator();
                        while (itInArrayList.hasNext()) {
                            ClubGroupInfo oneInfo = itInArrayList.next();
                            if (oneInfo.type == 0 && StringUtils.notEmpty(oneInfo.title) && oneInfo.title.contains(keyWord)) {
                                if (!isTag) {
                                    isTag = true;
                                    result.add(new SearchBean(0, 2, 0, StringHandler.getString(R.string.group_chat), ""));
                                }
                                result.add(new SearchBean(1, 2, oneInfo.GID, oneInfo.title, oneInfo.avatar));
                            }
                        }
                    }
                }
            }
        }
    }
}
