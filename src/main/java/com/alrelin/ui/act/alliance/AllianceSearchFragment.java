/*
 * Search overlay for alliance activities: each submitted title query goes through a PublishSubject
 * into a switchMap that loads matching activities. Every query produces a loading model followed
 * by either a result model or an error model. modelToView turns these into a progress dialog, a
 * toast, the empty view or a fresh list. Because switchMap drops the previous inner request when a
 * new query arrives, only the latest query's results reach the screen. The keyboard opens shortly
 * after the views are built and is hidden on results or on leaving.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.activity.AllianceActInfo;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.base.common.BasePageViewModel;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.databinding.FragmentActAllianceBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.item.AllianceActsItemFactory;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.listeners.SimplClickListener;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class AllianceSearchFragment extends WJBaseRxFragment implements View.OnClickListener {
  private FragmentActAllianceBinding binding;

  @Inject
  ActivityApi actApi;

  ImageView btnBack;
  EditText input;
  TextView btnSearch;
  PullToRefreshRecyclerView ptrView;
  MultiStateView multistate;

  WJProgressDialog dialog;
  /**
   * Carries search text from doSearch into the pipeline built in initObservables; a PublishSubject
   * does not replay earlier values, so that subscription must exist before the first query.
   */
  PublishSubject<String> searchSource = PublishSubject.create();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection happens on attach, so actApi is set before initViews builds the pipeline that
    // calls it.
    WJApplication.from(context).getUserComponent().inject(this);
  }

  @Override
  protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentActAllianceBinding.inflate(inflater, container, false);
    final View view = binding.getRoot();
    view.setOnClickListener(new SimplClickListener());
    btnBack = binding.btnBack;
    input = binding.input;
    btnSearch = binding.btnSearch;
    ptrView = binding.ptrView;
    multistate = binding.multistate;

    btnBack.setOnClickListener(this);
    btnSearch.setOnClickListener(this);

    ptrView.addItemDecoration(new DividerItemDecoration.LinearBuilder(getContext()).withDefault().build());

    TextView tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
    if (tvNoData != null) {
      tvNoData.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      tvNoData.setText(R.string.act_alliance_empty);
    }

    input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search key submits; returning true consumes it, and other actions fall
        // through to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          doSearch();
          return true;
        }

        return false;
      }
    });

    ptrView.getAdapter().addItemFactory(new AllianceActsItemFactory());
    // Pulling is disabled, so the list only changes when a search completes.
    ptrView.setCanPull(false);

    initObservables();

    return view;
  }

  private void initObservables() {
    addSubscription(
            Observable
                    .timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                      @Override
                      public void call(Long aLong) {
                        input.requestFocus();
                        UIHelper.showInputMethod(input);
                      }
                    }));

    addSubscription(
            searchSource
                    .asObservable()
                    .switchMap(new Func1<String, Observable<BasePageViewModel<AllianceActInfo>>>() {
                      @Override
                      public Observable<BasePageViewModel<AllianceActInfo>> call(String start) {
                        Map<String, String> conditions;
                        // An empty query sends no filters; otherwise the text is sent as the
                        // "title" condition, so "lake" becomes {title=lake}.
                        if (StringUtils.isEmpty(start)) {
                          conditions = Collections.emptyMap();
                        } else {
                          conditions = new HashMap<>();
                          conditions.put("title", start);
                        }

                        return actApi
                                .loadAllianceActs(conditions)
                                .map(new Func1<HttpPageResult<List<AllianceActInfo>>, BasePageViewModel<AllianceActInfo>>() {
                                  @Override
                                  public BasePageViewModel<AllianceActInfo> call(HttpPageResult<List<AllianceActInfo>> result) {
                                    return new BasePageViewModel<>(false, null, result);
                                  }
                                })
                                .startWith(new BasePageViewModel<AllianceActInfo>(true, null, null))
                                .onErrorReturn(new Func1<Throwable, BasePageViewModel<AllianceActInfo>>() {
                                  @Override
                                  public BasePageViewModel<AllianceActInfo> call(Throwable throwable) {
                                    return new BasePageViewModel<>(false, throwable, null);
                                  }
                                });
                      }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BasePageViewModel<AllianceActInfo>>() {
                      @Override
                      public void onNext(BasePageViewModel<AllianceActInfo> viewModel) {
                        super.onNext(viewModel);
                        modelToView(viewModel);
                      }
                    }));
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_back:
        // The keyboard is hidden before finish() so it does not stay open.
        UIHelper.hideInputMethod(input);
        finish();
        break;
      case R.id.btn_search:
        doSearch();
        break;
      default:
        break;
    }
  }

  private void doSearch() {
    String start = input.getText().toString();
    // Empty input shows an error toast and emits nothing, so no request is made.
    if (TextUtils.isEmpty(start)) {
      UIHelper.ToastErrorMessage(getContext(), "搜索关键字不能为空");
      return;
    }

    searchSource.onNext(start);
  }

  @Override
  protected void onLazyLoad() {

  }

  private void modelToView(BasePageViewModel<AllianceActInfo> viewModel) {
    // Every model dismisses the previous dialog, and only a loading model opens a new one.
    if (viewModel.loading) {
      dialogAction(true);
    } else {
      dialogAction(false);

      if (viewModel.throwable != null) {
        // Uses the second part of the message pair from ErrorUtils and falls back to a fixed
        // failure text when that part is empty.
        String str = ErrorUtils.getErrorMsg(viewModel.throwable).second;
        if (TextUtils.isEmpty(str)) {
          str = "搜索失败";
        }

        UIHelper.ToastErrorMessage(getContext(), str);
      } else if (viewModel.isEmpty()) {
        multistate.setViewState(MultiStateView.VIEW_STATE_EMPTY);
      } else {
        UIHelper.hideInputMethod(input);

        multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Old rows are cleared first, so each search replaces the list instead of appending to it.
        ptrView.getAdapter().getDataList().clear();
        ptrView.getAdapter().addAll(viewModel.content.data);
      }
    }
  }

  private void dialogAction(boolean show) {
    // Dismissing any existing dialog first keeps at most one progress dialog shown from here, even
    // if two loading models arrive in a row.
    if (dialog != null) {
      dialog.dismiss();
    }

    if (show) {
      dialog = new WJProgressDialog(getContext());
      dialog.setMsgText(R.string.searching);
      dialog.show();
    }
  }
}
