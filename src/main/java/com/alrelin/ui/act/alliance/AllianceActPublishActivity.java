/*
 * Screen for creating an alliance activity from a line, or for editing an existing one; the mode
 * is fixed once in onCreate from the launch ids. On start it loads data into a MultiStateView: the
 * line's schedule list and start time when publishing, or the activity's date, description,
 * leaders and gathering points when editing. The date, gathering and leader buttons open fragments
 * in R.id.content, and the choices end up in the year/month/dayOfMonth, gatherInfos and users
 * fields. validateData checks those fields and publicAct sends them to the publish or modify call.
 * On success the screen finishes, while HTTP error code 104 reloads the schedule and clears the
 * chosen date.
 */
package com.alrelin.ui.act.alliance;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActGatherInfo;
import com.alrelin.api.data.activity.ActScheduleInfo;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityActAlliancePublishBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action3;
import rx.functions.Func2;

public class AllianceActPublishActivity extends WJBaseActivity implements View.OnClickListener {

    /**
     * Upper bound on the description length, used both by the input's LengthFilter and as the
     * denominator of the counter text.
     */
    private static final int MAX_DESC_COUNT = 200;

    /**
     * Schedule list for the line, set only by fetchSchedulers or reloadSchedule; it stays null in
     * edit mode and is handed to the date fragment as is.
     */
    private ArrayList<ActScheduleInfo> scheduleInfos;
    /**
     * Start time in epoch milliseconds, taken from the detail's begin field, or from the current
     * clock when publishing and begin is absent; it is passed to the gathering fragment.
     */
    private long actStartTime;

    /**
     * Selected date in Calendar terms, with a zero-based month; year or dayOfMonth equal to 0
     * means no date has been picked yet.
     */
    private int year, month, dayOfMonth;
    /**
     * Current gathering points and leaders; null until a selection or the edit-mode load supplies
     * them, and read as-is by publicAct.
     */
    private List<ActGatherInfo> gatherInfos;
    private List<UserInfo> users;

    //====== params ========
    int lineId;
    /**
     * actId names the activity to edit; with lineId 0 and actId above 0 the screen runs in edit
     * mode.
     */
    long actId;
    /**
     * Passed to the date fragment; it stays 2 unless the launch bundle carries line_count, because
     * the parser only overwrites keys that are present.
     */
    int lineCount = 2;
    private boolean editMode = false;
    private ActivityActAlliancePublishBinding binding;

    @Inject
    ActivityApi actApi;
    @Inject
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        // Must follow Bundler.inject, which sets lineId and actId. Example: lineId 0 and actId 42
        // gives edit mode, while lineId 5 with any actId gives publish mode.
        editMode = lineId == 0 && actId > 0;

        // Fills actApi and gson, which fetchData below uses, so this must run before it.
        WJApplication
                .from(this)
                .getUserComponent()
                .inject(this);

        binding = ActivityActAlliancePublishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitle(R.string.title_act_alliance);

