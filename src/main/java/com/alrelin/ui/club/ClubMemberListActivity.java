/*
 * Shows a club's member list, loading every member page by page from the club API before showing
 * anything. The activity needs a ClubInfo set by Bundler injection in onCreate and finishes at
 * once if there is none. Each page is appended to originUsers while the loading view reports
 * progress. When the last page arrives, the members are grouped under a manager node and a member
 * node for the TreeAdapter. A search overlay, inflated from a ViewStub on first use, pushes
 * trimmed query text into a relay that filters originUsers by nickname on an io thread and hands
 * matches to a second adapter. The search chain and each page request stop on the activity's
 * destroy event.
 */
package com.alrelin.ui.club;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay.PublishRelay;
import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxRetry;
import com.alrelin.databinding.ActivityClubMemberListBinding;
import com.alrelin.lib.widget.tree.TreeAdapter;
import com.alrelin.lib.widget.tree.TreeNode;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.club.UserLebel;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClubMemberListActivity extends WJBaseActivity {

    public static int GRANT_VP = ClubRoleType.TYPE_VP;
    public static int GRANT_MANAGER = ClubRoleType.TYPE_MANAGER;
    public static int GRANT_LEADER = 5;
    public static int GRANT_REMOVE = -1;

    private ActivityClubMemberListBinding binding;
    private SearchView searchView;
    private RecyclerView searchResult;
    private ProgressBar progressBar;
    private TextView textLoadResult;
    private FrameLayout searchContent;
    /**
     * Page size sent with each request; the 100 is replaced in onCreate by a value derived from
     * the club's memberCount.
     */
    private int pagePerCount = 100;
    /**
     * Running total of members received across pages of the current load; loadMembers resets it to
     * 0.
     */
    private int loadCount = 0;

    @Inject
    ClubApi clubApi;

    ClubInfo info;

    /**
     * Every member gathered by the current load, in page order. It feeds both the tree and the
     * search, and an empty query shows this same list instance rather than a copy.
     */
    private List<WJUserBaseInfo> originUsers = new ArrayList<>();
    /**
     * Top-level group nodes handed to the TreeAdapter: at most two, managers first, rebuilt by
     * parseTreeNode after the last page.
     */
    private List<TreeNode> treeNodes = new ArrayList<>();
    private TreeAdapter adapter = new TreeAdapter(false, 0);

    /**
     * Carries trimmed query text from the SearchView into the filtering chain that onCreate
     * subscribes once.
     */
    private PublishRelay<String> searchSource = PublishRelay.create();
    private AssemblyRecyclerAdapter searchAdapter = new AssemblyRecyclerAdapter(new ArrayList());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClubMemberListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundler.inject(this);
        WJApplication.from(this).getUserComponent().inject(this);
        // Every later step reads info (memberCount, clubID), so without it the activity closes
        // before any view or request is set up.
        if (info == null) {
            finish();
            return;
        }
        pagePerCount = Common.getPageCount(info.memberCount);
        binding.immersiveActionBar.setDisplayHomeAsUp();
        binding.immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens only in the content state, after a load has finished with at least
                // one group. While loading, on error or when empty, the button does nothing, so
                // search never runs over a partial originUsers.
                if (binding.multistate.getViewState() != MultiStateView.VIEW_STATE_CONTENT) {
                    return;
                }
                showSearchLayout();
            }
        });
        setTitleView(R.string.club_member_title);

        // Tapping the error view restarts the whole load from the first page.
        binding.multistate.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMembers();
            }
        });

        // These loading-view children must be found before loadMembers runs, since
        // updateLoadingResult writes to them on its first call.
        textLoadResult = (TextView) binding.multistate.getLoadingView().findViewById(R.id.text_member);
        progressBar = (ProgressBar) binding.multistate.getLoadingView().findViewById(R.id.progress_bar);

        adapter.addItemFactory(new ClubMemberItemFactory());
        adapter.addItemFactory(new ClubMemberTitleFactory());

        adapter.setNodeClickListener(new TreeAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode treeItem, RecyclerView.ViewHolder holder) {
                // Only group nodes react. The arrow is turned toward the opposite of the node's
                // current expansion state; leaf taps do nothing here.
                if (!treeItem.isLeaf()) {
                    onToggle(!treeItem.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean expand, RecyclerView.ViewHolder holder) {
                if (holder instanceof ClubMemberTitleFactory.ClubMemberItemView) {
                    ImageView arrow = ((ClubMemberTitleFactory.ClubMemberItemView) holder).getArrow();
                    // The group arrow points sideways at 0 degrees when collapsed and turns 90
                    // degrees when expanded.
                    int rotation = expand ? 90 : 0;
                    arrow.animate().rotation(rotation).start();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration.LinearBuilder(this).withDefault().build());

        // Search pipeline: single-character queries are dropped, and a newer query replaces any
        // unfinished older one through switchMap. Matching runs on the io scheduler and results
        // are applied to searchAdapter on the main thread.
        searchSource.takeUntil(RxNavi.observe(navi, Event.DESTROY)).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String text) {
                // Example: "a" is dropped and the previous results stay; "ab" passes. The empty
                // string also passes so that clearing the box restores the full list.
                return text.length() == 0 || text.length() >= 2;
            }
        }).observeOn(Schedulers.io()).switchMap(new Func1<String, Observable<List<WJUserBaseInfo>>>() {
            @Override
            public Observable<List<WJUserBaseInfo>> call(String text) {
                if (TextUtils.isEmpty(text)) {
                    return Observable.just(originUsers);
                }
                List<WJUserBaseInfo> list = new ArrayList<>();
                for (WJUserBaseInfo info : originUsers) {
                    // Matching is a case-sensitive substring test on the nickname; members with a
                    // null nick never match.
                    if (info.nick != null && info.nick.contains(text)) {
                        list.add(info);
                    }
                }
                return Observable.just(list);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<List<WJUserBaseInfo>>() {
            @Override
            public void onNext(List<WJUserBaseInfo> list) {
                super.onNext(list);
                searchAdapter.setDataList(list);
            }
        });
        // Started last, once the loading views, adapters and search chain are all in place.
        loadMembers();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search overlay and clears its query; only when the overlay is
        // hidden or was never inflated does it leave the activity.
        if (searchContent != null && searchContent.getVisibility() == View.VISIBLE) {
            searchContent.setVisibility(View.GONE);
            searchView.setQuery("", false);
        } else {
            super.onBackPressed();
        }
    }

    private void showSearchLayout() {
        ensureSearchLayout();
        // Each opening starts from the full member list, whatever the last search showed.
        searchAdapter.setDataList(originUsers);
        searchContent.setVisibility(View.VISIBLE);
        // Focusing the text field and showing the keyboard wait 100 ms on the main thread, after
        // the overlay has been made visible.
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                EditText text = (EditText) searchView.findViewById(R.id.search_src_text);
                text.requestFocus();
                searchView.onActionViewExpanded();
                UIHelper.showInputMethod(text);
            }
        });
    }

    /**
     * Inflates the overlay only once. Later calls return early, which also keeps SearchItemFactory
     * and the divider from being added twice.
     */
    private void ensureSearchLayout() {
        if (searchContent != null) {
            return;
        }
        ViewStub stub = (ViewStub) findViewById(R.id.viewStub);
        stub.inflate();
        searchContent = (FrameLayout) findViewById(R.id.search_content);
        searchView = (SearchView) findViewById(R.id.search);
        searchResult = (RecyclerView) findViewById(R.id.search_result);
        searchResult.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter.addItemFactory(new SearchItemFactory());
        searchResult.setAdapter(searchAdapter);
        searchResult.addItemDecoration(new DividerItemDecoration.LinearBuilder(this).withDefault().build());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit and text change both push the trimmed text. Submit reports the event as
                // handled; change returns false.
                searchSource.call(s.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchSource.call(s.trim());
                return false;
            }
        });

        // Closing hides the overlay and the keyboard but keeps the query text, unlike the back
        // key.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchContent.setVisibility(View.GONE);
                UIHelper.hideInputMethod(searchView);
                return false;
            }
        });
    }

    /**
     * Full reload from the first page, used by onCreate and by the error view. Clearing both lists
     * first stops a retry from duplicating members collected by a failed attempt.
     */
    private void loadMembers() {
        binding.multistate.showLoadingView();
        updateLoadingResult(0);
        loadCount = 0;
        originUsers.clear();
        treeNodes.clear();
        loadPage("0");
    }

    /**
     * Requests one page. If the response says there is more, it recurses with the returned start
     * cursor, so pages arrive strictly one after another. The call is wrapped in RxRetry with a
     * count of 3. An error on any page shows the error view and leaves earlier pages in
     * originUsers until the next loadMembers.
     */
    private void loadPage(final String start) {
        clubApi.getClubMembers(info.clubID, 0, start, pagePerCount).retryWhen(new RxRetry(this, 3 )).observeOn(AndroidSchedulers.mainThread()).takeUntil(RxNavi.observe(navi, Event.DESTROY)).subscribe(new BaseSubscriber<HttpPageResult<List<WJUserBaseInfo>>>() {
            @Override
            public void onNext(HttpPageResult<List<WJUserBaseInfo>> result) {
                super.onNext(result);
                // Example: 250 members in pages of 100 gives running totals of 100, 200 and 250 in
                // the loading text.
                loadCount += result.data.size();
                updateLoadingResult(loadCount);
                originUsers.addAll(result.data);
                if (result.more) {
                    loadPage(result.start);
                    return;
                }

                // The tree is built once, from the complete list, only after the final page.
                parseTreeNode(originUsers);
                adapter.setNodes(treeNodes);
                // With no members, parseTreeNode adds no group, the adapter has no data and the
                // empty view is shown.
                if (adapter.getDataCount() == 0) {
                    binding.multistate.showEmptyView();
                } else {
                    binding.multistate.showContentView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.multistate.showErrorView();
            }
        });
    }

    private void updateLoadingResult(int loadCount) {
        // Shows how many members have been loaded so far against the club's total memberCount.
        textLoadResult.setText(String.format(Locale.getDefault(), "已加载%s人, 共%d人", loadCount, info.memberCount));
        // Integer percent with a floor of 5, so the bar is never blank. Example: 30 of 1000 gives
        // 3, raised to 5; 500 of 1000 gives 50.
        int progress = loadCount * 100 / info.memberCount;
        if (progress < 5) progress = 5;
        progressBar.setProgress(progress);
    }

    /**
     * Splits members by isManager into two groups, each labelled with its child count, e.g. 3
     * managers and 40 members give labels ending in (3) and (40). A group with no children is left
     * out, and the manager group always comes first.
     */
    private void parseTreeNode(List<WJUserBaseInfo> infos) {
        TreeNode managerNode = new TreeNode();
        TreeNode memberNode = new TreeNode();
        for (WJUserBaseInfo info : infos) {
            TreeNode tmp = new TreeNode();
            tmp.setContent(info);
            if (info.isManager()) {
                managerNode.addChild(tmp);
                tmp.setParent(managerNode);
            } else {
                memberNode.addChild(tmp);
                tmp.setParent(memberNode);
            }
        }

        if (!CollectionUtils.isEmpty(managerNode.getChildren())) {
            managerNode.setContent("管理员(" + managerNode.getChildren().size() + ")");
            treeNodes.add(managerNode);
        }

        if (!CollectionUtils.isEmpty(memberNode.getChildren())) {
            memberNode.setContent("成员(" + memberNode.getChildren().size() + ")");
            treeNodes.add(memberNode);
        }
    }

    /**
     * Lets the search adapter render WJUserBaseInfo entries with the same row layout as the member
     * list.
     */
    class SearchItemFactory extends AssemblyRecyclerItemFactory<SearchItemView> {

        @Override
        public boolean isTarget(Object o) {
            return o instanceof WJUserBaseInfo;
        }

        @Override
        public SearchItemView createAssemblyItem(ViewGroup viewGroup) {
            return new SearchItemView(R.layout.listitem_club_member, viewGroup);
        }
    }

    /**
     * Search result row with the selection icon and checkbox hidden. Tapping the level icon opens
     * the member's badgeUrl in a browser; tapping the row opens the member's space by userID. Both
     * read the item bound at click time through getData.
     */
    class SearchItemView extends BaseAssemblyRecyclerItem<WJUserBaseInfo> {

        NetImageView userIcon;
        ImageView lvIcon;
        TextView idItemText;
        UserLebel userLebel;
        ImageView idItemIcon;
        CheckBox cb;

        public SearchItemView(int resid, ViewGroup parent) {
            super(resid, parent);
            userIcon = (NetImageView) findViewById(R.id.user_icon);
            lvIcon = (ImageView) findViewById(R.id.lvIcon);
            idItemText = (TextView) findViewById(R.id.id_item_text);
            userLebel = (UserLebel) findViewById(R.id.user_lebel);
            idItemIcon = (ImageView) findViewById(R.id.id_item_icon);
            idItemIcon.setVisibility(View.GONE);
            cb = (CheckBox) findViewById(R.id.cb);
            cb.setVisibility(View.GONE);
            lvIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.startWebBrowser(getItemView().getContext(), getData().badgeUrl);
                }
            });
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.startOtherSpaceWjbaActivity(getItemView().getContext(), getData().userID);
                }
            });
        }

        @Override
        protected void onSetData(int i, WJUserBaseInfo info) {
            super.onSetData(i, info);
            lvIcon.setImageResource(LevelUtil.getUserLevelResId(info.badge));
            idItemText.setText(info.nick);
            userIcon.load160X160Image(info.avatar, 10);
            userLebel.setLabel(info.roleType);
        }
    }
}
