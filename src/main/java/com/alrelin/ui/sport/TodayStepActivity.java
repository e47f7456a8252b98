/*
 * Shows today's step count and a scrollable step-trend chart. onCreate loads today's stored
 * record, animates the count, registers for step-change events, starts and binds StepService,
 * uploads today's record when it has steps, and then requests the trend. onSuccess handles both
 * requests through the request type: it updates the best-day label and, for the trend, reconciles
 * the last entry with the local count before handing the list to the chart. fitCenter hooks the
 * next layout to scroll the chart and later place the pointer, while chart callbacks animate the
 * selected day's value. onDestroy undoes the bus registration and the service binding.
 */
package com.alrelin.ui.sport;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.SportStepStore;
import com.alrelin.api.data.sport.SportStepInfo;
import com.alrelin.api.data.sport.StepInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sport.StepTrendRequest;
import com.alrelin.api.http.request.sport.TodayStepSaveRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.service.sport.step.StepService;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NumberRunView;
import com.alrelin.widget.ScrollListenerHorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayStepActivity extends WJBaseActivity implements ScrollListenerHorizontalScrollView.ScrollViewListener, StepChartView.OnScrollView {
    /**
     * Request-type tags that let the shared onSuccess tell the trend reply from the save reply.
     */
    public static final int REQ_TYPE_GET_STEP = 1;
    public static final int REQ_TYPE_SAVE_STEP = 2;
    private ScrollListenerHorizontalScrollView scroll;
    private StepChartView stepChartView;
    @Inject
    SportStepStore stepStore;
    private SportStepInfo sportStepInfo;
    private NumberRunView numberRunView;
    private TextView tv_AsTime;
    private NumberRunView tv_step_chat;
    private TextView tv_step_count_bottom;
    private TextView tv_shoes;

    TodayStepSaveRequest todayStepSaveRequest;
    StepTrendRequest trendRequest = new StepTrendRequest();
    /**
     * Latest known count for today, taken from the store, then from step-change events or the
     * server trend, whichever arrives.
     */
    private int todayStepCount = 0;
    private StepService stepService;
    /**
     * stepService is non-null only while bound, so every use of it checks for null first.
     */
    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            stepService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService.StepServiceBinder binder = (StepService.StepServiceBinder) service;
            stepService = binder.mStepService;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_step);
        // Injection must finish before stepStore is read a few lines below.
        WJApplication.from(this).getUserComponent().inject(this);

        stepChartView = (StepChartView) findViewById(R.id.step_chart_view);
        scroll = (ScrollListenerHorizontalScrollView) findViewById(R.id.hscroll_chart);
        scroll.setOnScrollStateChangedListener(this);

        sportStepInfo = stepStore.getTodayStep();
        // With no stored record an empty one stands in, so the later reads of step don't hit null.
        if (sportStepInfo == null) {
            sportStepInfo = new SportStepInfo();
        }

        todayStepCount = sportStepInfo.step;

        initTitle();

        numberRunView = (NumberRunView) findViewById(R.id.tv_step_count);
        numberRunView.setShowNum(String.valueOf(todayStepCount), 0);
        numberRunView.setRunCount(5);
        numberRunView.startRun();

        tv_step_chat = (NumberRunView) findViewById(R.id.tv_step_chat);
        tv_step_chat.setText("");

        tv_AsTime = (TextView) findViewById(R.id.tv_as_time);
        tv_AsTime.setText("单日最高步数");
        tv_step_count_bottom = (TextView) findViewById(R.id.tv_step_count_bottom);

        tv_shoes = (TextView) findViewById(R.id.tv_shoes);
        tv_shoes.setText(getString(R.string.today_step)
                + getString(R.string.as_time, DateTimeUtils.timeT6(System.currentTimeMillis())));

        stepChartView.setOnScrollView(this);

        BusProvider.getDefault().register(this);

        StepService.startStepService(this);
        StepService.bindService(this, connection);

        // Uploads today's record only when it has counted steps.
        if (sportStepInfo != null && sportStepInfo.step > 0) {
            todayStepSaveRequest = new TodayStepSaveRequest(Arrays.asList(sportStepInfo));
            todayStepSaveRequest.setOnResponseListener(this);
            todayStepSaveRequest.setRequestType(REQ_TYPE_SAVE_STEP);
            todayStepSaveRequest.executePost();
        }

        trendRequest.setOnResponseListener(this);
        trendRequest.setRequestType(REQ_TYPE_GET_STEP);
        trendRequest.execute();
    }

    private void initTitle() {
        immersiveActionBar.setTitleBar(R.string.step_count);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setRightBtn(R.string.ranking, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.startRankingActivity(TodayStepActivity.this, 4);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration and binding done in onCreate.
        BusProvider.getDefault().unregister(this);
        StepService.unbindService(this, connection);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.StepChangeEvent event) {
        todayStepCount = event.steps;
        numberRunView.setShowNum(String.valueOf(event.steps), 0);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Any status other than 1 leaves the screen unchanged.
        if (response.getStatus() != 1) {
            return;
        }

        // The best-day label shows the larger of the server's top record and today's count.
        // Example: top 9000 and today 10000 shows 10000.
        long top = trendRequest.getTopRecord();

        if (todayStepCount > top) {
            top = todayStepCount;
        }

        tv_step_count_bottom.setText(String.valueOf(top));

        if (response.getRequestType() == REQ_TYPE_GET_STEP) {
            ArrayList<StepInfo> datas = (ArrayList<StepInfo>) response.getData();
            if (datas != null && datas.size() != 0) {

                // The last trend entry is treated as today and the larger count wins. Example:
                // local 5200 vs server 4800 rewrites the entry to 5200; local 4800 vs server 5200
                // adopts 5200, replays the animation and pushes it to the service.
                if (todayStepCount > datas.get(datas.size() - 1).yValue) {
                    datas.get(datas.size() - 1).y = String.valueOf(todayStepCount);
                    datas.get(datas.size() - 1).yValue = todayStepCount;
                } else {
                    todayStepCount = datas.get(datas.size() - 1).yValue;
                    numberRunView.setShowNum(String.valueOf(todayStepCount), 0);
                    numberRunView.setRunCount(5);
                    numberRunView.startRun();

                    if (stepService != null) {
                        stepService.updateTodaySteps(todayStepCount);
                    }
                }

                // The layout listener must be registered before setDatas requests the layout it
                // waits for.
                fitCenter();
                stepChartView.setDatas(datas);
            }
        }
    }

    /**
     * Example: screen 1080, chart 1890: the difference of 810 is within one screen, so it scrolls
     * 405 + 67 = 472 with margin 135. A chart no wider than the screen is not scrolled.
     */
    private void fitCenter() {
        stepChartView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so only the first layout after new data scrolls the
                        // chart.
                        stepChartView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int screenWidth = UIHelper.getScreenPixWidth(TodayStepActivity.this);
                        int actualWidth = stepChartView.getMeasuredWidth();
                        // if actualWidth > screen width, means
                        // scrolling should be fired.
                        if (actualWidth - screenWidth <= 0)
                            return;
                        if (actualWidth - screenWidth <= screenWidth) {
                            scroll.scrollBy((actualWidth - screenWidth) / 2 + stepChartView.margin / 2, 0);
                        } else {
                            scroll.scrollBy(screenWidth / 2
                                    + actualWidth - screenWidth + stepChartView.margin / 2, 0);
                        }
                        // 滚动后延迟更新指针位置
                        scroll.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stepChartView.updatePointerLocal(scroll.getScrollX(), 0);
                            }
                        }, 500);
                    }
                });
    }

    @Override
    public void onScrollChanged(ScrollListenerHorizontalScrollView.ScrollType st) {
        // Only flings move the pointer; touch scrolling and idle states do nothing.
        if (st == ScrollListenerHorizontalScrollView.ScrollType.TOUCH_SCROLL) {

        } else if (st == ScrollListenerHorizontalScrollView.ScrollType.FLING) {
            stepChartView.updatePointerLocal(scroll.getScrollX(), 0);
        } else if (st == ScrollListenerHorizontalScrollView.ScrollType.IDLE) {

        }
    }

    @Override
    public void scrollChanged(int y) {
        tv_step_chat.setShowNum(String.valueOf(y), 0);
        // A single run step, so the selected value animates briefly rather than counting up at
        // length.
        tv_step_chat.setRunCount(1);
        tv_step_chat.startRun();
    }

    @Override
    public void initComplete() {

    }


}
