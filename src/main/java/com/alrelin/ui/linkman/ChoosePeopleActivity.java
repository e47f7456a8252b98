/*
 * Lets the user pick a chat target from a list of recent chats under a header with search,
 * contacts, group chat and club-member entries. On creation the nested controller sends three
 * requests (groups, club members, contacts) that share one listener, and it hides the progress
 * dialog once all three have answered. The club-member reply, or the cached club list when that
 * reply's status is not 1, decides whether the club-member entry is shown. Tapping a recent row,
 * or getting an OK result back from a selection screen launched here, posts a SelectUserEvent,
 * returns the id and type as this activity's result, and finishes.
 */
package com.alrelin.ui.linkman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alrelin.R;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.RecentContactBean;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.api.http.request.linkman.GroupRequest;
import com.alrelin.api.http.request.linkman.LinkmanRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.adapter.RecentContactAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.adapter.WJBaseView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 选择聊天对象－联系人／群，俱乐部成员
 */
public class ChoosePeopleActivity extends WJBaseActivity implements WJBaseView, View.OnClickListener {


    /**
     * Sends the three loads and tracks their completion; it holds the activity, and the response
     * type tags (CONTACT, GROUP, CLUB) tell it which request answered.
     */
    static class  ChoosePeopleController implements OnResponseListener{
        public static final int CONTACT = 1;
        public static final int GROUP = 2;
        public static final int CLUB = 3;
        private ChoosePeopleActivity mActivity;
        /**
         * Counts finished responses across all three requests. It is never reset, so only the
         * first three answers from one fetchDatas call line up with the threshold in checkRequest.
         */
        private int requestCounter = 0;

        /**
         * Must run before fetchDatas, because every callback dereferences mActivity.
         */
        public void onCreate(ChoosePeopleActivity activity){
            mActivity = activity;
        }


        @Override
        public void onStart(BaseResponse member) {
            mActivity.showProgressDialog();
        }

        @Override
        public void onFailure(BaseResponse member) {
            // Failures are counted as well, so the dialog still closes when one of the requests
            // fails.
            requestCounter++;

            checkRequest();

            // The request type was set in fetchDatas, so CLUB here means the club-member list has
            // answered, whether it succeeded or not.
            if (member.getRequestType() == CLUB) {
                checkClubManagerRole(member);
            }
        }

        @Override
        public void onSuccess(BaseResponse member) {
            requestCounter++;

            checkRequest();

            if (member.getRequestType() == CLUB) {
                checkClubManagerRole(member);
            }
        }


        // 获取联系人
        public void fetchDatas() {
            // Each request gets its own type tag and this controller as its listener. The club
            // request is sent with executePost and flag 1, while the other two use execute.
            GroupRequest request = new GroupRequest();
            request.setRequestType(GROUP);
            request.setOnResponseListener(this);
            request.execute(true);

            ClubMemberListRequest clubMemberListRequest = new ClubMemberListRequest();
            clubMemberListRequest.setRequestType(CLUB);
            clubMemberListRequest.setOnResponseListener(this);
            clubMemberListRequest.setFlag(1);
            clubMemberListRequest.executePost(true);

            LinkmanRequest linkManRequest = new LinkmanRequest();
            linkManRequest.setRequestType(CONTACT);
            linkManRequest.setOnResponseListener(this);
            linkManRequest.execute(true);
        }

        private void checkRequest(){
            // The value 3 is the number of requests sent by fetchDatas.
            if(requestCounter>=3){
                mActivity.onFinishRequest();

                mActivity.hideProgressDialog();
            }

        }

        /**
         * With status 1 the visibility comes from the live response body. Otherwise it comes from
         * the cached club list, so the entry can still appear when the network fails.
         */
        private void checkClubManagerRole(BaseResponse response){
            if(response.getStatus() == 1){
                List<LinkmanInfo> infos = getLinkmen(response.getResponseStr());
                if(infos.size()>0){
                    mActivity.setClubMemberItemViewVisibility(true);
                }else {
                    mActivity.setClubMemberItemViewVisibility(false);
                }
            }else {
                //如果网络请求失败用缓存
                if(ClubMemberListRequest.loadCache().getArrayList().size() > 0){
                    mActivity.setClubMemberItemViewVisibility(true);
                }else {
                    mActivity.setClubMemberItemViewVisibility(false);
                }
            }
        }

        /**
         * Puts a pseudo-row with rtype -1, carrying the recent-chat label, in front of the stored
         * contacts. For example, 2 stored contacts give 3 rows. No stored contacts give an empty
         * list, so the label never shows on its own.
         */
        public List<RecentContactBean> getRecentContactList() {
            List<RecentContactBean> beans = ChatMsgStore.shareInstance().getRecentContacts();
            List<RecentContactBean> result = new ArrayList<RecentContactBean>();
            if (beans != null && beans.size() > 0) {
                RecentContactBean bean = new RecentContactBean();
                bean.setRtype(-1);
                bean.setContent(StringHandler.getString(R.string.label_recent_chat));
                result.add(bean);
                result.addAll(beans);
            }
            return result;
        }


