/*
 * Loads every member of a group page by page, splits them by roleType into managers (2 and up),
 * shown in a header grid, and ordinary members, shown in a four-column recycler grid that a search
 * box filters by nickname. Users whose own role is at least 2 can tick members and remove them
 * after a confirmation dialog; the removal updates the lists, the title and a bus event, and marks
 * the screen modified so going back returns RESULT_OK. Paging, search and removal all run as Rx
 * streams observed on the main thread and ended on the activity's DESTROY event, so the member
 * lists are only touched on the main thread.
 */
package com.alrelin.ui.group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jakewharton.rxrelay.PublishRelay;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.group.GroupSpaceDetailsInfo;
import com.alrelin.api.rx.GroupApi;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxRetry;
import com.alrelin.databinding.ActivityGroupUsersGridBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.adapter.WJArrayAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.GridSpaceItemDecoration;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 该界面用到了multistate-loader
 */
public class GroupUsersGridActivity extends WJBaseActivity {

    /**
     * View binding inflated in onCreate; every view access goes through it.
     */
    private ActivityGroupUsersGridBinding binding;

    /**
     * Injected from the user component in onCreate before any request is made.
     */
    @Inject GroupApi groupApi;

    /**
     * Expected to be filled by Bundler.inject from the launching intent; if it stays null the
     * screen finishes before any view setup.
     */
    GroupSpaceDetailsInfo groupInfo;

    /**
     * Holds whatever the grid currently shows: the full member list after loading, or a filtered
     * list while searching.
     */
    AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(new ArrayList());

    /**
     * 默认每页加载数量
     */
    private int pageCount = 500;

    /**
     * 加载成员数量
     */
    private int loadCount = 0;

    /**
     * Set only after a successful removal; onBackPressed turns it into RESULT_OK for the caller.
     */
    private boolean isModified = false;

    /**
     * 远程服务器上存在的成员和管理员
     */
    private List<UserInfo> groupMembers = new ArrayList<>();
    /**
     * Members with roleType 2 or above; shown in the header and never offered for removal or
     * searched.
     */
    private List<UserInfo> groupManagers = new ArrayList<>();

    /**
     * 搜索源
     */
    private PublishRelay<String> searchSource = PublishRelay.create();

    TextView textLoadResult;
    ProgressBar progressBar;

    /**
     * 选中的删除用户
     */
    private Set<UserInfo> selectMembers = new HashSet<>();

    private long groupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupUsersGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WJApplication.from(this).getUserComponent().inject(this);
        Bundler.inject(this);

        // The checks and lookups below all read groupInfo, so the screen stops here without it.
        if (groupInfo == null) {
            finish();
            return;
        }

        groupId = groupInfo.getGroup().gid;
        pageCount = Common.getPageCount(groupInfo.getGroup().memberCount);

        // initView must run before loadGroupMembers, because the loading progress views it looks
        // up are written by updateLoadingResult on the first load.
        initView();

        initEvent();

