/*
 * Shows the user's contacts in a pull-to-refresh list. Above the list is a header with new-friend,
 * phone-contact, group and blacklist entries, below it a footer with the contact count, and beside
 * it a letter index. onCreateView builds the views and starts a background load of the cached
 * list. When that load ends it calls manualRefresh, which goes through the pull-down listener to
 * reload and the shared request. Each successful result refills the list, rebuilds the
 * letter-to-position map used by the index, and updates the count. The new-friend tip is read from
 * NewFriendMsgStore on creation and again on each CLUB_NEW_FRIEND_UPDATE event from the bus.
 * Tapping phone contacts asks for READ_CONTACTS and uploads the address book before opening the
 * address-book screen.
 */
package com.alrelin.ui.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.PermissionX;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.NewFriendMsgBean;
import com.alrelin.api.chat.store.NewFriendMsgStore;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.LinkmanRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.adapter.LinkmanListAdapter;
import com.alrelin.utils.PermissionUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.UploadContactTask;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactFragment extends Fragment {
    private Context context;
    private PullToRefreshListView listView;
    private LinkmanListAdapter adapter;
    private TextView linkmanCount;
    private ImmersiveActionBar immersiveActionBar;
    private View view;
    private TextView tv_show;
    private LinearLayout layoutIndex;
    private WJProgressDialog progressDlg;
    private int height;
    private TextView new_friend;   // 新的好友
    private RelativeLayout rl_new_friend_tip; // 新的好友通知
    /**
     * Static, so it is shared by every instance; both count texts show the list size minus this
     * value.
     */
    public static int letterCount;
    private LinkmanRequest req = new LinkmanRequest();
    /**
     * The adapter is built on this same list, so each change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Object> arrayList = new ArrayList<Object>();

    /**
     * Maps an index letter to a data position in arrayList, not counting list headers; "#" is
     * always mapped to -1 so it scrolls to the header row.
     */
    private HashMap<String, Integer> selector = new HashMap<String, Integer>();
    private String[] indexStr = {"#", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};

    private boolean isListviewManualRefresh = true;

    // 收到新的好友消息后更新提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
        int type;
        type = event.type;
        KLog.i("收到一条消息 msg type0000:::::::::" + type);
        // Only new-friend updates matter here, including the one this fragment posts itself when
        // the tip is tapped.
        if (type == ChatObserverUtils.CLUB_NEW_FRIEND_UPDATE) {
            KLog.i("收到一条消息 msg type:::::::::" + type);
            updateNewFriendTip();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration at the end of onCreateView, so the subscription lasts
        // exactly one view lifetime.
        BusProvider.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.fragment_contact_tab, container, false);
        immersiveActionBar = (ImmersiveActionBar) view.findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setTitleBar(R.string.section_contact);
        setTitleBar(view);

        layoutIndex = (LinearLayout) view.findViewById(R.id.letter_index);
        layoutIndex.setBackgroundResource(R.color.color_00000000);
        tv_show = (TextView) view.findViewById(R.id.letter_float);
        tv_show.setVisibility(View.GONE);

        listView = (PullToRefreshListView) view.findViewById(R.id.linkman_list);
        // The header count that this adds is used by the letter index to turn data positions into
        // list rows.
        listView.addHeaderView(getHeaderView());
        listView.addFooterView(getFooterView());
        adapter = new LinkmanListAdapter(context, arrayList);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new RefreshListener() {

            @Override
            public void onPullUpToRefresh() {
                loadmore();
            }

            @Override
            public void onPullDownToRefresh() {
                reload();
            }

        });

        // Set once on the shared request object, so every reload reports through this listener.
        req.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

            @Override
            public void onFailure(BaseResponse response) {
                listView.onRefreshComplete();
                UIHelper.ToastErrorMessage(context,
                        ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getStatus() == 1) {
                    TableList data = (TableList) response.getData();
                    boolean hasMore = data.getHasMore();

                    // A pull from the start is a full reload, so old rows are cleared first; any
                    // other mode appends the new rows after the existing ones.
                    if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
                        arrayList.clear();
                    }
                    listView.onRefreshComplete();
                    listView.setHasMore(hasMore);
                    arrayList.addAll(data.getArrayList());
                    // The map is rebuilt over the whole list, because appended rows shift the
                    // positions of nothing but may add letters.
                    initSelector(arrayList);
                    adapter.notifyDataSetChanged();
                    // Example: 30 rows and letterCount 5 give "25位联系人".
                    linkmanCount.setText((arrayList.size() - letterCount) + "位联系人");
                } else {
                    listView.onRefreshComplete();
                    UIHelper.ToastErrorMessage(context, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
                }
            }
        });

        progressDlg = new WJProgressDialog(getActivity());
        // Dismissed in LoadContactCacheTask.onPostExecute, which runs whether or not the cache
        // load succeeded.
        progressDlg.show();
        ThreadPool.executeAsyncTask(new LoadContactCacheTask(), new Void[0]);

        getIndexView();

        // 显示新的好友
        updateNewFriendTip();

        // 注册事件总线
        BusProvider.getDefault().register(this);
        return view;
    }

    public void onResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2305 triggers a refresh; every other code is ignored.
        if (resultCode == 2305) {
            listView.manualRefresh();
        }
    }

    class LoadContactCacheTask extends AsyncTask<Void, Void, TableList> {

        @Override
        protected TableList doInBackground(Void... params) {
            TableList tableList = null;
            try {
                // Any exception leaves the result null, so onPostExecute keeps the current rows
                // but still starts the network refresh.
                tableList = LinkmanRequest.loadCache(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return tableList;
        }

        @Override
        protected void onPostExecute(TableList result) {
            super.onPostExecute(result);
            // The task can finish after the fragment is detached; getString and the views need an
            // attached fragment, so it stops here.
            if (!isAdded()) {
                return;
            }
            progressDlg.dismiss();
            if (result != null) {
                arrayList.clear();
                arrayList.addAll(result.getArrayList());
                initSelector(arrayList);
                adapter.notifyDataSetChanged();
                linkmanCount.setText(getString(R.string.count_of_contact, arrayList.size() - letterCount));
                isListviewManualRefresh = false;
            }
            // Runs on both paths, so the cached rows always come first and the server request
            // follows through the pull-down listener.
            listView.manualRefresh();
        }
    }

    private void reload() {
        // With an empty session key no request runs, so neither response callback fires for this
        // refresh.
        if (WJSession.sharedWJSession().getKey().length() > 0) {
            req.execute();
        }
    }

    private void loadmore() {

    }

    private void setTitleBar(View v) {

        immersiveActionBar.setDisplayHomeAsUp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // 右上角按钮
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_add_friend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.newFriendActivity(true).start(getContext());
            }
        });
    }

    // 新的好友消息通知
    private void updateNewFriendTip() {

        // The tip needs both a non-zero unread count and at least one recent entry; the newest
        // entry, at index 0, fills the avatar, name and message.
        int count = NewFriendMsgStore.shareInstance().getUnreadCount();
        List<NewFriendMsgBean> list = NewFriendMsgStore.shareInstance().getRecentContacts();
        // 大于0时就显示头像
        if (count > 0 && list.size() > 0) {
            new_friend.setVisibility(View.GONE);
            rl_new_friend_tip.setVisibility(View.VISIBLE);
            NetImageView iv_new_friend_avatar = (NetImageView) rl_new_friend_tip.findViewById(R.id.iv_new_friend_avatar);
            TextView tv_name = (TextView) rl_new_friend_tip.findViewById(R.id.new_friend_name);
            TextView tv_new_friend_info = (TextView) rl_new_friend_tip.findViewById(R.id.new_friend_info);
            TextView tv_new_friend_count = (TextView) rl_new_friend_tip.findViewById(R.id.new_friend_count);
            if (list != null && list.size() > 0) {
                NewFriendMsgBean bean = list.get(0);
                iv_new_friend_avatar.load160X160Image(bean.getAvater(), 10);
                tv_name.setText(bean.getNick());
                tv_new_friend_info.setText(bean.getMsg_1());
                tv_new_friend_count.setText(DateTimeUtils.getWrapCount(count));
            }
            // Posts the unread count to other subscribers even though this fragment shows it
            // itself.
            showContactCount(count);
        } else {  // 设置为0，即不显示
            // With nothing unread, the plain "new friend" entry replaces the tip.
            new_friend.setVisibility(View.VISIBLE);
            rl_new_friend_tip.setVisibility(View.GONE);
        }

    }

    private View getHeaderView() {
        // Inflated without a parent because the list view attaches it as a header row.
        View headerView = LayoutInflater.from(context).inflate(R.layout.contact_list_header, null);
        new_friend = (TextView) headerView.findViewById(R.id.new_friend);
        TextView tvPhoneFriend = (TextView) headerView.findViewById(R.id.tv_phone_contact_friend);
        TextView actGroup = (TextView) headerView.findViewById(R.id.act_group);
        TextView actBlackList = (TextView) headerView.findViewById(R.id.act_black_list);
        rl_new_friend_tip = (RelativeLayout) headerView.findViewById(R.id.rl_new_friend_tip);

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One listener serves all five header entries and picks the action by view id.
                switch (v.getId()) {
                    case R.id.act_black_list:
                        UIHelper.startBlackListActivity(context);
                        break;
                    case R.id.act_group:
                        UIHelper.startActGroupActivity(context);
                        break;
                    case R.id.new_friend:
                        Bundler.newFriendActivity(false).start(getContext());
                        break;
                    case R.id.rl_new_friend_tip:  // 标记已读并打开新的好友
                        // Marks everything read before posting the update, so this fragment's own
                        // onMessage re-reads a zero count and keeps the tip hidden; the two
                        // visibility calls below hide it at once.
                        NewFriendMsgStore.shareInstance().makeAllAsRead();
                        BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.CLUB_NEW_FRIEND_UPDATE));
                        Bundler.newFriendActivity(false).start(getContext());
                        new_friend.setVisibility(View.VISIBLE);
                        rl_new_friend_tip.setVisibility(View.GONE);
                        break;
                    case R.id.tv_phone_contact_friend:  // 通讯录好友
                        checkContactPermission();
                        break;
                }
            }
        };

        rl_new_friend_tip.setOnClickListener(listener);
        new_friend.setOnClickListener(listener);
        tvPhoneFriend.setOnClickListener(listener);
        actGroup.setOnClickListener(listener);
        actBlackList.setOnClickListener(listener);

        return headerView;
    }

    private void checkContactPermission() {
        // PermissionX shows the reason dialog after a plain denial and the settings dialog when
        // the user can no longer be asked, then reports whether everything was granted.
        PermissionX.init(this).permissions(Manifest.permission.READ_CONTACTS)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "需要读取通讯录权限才能看到通讯录好友。", "立即授权", "暂不使用");
                }).onForwardToSettings((scope, deniedList) -> {
            scope.showForwardToSettingsDialog(deniedList, "缺少读取通讯录权限，无法读取通讯录好友，是否前往设置授权？", "立即前往", "暂不使用");
        }).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                onClickContactFriend();
            } else {
                UIHelper.dialogTips(requireContext(), "您已拒绝授予通讯录权限，无法获取您的通讯录好友");
            }
        });
    }

    private void onClickContactFriend() {
        // The permission is checked again here before any upload starts.
        if (!PermissionUtil.checkContactsPermission(getActivity())) {
            PermissionUtil.showContactPermissionDialog(getActivity());
            return;
        }
        // Once an upload has succeeded, the address book opens at once and a fresh upload runs in
        // the background with no listener.
        if (LocalStore.shareInstance().getUploadContactAddressbook()) {
            UIHelper.startContactAddressbookActivity(context);
            // 每次直接打开都重新上传通讯录
            UploadContactTask task = new UploadContactTask();
            ThreadPool.executeAsyncTask(task, new String[0]);
        } else {
            // Otherwise a progress dialog waits for the upload, and the address book opens on
            // failure as well as on success.
            progressDlg.setTitle(R.string.msg_handling);
            progressDlg.show();
            UploadContactTask task = new UploadContactTask();
            task.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
                @Override
                public void onFailure(BaseResponse response) {
                    if (!isAdded()) {
                        return;
                    }
                    startContactAddressbookActivity();
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        // The flag is set only for status 1, so after a failed upload the next tap
                        // again waits for the upload.
                        LocalStore.shareInstance().setUploadContactAddressbook(true);
                    }
                    if (!isAdded()) {
                        return;
                    }
                    startContactAddressbookActivity();
                }
            });
            ThreadPool.executeAsyncTask(task, new String[0]);
        }
    }

    private void startContactAddressbookActivity() {
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (progressDlg != null)
                    progressDlg.dismiss();
                UIHelper.startContactAddressbookActivity(context);
            }
        });
    }

    private View getFooterView() {
        View footerView = LayoutInflater.from(context).inflate(R.layout.contact_list_footer, null);
        linkmanCount = (TextView) footerView.findViewById(R.id.linkman_count);
        return footerView;
    }


    /**
     * 通知未读的新的好友数量
     */
    public void showContactCount(int newFriendsCount) {
        Bundle bundle = new Bundle();
        // Subscribers read the unread count from the bundle key "count".
        bundle.putInt("count", newFriendsCount);
        BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.UPDATE_CONTACT_COUNT_NOTIFY, bundle));
    }

    private void initSelector(ArrayList<Object> mList) {

        // An empty or null list leaves the previous map unchanged.
        if (mList != null && mList.size() > 0) {
            selector.clear();
            selector.put(indexStr[0], -1);
            // j only moves forward, so letter rows are expected in alphabetical order.
            int j = 1;
            int length = indexStr.length;
            int count = mList.size();

            for (int i = 0; i < count; i++) {
                LinkmanInfo linkmanInfo = (LinkmanInfo) mList.get(i);
                String nick = linkmanInfo.nick;
                // Only rows whose nick is exactly one character are treated as letter rows; every
                // other row is skipped.
                if (nick.length() != 1) {
                    continue;
                }

                // 未匹配到字母时下次仍从原位置开始查找
                int next = j;
                // Scans the rest of the alphabet from j. Example: "A" at row 0 matches
                // indexStr[1], so j becomes 2; "C" at row 5 then matches indexStr[3], so j becomes
                // 4; a later "B" would find no match and leave j at 4.
                for (; j < length; j++) {
                    if (nick.equals(indexStr[j])) {
                        selector.put(indexStr[j], i);
                        next = j + 1;
                    }
                }
                j = next;
            }
        }
    }

    private void getIndexView() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The local height hides the field until it is copied back below.
        int height = dm.heightPixels;  // 获取屏幕高度

        // Leaves 160 dp for other content and splits the rest evenly over 27 letters. Example: a
        // 1920 px screen where 160 dp is 480 px gives 1440 / 27 = 53 px per letter.
        height = (height - UIHelper.dipToPx(context, 160)) / indexStr.length;
        // Stored in the field because the touch listener divides by it.
        this.height = height;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        for (int i = 0; i < indexStr.length; i++) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(params);
            textView.setText(indexStr[i]);
            textView.setPadding(10, 0, 10, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getResources().getDimension(R.dimen.sp_13)));
            textView.setTextColor(getResources().getColor(R.color.font_desc));
            layoutIndex.addView(textView);
        }

        // Letter rows use whole pixels, so this total can fall short of the index layout's height;
        // the touch code centres it in the layout.
        final int totalIndexHeight = height * indexStr.length; // 总的字母高度和

        layoutIndex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (selector == null) {
                    return true;
                }
                // 计算出当前的事件发生在字母表中的位置索引值
                int index = (int) ((event.getY() - (layoutIndex.getMeasuredHeight() - totalIndexHeight) / 2) / ContactFragment.this.height);
                // Touches above or below the letters give an index out of range and only update
                // the background below.
                if (index > -1 && index < indexStr.length) {
                    String key = indexStr[index];
                    tv_show.setVisibility(View.VISIBLE);
                    tv_show.setText(key);

                    // 是否有该key
                    if (selector.containsKey(key)) {
                        int pos = selector.get(key);
                        if (listView.getHeaderViewsCount() > 0) {
                            // Adds the header rows to turn a data position into a list row, so "#"
                            // at -1 lands on the last header row.
                            listView.setSelectionFromTop(pos + listView.getHeaderViewsCount(), 0);
                        } else {
                            listView.setSelectionFromTop(pos, 0);
                        }
                    }
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only down and up change the background; moves just update the bubble and
                        // the scroll position above.
                        layoutIndex.setBackgroundResource(R.color.color_11606060);
                        break;
                    case MotionEvent.ACTION_UP:
                        layoutIndex.setBackgroundResource(R.color.color_00000000);
                        tv_show.setVisibility(View.GONE);
                        break;
                }
                // Consumes every event so that this view keeps getting the moves and the up of the
                // gesture.
                return true;
            }
        });
    }

}