        /**
         * Expects an object with a "members" array whose entries hold "users" arrays, and flattens
         * all users into one list. If the top value is not a JSON object, or parsing throws, the
         * exception is caught and the list built so far is returned.
         */
        public static List<LinkmanInfo> getLinkmen(String response) {
            ArrayList<LinkmanInfo> result = new ArrayList<LinkmanInfo>();
            try {
                JSONTokener token = new JSONTokener(response);
                JSONObject object = (JSONObject) token.nextValue();

                if (object.has("members")) {
                    JSONArray members = object.optJSONArray("members");

                    if (members != null && members.length() > 0) {
                        int memberLength = members.length();

                        for (int i = 0; i < memberLength; i++) {
                            JSONObject mObject = members.optJSONObject(i);

                            getLinkManInfo(result, mObject);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        /**
         * Skips null members and members without users. A user whose LinkmanInfo constructor
         * throws is skipped on its own, and the rest are still added.
         */
        private static void getLinkManInfo(List<LinkmanInfo> result, JSONObject object) {
            if (object != null && object.has("users")) {
                JSONArray users = object.optJSONArray("users");

                if (users != null && users.length() > 0) {
                    int usersLength = users.length();

                    for (int j = 0; j < usersLength; j++) {
                        JSONObject user = users.optJSONObject(j);
                        try {
                            result.add(new LinkmanInfo(user));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


    }


    public static final int REQUEST_PEOPLE = 291;
    /**
     * EXTRA_ID and EXTRA_TYPE key both the result this activity returns and the results it reads
     * back in onActivityResult.
     */
    public static final String EXTRA_ID = "ID";
    public static final String EXTRA_TYPE = "type";
    /**
     * Left package-visible so ChoosePeopleActivityBundler.Parser.into can assign it.
     */
    int type;
    private ListView recentContactList;
    private RecentContactAdapter mItemAdapter;
    private View mHeaderView;
    private ChoosePeopleController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_people);
        // The controller is created before initViews, because initViews already asks it for the
        // recent-contact rows.
        Bundler.inject(this);
        mController = new ChoosePeopleController();
        initTitleView();
        initViews();
        mController.onCreate(this);
        mController.fetchDatas();
    }



    private void initTitleView() {
        setTitleView(R.string.action_select);
        immersiveActionBar.setLeftBtn(R.string.cancel, this);
    }

    private void initViews() {
        recentContactList = (ListView) findViewById(R.id.recent_contact_list);
        // Passing the list with false uses its layout params without attaching the view. The view
        // is attached through addHeaderView instead.
        mHeaderView = getLayoutInflater().inflate(R.layout.include_choose_people_header,recentContactList,false);
        recentContactList.addHeaderView(mHeaderView);
        mHeaderView.findViewById(R.id.searchLayout).setOnClickListener(this);
        mHeaderView.findViewById(R.id.contact_people).setOnClickListener(this);
        mHeaderView.findViewById(R.id.group_chat).setOnClickListener(this);
        mHeaderView.findViewById(R.id.club_member).setOnClickListener(this);


        mItemAdapter = new RecentContactAdapter(ChoosePeopleActivity.this);
        recentContactList.setAdapter(mItemAdapter);
        mItemAdapter.addDatas(mController.getRecentContactList());
        recentContactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            protected Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions include the header rows. Subtracting the header count maps a
                // position to its adapter index, and a tap on the header gives a negative index
                // that is ignored.
                int right_downposition = position - recentContactList.getHeaderViewsCount();
                if (right_downposition < 0 || right_downposition >= mItemAdapter.getCount()) {
                    return;
                }

                RecentContactBean bean = mItemAdapter.getItem(right_downposition);
                if (bean == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(ChoosePeopleActivity.EXTRA_ID, bean.getUid());
                // An rtype of 2 maps to type 2, and every other rtype, including the -1 label row,
                // maps to 1.
                int type =1;
                if (bean.getRtype() == 2) {
                    type = 2;
                }
                intent.putExtra(ChoosePeopleActivity.EXTRA_TYPE, type);
                setResult(Activity.RESULT_OK, intent);

                // The result is always set, but the event is only posted for a positive uid, so
                // the label row (whose uid was never set) only closes the screen.
                if (bean.getUid() > 0 && type > 0) {
                    BusProvider.getDefault().post(new BusEvent.SelectUserEvent(bean.getUid(), type));
                }

                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles an OK result from any screen started here and reads data without a null check.
        // Missing extras default to 0, which skips the event but still forwards the result and
        // finishes.
        if (resultCode == Activity.RESULT_OK) {
            long userid = data.getLongExtra(EXTRA_ID, 0L);
            int type = data.getIntExtra(EXTRA_TYPE, 0);

            if (userid > 0 && type > 0) {
                BusProvider.getDefault().post(new BusEvent.SelectUserEvent(userid, type));
            }
            setResult(resultCode,data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // left_btn is the cancel button registered in initTitleView.
            case R.id.left_btn:
                finish();
                break;
            case R.id.searchLayout:
                UIHelper.startSearchOtherActivity(this);
                break;
            case R.id.contact_people:
                UIHelper.startSelectContactActivity(ChoosePeopleActivity.this, ChoosePeopleController.CONTACT);
                break;
            case R.id.club_member:
                // Opens the same selection screen as contacts, but with 6 in place of CONTACT.
                UIHelper.startSelectContactActivity(ChoosePeopleActivity.this, 6);
                break;
            case R.id.group_chat:
                UIHelper.startSelectGroupChatActivity(ChoosePeopleActivity.this);
                break;
        }
    }
    /**
     * Called by the controller once all three responses have arrived.
     */
    public void onFinishRequest(){

    }


    @Override
    public void showProgressDialog(){
        dialog.show();
    }


    @Override
    public void hideProgressDialog(){
        dialog.dismiss();
    }

    @Override
    public void showErrorToast(String message) {
        UIHelper.ToastErrorMessage(this, message);
    }

    @Override
    public void showGoodToast(String message) {
        UIHelper.ToastGoodMessage(this, message);
    }


    /**
     * GONE also removes the entry's space from the header, not just its content.
     */
    public void setClubMemberItemViewVisibility(boolean visibility) {
        int vis = visibility?View.VISIBLE:View.GONE;
        mHeaderView.findViewById(R.id.club_member).setVisibility(vis);
    }
}