        loadGroupMembers();
    }

    @Override
    public void onBackPressed() {
        // Going back by key or by the home button reports RESULT_OK only if at least one member
        // was removed.
        if (isModified) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }


    private void updateTitle() {
        // Counts managers plus ordinary members, e.g. 2 managers and 10 members gives 12; only the
        // member part shrinks after a removal.
        binding.immersiveActionBar.setTitle(getString(R.string.group_menmber_title, groupManagers.size() + groupMembers.size()));
    }

    private void initView() {

        binding.immersiveActionBar.setDisplayHomeAsUp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The invite button appears only for group type 1 when the user's own role is at least 1.
        if (groupInfo.getGroupType() == 1 && groupInfo.getMyRole() >= 1) {
            binding.immersiveActionBar.setRightBtn(R.string.invite, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startInvitePersonInGroupChatActivity(GroupUsersGridActivity.this, groupId, 0L);
                }
            });
        }
        // The item factory is told whether the user's role is at least 2; its callback adds or
        // drops the member in selectMembers.
        adapter.addItemFactory(new GridUserItemFactory(groupInfo.getMyRole() >= 2, new Action2<UserInfo, Boolean>() {
            @Override
            public void call(UserInfo info, Boolean checked) {
                if (checked) {
                    selectMembers.add(info);
                } else {
                    selectMembers.remove(info);
                }
            }
        }));
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, padding, true));
        binding.recyclerView.setAdapter(adapter);

        // Tapping the error view restarts the whole paged load from the first page.
        binding.multistate.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGroupMembers();
            }
        });
        textLoadResult = ((TextView) binding.multistate.getLoadingView().findViewById(R.id.text_member));
        progressBar = binding.multistate.getLoadingView().findViewById(R.id.progress_bar);

        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDeleteMembers();
            }
        });
    }


    private void initEvent() {
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                searchSource.call(editable.toString().trim());
            }
        });
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the header with the manager grid while the search box has focus.
                findViewById(R.id.header).setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });
        // Keystrokes are debounced for 200 ms on the main thread and filtered on the main thread,
        // where the member list is also changed. switchMap drops the result of an older keyword once a newer one arrives, and
        // the stream ends when the screen is destroyed.
        searchSource.debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(new Func1<String, Observable<List<UserInfo>>>() {
                    @Override
                    public Observable<List<UserInfo>> call(String keyword) {
                        // An empty keyword restores the full member list; otherwise a
                        // case-sensitive substring match on nick, skipping members without a nick.
                        if (TextUtils.isEmpty(keyword)) {
                            return Observable.just(groupMembers);
                        }
                        List<UserInfo> result = new ArrayList<>();
                        for (UserInfo member : groupMembers) {
                            if (member.nick != null && member.nick.contains(keyword)) {
                                result.add(member);
                            }
                        }
                        return Observable.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<List<UserInfo>>() {
                    @Override
                    public void onNext(List<UserInfo> list) {
                        super.onNext(list);
                        adapter.setDataList(list);
                    }
                });

    }

    /**
     * 第一步：删除用户
     */
    void clickDeleteMembers() {
        // Nothing ticked: a toast and no dialog.
        if (selectMembers.size() == 0) {
            UIHelper.ToastErrorMessage(this, R.string.select_user_not_null);
            return;
        }

        int messageRes;
        // Group type 2 with actStage below 4 uses a different confirmation text; either text is
        // formatted with the number of ticked members.
        if (groupInfo.getGroupType() == 2 && groupInfo.getGroup().actStage < 4) {
            messageRes = R.string.delete_group_user_refuse_activity;
        } else {
            messageRes = R.string.delete_group_user;
        }
        PopupDialogWidget popupDialogWidget = new PopupDialogWidget(this);
        popupDialogWidget.setTitle(R.string.club_member_del);
        popupDialogWidget.setMessage(getString(messageRes, selectMembers.size()));
        popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject eventObject) {
                // Removal runs only when the dialog's event button is pressed.
                deleteMembers();
            }
        });
        popupDialogWidget.showPopupWindow(android.R.id.content);
    }

    private void deleteMembers() {
        List<String> ids = new ArrayList<>(selectMembers.size());
        for (UserInfo selectMember : selectMembers) {
            ids.add(String.valueOf(selectMember.userId));
        }
        // User ids are sent as one comma-separated string, e.g. ids 7 and 12 give "7,12", in the
        // set's iteration order rather than tick order.
        String usersId = TextUtils.join(",", ids);
        groupApi.removeMembers(groupId, usersId)
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<String>(this, true, true, false) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        List<UserInfo> adapterDataList = adapter.getDataList();

                        // Each member is removed by its current index and notified at that index,
                        // so later positions stay correct as the list shrinks; ticked members
                        // hidden by a search are not in the list and are skipped here.
                        for (UserInfo info : selectMembers) {
                            int index = adapterDataList.indexOf(info);
                            if (index >= 0) {
                                adapterDataList.remove(index);
                                adapter.notifyItemRemoved(index);
                            }
                        }
                        // The member list, the selection, the title and the delete button are
                        // brought in line with the server after the grid.
                        groupMembers.removeAll(selectMembers);
                        selectMembers.clear();
                        updateTitle();
                        if (CollectionUtils.isEmpty(groupMembers)) {
                            binding.del.setVisibility(View.GONE);
                        }
                        // Other screens listening on the bus learn that this group's members
                        // changed.
                        BusProvider.getDefault().post(new BusEvent.GroupUserChangeEvent(groupId));
                        isModified = true;
                    }
                });
    }

    private void loadGroupMembers() {
        binding.multistate.showLoadingView();
        // Clearing both lists and the counter first keeps a retry from appending a second copy of
        // the members.
        groupManagers.clear();
        groupMembers.clear();
        loadCount = 0;
        updateLoadingResult(0);
        loadPage("0");
    }

    private void loadPage(String start) {

        // Each page request is retried through RxRetry with a count of 3 before the error view is
        // shown.
        groupApi.groupMembers(groupId, start, pageCount)
                .retryWhen(new RxRetry(this, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<HttpPageResult<List<UserInfo>>>() {
                    @Override
                    public void onNext(HttpPageResult<List<UserInfo>> listHttpPageResult) {
                        super.onNext(listHttpPageResult);
                        loadCount += listHttpPageResult.data.size();
                        updateLoadingResult(loadCount);

                        for (UserInfo member : listHttpPageResult.data) {
                            // Role 2 and above goes to the manager header, everything else to the
                            // removable member grid.
                            if (member.roleType >= 2) {
                                groupManagers.add(member);
                            } else {
                                groupMembers.add(member);
                            }
                        }

                        // Pages are chained: the next request starts at the cursor returned by the
                        // server, and the lists are drawn only once the last page has arrived.
                        if (listHttpPageResult.more) {
                            loadPage(listHttpPageResult.start);
                        } else {
                            // No managers and no members at all shows the empty state instead of
                            // the grid.
                            if (groupManagers.size() + groupMembers.size() == 0) {
                                binding.multistate.showEmptyView();
                            } else {
                                if (CollectionUtils.isEmpty(groupMembers)) {
                                    binding.del.setVisibility(View.GONE);
                                }
                                //刷新结束，显示内容
                                adapter.clear();
                                adapter.addAll(groupMembers);

                                updateTitle();
                                renderManagersView();
                                binding.multistate.showContentView();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure on any page shows the error view; tapping it reloads from the
                        // first page.
                        binding.multistate.showErrorView();
                    }
                });
    }

    /**
     * 群管理
     */
    private void renderManagersView() {
        // 第一步 判断是否有删除图标
        if (groupInfo.getMyRole() >= 2) {
            // The delete button is shown only when the user's own role is at least 2.
            binding.del.setVisibility(View.VISIBLE);
        }
        // 第二步 渲染群管理
        if (groupInfo.getGroupType() != 1) {
            binding.header.managerTip.setVisibility(View.VISIBLE);
        }
        // Header grid adapter over groupManagers; tapping an avatar opens that user's space.
        WJArrayAdapter<UserInfo> imageAdapter = new WJArrayAdapter<UserInfo>(this, R.layout.user_include_photos_item1, 0, groupManagers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewGroup view = (ViewGroup) super.getView(position, convertView, parent);

                final UserInfo user = getItem(position);
                NetImageView avatarImageview = (NetImageView) view.findViewById(R.id.avatar_imageview);
                avatarImageview.load160X160Image(user.avatar, 10);
                avatarImageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startOtherSpaceWjbaActivity(GroupUsersGridActivity.this, user.userId);
                    }
                });

                // Every entry in groupManagers has roleType 2 or above, so each one shows its role
                // name.
                if (user.roleType >= 2) {
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setVisibility(View.VISIBLE);
                    title.setText(user.roleName);
                }

                TextView name = (TextView) view.findViewById(R.id.name);
                name.setVisibility(View.VISIBLE);
                name.setText(user.nick);
                return view;
            }
        };
        binding.header.managerGrid.setAdapter(imageAdapter);
    }

    private void updateLoadingResult(int loadCount) {
        int memberCount = groupInfo.getGroup().memberCount;
        // Shows rows loaded so far against the group's memberCount.
        textLoadResult.setText(String.format(Locale.getDefault(), "已加载%s人, 共%d人", loadCount, memberCount));
        // Integer percentage with a floor of 2, e.g. 30 of 2000 gives 3000 / 2000 = 1, raised to
        // 2, while 1000 of 2000 gives 50.
        int percent = loadCount * 100 / memberCount;
        if (percent < 2) {
            percent = 2;
        }
        progressBar.setProgress(percent);
    }

    /**
     * One row of the four-column member grid (GroupUsersManagerGridAdapter); a short last row
     * leaves the later items null.
     */
    public static class GroupMemberItemInfo {
        public UserInfo item1;
        public UserInfo item2;
        public UserInfo item3;
        public UserInfo item4;
    }
}
