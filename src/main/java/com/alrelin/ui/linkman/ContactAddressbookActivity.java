/*
 * Shows phone address-book contacts in a pull-to-refresh list that mixes letter rows and contact
 * rows, with a footer showing the contact count. onCreate sets this activity as the request's
 * listener, then after one second reads the request's cache on an RxJava stream and appends it to
 * the shared arrayList on the main thread. It then starts a manual refresh, and a pull-down calls
 * reload, which sends the request. Each contact row shows an "added" label, a follow button or an
 * invite button, depending on statusType.
 */
package com.alrelin.ui.linkman;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.ContactAddressbookListRequest;
import com.alrelin.api.http.request.linkman.FollowRequest;
import com.alrelin.api.http.request.linkman.UserInviteSMSInfoRequest;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.ui.group.WJLinkmanListActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @Description: 通讯录－通讯录联系人
 */
public class ContactAddressbookActivity extends WJLinkmanListActivity {
    private ContactAddressbookListRequest req;

    private int linkmanCount;

    /**
     * Written both by the cache path and by onSuccess. It is set in getFooterView, which runs in
     * onCreate before either of them.
     */
    private TextView tvLinkmanCount;// 联系人总数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        req = new ContactAddressbookListRequest();
        // The listener is set before any reload, so the server reply reaches onSuccess and
        // onFailure here.
        req.setOnResponseListener(ContactAddressbookActivity.this);


        initUiEvent();

        listView = (PullToRefreshListView) findViewById(R.id.lvRefresh);
        listView.addFooterView(getFooterView());
        adapter = new FollowAdapter(this, arrayList);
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

