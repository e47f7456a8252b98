/*
 * Searches either activities or articles by a keyword and lists the paged results with matches
 * highlighted. onCreate binds views, injects dependencies, wires the recycler to three item
 * factories and a divider under the first row, and starts a search if a keyword is already
 * present. Each refresh calls getPageSourceCompat, which selects the API call by type, converts
 * the typed page to an untyped one, and on the first page puts a header string before the results.
 * keyWord is shared by the search box, the API query and the highlighter.
 */
package com.alrelin.ui.main;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.databinding.MoreSearchMainViewBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.search.SearchActItemFactory;
import com.alrelin.ui.search.SearchArtItemFactory;
import com.alrelin.ui.search.SearchCategoryItemFactory;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class MoreSearchActivity extends WjBaseRxRecyclerPageActivity implements View.OnClickListener {

    /**
     * Values for type; this class only reads the field, so the search kind stays fixed once the
     * activity is created.
     */
    public static int TYPE_SEARCH_ACT = 0;
    public static int TYPE_SEARCH_ARTICLE = 1;

    ImageView arrow;
    TextView done;
    EditText searchText;
    MultiStateView multistate;
    PullToRefreshRecyclerView searchResultList;

    int type = TYPE_SEARCH_ACT;
    String keyWord;

    @Inject
    SystemApi systemApi;

    private MoreSearchMainViewBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoreSearchMainViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        arrow = binding.arrow;
        done = binding.done;
        searchText = binding.searchText;
        multistate = binding.multistate;
        searchResultList = binding.searchResultList;
        Bundler.inject(this);
        // Injection must finish before the first search below, which calls systemApi.
        WJApplication.from(this).getUserComponent().inject(this);

        // Shared by the activity and article factories; it reads keyWord at call time, so rows
        // drawn after a new search highlight the new keyword.
        Func1<String, CharSequence> highLightFunc = new Func1<String, CharSequence>() {
            @Override
            public CharSequence call(String s) {
                return addHighLight(s, keyWord);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchResultList.setLayoutManager(layoutManager);
        bindPage(searchResultList,
                new SearchCategoryItemFactory(),
                new SearchActItemFactory(highLightFunc),
                new SearchArtItemFactory(highLightFunc)
        );
        //活动,游记
        final int divider = getResources().getDimensionPixelOffset(R.dimen.height_divider_line);
        final Drawable mDivider = getResources().getDrawable(R.color.divider);
        searchResultList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds divider-height space below adapter position 0, which is the header row on a
                // non-empty first page.
                if (layoutManager.getPosition(view) == 0) {
                    outRect.bottom = divider;
                }
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                int childCount = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    // Draws the divider into that space for position 0 only and stops at the first
                    // match, since only one child can hold that position.
                    if (layoutManager.getPosition(child) == 0) {
                        mDivider.setBounds(left, child.getBottom(), right, child.getBottom() + divider);
                        mDivider.draw(c);
                        break;
                    }
                }
            }
        });
        TextView tipView = (TextView) multistate.getEmptyView().findViewById(R.id.tv_no_data);
        tipView.setText(R.string.search_more_no_result);
        initEvents();
        searchText.setText(keyWord);
        // With a keyword already set, the cursor moves to its end and a refresh starts at once;
        // with none, the list waits for the user.
        if (!StringUtils.isEmpty(keyWord)) {
            searchText.setSelection(keyWord.length());
            searchResultList.manualRefresh();
        }
    }

    private void initEvents() {
        done.setOnClickListener(this);
        arrow.setOnClickListener(this);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search; returning true marks the action as
                // handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return doSearch();
                }
                return false;
            }
        });

    }

    private boolean doSearch() {
        // Trimmed so whitespace-only input counts as empty: "  " gives an error toast and no
        // request, while " run " searches for "run".
        keyWord = searchText.getText().toString().trim();
        if (keyWord.length() > 0) {
            UIHelper.hideInputMethod(searchText);
            // The content view is restored before refreshing, since an earlier search may have
            // left the empty or error view showing.
            multistate.showContentView();
            searchResultList.manualRefresh();
            return true;
        } else {
            UIHelper.ToastErrorMessage(this, "搜索关键字不能为空");
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow:
                this.finish();
                break;
            case R.id.done:
                UIHelper.hideInputMethod(searchText);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<HttpPageResult<List>> getPageSourceCompat(final String start) {
        // Captured once so the header text matches the API used for this page.
        final boolean searchAct = type == TYPE_SEARCH_ACT;
        Observable<HttpPageResult<List>> ac;
        if (searchAct) {
            // Pages of 15 from the given start cursor; the mapping copies more, start and data
            // into an untyped page so both result kinds share one adapter.
            ac = systemApi.searchActivity(keyWord, start, 15).map(new Func1<HttpPageResult<List<ActInfo>>, HttpPageResult<List>>() {
                @Override
                public HttpPageResult<List> call(HttpPageResult<List<ActInfo>> src) {
                    HttpPageResult<List> result = new HttpPageResult<>();
                    result.more = src.more;
                    result.start = src.start;
                    result.data = src.data;
                    return result;
                }
            });
        } else {
            ac = systemApi.searchArticle(keyWord, start, 15).map(new Func1<HttpPageResult<List<ArticleInfo>>, HttpPageResult<List>>() {
                @Override
                public HttpPageResult<List> call(HttpPageResult<List<ArticleInfo>> src) {
                    HttpPageResult<List> result = new HttpPageResult<>();
                    result.more = src.more;
                    result.start = src.start;
                    result.data = src.data;
                    return result;
                }
            });
        }
        return ac.doOnNext(new Action1<HttpPageResult<List>>() {
            @Override
            public void call(HttpPageResult<List> src) {
                // Only a first page (start "0") with results gets the header at index 0; an empty
                // first page adds nothing, leaving the empty view to onPageFinish.
                if ("0".equals(start) && !CollectionUtils.isEmpty(src.data)) {
                    src.data.add(0, searchAct ? "活动" : "游记");
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public void onPageFinish(String start, HttpPageResult result) {
        super.onPageFinish(start, result);
        // Checked after the base class handles the page, so an adapter with no rows shows the
        // no-result view.
        if (getAdapter().getDataCount() == 0) {
            multistate.showEmptyView();
        }
    }

    @Override
    public void onPageError(String start, Throwable t) {
        super.onPageError(start, t);
        // Only a failure on the first page replaces the list with the error view; later page
        // failures keep the rows already shown.
        if ("0".equals(start)) {
            multistate.showErrorView();
        }
    }

    /**
     * Colors every non-overlapping occurrence of pattern in content green. Example with content
     * "run to run" and pattern "run": a span covers 0 to 3, the search resumes at 3 and finds 7, a
     * span covers 7 to 10, then indexOf returns -1 and the loop ends.
     */
    private CharSequence addHighLight(String content, String pattern) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // This check reads the keyWord field rather than pattern; the caller in onCreate passes
        // keyWord as pattern.
        if (TextUtils.isEmpty(keyWord)) {
            return content;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int pos = content.indexOf(pattern);

        if (pos >= 0) {
            //有关键字,设置颜色
            final int len = pattern.length();
            while (pos < content.length() && pos >= 0) {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MoreSearchActivity.this, R.color.green)),
                        pos, len + pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Resuming after the end of the match keeps matches from overlapping, e.g. "aa" in
                // "aaa" is marked once.
                pos = content.indexOf(pattern, pos + len);
            }
        }
        return builder;
    }
}
