/*
 * Lets the user pick up to five leaders from the current club's members and hands them back to the
 * publishing activity. Members load once from the activity API and are split by role into two
 * sections. The admin section always starts expanded; the ordinary-member section is collapsible.
 * Each section is keyed by a random id in groups. Checking a row updates selections and adds an
 * avatar chip to a strip at the top, and tapping a chip asks before removing that pick. A
 * debounced search box swaps the list for nickname matches, an empty query rebuilds the sections,
 * and leaders passed to setSelections before loading come back checked.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.base.common.ExpandableTitleModel;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.databinding.FragmentActAllianceLeaderBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.listeners.SimplClickListener;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class AllianceActLeaderFragment extends WJBaseRxFragment {

    @Inject
    ActivityApi actApi;
    @Inject
    UserConfig userConfig;

    /**
     * Horizontal padding of the chip strip in pixels, counted once per side by the chip width
     * formula.
     */
    private final int parentPadding = 5;
    /**
     * Inset around each chip's avatar; the avatar is itemWidth minus twice this.
     */
    private final int avatarPadding = 10;

    /**
     * Width of one chip so that MAX chips fill the strip; set in onViewCreated from the screen
     * width.
     */
    private int itemWidth;
    /**
     * Cap on how many leaders can be selected at once.
     */
    private static final int MAX = 5;
    private FragmentActAllianceLeaderBinding binding;
    private AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(new ArrayList());
    /**
     * Full member list from the last load; the search filter scans it.
     */
    private List<UserInfo> userInfos = Collections.EMPTY_LIST;
    /**
     * Title and member rows built by mapArray; an empty search rebuilds the sectioned list from
     * the titles in it.
     */
    private List<Object> adapterDatas = Collections.EMPTY_LIST;
    /**
     * Chosen leaders, newest first, shared with the member item factory and mirrored one-to-one by
     * the chips in contentSelections.
     */
    private List<UserInfo> selections = new ArrayList<>();
    /**
     * Members of each section keyed by the title's random group id, used to expand, collapse and
     * rebuild sections.
     */
    private Map<String, List<UserInfo>> groups = new HashMap<>();
    /**
     * Carries the raw search text into the debounced filter pipeline.
     */
    private PublishSubject<String> search = PublishSubject.create();
    /**
     * Leaders chosen earlier, set before loading; members matching them by userId are checked in
     * mapArray.
     */
    private List<UserInfo> preSelections;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        WJApplication.from(context).getUserComponent().inject(this);
        // The callback runs after a row's check state flips; returning false refuses a sixth pick.
        // Otherwise it updates selections and the chip strip, and new picks go to the front to
        // match the chip added at index 0.
        adapter.addItemFactory(new AllianceLeaderItemFactory(selections, new Func1<UserInfo, Boolean>() {
            @Override
            public Boolean call(UserInfo info) {
                if (info.isChecked) {
                    if (selections.size() >= MAX) {
                        UIHelper.ToastErrorMessage(getContext(), "最多只能选择5个领队!");
                        return false;
                    } else {
                        selections.add(0, info);
                    }
                } else {
                    selections.remove(info);
                }
                selectionsChange(info, info.isChecked);
                return true;
            }
        }));
        // Tapping a section title expands or collapses it in place.
        adapter.addItemFactory(new TitleRecyclerItemFactory(new Action1<ExpandableTitleModel>() {
            @Override
            public void call(ExpandableTitleModel model) {
                shrinkList(model);
            }
        }));
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentActAllianceLeaderBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Selections and chips are rebuilt from preSelections on each load, so leftovers from an
        // earlier view would be duplicated.
        selections.clear();
        binding.contentSelections.removeAllViews();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Giving the root a click listener makes it clickable, so taps on bare areas stop here
        // instead of reaching views behind the fragment.
        view.setOnClickListener(new SimplClickListener());
        View errorView = binding.multistate.getView(MultiStateView.VIEW_STATE_ERROR);
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retrying from the error view repeats the whole load.
                    firstLoading();
                }
            });
        }
        binding.immersiveActionBar.setDisplayHomeAsUp();
        binding.immersiveActionBar.setHighLightRightBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelection();
            }
        });
        binding.immersiveActionBar.setTitle(R.string.title_act_alliance_leaders);
        // Example: a 1080-pixel-wide screen gives (1080 - 10) / 5 = 214 pixels per chip, and 214 -
        // 20 = 194 for its square avatar.
        itemWidth = (UIHelper.getScreenPixWidth(getContext()) - 2 * parentPadding) / MAX;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration.LinearBuilder(getContext()).withDefault().build());
        firstLoading();
        binding.inputSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                search.onNext(editable.toString());
            }
        });
        // Waits for 200 ms without typing before filtering, and switchMap drops an older query's
        // result when a newer one arrives. The subscription ends when the view is destroyed.
        search.debounce(200, TimeUnit.MILLISECONDS)
                .switchMap(new Func1<String, Observable<List<Object>>>() {
                    @Override
                    public Observable<List<Object>> call(String s) {
                        s = s.trim();
                        // An empty query restores the sections using the same title objects whose
                        // expand flags the title items toggle, so collapsed sections stay
                        // collapsed.
                        if (StringUtils.isEmpty(s)) {
                            List<Object> grouped = new ArrayList<>();
                            for (Object item : adapterDatas) {
                                if (item instanceof ExpandableTitleModel) {
                                    ExpandableTitleModel title = (ExpandableTitleModel) item;
                                    grouped.add(title);
                                    if (title.expand) {
                                        grouped.addAll(groups.get(title.group));
                                    }
                                }
                            }
                            return Observable.just(grouped);
                        }
                        // A non-empty query gives a flat list, without titles, of members whose
                        // nick contains the trimmed text; the match is case-sensitive.
                        List<Object> fitters = new ArrayList<>();
                        for (UserInfo info : userInfos) {
                            if (info.nick != null && info.nick.contains(s)) {
                                fitters.add(info);
                            }
                        }
                        return Observable.just(fitters);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY_VIEW))
                .subscribe(new BaseSubscriber<List<Object>>() {
                    @Override
                    public void onNext(List<Object> objects) {
                        super.onNext(objects);
                        // Notifications are held back during clear and addAll so the list redraws
                        // only once.
                        adapter.setNotifyOnChange(false);
                        adapter.clear();
                        adapter.addAll(objects);
                        adapter.setNotifyOnChange(true);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Shows the loading state and fetches the club's members, keeping the raw list in userInfos.
     * It turns them into sectioned rows before switching to the main thread.
     */
    private void firstLoading() {
        binding.multistate.setViewState(MultiStateView.VIEW_STATE_LOADING);
        addSubscription(actApi.loadClubLeaders(userConfig.getClubId())
                .doOnNext(new Action1<List<UserInfo>>() {
                    @Override
                    public void call(List<UserInfo> userInfos) {
                        AllianceActLeaderFragment.this.userInfos = userInfos;
                    }
                })
                .map(new Func1<List<UserInfo>, List<Object>>() {
                    @Override
                    public List<Object> call(List<UserInfo> userInfos) {
                        return mapArray(userInfos);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<Object>>() {
                    @Override
                    public void onNext(List<Object> list) {
                        super.onNext(list);
                        adapterDatas = list;
                        adapter.clear();
                        // An empty list shows the empty state; mapArray also returns an empty list
                        // when there are no members.
                        if (CollectionUtils.isEmpty(list)) {
                            binding.multistate.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            binding.multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            adapter.addAll(list);
                            // mapArray has just filled selections from preSelections, so each pick
                            // gets its chip here and the confirm button count is refreshed.
                            if (selections.size() > 0) {
                                for (UserInfo info : selections) {
                                    selectionsChange(info, info.isChecked);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error view's click listener calls firstLoading again.
                        binding.multistate.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                }));
    }


    /**
     * Expands or collapses a section by inserting or removing its members right after the title
     * row and sending matching range notifications. Example: a title at position 0 with three
     * members inserts or removes positions 1 to 3.
     */
    private void shrinkList(ExpandableTitleModel model) {
        List dataList = adapter.getDataList();
        int position = dataList.indexOf(model);
        // the title item has already toggled its expand flag
        boolean shrink = !model.expand;
        List<UserInfo> targetList = groups.get(model.group);
        // Redraws the title row so it shows its new expand state.
        adapter.notifyItemChanged(position);
        if (shrink) {
            dataList.removeAll(targetList);
            adapter.notifyItemRangeRemoved(position + 1, targetList.size());
        } else {
            dataList.addAll(position + 1, targetList);
            adapter.notifyItemRangeInserted(position + 1, targetList.size());
        }
    }

    /**
     * With nothing chosen it shows an error toast and stays open. Otherwise it passes selections
     * to the host activity, which must be an AllianceActPublishActivity, and then finishes.
     */
    private void getSelection() {
        if (CollectionUtils.isEmpty(selections)) {
            UIHelper.ToastErrorMessage(getContext(), "请选择领队");
            return;
        }
        ((AllianceActPublishActivity) getActivity()).onSelectLeaders(selections);
        finish();
    }

    /**
     * Keeps the chip strip and the confirm button count in step with selections, which callers
     * update first. A removed leader's chip is found by reference identity of its tag.
     */
    private void selectionsChange(UserInfo info, boolean isSelect) {
        if (!isSelect) {
            int count = binding.contentSelections.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = binding.contentSelections.getChildAt(i);
                if (child.getTag() != null && child.getTag() == info) {
                    binding.contentSelections.removeView(child);
                    break;
                }
            }
        } else {
            addLeader(info);
        }
        binding.immersiveActionBar.updateRightBtnText("确定(" + selections.size() + ")");
    }

    /**
     * Inflates a chip sized to itemWidth with a square avatar and the nick. The chip is tagged
     * with the user so it can be found on removal and is placed first in the strip.
     */
    private void addLeader(final UserInfo userInfo) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_alliance_leader, binding.contentSelections, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemWidth;
        NetImageView avatar = (NetImageView) view.findViewById(R.id.avatar);
        avatar.load160X160Image(userInfo.avatar, avatarPadding);
        params = avatar.getLayoutParams();
        params.width = itemWidth - 2 * avatarPadding;
        params.height = params.width;
        TextView title = (TextView) view.findViewById(R.id.text_title);
        title.setText(userInfo.nick);
        view.setTag(userInfo);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupDialogWidget dialogWidget = new PopupDialogWidget(getActivity());
                dialogWidget.setMessage("确认移除领队？");
                // Confirming undoes the pick the same way unchecking a row does, then redraws that
                // member's row so it shows unchecked.
                dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject popObj) {
                        userInfo.isChecked = false;
                        selections.remove(userInfo);
                        selectionsChange(userInfo, false);
                        int index = adapter.getDataList().indexOf(userInfo);
                        adapter.notifyItemChanged(index);
                    }
                });
                dialogWidget.showPopupWindow(android.R.id.content);
            }
        });
        binding.contentSelections.addView(view, 0);
    }


    /**
     * Members whose roleType is at or above the master role go to admins and the rest to ordinary
     * members. Each non-empty section gets a title with its count and a random group id stored in
     * groups. Preselected members, matched by userId, are marked checked and added to selections
     * along the way.
     */
    private List<Object> mapArray(List<UserInfo> userInfos) {
        if (CollectionUtils.isEmpty(userInfos))
            return Collections.EMPTY_LIST;
        List<UserInfo> admins = new ArrayList<>();
        List<UserInfo> commans = new ArrayList<>();
        for (UserInfo info : userInfos) {
            if (info.roleType >= ClubRoleType.TYPE_MASTER) {
                admins.add(info);
            } else {
                commans.add(info);
            }
            if (preSelections != null && preSelections.size() != 0) {
                for (UserInfo preSelection : preSelections) {
                    if (preSelection.userId == info.userId) {
                        info.isChecked = true;
                        selections.add(info);
                        break;
                    }
                }
            }
        }
        // Both sections follow UserInfo's natural order.
        Collections.sort(admins);
        Collections.sort(commans);
        // Room for every member plus up to two section titles.
        List<Object> arrays = new ArrayList<>(userInfos.size() + 2);
        if (admins.size() > 0) {
            ExpandableTitleModel title = new ExpandableTitleModel();
            title.title = "管理员";
            title.count = admins.size();
            title.group = UUID.randomUUID().toString();
            // The admin section always starts expanded.
            title.expand = true;
            groups.put(title.group, admins);
            arrays.add(title);
            for (UserInfo info : admins) {
                info.groupId = title.group;
                arrays.add(info);
            }
        }
        if (commans.size() > 0) {
            ExpandableTitleModel title = new ExpandableTitleModel();
            title.title = "普通成员";
            title.count = commans.size();
            title.group = UUID.randomUUID().toString();
            groups.put(title.group, commans);
            // The ordinary section starts collapsed unless it holds a checked member, so
            // preselected picks are visible.
            boolean expand = false;
            for (UserInfo info : commans) {
                info.groupId = title.group;
                if (info.isChecked) {
                    expand = true;
                }
            }
            title.expand = expand;
            arrays.add(title);
            if (expand) {
                arrays.addAll(commans);
            }
        }
        return arrays;
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; the search pipeline stops at the same destroy-view
        // event.
        binding = null;
    }

    /**
     * Must be called before the members load, or the earlier picks are not marked.
     */
    public void setSelections(List<UserInfo> selections) {
        this.preSelections = selections;
    }
}
