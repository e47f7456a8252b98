/*
 * Lets the user pick a city by typing. The full city list is read from a response cache and parsed
 * off the main thread. Every text change is pushed into a subject, and a debounced search filters
 * that list on a computation thread into the list the adapter shows. Results are ordered by the
 * model's type field, and the no-result label swaps with the list whenever results change. Tapping
 * a result stores its name, request city and history entry in LocalStore, then returns
 * SEARCH_RESULT_CODE and closes; the cancel button closes without setting a result.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alrelin.R;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.activity.ActivityCityList;
import com.alrelin.api.data.activity.CityModel;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.listeners.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 城市搜索
 *
 */
public class SearchCityActivity extends WJBaseRxActivity implements View.OnClickListener {
    /**
     * The caller launches with SEARCH_REQUEST_CODE and gets SEARCH_RESULT_CODE back. The chosen
     * city travels through LocalStore, because the returned intent carries no extras.
     */
    public final static int SEARCH_REQUEST_CODE = 0x4D;
    public final static int SEARCH_RESULT_CODE = 0x58;
    private LinearLayout mInputLayout;
    private LinearLayout ll_list_data;
    private Button mCancelBtn;
    private EditText inputTextView;
    private ListView listView;
    private SearchListAdapter searchAdapter;
    private TextView tv_search_no;
    /**
     * cityList holds every city parsed from the cache and is only read by the search. searchList
     * is the same list instance the adapter renders, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<CityModel> cityList = new ArrayList<>();
    private List<CityModel> searchList = new ArrayList<>();
    /**
     * Each trimmed text change is emitted here. searchCity subscribes to it with a debounce, and
     * initData re-emits the current text once the cities arrive.
     */
    PublishSubject<String> query = PublishSubject.create();
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        // initView runs first so the adapter and views exist before the listeners and the data
        // load refer to them.
        initView();
        setListener();
        initData();
        // Focus and the soft keyboard are requested 500 ms after creation, so the input view is
        // attached and laid out before it takes focus.
        inputTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputTextView.requestFocus();
                UIHelper.showInputMethod(inputTextView);
            }
        }, 500);
    }

    private void initView() {
        mInputLayout = (LinearLayout) findViewById(R.id.input_layout);
        ll_list_data = (LinearLayout) findViewById(R.id.ll_list_data);
        mCancelBtn = (Button) findViewById(R.id.btn_cancel);
        inputTextView = (EditText) findViewById(R.id.input_location);
        listView = (ListView) findViewById(R.id.listView);
        tv_search_no = (TextView) findViewById(R.id.tv_search_no);
        searchAdapter = new SearchListAdapter(this, searchList);
        listView.setAdapter(searchAdapter);
    }

    private void setListener() {
        mCancelBtn.setOnClickListener(this);
        inputTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String queryText = s.toString().trim();
                query.onNext(queryText);
            }
        });


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change, including the return to idle, hides the keyboard so it
                // does not cover the results.
                UIHelper.hideInputMethod(inputTextView);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes searchList directly, because the adapter renders that same
                // list.
                CityModel model = searchList.get(position);
                if (null != model && !StringUtils.isEmpty(model.name)) {
                    inputTextView.setText(model.name);
                    UIHelper.hideInputMethod(inputTextView);
                    Intent intent = new Intent();
                    LocalStore.shareInstance().setActLocationCity(model.name);
                    // When the model has no requestCity, its display name is also stored as the
                    // request city.
                    if (StringUtils.notEmpty(model.requestCity)) {
                        LocalStore.shareInstance().setActRequestCity(model.requestCity);
                    } else {
                        LocalStore.shareInstance().setActRequestCity(model.name);
                    }
                    LocalStore.shareInstance().setActCityHistoryList(model);
                    // setResult runs before finish so that the caller's onActivityResult sees
                    // SEARCH_RESULT_CODE.
                    setResult(SEARCH_RESULT_CODE, intent);
                    SearchCityActivity.this.finish();
                }
            }
        });
    }

    private void initData() {

        // The cached "cities" response is read and decoded inside the observable, so the byte read
        // and JSON parse run on the scheduler that RxSchedulers.io() applies rather than directly
        // in onCreate.
        Observable.create(new Observable.OnSubscribe<ActivityCityList>() {
            @Override
            public void call(Subscriber<? super ActivityCityList> subscriber) {
                byte[] responseInCache = ResponseCache.shareInstance()
                        .loadFromCache("cities");
                // A missing or zero-length cache entry still emits an empty ActivityCityList and
                // completes. The subscriber's onNext and onEnd therefore still run, and searches
                // simply find nothing.
                if (responseInCache == null || responseInCache.length == 0) {
                    subscriber.onNext(new ActivityCityList());
                    subscriber.onCompleted();
                    return;
                }

                String content = new String(responseInCache);
                try {
                    subscriber.onNext(gson.fromJson(content, ActivityCityList.class));
                } catch (Exception e) {
                    subscriber.onNext(new ActivityCityList());
                }
                subscriber.onCompleted();
            }
        })
        .compose(RxSchedulers.<ActivityCityList>io())
        .subscribe(new BaseSubscriber<ActivityCityList>() {
            @Override
            public void onEnd() {
                super.onEnd();
                KLog.i("devlog", "cityList.size() = " + cityList.size());
            }

            @Override
            public void onNext(ActivityCityList currentNode) {
                super.onNext(currentNode);
                // Gson leaves cities null when the JSON lacks that field, so the list is only
                // extended when it is present.
                if (currentNode.cities != null) {
                    cityList.addAll(currentNode.cities);
                }
                // Text typed before the list had loaded was matched against an empty list; search
                // it again now that the list is here.
                if (inputTextView.length() > 0) {
                    query.onNext(inputTextView.getText().toString().trim());
                }
            }
        });
        // The search pipeline is subscribed right after the asynchronous load starts. Queries
        // typed during loading are searched against the still-empty list and later repeated by
        // onNext above.
        searchCity();
    }

    private void searchCity() {
        // A query passes once the text has stayed unchanged for 200 ms, so only the final text of
        // a burst of changes is searched.
        addSubscription(
                query.debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.computation())
                    .switchMap(new Func1<String, Observable<List<CityModel>>>() { // search input
                        @Override
                        public Observable<List<CityModel>> call(String query) {
                            // This local cityList shadows the field. The loop reads the field
                            // through SearchCityActivity.this, while the local collects the
                            // ordered result.
                            List<CityModel> cityList = new ArrayList<>();
                            List<CityModel> zuesList = new ArrayList<>();
                            List<CityModel> provinceList = new ArrayList<>();
                            List<CityModel> countryList = new ArrayList<>();
                            // Matches are sorted into buckets by type and then concatenated,
                            // keeping source order inside each bucket. For example, matches of
                            // types 2, 0, 1, 5 in that order come out as 0, 5, 1, 2.
                            for (CityModel cityModel : SearchCityActivity.this.cityList) {
                                if (cityModel.match(query)) {

                                    // zuesList first , then provinceList , countryList are in last.
                                    if (cityModel.type == 1) {
                                        provinceList.add(cityModel);
                                    } else if (cityModel.type == 2) {
                                        countryList.add(cityModel);
                                    } else {
                                        zuesList.add(cityModel);
                                    }
                                }
                            }

                            cityList.addAll(zuesList);
                            cityList.addAll(provinceList);
                            cityList.addAll(countryList);

                            // The inner observable emits synchronously, so switchMap acts as a
                            // plain map from query to result list.
                            return Observable.just(cityList);
                        }
                    })
                    .compose(RxSchedulers.<List<CityModel>>io())
                    .subscribe(new BaseSubscriber<List<CityModel>>() {
                        @Override
                        public void onNext(List<CityModel> result) {
                            super.onNext(result);
                            // Clearing first makes each query replace the previous results. A null
                            // or empty result leaves the list empty, which shows the no-result
                            // label.
                            searchList.clear();
                            if (result != null && result.size() > 0) {
                                searchList.addAll(result);
                            }
                            setEmptyView();
                            searchAdapter.notifyDataSetChanged();
                        }
                        })
        );
    }

    /**
     * Shows the list container when there is at least one result and the no-result text otherwise;
     * the two views are never visible together.
     */
    private void setEmptyView() {

        if (null != searchList && searchList.size() > 0) {
            ll_list_data.setVisibility(View.VISIBLE);
            tv_search_no.setVisibility(View.GONE);
        } else {
            ll_list_data.setVisibility(View.GONE);
            tv_search_no.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each CityModel to a single-text row and recycles rows through ViewHolder tags.
     * getCount treats a null list as empty.
     */
    public class SearchListAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<CityModel> list;

        public SearchListAdapter(Context context, List<CityModel> list) {
            inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_search_city_selecter, null);
                holder.cityname = (TextView) convertView
                        .findViewById(R.id.tv_city_name);
                convertView.setTag(holder);
            } else {
                holder = (SearchListAdapter.ViewHolder) convertView.getTag();
            }
            // The row shows the model's address, while selection uses its name.
            String cityname = list.get(position).address;
            holder.cityname.setText(cityname);
            return convertView;
        }

        class ViewHolder {
            TextView cityname;

        }
    }

    @Override
    public void onClick(View v) {
        // Cancelling finishes without setResult, so the caller receives Activity.RESULT_CANCELED
        // and LocalStore is left unchanged.
        if (v.getId() == R.id.btn_cancel) {
            UIHelper.hideInputMethod(inputTextView);
            SearchCityActivity.this.finish();
        }
    }


}