        // Tapping the error state retries the same load that fetchData picks for the current mode.
        View errorView = binding.multistate.getView(MultiStateView.VIEW_STATE_ERROR);
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchData();
                }
            });
        }

        binding.btnDate.setOnClickListener(this);
        binding.btnGather.setOnClickListener(this);
        binding.btnLeader.setOnClickListener(this);
        binding.btnPublish.setOnClickListener(this);
        // The same button serves both modes and only its label changes; publicAct decides between
        // publish and modify.
        if (editMode) {
            binding.btnPublish.setText(R.string.done);
        }

        // Caps typed text at MAX_DESC_COUNT characters, so typing cannot push the counter beyond
        // 200/200.
        binding.editActDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DESC_COUNT)});

        // Shows the initial 0/200 counter, since the watcher below fires only on later changes.
        onDescChange("");

        fetchData();
        // Registered before any response can arrive, because results are delivered on the main
        // thread after onCreate returns; so the text set by fetchActInfo also refreshes the
        // counter.
        binding.editActDesc.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same format as onDescChange; for example, a 37-character text shows 37/200.
                String text = s.length() + "/" + MAX_DESC_COUNT;
                binding.textCount.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Edit mode loads the existing activity; publish mode loads the line's schedule.
     */
    private void fetchData() {
        if (editMode) {
            fetchActInfo();
        } else {
            fetchSchedulers();
        }
    }

    private void fetchSchedulers() {
        binding.multistate.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // zip waits for both requests and emits only the schedule list. The detail response is
        // used just for its side effect on actStartTime, a failure in either request goes to
        // onError and the error view, and takeUntil drops results after destroy.
        Observable
                .zip(actApi.allianceActSchedule(lineId),
                        actApi.actDetail(lineId, 1)
                                .doOnNext(new Action1<JsonObject>() {
                                    @Override
                                    public void call(JsonObject jsonObject) {
                                        // A missing or JSON-null begin falls back to the current
                                        // time, so the gathering fragment still gets a start time.
                                        if (jsonObject.has("begin") && !jsonObject.get("begin").isJsonNull()) {
                                            actStartTime = jsonObject.getAsJsonPrimitive("begin").getAsLong();
                                        } else {
                                            actStartTime = System.currentTimeMillis();
                                        }
                                    }
                                }),
                        new Func2<ArrayList<ActScheduleInfo>, JsonObject, ArrayList<ActScheduleInfo>>() {
                            @Override
                            public ArrayList<ActScheduleInfo> call(ArrayList<ActScheduleInfo> actScheduleInfos, JsonObject jsonObject) {
                                return actScheduleInfos;
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi
                        .observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<ArrayList<ActScheduleInfo>>() {
                    @Override
                    public void onNext(ArrayList<ActScheduleInfo> actScheduleInfos) {
                        super.onNext(actScheduleInfos);
                        // Stored for the date fragment; no date is preset, so year stays 0 until
                        // the user picks one.
                        scheduleInfos = actScheduleInfos;
                        binding.multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.multistate.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    private void fetchActInfo() {
        binding.multistate.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // Loads the activity by actId and rebuilds the form from it; takeUntil drops results after
        // destroy.
        actApi.actDetail(actId, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi
                        .observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject detail) {
                        super.onNext(detail);
                        actStartTime = detail.getAsJsonPrimitive("begin").getAsLong();
                        // Splits the epoch time into local Calendar fields for updateDate; month
                        // comes out zero-based, the same convention the date fragment and
                        // publicAct use.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(actStartTime);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        updateDate(year, month, dayOfMonth);

                        // Each optional field is applied only when present and not JSON null;
                        // otherwise that part of the form keeps its empty state.
                        if (detail.has("shareInfo") && !detail.get("shareInfo").isJsonNull()) {
                            String desc = detail.getAsJsonPrimitive("shareInfo").getAsString();
                            binding.editActDesc.setText(desc);
                        }

                        if (detail.has("leaders") && !detail.get("leaders").isJsonNull()) {
                            // Goes through onSelectLeaders so the users field and the leader label
                            // stay in step.
                            List<UserInfo> leaders = gson.fromJson(detail.get("leaders"), new TypeToken<List<UserInfo>>() {
                            }.getType());
                            onSelectLeaders(leaders);
                        }

                        if (detail.has("startAddress") && !detail.get("startAddress").isJsonNull()) {
                            // startAddress may be a JSON array or a string holding one. For a
                            // string, toString yields it quoted and escaped, e.g. "[{\"x\":1}]";
                            // stripping the outer quotes and then every backslash leaves
                            // [{"x":1}], which Gson parses into the list. An array without
                            // backslashes passes through unchanged.
                            String json = detail.get("startAddress").toString();
                            if (json.startsWith("\"") && json.endsWith("\"")) {
                                json = json.substring(1, json.length() - 1);
                            }
                            json = json.replaceAll("\\\\", ""); // 去掉转义用的反斜杠
                            List<ActGatherInfo> actGatherInfos = gson.fromJson(json, new TypeToken<List<ActGatherInfo>>() {
                            }.getType());
                            // Stores the parsed list and refreshes the gathering label.
                            onSelectGatherInfo(actGatherInfos);
                        }

                        binding.multistate.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.multistate.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    @Override
    public void onClick(View v) {

        // Only the four buttons registered in onCreate lead here; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_leader:
            case R.id.btn_gather:
            case R.id.btn_date:
                onViewClicked(v);
                break;
            case R.id.btn_publish:
                publicAct();
                break;
        }
    }

    /**
     * Builds the picker for the tapped button and adds it over R.id.content. The back-stack entry
     * is named after the button id, so back closes the picker.
     */
    public void onViewClicked(View view) {
        WJBaseRxFragment fragment = null;
        switch (view.getId()) {
            case R.id.btn_leader:
                fragment = new AllianceActLeaderFragment();
                // Passes the current leaders as the preselection; this may be null before any
                // selection.
                fragment.setArguments(Bundler.allianceActLeaderFragment().bundle());
                ((AllianceActLeaderFragment) fragment).setSelections(users);
                break;
            case R.id.btn_gather:
                AllianceActGatherFragment gatherFragment = new AllianceActGatherFragment();
                // actStartTime is still 0 here while no detail has been loaded.
                gatherFragment.setArguments(gatherFragment.createBundle(actStartTime));
                gatherFragment.setSelections(gatherInfos);
                fragment = gatherFragment;
                break;
            case R.id.btn_date:
                // In edit mode the date cannot change, so this shows an error toast and leaves
                // fragment null, which skips the transaction below.
                if (editMode) {
                    UIHelper.ToastErrorMessage(AllianceActPublishActivity.this, "出行日期不能修改");
                } else {
                    AllianceActDateFragment dateFragment = new AllianceActDateFragment();
                    // Hands over the schedule list, lineCount and the current selection; a picked
                    // date comes back through updateDate.
                    dateFragment.setArguments(dateFragment.createBundle(scheduleInfos, lineCount, year, month, dayOfMonth));
                    dateFragment.setOnDateClickedListener(new Action3<Integer, Integer, Integer>() {
                        @Override
                        public void call(Integer integer, Integer integer2, Integer integer3) {
                            updateDate(integer, integer2, integer3);
                        }
                    });
                    fragment = dateFragment;
                }
                break;
        }
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, fragment)
                    .addToBackStack(String.valueOf(view.getId()))
                    .commit();
        }

    }

    /**
     * Stores the picked date and shows it; the MM pattern prints Calendar's zero-based month plus
     * one, so month 0 appears as 01.
     */
    private void updateDate(Integer year, Integer month, Integer dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        Date date = calendar.getTime();
        String dateString = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date);
        binding.textDate.setText(dateString);

    }

    /**
     * Returns at the first failed validation without sending anything.
     */
    void publicAct() {
        if (!validateData()) return;

        Map<String, String> params = new HashMap<>();
        if (editMode) {
            params.put("activity_id", String.valueOf(actId));
        } else {
            // Starts from now and replaces only year, month and day, so begin carries the current
            // hour, minute and second on the chosen day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, this.year);
            calendar.set(Calendar.MONTH, this.month);
            calendar.set(Calendar.DAY_OF_MONTH, this.dayOfMonth);

            params.put("begin", String.valueOf(calendar.getTimeInMillis())); // 发布时要传开始时间，修改时不需要传。
            params.put("preview_act_id", String.valueOf(lineId));
        }
        // Gathering points go as a Gson JSON array; validateData has already made sure this list
        // and users are non-empty.
        params.put("startAddress", gson.toJson(gatherInfos)); // 集合地址，json
        // Example: users with ids 7 and 9 produce leaders=7,9.
        List<Long> userIds = new ArrayList<>();
        for (UserInfo user : this.users) {
            userIds.add(Long.valueOf(user.userId));
        }
        params.put("leaders", TextUtils.join(",", userIds)); // 领队 用,分隔
        params.put("shareInfo", binding.editActDesc.getText().toString().trim()); // 活动描述

        Observable<ActivityDetailInfo> observable;
        if (editMode) {
            observable = actApi.modifyAllianceAct(params);
        } else {
            observable = actApi.publishAllianceAct(params);
        }

        // Both calls share one subscriber. On success, publish mode posts the publish event on the
        // bus and opens the new activity's detail page, and both modes then finish the screen.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ActivityDetailInfo>(this, true, true, false) {
                    @Override
                    public void onNext(ActivityDetailInfo activityDetailInfo) {
                        super.onNext(activityDetailInfo);
                        if (!editMode) {
                            BusProvider.getDefault().post(new BusEvent.AllianceActPublishEvent());
                            UIHelper.ToastGoodMessage(AllianceActPublishActivity.this, "发布成功");
                            UIHelper.startActViewDetail(AllianceActPublishActivity.this, activityDetailInfo.activityId, activityDetailInfo.detailUrl);
                        } else {
                            UIHelper.ToastGoodMessage(AllianceActPublishActivity.this, "修改成功");
                        }
                        finish();
                    }

                    @Override
                    public void onHttpError(int code, String message) {
                        super.onHttpError(code, message);
                        // Code 104 is the only response that triggers a schedule reload; all codes
                        // first get HttpSubscriber's own handling through super.
                        if (code == 104) {
                            reloadSchedule();
                        }
                    }
                });
    }

    /**
     * Renders the n/200 counter; called once in onCreate to show the empty state.
     */
    void onDescChange(CharSequence desc) {
        String text = desc.length() + "/" + MAX_DESC_COUNT;
        binding.textCount.setText(text);
    }

    /**
     * Checks the date, then gathering points, then leaders, and toasts only the first missing one.
     */
    private boolean validateData() {
        // month 从 0 开始，0 表示一月，不能作为未选择的判断
        if (year == 0 || dayOfMonth == 0) {
            UIHelper.ToastErrorMessage(AllianceActPublishActivity.this, "请选择出行日期");
            return false;
        }
        if (CollectionUtils.isEmpty(gatherInfos)) {
            UIHelper.ToastErrorMessage(AllianceActPublishActivity.this, "集合信息不能为空");
            return false;
        }
        if (CollectionUtils.isEmpty(users)) {
            UIHelper.ToastErrorMessage(AllianceActPublishActivity.this, "总控领队不能为空");
            return false;
        }
        return true;
    }

    /**
     * Keeps the given list by reference and shows the nicknames joined with a slash; two leaders
     * named A and B show as A/B.
     */
    public void onSelectLeaders(List<UserInfo> users) {
        this.users = users;
        List<String> nicks = new ArrayList<>(users.size());
        for (UserInfo user : this.users) {
            nicks.add(user.nick);
        }
        binding.textLeader.setText(TextUtils.join("/", nicks));
    }

    /**
     * The label joins each ActGatherInfo's toString with a slash.
     */
    public void onSelectGatherInfo(List<ActGatherInfo> infos) {
        this.gatherInfos = infos;
        binding.textGather.setText(TextUtils.join("/", this.gatherInfos));
    }

    /**
     * Refetches only the schedule list, then clears the chosen date and reopens the picker.
     * Setting year and dayOfMonth back to 0 makes validateData fail until a new date is picked.
     */
    private void reloadSchedule() {
        actApi.allianceActSchedule(lineId)
                .takeUntil(RxNavi
                        .observe(navi, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ArrayList<ActScheduleInfo>>(this, true, "重新加载排期列表", true, false) {
                    @Override
                    public void onNext(ArrayList<ActScheduleInfo> actScheduleInfos) {
                        super.onNext(actScheduleInfos);
                        AllianceActPublishActivity.this.scheduleInfos = actScheduleInfos;
                        AllianceActPublishActivity.this.year = 0;
                        AllianceActPublishActivity.this.month = 0;
                        AllianceActPublishActivity.this.dayOfMonth = 0;
                        AllianceActPublishActivity.this.binding.textDate.setText("");
                        // performClick goes through onClick, so in edit mode this shows the
                        // fixed-date toast instead of a picker.
                        AllianceActPublishActivity.this.binding.btnDate.performClick();
                    }
                });
    }
}
