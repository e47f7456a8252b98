/*
 * Shows a sport ranking list for the sportMode taken from the launching intent. Cached rows appear
 * first, and then a RankingInfoRequest refresh replaces them. The title works as a dropdown that
 * opens RankSelecetPopup; a selection replaces the title and its click listener and refetches for
 * the new mode. RankingHeader shows the day's distance or step total, with an image chosen by mode
 * and by whether any rows came back. An instance initializer hooks ScreenShareListener to pause,
 * resume and destroy through navi. onCreate must call initReq before initView, since initView
 * reads the cache through the request.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sport.RankingInfoRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.events.ScreenShareListener;
import com.alrelin.ui.adapter.sport.RankingAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.ui.sport.dialog.RankSelecetPopup;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public class SportRankingActivity extends WJBaseTableActivity implements OnResponseListener{

    {
        // Instance initializer runs while the activity object is constructed, so the share
        // listener is registered before onCreate.
        ScreenShareListener listener = new ScreenShareListener(this);
        navi.addListener(Event.PAUSE, listener.PAUSE);
        navi.addListener(Event.RESUME, listener.RESUME);
        navi.addListener(Event.DESTROY, listener.DESTORY);
    }
    private RankingInfoRequest mRankingInfoRequest;
    private PullToRefreshListView listView;
    private RankingAdapter adapter;
    private int sportMode;
    private RankingHeader header;
    private View emptyView;

    private Button emptyBtn;
    private double sumRanges ;
    private boolean DataIsEmpty;
    private RankSelecetPopup selecetPopup;
    private boolean selectMode = false;
    private boolean fromStep = false;  //是否从计步中打开

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_list);
        header = new RankingHeader(this);
        // Defaults to 0 when the extra is missing. Mode 4 sets fromStep, which keeps the step
        // option visible in the popup and is passed to the adapter.
        sportMode = getIntent().getIntExtra("sportMode", 0);
        if(sportMode == 4){
            this.fromStep = true;
        }
        // initReq must come first because initView calls mRankingInfoRequest.loadCache;
        // manualRefresh comes last, once the list is bound.
        initReq();
        initView(sportMode);
        initTitle();
        listView.manualRefresh();
    }


    private void initReq(){
        mRankingInfoRequest = new RankingInfoRequest(sportMode);
        mRankingInfoRequest.setOnResponseListener(this);
        addRequest(mRankingInfoRequest); // 添加到请求队列
    }

    private void initTitle(){
        // 沉浸式标题
        immersiveActionBar.setDisplayHomeAsUp();
        //标题
        int resouceId = 0;
        // sportMode must be 1 to 4; for any other value resouceId stays 0, and getString(0) below
        // throws Resources.NotFoundException.
        switch (sportMode) {
            case 1:
                resouceId = R.string.run_rank;
                break;
            case 2:
                resouceId = R.string.foot_rank;
                break;
            case 3:
                resouceId = R.string.bike_rank;
                break;
            case 4:
                resouceId = R.string.step_count_rank;
                break;
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.dp5);
        immersiveActionBar.getTitleTv().setCompoundDrawablePadding(padding);
        // This first title listener opens the popup unconditionally; the listeners installed after
        // a selection also check selectMode.
        immersiveActionBar.setTitleBtn(getString(resouceId), R.drawable.icon_abc_dropdown, 5,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            cleanCacheDlgTitle() ;
                    }

                });
    }

    private void initView(int SportMode){
        listView = (PullToRefreshListView) findViewById(R.id.lv_ranking_list);
        emptyView = findViewById(R.id.empty);
        emptyBtn = (Button) findViewById(R.id.btn_found);
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startClubMain(SportRankingActivity.this);
            }
        });

        arrayList.clear();
        // The list is cleared and refilled from the cached result for this mode before the adapter
        // wraps it.
        arrayList.addAll(mRankingInfoRequest.loadCache(SportMode).getArrayList());
        adapter = new RankingAdapter(this,arrayList,SportMode,fromStep);

        super.bindPullListViewControl(R.id.lv_ranking_list, header, adapter, true);
    }

    @Override
    public void reload() {
        // reload resets the paging cursor to "0"; loadmore executes with whatever cursor the
        // request currently holds.
        mRankingInfoRequest.start = "0";
        mRankingInfoRequest.execute();
    }

    @Override
    public void loadmore() {
        mRankingInfoRequest.execute();
    }


    @Override
    public void onSuccess(BaseResponse response) {
        // The emptiness checks below read arrayList only after the superclass handler has run.
        super.onSuccess(response);
        if(response.getStatus()== 1){
            // With no rows, the empty view is shown and the footer text hidden; this branch leaves
            // listView's own visibility as it was.
            if(arrayList.size() <= 0){
                emptyView.setVisibility(View.VISIBLE);
                listView.setFooterTextViewVisibility(View.GONE);
            }else{
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            sumRanges = mRankingInfoRequest.sumRanges;
            // True when no rows are present; it picks between the plain header images and their
            // _data variants.
            DataIsEmpty = arrayList.size() > 0? false : true;
            // Totals come from fields on the request object, not from the response.
            header.setData(sportMode, sumRanges,mRankingInfoRequest.sumSteps, DataIsEmpty);
            adapter.setSportMode(sportMode);
        }else{
            UIHelper.ToastErrorMessage(this,response.getError_msg());
        }

    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        UIHelper.ToastErrorMessage(this,response.getError_msg() );
    }

    /**
     * 弹出运动类型选择框
     */
    private void cleanCacheDlgTitle() {

        // A new popup is created on every call and preselects the current mode; the step option is
        // hidden unless the screen was opened with mode 4.
        selecetPopup = new RankSelecetPopup(SportRankingActivity.this);
        selecetPopup.setDefaultSelect(sportMode);

        if(!fromStep){
            selecetPopup.setStepVisibility(View.GONE);
        }
        selecetPopup.setOnExecutiveListener(new RankSelecetPopup.OnExecutiveListener() {
            @Override
            public void OnExecutiveListener(int SelectedID) {
                // sportMode is updated before the title and the fetch, so changeSportType and
                // later onSuccess calls use the new mode. An id outside 1 to 4 still updates
                // sportMode and refetches, but keeps the previous title.
                sportMode = SelectedID;
                if (sportMode == 1) {
                    immersiveActionBar.setTitleBtn(R.string.run_rank, R.drawable.icon_abc_dropdown,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!selectMode){
                                        cleanCacheDlgTitle();
                                    }
                                }
                            });
                } else if (sportMode == 3) {
                    immersiveActionBar.setTitleBtn(R.string.bike_rank, R.drawable.icon_abc_dropdown,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!selectMode){
                                        cleanCacheDlgTitle();
                                    }
                                }
                            });
                } else if (sportMode == 2) {
                    immersiveActionBar.setTitleBtn(R.string.foot_rank, R.drawable.icon_abc_dropdown,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!selectMode){
                                        cleanCacheDlgTitle();
                                    }
                                }

                            });
                } else if(sportMode == 4){
                    immersiveActionBar.setTitleBtn(R.string.step_count_rank, R.drawable.icon_abc_dropdown,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(!selectMode){
                                        cleanCacheDlgTitle();
                                    }
                                }

                            });

                }


                changeSportType(sportMode);
            }
        });
        selecetPopup.showPopupWindow(R.id.AppWidget);
    }

    /**
     * Unlike the page class, this does not compare modes, so choosing the current mode again still
     * resets the cursor to "0" and refetches.
     */
    private void changeSportType(int sportMode) {
            mRankingInfoRequest.type = sportMode;
            mRankingInfoRequest.start = "0";
            listView.manualRefresh();
    }


    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Header placed above the ranking list; its number view uses the font set by
     * UtilTool.setImpactFont.
     */
    public class RankingHeader extends RelativeLayout{
        private Context mcontext;
        private TextView kilo;

        private ImageView sportTypeImge;
        private TextView title_msg;

        public RankingHeader(Context context) {
            super(context);
            mcontext = context;
            initView();
        }


        private void initView(){
            LayoutInflater.from(mcontext).inflate(R.layout.activity_ranking_header,this);
            kilo = (TextView) findViewById(R.id.tv_number_ranking);
            sportTypeImge = (ImageView) findViewById(R.id.iv_header_bg);
            title_msg = (TextView) findViewById(R.id.tv_title_msg);
            UtilTool.setImpactFont(kilo);

        }

        /**
         * Mode 4 shows step with the today_step title; every other mode passes kilometre through
         * DateTimeUtils.changeMetreToKm under the today_kilometre title. A value of zero or below
         * shows "0". For example, step 0 in mode 4 shows "0".
         */
        public void setData(int sportMode,double kilometre, long step,boolean DataIsEmpty){
            if(sportMode == 4){
                title_msg.setText(R.string.today_step);
                if(step > 0){
                    kilo.setText(step+"");
                }else{
                    kilo.setText("0");
                }
            }else{
                title_msg.setText(R.string.today_kilometre);
                if(kilometre > 0){
                    kilo.setText(DateTimeUtils.changeMetreToKm(kilometre));
                }else{
                    kilo.setText("0");
                }
            }

            // The image is chosen by mode and emptiness: the plain drawables when there are no
            // rows, the _data drawables otherwise. A mode outside 1 to 4 leaves the current image
            // unchanged.
            if(DataIsEmpty){
                switch (sportMode) {
                    case 1:
                        sportTypeImge.setImageResource(R.drawable.ranking_run);
                        break;
                    case 2:
                        sportTypeImge.setImageResource(R.drawable.ranking_walk);
                        break;
                    case 3:
                        sportTypeImge.setImageResource(R.drawable.ranking_ride);

                        break;
                    case 4:
                        sportTypeImge.setImageResource(R.drawable.ranking_step);

                        break;
                }
            }else{
                switch (sportMode) {
                    case 1:
                        sportTypeImge.setImageResource(R.drawable.ranking_run_data);

                        break;
                    case 2:
                        sportTypeImge.setImageResource(R.drawable.ranking_walk_data);
                        break;
                    case 3:
                        sportTypeImge.setImageResource(R.drawable.ranking_ride_data);


                        break;
                    case 4:
                        sportTypeImge.setImageResource(R.drawable.ranking_step_data);

                        break;

                }
            }

        }

    }

}
