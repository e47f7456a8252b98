/*
 * Shows one club's ranking for a sport type on three swipeable pages (day, week, month) under a
 * tab strip, starting from the club id, sport type and origin code passed in the intent. When the
 * page changes, or a page reports fresh data through updateShare, that page's info is pushed into
 * the header views and the ShareFragment. Tapping the selected month tab opens a month picker, but
 * only once the list-time request has returned months; the chosen month rewrites the tab title and
 * range_date and reloads the month page. Sharing runs from the share bar: the chosen item is
 * stored in shareItem, the fragment takes a screenshot, and the screenshot is either published
 * directly or uploaded, its URL feeding a share-info request whose response shareTo dispatches.
 */
package com.alrelin.ui.sport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sport.RankingInClubInfo;
import com.alrelin.api.data.sport.SportRankListTimeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.http.request.act.ShareInfoRequest;
import com.alrelin.api.http.request.sport.RankingInClubInfoRequest;
import com.alrelin.api.http.request.sport.SportCollectRequest;
import com.alrelin.api.http.request.sport.SportRankListTimeRequest;
import com.alrelin.api.http.request.sport.SportShare2MomentsRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.events.ScreenShareListener;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.dialog.PopupShareDetailDialog;
import com.alrelin.ui.club.detail.SingleSelecetPopup;
import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.ui.main.fragment.ShareFragment;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.DateHourPicker3;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RankingInClubActivity extends WJFragmentActivity implements View.OnClickListener{
	
	/**
	 * Keeps the pages in insertion order and owns no views of its own. instantiateItem attaches
	 * the page's view and returns the SportRankPage itself as the key, which isViewFromObject then
	 * matches against that page's view.
	 */
	class RankingInClubAdapter extends PagerAdapter {
		
		/**
		 * Evaluated once, when the adapter is created. Index 2 is the current month number plus a
		 * localized suffix; Calendar.MONTH is zero-based, so March gives 2 + 1 = 3.
		 * showPopupDialog overwrites titles[2] with the picker's month string.
		 */
		public String[] titles = {WJApplication.getAppContext().getString(R.string.ranking_today),
				WJApplication.getAppContext().getString(R.string.ranking_this_week),
				Calendar.getInstance().get(Calendar.MONTH) +1 
				+ WJApplication.getAppContext().getResources().getString(R.string.ranking_moon)};//查询状态的时候标题就是对应的月份
		private List<SportRankPage> mSportRankPage;

		public RankingInClubAdapter() {
			super();
			mSportRankPage = new ArrayList<SportRankPage>();
		}
		
		public void addView(SportRankPage page){
			mSportRankPage.add(page);
		}

		@Override
		public int getCount() {
			return mSportRankPage.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((SportRankPage)object).getView();
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// If the pager instantiates this position again after destroyItem, the same
			// SportRankPage instance and its view are reused.
			container.addView(mSportRankPage.get(position).getView(), 0);
			return mSportRankPage.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			SportRankPage page = (SportRankPage) object;
			// The page's OnDestory hook runs before its view is detached from the container.
			page.OnDestory();
			container.removeView(page.getView());
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Positions past the three titles get an empty tab label.
			if(position<titles.length){
				return titles[position];
			}
			return "";
		}
	}

	/**
	 * Custom pager whose swiping is turned off for the step-count type in onChangePageStyle.
	 */
	private ScrollControllableViewPager mViewPager;
	private RankingInClubAdapter adapter;
	
	/**
	 * Kept as separate fields so the page-change handler, updateShare and changeSportType can
	 * reach each page directly.
	 */
	private SportRankPage dayPage;
	private SportRankPage weekPage;
	private SportRankPage monthPage;
	
	private PagerSlidingTabStrip pageIndicator;
	private ViewHolder vh = null;
	static class ViewHolder {
		NetImageView logo;
		RelativeLayout ll_title;
		TextView clubTitle;
		ImageView clubLv;
		TextView clubSolgan;
		LinearLayout ll_bottom_share;
		ImageView iv_history_rank;
		TextView tv_sum_msg;
		TextView tv_sum_range;
	}
	private boolean selectMode = false;

	/**
	 * Request-type tag for the month-list request; onSuccess switches on it, and 21 marks the
	 * share-info request.
	 */
	public static final int LIST_TIME_REQ = 18;

	/**
	 * Registers the ScreenShareListener's pause, resume and destroy handlers on the navi event
	 * hub, so they follow this activity's lifecycle.
	 */
	public RankingInClubActivity() {
		ScreenShareListener listener = new ScreenShareListener(this);
		navi.addListener(Event.PAUSE, listener.PAUSE);
		navi.addListener(Event.RESUME, listener.RESUME);
		navi.addListener(Event.DESTROY, listener.DESTORY);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank_tab);
		// Looked up before initView, because initView writes the fragment's sport mode and theid.
		fragment = (ShareFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_share);
		Intent intent = getIntent();
		// Missing extras default to 0 for the club id, sport type and origin.
		clubID = intent.getLongExtra("clubID", 0);
		sportType = intent.getIntExtra("sportType", 0);
		from = intent.getIntExtra("from", 0);
		// When from is 1, a positive sport type saved for this club by changeSportType overrides
		// the intent's value. If the type is still 0 after that, it falls back to 1.
		if(from==1){
			int sport = LocalStore.shareInstance().getClubTopSportType(clubID);
			if(sport>0){
				sportType = sport;
			}
			if(sportType==0){
				sportType = 1;
			}
			
		}
		pickerDialog = new DateHourPicker3(this);
		// When from is 2, the month list is always requested for type 1, whatever sportType holds;
		// initReq itself skips type 4.
		initReq(from ==2?1:sportType);
		initView();
		// Seeds range_date with the current year and month before any month is picked.
		initRangeDate("now");
		setTitle();
		infoRequest = new RankingInClubInfoRequest(sportType, 1, clubID);
		getOperatingDialog();
	}
	
	private SportRankListTimeRequest sportRankListTimeRequest;
	/**
	 * Sends the request for the months that have rankings, with this activity as listener, so the
	 * reply arrives in onSuccess under LIST_TIME_REQ. Type 4 (steps) has only a day page, so
	 * nothing is requested for it.
	 */
	private void initReq(int sportType2){
		if(sportType2 == 4){
			return;
		}
		sportRankListTimeRequest = new SportRankListTimeRequest(sportType2, clubID);
		sportRankListTimeRequest.setRequestType(LIST_TIME_REQ);
		sportRankListTimeRequest.setOnResponseListener(this);
		sportRankListTimeRequest.execute();
	}
	
	/**
	 * The year is always the current year. "now" writes the month unpadded, so March gives 3. Any
	 * other value is a picker string whose last character is dropped; for example a string of 7
	 * plus one suffix character gives 07. If parsing fails, the current month is used.
	 */
	private void initRangeDate(String time){
		String monthStr;
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		if(time.equals("now")){
			monthStr = ""+(calendar.get(Calendar.MONTH)+1);
			range_date = year +"-" +monthStr;
		}else{
			monthStr =time.substring(0, time.length()-1);
			int month = NumberUtils.parseInt(monthStr, (calendar.get(Calendar.MONTH)+1));
			range_date = year +"-" +(month <10?("0"+month):month);
		}
	}
	
	public void onChangePageStyle(int sportType){
		// Step mode shows only the day page: the tabs are hidden, the fragment's date type is
		// forced to 1 and swiping is disabled. The other branch restores the tabs and swiping but
		// leaves dateType as it is.
		if(sportType==4){//步数榜只有日榜，不能滑动
			pageIndicator.setVisibility(View.GONE);
			fragment.dateType = 1;
            mViewPager.setIsScrollable(false);
		}else{
			pageIndicator.setVisibility(View.VISIBLE);
			mViewPager.setIsScrollable(true);
		}
	}
	
	/**
	 * Maps 1, 2 and 3 to localized names; any other type, including 4, returns null.
	 */
	public  static String getSportName(int sportType){
		switch (sportType) {
        case 1:
        	return WJApplication.getAppContext().getString(R.string.run);
        case 2:
        	return WJApplication.getAppContext().getString(R.string.foot);
        case 3:
        	return WJApplication.getAppContext().getString(R.string.bike);
        default:
            break;
		}
		return null;
	}
	
	/**
	 * type is the page's date code: 1 for day, 3 for week, 2 for month. A null info, from a page
	 * that hasn't loaded yet, leaves the header untouched.
	 */
	public void setData(RankingInClubInfo info,int type){
		if(info==null){
			return;
		}
		vh.logo.load80X80Image(info.logo, 5);  
		vh.clubTitle.setText(info.title);
		vh.clubLv.setImageResource(LevelUtil.getClubLevelResId(info.badge));
		// The step-count board shows the club slogan in place of distance totals and hides the
		// history-query button.
		if(sportType==4){//步数榜
			vh.clubSolgan.setText(info.slogan);
			vh.tv_sum_msg.setVisibility(View.GONE);
			vh.tv_sum_range.setVisibility(View.GONE);
			immersiveActionBar.setRightBtnVisible(View.GONE);
		}else{
			vh.tv_sum_msg.setVisibility(View.VISIBLE);
			vh.tv_sum_range.setVisibility(View.VISIBLE);
			immersiveActionBar.setRightBtnVisible(View.VISIBLE);
			// Totals of 10000 or more are shown in units of ten thousand; for example, 25000 is
			// formatted from 2.5 and followed by the kilometre_wan suffix.
			if(info.totalRanges>=10000){
				vh.clubSolgan.setText("总计：" + new StringBuilder(StringHandler.formatNumber(info.totalRanges/10000.0, false)).append(StringHandler.getString(R.string.kilometre_wan)));
			}else{
				vh.clubSolgan.setText("总计：" + new StringBuilder().append(info.totalRanges).append(StringHandler.getString(R.string.kilometre)));
			}
			switch (type) {
			case 1:
				vh.tv_sum_msg.setText("今日："); 
				break;
			case 2:
				// The week label drops the first five characters of dateInfo, so dateInfo must be
				// at least 5 characters long here; the month label uses it whole.
				vh.tv_sum_msg.setText(info.dateInfo.substring(5)+"："); 
				break;
			case 3:
				vh.tv_sum_msg.setText(info.dateInfo+"："); 
				break;
			default:
				break;
			}
			if(info.filterTotalRanges>=10000){
				vh.tv_sum_range.setText(new StringBuilder(StringHandler.formatNumber(info.filterTotalRanges/10000.0, false)).append(StringHandler.getString(R.string.kilometre_wan)));
			}else{
				vh.tv_sum_range.setText(new StringBuilder().append(info.filterTotalRanges).append(StringHandler.getString(R.string.kilometre)));
			}
		}
	}

	private int from;
	
	/**
	 * Picks the title text from sportType, so sportType is expected to be 1 to 4 here; otherwise
	 * resid stays 0.
	 */
	public void setTitle(){
		immersiveActionBar.setDisplayHomeAsUp();
		int resid = 0;
		switch (sportType) {
		case 1:
			resid = R.string.run_rank;
			break;
		case 2:
			resid = R.string.foot_rank;
			break;
			
		case 3:
			resid = R.string.bike_rank ;
			break;
		case 4:
			resid = R.string.step_count_rank ;
			break;

		default:
			break;
		}
		immersiveActionBar.setTitleBtn(getResources().getString(resid), R.drawable.down_arrow_1, 5, this);
		
		immersiveActionBar.setRightBtn(R.string.title_history_query, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads sportType and clubID when clicked, so a sport type changed later through
				// the picker is the one used.
				UIHelper.startSportHistoryQuery(RankingInClubActivity.this, sportType, clubID);
			}
		});
	}
	/**
	 * Toggles the bottom share bar for the page currently on screen.
	 */
	public void setShare(boolean canShare){
		int show = canShare ? View.VISIBLE :View.GONE;
		vh.ll_bottom_share.setVisibility(show);
	}
	
	private void initView() {
		vh = new ViewHolder();
		vh.ll_title = (RelativeLayout) findViewById(R.id.ll_title);
		vh.logo = (NetImageView) findViewById(R.id.iv_club_logo);
		mViewPager = (ScrollControllableViewPager) findViewById(R.id.vp);
		vh.clubLv = (ImageView) findViewById(R.id.iv_club_lv);
		vh.clubTitle = (TextView) findViewById(R.id.tv_club_title_name);
		vh.clubSolgan = (TextView) findViewById(R.id.tv_club_slogan);
		vh.tv_sum_msg = (TextView) findViewById(R.id.tv_sum_msg);
		vh.tv_sum_range = (TextView) findViewById(R.id.tv_sum_range);
		vh.ll_bottom_share = (LinearLayout) findViewById(R.id.ll_bottom_share);
		// View alpha is only available from API 11 on, so the translucent bar is skipped on older
		// devices.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			vh.ll_bottom_share.setAlpha(0.85f);
        }
		vh.ll_bottom_share.setOnClickListener(this);
		
		pageIndicator = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pageIndicator.setTextColor(0xFF8E8E8E);
		pageIndicator.setShouldExpand(true);
		pageIndicator.setTextSize(UIHelper.dipToPx(this,14f));
		pageIndicator.setLightTextColor(0xFF3ED1A5);
		pageIndicator.setIndicatorTextColor(true);
		pageIndicator.setIndicatorColor(0xFF3ED1A5);
		pageIndicator.setUnderlineHeight(3);
		pageIndicator.setUnderlineColor(0x00000000);
		
		adapter = new RankingInClubAdapter();
		
		// Date codes per page are 1 for day, 3 for week and 2 for month, so pager positions 0, 1
		// and 2 map to codes 1, 3 and 2. updateShare and the page-change handler depend on this
		// mapping.
		dayPage = new SportRankPage(this,sportType,1,clubID);
		weekPage = new SportRankPage(this,sportType,3,clubID);
		monthPage = new SportRankPage(this,sportType,2,clubID);
		
		adapter.addView(dayPage);
		adapter.addView(weekPage);
		adapter.addView(monthPage);
		
		mViewPager.setAdapter(adapter);
		pageIndicator.setViewPager(mViewPager);
		
		
		// Reselecting the month tab while it is already showing opens the month picker, but only
		// after onSuccess has filled the picker with a non-empty month list.
		pageIndicator.setOnSelectTabListener(new PagerSlidingTabStrip.OnSelectTabListener() {
			
			@Override
			public void onSelectTab(int position) {
				int currentPage = mViewPager.getCurrentItem();
				if(currentPage==adapter.getCount()-1&&position==currentPage){
					if(onListTimeReqSuccess==1){
						showPopupDialog();
					}
				}
			}
		});
		fragment.setSportModeAndDateMode(sportType);
		fragment.theid = clubID;
		pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Each case pushes that page's share flag and info into the header and fragment.
				// Only the month tab gets the green arrow, marking it as the pickable tab.
				switch (position) {
				case 0:
					setShare(dayPage.canShare);
					setData(dayPage.info,1);
					fragment.updateUI(dayPage.info);
					setGreyArrow(pageIndicator.getTab(2));
					break;
				case 1:
					setShare(weekPage.canShare);
					setData(weekPage.info,3);
					fragment.updateUI(weekPage.info);
					setGreyArrow(pageIndicator.getTab(2));
					break;
				case 2:
					setShare(monthPage.canShare);
					setData(monthPage.info,2);
					fragment.updateUI(monthPage.info);
					setGreenArrow(pageIndicator.getTab(2));

					break;
				default:
					break;
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		// Applied after the adapter and tab strip are wired, since it changes the strip's
		// visibility and the pager's scrolling.
		onChangePageStyle(sportType);
		//初始化pageIndicator的箭头
		pageIndicator.getTab(2).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_grey_down, 0); 
		// The negative drawable padding pulls the arrow toward the label; showPopupDialog
		// reapplies these same three settings.
		pageIndicator.getTab(2).setPadding(30, 0, 80, 0);
		pageIndicator.getTab(2).setCompoundDrawablePadding(-32);
	}
	
	/**
	 * Year-month string sent with the share-info request; it is set by initRangeDate.
	 */
	public String range_date;
	public long clubID;
	public int sportType;
	private RankingInClubInfoRequest infoRequest;
	public ShareFragment fragment;
	private PopupShareDialog shareDialog;
	
	DateHourPicker3 pickerDialog;

	/**
	 * On dismiss, the month tab title is replaced with the picked month, range_date is recomputed,
	 * and the strip is redrawn. The arrow and padding are then set again, and the month page is
	 * requested again with the picker's year.
	 */
	private void showPopupDialog() {
		pickerDialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
			
			@Override
			public void onDismissPopup() {
				adapter.titles[2] = pickerDialog.getMonth();
				initRangeDate(pickerDialog.getMonth());
				pageIndicator.notifyDataSetChanged();
				pageIndicator.getTab(2).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_grey_down, 0); 
				pageIndicator.getTab(2).setPadding(30, 0, 80, 0);
				pageIndicator.getTab(2).setCompoundDrawablePadding(-32);
				//按选中的月份重新请求月榜
				monthPage.updateReq(2,clubID,pickerDialog.getReqYear());
			}
		});
		pickerDialog.showPopupWindow();
	}
	
	public void setGreenArrow(TextView tv){
		tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_green_down, 0);
	}
	
	public void setGreyArrow(TextView tv){
		tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_grey_down, 0);  
	}
	
	/**
	 * Upload URL of the last screenshot; it feeds the share-info request and the share_moments
	 * branch of shareTo.
	 */
	public String shareImgUrl;//用于分享到朋友圈
	public ShareInfoRequest mShareRequest;
	
	/**
	 * Combines the fragment's current date type and club id (theid, set in initView) with
	 * range_date and the uploaded image URL. Tagging the request with 21 routes its reply to
	 * onSuccess.
	 */
	public void updateShareRequest(int sportType,String imgUrl){
		mShareRequest = new ShareInfoRequest(fragment.dateType,
				sportType, fragment.theid, imgUrl, range_date); // 分享俱乐部的范围
		mShareRequest.setRequestType(21);
		mShareRequest.setOnResponseListener(this);
		mShareRequest.execute();
	}
	
	private ShareInfo mShareInfo;
	
	/**
	 * Set to 1 only when the month-list reply holds at least one entry; the month-tab handler
	 * checks it before opening the picker.
	 */
	public int onListTimeReqSuccess = 0;
	
	@Override
	public void onSuccess(BaseResponse response) {
		// Any status other than 1 shows the server's error message, whatever the request type.
		if (response.getStatus() == 1) {
			switch (response.getRequestType()) {
			case LIST_TIME_REQ:
				SportRankListTimeInfo timeInfo = (SportRankListTimeInfo) response.getData();
				if(timeInfo.list!=null&&timeInfo.list.size()>0){
					pickerDialog.initList(timeInfo);
					onListTimeReqSuccess = 1;
				}
				break;
			case 21:
				mShareInfo = (ShareInfo) response.getData();
				// The share info is kept even without a pending share item, so onActivityResult
				// can still use it for sending in chat.
				if(shareItem==null){
					return;
				}
				shareTo(shareItem, mShareInfo);
				break;
			default:
				break;
			}
		}else{
			UIHelper.ToastErrorMessage(this, response.getError_msg());
		}
	}
	@Override
	public void onFailure(BaseResponse response) {
		super.onFailure(response);
		UIHelper.ToastErrorMessage(this, response.getError_msg());
	}
	
	/**
	 * Routes the picked item to its channel. The timeline item posts fragment.wxPic as a large
	 * image rather than the share info. The friend item opens the people chooser, and
	 * onActivityResult finishes that share.
	 */
	private void shareTo(PopupShareDialog.ShareItemRes item, ShareInfo mShareInfo) {
		switch (item.id) {
		case R.id.share_wx://微信好友
			weixinShare(R.id.share_wx,mShareInfo);
			break;
		case R.id.share_wxfriend:// 微信朋友圈
			WeixinService.getInstance(this).shareBigImage(fragment.wxPic,null, true);
			break;
		case R.id.share_friend:// 乐跑圈
			UIHelper.startChoosePeople(this);
			break;
		case R.id.share_collect:// 收藏
			SportCollectRequest.doShare(WJSession.sharedWJSession().getUserid(), 5, mShareInfo);
			break;
		case R.id.share_moments://乐跑动态
			SportShare2MomentsRequest.doShare(shareImgUrl);
			break;
		case R.id.share_qq_friend://qq好友
			shareToQQ(mShareInfo);
			break;
		case R.id.share_qq_zone://qq空间
			shareToQZone(mShareInfo);
			break;
		case R.id.share_sms://短信
			shareToSMS(mShareInfo);
			break;
		case R.id.share_link://复制链接
			UIHelper.copyToClipboard(mShareInfo.url);
			// The same clipboard call runs in both cases; only the toast text depends on whether a
			// URL was present.
			if(mShareInfo.url!=null){
				UIHelper.ToastGoodMessage(this, R.string.copy_activity_link_success);
			}else{
				UIHelper.ToastGoodMessage(this, R.string.copy_link_success);
			}
			break;
		default:
			break;
		}
	}
	
	private void weixinShare(final int flag,final ShareInfo mShareInfo){
		// Only an HTTP thumbnail URL is fetched, through Volley with a 0 by 0 size limit, so the
		// image is not downscaled. The share goes ahead with no thumbnail if the fetch fails or
		// there is nothing to fetch.
		if(!TextUtils.isEmpty(mShareInfo.thumb)&&NetworkUtils.isHttpUrl(mShareInfo.thumb)){
			ImageRequest req = new ImageRequest(mShareInfo.thumb, new Response.Listener<Bitmap>() {

				@Override
				public void onResponse(Bitmap response) {
					share(flag, mShareInfo,response);
				}
			}, 0,0, ImageView.ScaleType.CENTER, null, new Response.ErrorListener() {
				
				@Override
				public void onErrorResponse(VolleyError error) {
					share(flag, mShareInfo, null);
				}
			});
			HttpManager.getInstance().execute(req);
		}else{
			share(flag, mShareInfo, null);
		}
	}
	
	
	/**
	 * The first argument to wechatShare is 0 for a single friend and 1 for the timeline; any other
	 * flag does nothing.
	 */
	public void share(int flag,ShareInfo mShareInfo,Bitmap bitmap){
		switch(flag){
		case R.id.share_wx:
			WeixinService.getInstance(this).wechatShare(0, mShareInfo.url,mShareInfo.title, mShareInfo.desc, bitmap);
			break;
		case R.id.share_wxfriend:
			WeixinService.getInstance(this).wechatShare(1, mShareInfo.url,mShareInfo.title, mShareInfo.desc,bitmap);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles the reply from the people chooser started by shareTo. The chosen target must
		// have a positive ID and the share info must already be loaded; otherwise nothing is sent.
		if (resultCode == RESULT_OK && requestCode == ChoosePeopleActivity.REQUEST_PEOPLE) {
			long ID = data.getLongExtra("ID", 0);
			int type = data.getIntExtra("type", 0);
			if (ID > 0 && mShareInfo!=null) {
				PopupShareDetailDialog shareDialog = new PopupShareDetailDialog(this, mShareInfo);
				shareDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
					
					@Override
					public void onEventClick(PopupObject object) {
						// The chat card carries the share info's in-app URL (urlApp) rather than
						// its web URL.
						ContentSportTop contentSport = new ContentSportTop();
						contentSport.title = mShareInfo.title;
						contentSport.detail = mShareInfo.desc;
						contentSport.image = mShareInfo.thumb;
						contentSport.url = mShareInfo.urlApp;
						WJChatManager.shareInstance().sendSportTop(contentSport, ID, type);
						UIHelper.ToastShareSuccess(RankingInClubActivity.this, R.string.forward_success);
					}
				});
				shareDialog.showPopupWindow();
			}
		}
	}
	
	/**
	 * The header is refreshed only when the reported date code matches the page on screen:
	 * position 0 with 1, position 1 with 3, position 2 with 2. Data arriving for a page in the
	 * background is therefore not shown.
	 */
	public void updateShare(int type){
		if(mViewPager.getCurrentItem()==0&&type==1){
			fragment.updateUI(dayPage.info);
			setShare(dayPage.canShare);
			setData(dayPage.info,1);
			setGreyArrow(pageIndicator.getTab(2));
		}else if(mViewPager.getCurrentItem()==1&&type==3){
			setShare(weekPage.canShare);
			fragment.updateUI(weekPage.info);
			setData(weekPage.info,3);
			setGreyArrow(pageIndicator.getTab(2));
		}else if(mViewPager.getCurrentItem()==2&&type==2){
			setShare(monthPage.canShare);
			fragment.updateUI(monthPage.info);
			setData(monthPage.info,2);
			setGreenArrow(pageIndicator.getTab(2));
		}
	}
	
	public void setShareDialog(){
		// The share dialog is built for this club with share type 4.
		shareDialog = new PopupShareDialog.Builder(this)
		.id(clubID)
		.shareType(4)
		.itemClick(new PopupShareDialog.OnShareItemClickListener() {

			@Override
			public boolean onItemClick(ShareInfo owner, PopupShareDialog.ShareItemRes item) {
				// Each handled item starts a screenshot and records itself in shareItem before
				// returning true. The timeline item is the only one that asks for the
				// timeline-style screenshot. Unlisted items return false.
				if (item.id == R.id.share_friend) {
					showWhichPhoto(false,sportType);//这里显示的是俱乐部的距离成绩的范围分享
					shareItem = item;
					return true;
				}else if (item.id == R.id.share_moments) {
					showWhichPhoto(false,sportType);
					shareItem = item;
					return true;
				}else if(item.id == R.id.share_wxfriend){
					showWhichPhoto(true,sportType);
					shareItem = item;
					return true;
				}else if(item.id == R.id.share_wx){
					showWhichPhoto(false,sportType);
					shareItem = item;
					return true;
				}else if(item.id == R.id.share_qq_friend){
					showWhichPhoto(false,sportType);
					shareItem = item;
					return true;
				}else if(item.id == R.id.share_qq_zone){
					showWhichPhoto(false,sportType);
					shareItem = item;
					return true;
				}else if(item.id == R.id.share_sms){
					showWhichPhoto(false,sportType);
					shareItem = item;
					return true;
				}else if(item.id == R.id.share_link){
					showWhichPhoto(false,sportType);
					shareItem = item;
					return true;
				}else if(item.id == R.id.share_collect){
					showWhichPhoto(false,sportType);
					shareItem = item;
					return true;
				}
				return false;
			}
			
		})
		.build();
		shareDialog.showPopupWindow();
	}
	
	/**
	 * The item most recently picked in the share dialog; the screenshot callback and the
	 * share-info reply both read it.
	 */
	private PopupShareDialog.ShareItemRes shareItem;
	
	public void showWhichPhoto(boolean isWxFriend,final int sportType){
		dialog.show();
		fragment.takePhoto(isWxFriend, new ShareFragment.TakePhotoCallBack() {
			
			@Override
			public void onTakePhoto(final String path) {
				// The progress dialog is closed first. If the activity is finishing by the time
				// the screenshot is ready, the result is dropped.
				dialog.dismiss();
				if(isFinishing()){
					return;
				}
				
				if(StringUtils.isEmpty(path)){
					UIHelper.ToastErrorMessage(null, R.string.msg_create_ranking_screenshot_fail);
					return;
				}
				//找到了截屏图片，下一步要判断点击的是朋友圈还是其他平台分享 
				if(shareItem.id == R.id.share_moments){//乐跑动态，乐跑动态不用上传图片，只用发出去
					String[] imgs = {path};
					UIHelper.startPublishMomentsDynamicActivity(RankingInClubActivity.this,0,imgs);
					if(dialog.isShowing()){
						dialog.dismiss();
					}
				}else{
					//其他平台，乐跑好友，微信，QQ，短信
					//上传图片并获得url
					UploadImageRequest req = new UploadImageRequest(3);
					addRequest(req);
					req.setFilename(path);
					req.setOnResponseListener(new OnResponseListener.SimpleResponseListener(){
						
						@Override
						public void onStart(BaseResponse response) {
							dialog.setMsgText(R.string.getting_screenshot_url);
							dialog.show();
						}
						
						@Override
						public void onFailure(BaseResponse response) {
							if(dialog.isShowing()){
								dialog.dismiss();
							}
							// The local screenshot is deleted only when the upload fails.
							FileUtils.deleteFile(path);
							UIHelper.ToastErrorMessage(RankingInClubActivity.this, response.getError_msg());
						}
						
						@Override
						public void onSuccess(BaseResponse response) {
							super.onSuccess(response);
							// On success, the uploaded URL is saved to shareImgUrl and passed to
							// updateShareRequest; the actual share waits for the reply tagged 21.
							if(response.getStatus()==1){
								WJUploadInfo info = (WJUploadInfo) response.getData();
								//当截屏图片拿到截取到之后，其余就跟平常的分享一样了。
								shareImgUrl = info.getUrl();
								
								updateShareRequest(sportType, shareImgUrl);
							    
							} else {
								UIHelper.ToastErrorMessage(RankingInClubActivity.this, response.getError_msg());
							}
							if(dialog.isShowing()){
								dialog.dismiss();
							}
						}
					});
					req.executePost();
					addRequest(req);
				}
			}
		});
	}
	
	/**
	 * Created once, on first use, and shared by the friend and zone share methods.
	 */
	private QQService qqService = null;
	private void shareToQQ(ShareInfo info) {
		if (qqService==null){
			qqService = new QQService();
			qqService.init(this);
		}
		qqService.share(info.title, info.desc, info.thumb, info.url);
	}
	
	private void shareToQZone(ShareInfo info) {
		if (qqService==null){
			qqService = new QQService();
			qqService.init(this);
		}
		qqService.shareToQzone(info.title, info.desc, info.thumb, info.url);
	}
	
	private void shareToSMS(ShareInfo info) {
		// Opens the SMS composer with no recipient and a body of the title, a space, then the URL.
		Uri smsToUri = Uri.parse("smsto:"); 
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri); 
		intent.putExtra("sms_body", info.title + " " + info.url); 
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.ll_bottom_share:
			setShareDialog();
			break;
		case R.id.title:
			cleanCacheDlgTitle();
			break;	
		default:
			break;
		}
	}
	
	private SingleSelecetPopup selecetPopup;
	/**
	 * Rebuilds the sport picker each time it opens, preselecting the current type. The step option
	 * is hidden when the activity was opened with from set to 0.
	 */
	private void cleanCacheDlgTitle() {
		selecetPopup = new SingleSelecetPopup(this);
		selecetPopup.setDefaultSelect(sportType);
		if(from==0){
			selecetPopup.setStepVisibility(View.GONE);
		}else{
			selecetPopup.setStepVisibility(View.VISIBLE);
		}
		selecetPopup.setOnExecutiveListener(new SingleSelecetPopup.OnExecutiveListener() {

			@Override
			public void OnExecutiveListener(int pos) {
				// Picker positions are sport type codes: 1 run, 2 walk, 3 bike, 4 steps.
				sportType = pos;
				if (pos == 1) { // 选中跑步
					immersiveActionBar.setTitleBtn(R.string.run_rank,
							R.drawable.down_arrow_1, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (!selectMode) {
										cleanCacheDlgTitle();
									}
								}
							});
				}else if(pos == 3){ // 选中骑车
					immersiveActionBar.setTitleBtn(R.string.bike_rank,
							R.drawable.down_arrow_1, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (!selectMode) {
										cleanCacheDlgTitle();
									}
								}
							});
				}else if(pos == 2){ // 选中步行
					immersiveActionBar.setTitleBtn(R.string.foot_rank,
							R.drawable.down_arrow_1, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (!selectMode) {
										cleanCacheDlgTitle();
									}
								}
							});
				}else if(pos == 4){ // 选中步数榜
					immersiveActionBar.setTitleBtn(R.string.step_count_rank,
							R.drawable.down_arrow_1, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (!selectMode) {
										cleanCacheDlgTitle();
									}
								}
							});
				}
				//点击完之后也要立即更新，然后下次一进来，默认选择的标题就是这个了。
				changeSportType(sportType);
			}

		});
		selecetPopup.showPopupWindow(R.id.AppWidget);
	}
	
	/**
	 * Saves the type for this club, so that onCreate restores it when from is 1. Step type has
	 * only a day board, so the pager jumps to the day page and only that page is switched. Other
	 * types update all three pages.
	 */
	private void changeSportType(int sportType){
		LocalStore.shareInstance().setClubTopSportType(clubID,sportType);
		if(sportType==4){//步数
			mViewPager.setCurrentItem(0);
			dayPage.changeSportType(sportType);
		}else{
			dayPage.changeSportType(sportType);
			weekPage.changeSportType(sportType);
			monthPage.changeSportType(sportType);
		}
		fragment.setSportModeAndDateMode(sportType);
	}
}