        // Observable.timer emits on RxJava's computation scheduler, so the cache read and doOnNext
        // run off the main thread. Only the subscriber, after observeOn, touches views.
        Observable.timer(1,TimeUnit.SECONDS)
        .flatMap(new Func1<Long, Observable<ArrayList<Object>>>() {
            @Override
            public Observable<ArrayList<Object>> call(Long aLong) {
                return  Observable.create(new Observable.OnSubscribe<ArrayList<Object>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<Object>> out) {
                        TableList cacheData = req.loadCache();
                        // No cache completes the stream without onNext, which leaves the list
                        // empty until the server answers.
                        if (cacheData==null || cacheData.getArrayList()==null){
                            out.onCompleted();
                            return;
                        }
                        out.onNext(cacheData.getArrayList());
                        out.onCompleted();
                    }
                });

            }
        }) .doOnNext(new Action1<ArrayList<Object>>() {
            @Override
            public void call(ArrayList<Object> objects) {
                // Runs on the cached list before it is published, so the list and the selector are
                // prepared off the main thread.
                addLetterToDataAndSort(objects);
                initSelector(selectorOfFirstList,objects);
            }
        }).takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ArrayList<Object>>(ContactAddressbookActivity.this,true,false) {
                    @Override
                    public void onNext(ArrayList<Object> list) {
                        super.onNext(list);
                        arrayList.addAll(list);
                        adapter.notifyDataSetChanged();
                        int contactCount = 0;
                        for (Object item : list) {
                            // Every item is cast to LinkmanInfo, and letter rows are left out of
                            // the count. For example, [letter A, Ann, Amy] shows "2位联系人".
                            if (!((LinkmanInfo) item).isLetter) {
                                contactCount++;
                            }
                        }
                        tvLinkmanCount.setText(contactCount+"位联系人");
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Once the cache stream has ended, a refresh of the list is triggered.
                        listView.manualRefresh();
                    }
                });
    }

    private void initUiEvent() {
        initTitleBtn();

        initIndexView(132);
    }

    private void initTitleBtn() {
        immersiveActionBar.setDisplayHomeAsUp();
        setTitleView(R.string.contact_addressbook_user);
    }

    /**
     * Renders two row kinds from the activity's arrayList and sends the follow and invite requests
     * for contact rows.
     */
    public class FollowAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private ArrayList<Object> arrayList;
        private FollowAdapter.ViewHolder vh;

        public FollowAdapter(Context context, ArrayList<Object> arrayList) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.arrayList = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The two view types match the 0 and 1 returned by getItemViewType, so a recycled
         * convertView always has the layout of its type.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isEnabled(int position) {
            // Letter rows are disabled, so they cannot be clicked or selected.
            return !((LinkmanInfo) arrayList.get(position)).isLetter;
        }

        @Override
        public int getItemViewType(int position) {
            return ((LinkmanInfo) arrayList.get(position)).isLetter ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            if (convertView == null) {
                // The holder only has the fields its layout inflated. For letter rows only tv_name
                // is set.
                vh = new FollowAdapter.ViewHolder();
                switch (type) {
                    case 0:
                        convertView = inflater.inflate(R.layout.act_item_linkman_abc, null);
                        vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        break;
                    case 1:
                        convertView = inflater.inflate(R.layout.linkman_item_contact_addressbook_user, null);
                        vh.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
                        vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        vh.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
                        vh.tv_add_or_invite = (TextView) convertView.findViewById(R.id.tv_add_or_invite);
                        vh.tv_added = (TextView) convertView.findViewById(R.id.tv_added);
                        break;
                }
                convertView.setTag(vh);
            } else {
                vh = (FollowAdapter.ViewHolder) convertView.getTag();
            }

            final LinkmanInfo info = (LinkmanInfo) arrayList.get(position);
            switch (type) {
                case 0:
                    vh.tv_name.setText(info.nick);
                    break;
                case 1:
                    vh.iv_avatar.load160X160Image(info.avatar, 10);
                    vh.tv_name.setText(info.nick);
                    vh.tv_info.setText(info.info);
                    // 1:兴趣圈已添加 2：注册用户 3：邀请用户
                    int statusType = info.statusType;
                    // Any statusType other than 1 or 2 falls into the invite branch.
                    if (statusType == 1) {
                        vh.tv_added.setVisibility(View.VISIBLE);
                        vh.tv_add_or_invite.setVisibility(View.GONE);
                    } else if (statusType == 2) {
                        vh.tv_added.setVisibility(View.GONE);
                        vh.tv_add_or_invite.setVisibility(View.VISIBLE);
                        vh.tv_add_or_invite.setText(R.string.add);
                    } else {
                        vh.tv_added.setVisibility(View.GONE);
                        vh.tv_add_or_invite.setVisibility(View.VISIBLE);
                        vh.tv_add_or_invite.setText(R.string.invite);
                    }
                    // The listener is replaced on every bind, so a recycled row acts on its
                    // current contact. The click checks statusType at the moment of the click, not
                    // the value it had when the row was drawn.
                    vh.tv_add_or_invite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (info.statusType == 2) {
                                followReq(info.userID);
                            } else {
                                inviteReq(info.phone);
                            }
                        }
                    });
                    break;
            }


            return convertView;
        }

        /**
         * On status 1 the response data is cast to String and used as the SMS text, sent to this
         * phone number. A failure or any other status shows the error message.
         */
        private void inviteReq(final String phone) {
            UserInviteSMSInfoRequest userInviteSMSInfoRequest = new UserInviteSMSInfoRequest();
            userInviteSMSInfoRequest.setOnResponseListener(new OnResponseListener() {
                @Override
                public void onStart(BaseResponse member) {

                }

                @Override
                public void onFailure(BaseResponse member) {
                    UIHelper.ToastErrorMessage(context, member.getError_msg());
                }

                @Override
                public void onSuccess(BaseResponse member) {
                    if (member.getStatus() == 1) {
                        String content = (String) member.getData();
                        UIHelper.startSendSMS(context, phone, content);
                    } else {
                        UIHelper.ToastErrorMessage(context, member.getError_msg());
                    }
                }
            });
            userInviteSMSInfoRequest.execute();
        }

        private void followReq(long user_id) {
            // A final copy, so the anonymous listener can compare rows with it.
            final long followedId = user_id;
            FollowRequest requestFollow = new FollowRequest();
            requestFollow.setUser_id(user_id);
            requestFollow.setOnResponseListener(new OnResponseListener() {
                @Override
                public void onStart(BaseResponse member) {

                }

                @Override
                public void onFailure(BaseResponse member) {
                    UIHelper.ToastErrorMessage(context, member.getError_msg());
                }

                @Override
                public void onSuccess(BaseResponse member) {
                    if (member.getStatus() == 1) {
                        // The followed contact is marked as added, then the rows are redrawn.
                        for (Object item : arrayList) {
                            LinkmanInfo followed = (LinkmanInfo) item;
                            // Every contact row with the followed userID is marked, so duplicate
                            // entries of one user all switch to "added".
                            if (!followed.isLetter && followed.userID == followedId) {
                                followed.statusType = 1;
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        UIHelper.ToastErrorMessage(context, member.getError_msg());
                    }
                }
            });
            requestFollow.execute();
        }

        public class ViewHolder {
            public NetImageView iv_avatar;
            public TextView tv_name;
            public TextView tv_info;
            public TextView tv_add_or_invite;
            public TextView tv_added;
        }
    }


    // 联系人总数
    private View getFooterView() {
        // Inflated without a parent and added as the list footer in onCreate; it holds the
        // contact-count text.
        View view = LayoutInflater.from(this).inflate(R.layout.contact_list_footer, null);

        tvLinkmanCount = (TextView) view.findViewById(R.id.linkman_count);

        return view;
    }


    @Override
    public void reload() {
        // Sends the address-book request, and the reply arrives in onSuccess or onFailure.
        req.execute();
    }

    @Override
    public void loadmore() {

    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onFailure(BaseResponse member) {
        // The toast text combines the error code with the message, and the refresh indicator is
        // stopped so the list does not stay in its loading state.
        UIHelper.ToastErrorMessage(this, ErrorUtils.getErrorString(member.getError_code(), member.getError_msg()));
        listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(BaseResponse member) {
        // The superclass handles the response first. After that the footer shows
        // getLinkmanCount(), replacing the count taken from the cache.
        super.onSuccess(member);

        if (member.getStatus() == 1) {
            linkmanCount = getLinkmanCount();

            tvLinkmanCount.setText(linkmanCount + "位联系人");
        } else {
            UIHelper.ToastErrorMessage(this, ErrorUtils.getErrorString(member.getError_code(), member.getError_msg()));
        }
    }
}
