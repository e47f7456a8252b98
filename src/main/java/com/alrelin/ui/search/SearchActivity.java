/*
 * Search screen: the typed or launch-supplied keyword goes to SystemApi.search, and the returned
 * mixed list of header strings, user, club and other rows and SearchMoreModel entries is shown in
 * one RecyclerView through type-specific item factories. The keyWord field ties the parts
 * together: doSearch sets it, and the result callback and the empty-state message read it. The
 * highlight function given to four of the factories also reads it, at bind time, to colour
 * matches. An item decoration draws dividers and gaps by looking at neighbouring item types, and a
 * text watcher brings back the tip panel while no keyword is set.
 */
package com.alrelin.ui.search;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.SearchMainViewBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SearchActivity extends WJBaseActivity {
    /**
     * Holds every result row; a successful non-empty search replaces its whole data list, and the
     * text watcher clears it.
     */
    AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(new ArrayList());

    /**
     * Filled from launch extras by Bundler.inject; when non-empty, onCreate searches for it at
     * once.
     */
    String text;
    @Inject
    SystemApi systemApi;
    private SearchMainViewBinding binding;

    TextView btnCancel;
    EditText searchInput;
    MultiStateView multiStateView;
    RecyclerView recyclerView;
    ConstraintLayout searchTip;

    /**
     * Trimmed keyword of the latest doSearch call, including a blank one that was rejected;
     * highlighting, the empty-result message and the text watcher all read it.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: extras are injected into text and dependencies into systemApi before
        // anything reads them, and initViews assigns the view fields that the rest of onCreate
        // uses.
        Bundler.inject(this);
        WJApplication.from(this).getUserComponent().inject(this);
        binding = SearchMainViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        // Reads keyWord when invoked, not when created, so rows bound after a new search highlight
        // the new keyword.
        Func1<String, CharSequence> highLightFunc = new Func1<String, CharSequence>() {
            @Override
            public CharSequence call(String s) {
                return addHighLight(s, keyWord);
            }
        };

        adapter.addItemFactory(new SearchCategoryItemFactory());
        adapter.addItemFactory(new SearchUserItemFactory(highLightFunc));
        adapter.addItemFactory(new SearchClubItemFactory(highLightFunc));
        adapter.addItemFactory(new SearchActItemFactory(highLightFunc));
        adapter.addItemFactory(new SearchArtItemFactory(highLightFunc));
        adapter.addItemFactory(new SearchMoreItemFactory());

        // padding is the gap added above each header, padding15 the side inset of dividers between
        // user/club rows, and dividerHalf the divider thickness.
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp10);
        int padding15 = getResources().getDimensionPixelOffset(R.dimen.dp15);
        int dividerHalf = getResources().getDimensionPixelOffset(R.dimen.dp_0d5);
        final Drawable mDivider = getResources().getDrawable(R.color.divider);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);

                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();

                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);

                    int position = recyclerView.getChildAdapterPosition(child);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // Two bands, each dividerHalf tall: one starting at the child's top edge, one
                    // starting just below its bottom margin.
                    final int top = child.getTop();
                    final int bottom = top + dividerHalf;
                    final int top1 = child.getBottom() + params.bottomMargin;
                    final int bottom1 = top1 + dividerHalf;
                    Object o = adapter.getItem(position);
                    Object nexto = null;
                    // The last item has no successor, so nexto stays null and a final user or club
                    // row gets no bottom divider.
                    if (position < adapter.getItemCount() - 1) {
                        nexto = adapter.getItem(position + 1);
                    }
                    // Header strings and SearchMoreModel rows get full-width lines above and
                    // below; a user or club row gets only a bottom line, inset 15dp on each side
                    // when another user or club follows, full width before any other kind.
                    if (o instanceof String || o instanceof SearchMoreModel) {
                        mDivider.setBounds(left, top, right, bottom);
                        mDivider.draw(c);
                        mDivider.setBounds(left, top1, right, bottom1);
                        mDivider.draw(c);
                    } else if (o instanceof UserInfo || o instanceof ClubInfo) {
                        if (nexto != null) {
                            if (nexto instanceof UserInfo || nexto instanceof ClubInfo) {

                                mDivider.setBounds(left + padding15, top1, right - padding15, bottom1);

                            } else {
                                mDivider.setBounds(left, top1, right, bottom1);
                            }
                            mDivider.draw(c);
                        }
                    }

                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp bottom gap to any row whose next item is a header String, separating
                // sections; the last row gets no extra offset.
                int pos = parent.getChildAdapterPosition(view);
                if (pos < adapter.getItemCount() - 1) {
                    Object o = adapter.getItem(pos + 1);
                    if (o instanceof String) {
                        outRect.bottom = padding;
                    }
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the event to the default editor handling after the search
                // has started.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });
        // With launch text, the field is filled and searched immediately; otherwise the keyboard
        // is opened on the main thread once a 200 ms timer fires.
        if (!TextUtils.isEmpty(text)) {
            searchInput.setText(text);
            doSearch();
        } else {
            Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    UIHelper.showInputMethod(searchInput);
                }
            });
        }
    }


    private void initViews() {
        btnCancel = binding.cancel;
        searchInput = binding.searchText;
        multiStateView = binding.multistate;
        recyclerView = binding.recyclerView;
        searchTip = binding.include.getRoot();

        // Hides the keyboard before finishing the screen.
        btnCancel.setOnClickListener(v -> {
            UIHelper.hideInputMethod(searchInput);
            finish();
        });

        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // keyWord changes only in doSearch, so this reset to an empty list and visible tip
                // runs only while no search has been made or the last attempt was blank, not
                // simply whenever the input becomes empty.
                if (TextUtils.isEmpty(keyWord)) {
                    adapter.clear();
                    multiStateView.showContentView();
                    searchTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void doSearch() {
        // Blank input, after trimming, shows an error toast and sends no request, but keyWord has
        // still been overwritten with the empty string.
        this.keyWord = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(this.keyWord)) {
            UIHelper.ToastErrorMessage(this, "搜索关键字不能为空");
            return;
        }
        // query is a final copy, so each response stamps its own keyword onto its SearchMoreModel
        // rows even if keyWord changes before it arrives.
        final String query = keyWord;
        // doOnNext runs before observeOn, so the stamping happens on the thread the API emits on,
        // ahead of the UI update; takeUntil stops delivery once the activity's DESTROY event
        // fires.
        systemApi.search(query).doOnNext(new Action1<List>() {
            @Override
            public void call(List list) {
                for (Object o : list) {
                    if (o instanceof SearchMoreModel) {
                        ((SearchMoreModel) o).keyWord = query;
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).takeUntil(RxNavi.observe(navi, Event.DESTROY)).subscribe(new HttpSubscriber<List>(this, true, "", true, false) {
            @Override
            public void onNext(List list) {
                super.onNext(list);
                searchTip.setVisibility(View.GONE);
                UIHelper.hideInputMethod(searchInput);
                // An empty or null result shows the empty view, setting its tv_no_data text when
                // that view exists; otherwise the list replaces the adapter data.
                if (CollectionUtils.isEmpty(list)) {
                    View emptyView = multiStateView.getEmptyView();
                    if (emptyView != null) {
                        TextView tvWarning = emptyView.findViewById(R.id.tv_no_data);
                        tvWarning.setText("没有找到" + keyWord + "的相关结果");
                    }
                    multiStateView.showEmptyView();
                } else {
                    multiStateView.showContentView();
                    adapter.setDataList(list);
                }

            }
        });
    }

    /**
     * Colours every non-overlapping occurrence of keyWord in text green; empty text gives "", and
     * an empty keyWord field returns text unchanged. Example: text "abab", keyword "ab": spans
     * 0–2, then 2–4, then indexOf from 4 returns -1.
     */
    private CharSequence addHighLight(String text, String keyWord) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else if (TextUtils.isEmpty(this.keyWord)) {
            return text;
        } else {
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            int start = text.indexOf(keyWord);
            if (start >= 0) {
                // Each new search starts at the previous match's end, so matches never overlap,
                // and indexOf returning -1 ends the loop.
                while (start < text.length() && start >= 0) {
                    int end = start + keyWord.length();
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.green)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = text.indexOf(keyWord, end);
                }
            }
            return span;
        }
    }
}
