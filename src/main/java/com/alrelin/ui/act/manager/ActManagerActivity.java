package com.alrelin.ui.act.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.adapter.SimplePagerAdapter;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动管理界面
 */
public class ActManagerActivity extends WJBaseActivity{

	private MyApplyActPage signupPage;
	private MyManagerActPage publicPage;

	private ViewPager vp;
	private PagerSlidingTabStrip tabs;
	private ArrayList<View> viewList;
	
	private long userID = 0;

    /**
     * Types 36 and 37, and 38 (posted by ActInfoManagerActivity after it clears its counts), all
     * reload the new-message info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event){
        switch (event.type) {
            case 36:
            case 37:
                updateNewInfo();
                break;
            case 38:
                updateNewInfo();
                break;
        }
    }

    /**
     * Reloads the counts into the managed-list adapter and redraws it. Needs publicPage from
     * initPager.
     */
    private void updateNewInfo(){
        publicPage.getAdapter().getNewMsgInfo();
        publicPage.getAdapter().notifyDataSetChanged();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_manager);
        immersiveActionBar.setDisplayHomeAsUp();
		
		// A missing or 0 userID falls back to the signed-in session user.
		userID = getIntent().getLongExtra("userID", 0);
		if (0 == userID) {
			userID = WJSession.sharedWJSession().getUserid();
		}

		setTitleView(R.string.tv_act_manager);
		initPager(ActManagerActivity.this);

        // Runs after initPager because publicPage is built there. The bus is registered after this
        // for the same reason.
        updateNewInfo();

        BusProvider.getDefault().register(this);

    }

	private void initPager(Context mContex) {
		vp = (ViewPager) findViewById(R.id.vp_list_view);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.top_taps);
		tabs.setTextColor(0xFF8E8E8E);
		tabs.setShouldExpand(true);

		tabs.setTextSize(UIHelper.dipToPx(mContex, 16));

		tabs.setLightTextColor(0xFF3ED1A5);
		tabs.setIndicatorTextColor(true);
		// indicator color
		tabs.setIndicatorColor(0xFF3ED1A5);

		tabs.setUnderlineHeight(2);
		tabs.setUnderlineColor(0);

		viewList = new ArrayList<View>();
		publicPage = new MyManagerActPage( mContex, userID);
		viewList.add(publicPage.getView());

		signupPage = new MyApplyActPage( mContex, userID);
		viewList.add(signupPage.getView());
		
		String[] titles= {
				getString(R.string.my_manage),
				getString(R.string.my_signup)
		};

        // The managed tab comes first and the signup tab second, matching the order of viewList
        // and titles.
        vp.setAdapter(new SimplePagerAdapter(viewList, Arrays.asList(titles)));
		tabs.setViewPager(vp);
		
		vp.setCurrentItem(0);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 1 is handled, and it refreshes the managed list. The signup page is left
		// as is.
		switch (resultCode){
		case 1:
			publicPage.refreshList();
			break;
		}
	}
}
