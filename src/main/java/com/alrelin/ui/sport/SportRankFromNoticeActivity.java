/*
 * Shows a club's sport ranking, opened from a notice, as a pull-to-refresh list with a header for
 * the viewer's own rank and a club summary above it. The club id, sport type and date type are
 * injected as fields. One reused RankingInClubInfoRequest loads pages. Ranking responses (type 1)
 * and share-info responses (type 21) both arrive at onSuccess and are routed by request type.
 * Sharing runs in order: the share button opens PopupShareDialog, the chosen item is stored,
 * ShareFragment takes a screenshot, the screenshot is uploaded, its URL goes into a
 * ShareInfoRequest, and shareTo dispatches the result to the chosen target.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sport.RankingInClubInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.http.request.act.ShareInfoRequest;
import com.alrelin.api.http.request.sport.RankingInClubInfoRequest;
import com.alrelin.api.http.request.sport.SportCollectRequest;
import com.alrelin.api.http.request.sport.SportShare2MomentsRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.ui.act.dialog.PopupShareDetailDialog;
import com.alrelin.ui.adapter.sport.RankFromNoticeAdapter;
import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.ui.main.fragment.ShareFragment;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SportRankFromNoticeActivity extends WJFragmentActivity implements OnResponseListener, View.OnClickListener
{
	/**
	 * Sport mode: 1 run, 2 hike, 3 ride, 4 step count, as mapped in setSportModeAndDateMode. Zero
	 * means it was not supplied, and the activity closes.
	 */
	int sportType;
	public long clubID;//俱乐部id
	/**
	 * Must be nonzero after injection. It is passed to the ranking request and copied into the
	 * share fragment.
	 */
	public int dateType;
	/**
	 * One request is reused for every page; reload resets its start cursor and loadmore leaves it
	 * as it is.
	 */
	private RankingInClubInfoRequest mInfoRequest;
	/**
	 * Latest ranking response; setShareDialog passes it to the share fragment so the screenshot
	 * matches what is shown.
	 */
	public RankingInClubInfo info;
	private PullToRefreshListView listView;
	private RankFromNoticeAdapter adapter;
	/**
	 * Rows accumulated across pages; they are cleared only when a pull-from-start refresh
	 * completes.
	 */
	private ArrayList<Object> arrayList = new ArrayList<Object>();
	private RankHeaderView header;
	/*
	 * 分享弹窗
	 */
	public ShareFragment fragment;
	private PopupShareDialog shareDialog;
	public ShareInfoRequest mShareRequest;
	private ShareInfo mShareInfo;
	/**
	 * Share target last chosen in the dialog; the type 21 response reads it to decide where
	 * shareTo sends the share info.
	 */
	private PopupShareDialog.ShareItemRes shareItem;
	/**
	 * Created lazily by the first QQ or QZone share and reused after that.
	 */
	private QQService qqService = null;
	public long praiseUserID;
	/**
	 * URL of the uploaded screenshot; it is passed to the share-info request and to the moments
	 * share.
	 */
	public String shareImgUrl;
    /**
     * Optional range; it is copied to requests only when not empty, so otherwise the request keeps
     * its own default.
     */
    public String range_date;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank_from_notice);
		getOperatingDialog();
		// The share fragment is part of this layout and is looked up once; later share steps write
		// its fields directly.
		fragment = (ShareFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_share);
		Bundler.inject(this);

        // A missing id or type leaves the screen with nothing to load, so it finishes before any
        // view or request is set up.
        if (clubID == 0 || sportType == 0 || dateType == 0) {
            finish();
            return;
        }

		// Order matters: initView fills mvh before setSportModeAndDateMode uses it, the header and
		// adapter must exist before bindPullListViewControl attaches them, and initReq needs
		// listView to be bound.
		initTitle();
		initView();
		// Tapping anywhere on the own-rank header opens the history record screen.
		header=new RankHeaderView(this);
		header.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UIHelper.startHistoryRecordActivity(SportRankFromNoticeActivity.this, 0,null);
			}
		});
		adapter = new RankFromNoticeAdapter(this, arrayList);
		bindPullListViewControl();
		initReq(sportType, dateType, clubID);
		setSportModeAndDateMode(sportType);
	}

	/**
	 * Pulling up fetches the next page with the current cursor, and pulling down restarts from the
	 * first page.
	 */
	private void bindPullListViewControl()
	{
		listView = findViewById(R.id.lv_pull_to_refresh);
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		listView.setOnRefreshListener(new RefreshListener()
		{
			@Override
			public void onPullUpToRefresh()
			{
				loadmore();
			}

			@Override
			public void onPullDownToRefresh()
			{
				reload();
			}
		});
	}

	private void initTitle()
	{
		immersiveActionBar.setDisplayHomeAsUp();
		immersiveActionBar.setTitleBar(R.string.super_club);
		immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setShareDialog();
			}
		});
		// The share button stays hidden until setCanShare sees at least one ranking row.
		immersiveActionBar.setRightBtnVisible(View.GONE);
	}

	private MainViewHolder mvh;

	/**
	 * Holds the club summary views, which live in the activity layout and are separate from the
	 * list header.
	 */
	static class MainViewHolder
	{
		private NetImageView clubLogo;
		private TextView clubTitle;
		private TextView clubSolgan;
		private TextView clubId;
		private TextView clubMember;
		private ImageView sportType;
		private TextView ranktime;
	}

	public void initView()
	{
		// The holder is reused if it already exists; its views are looked up again on every call.
		if (mvh == null)
		{
			mvh = new MainViewHolder();
		}
        mvh.clubLogo = findViewById(R.id.niv_club_logo_rank);
        mvh.clubTitle = findViewById(R.id.tv_club_title_rank);
        mvh.clubSolgan = findViewById(R.id.tv_club_solgan_rank);
        mvh.clubId = findViewById(R.id.tv_club_id_rank);
        mvh.clubMember = findViewById(R.id.tv_club_count_rank);
        mvh.sportType = findViewById(R.id.iv_type_select_rank);
        mvh.ranktime = findViewById(R.id.tv_share_time_rank);
	}

	public void initReq(int sportType, int dateType, long clubID)
	{
		// Request type 1 tags the responses so onSuccess can tell ranking pages apart from
		// share-info replies.
		mInfoRequest = new RankingInClubInfoRequest(sportType, dateType, clubID);
		// 请求类型 1: 排行信息
		mInfoRequest.setRequestType(1);
		mInfoRequest.setOnResponseListener(this);
        mInfoRequest.start = "";
        if (StringUtils.notEmpty(range_date)) {
            mInfoRequest.range_date = range_date;
        }
		// initReq does not call execute itself; the first load is left to the list's manual
		// refresh.
		listView.manualRefresh();
	}

	/**
	 * Stores the mode for the header, adapter and summary. A value outside 1 to 4 leaves the icon
	 * unchanged.
	 */
	public void setSportModeAndDateMode(int sportModeIndex)
	{
		sportType = sportModeIndex;
		adapter.setSportType(sportModeIndex);
		switch (sportType)
		{
			case 1:
				// 跑步
				mvh.sportType.setImageResource(R.drawable.run_white);
				break;
			case 2:
				// 徒步
				mvh.sportType.setImageResource(R.drawable.hike_white);
				break;
			case 3:
				// 骑行
				mvh.sportType.setImageResource(R.drawable.bike_white);
				break;
			case 4:
				// 计步
				mvh.sportType.setImageResource(R.drawable.step_white);
				break;
		}
	}

	/**
	 * Step mode (4) shows the slogan and hides the distance lines; other modes show total and
	 * today's distance. At 10000 or more the value is divided by 10000 and shown with the
	 * ten-thousand kilometre unit. For example, 25000 is shown as 25000/10000 with that unit,
	 * while 9999 is shown as is.
	 */
	private void setData(RankingInClubInfo info)
	{
		if (info == null)
		{
			return;
		}

		mvh.clubLogo.load80X80Image(info.logo, 10);
		mvh.clubTitle.setText(info.title);
		if (sportType == 4)
		{
			mvh.clubSolgan.setVisibility(View.VISIBLE);
			mvh.clubSolgan.setText(info.slogan);
			mvh.clubId.setVisibility(View.GONE);
			mvh.clubMember.setVisibility(View.GONE);
		}
		else
		{
			mvh.clubSolgan.setVisibility(View.GONE);
			mvh.clubId.setVisibility(View.VISIBLE);
			mvh.clubMember.setVisibility(View.VISIBLE);
			if (info.totalRanges >= 10000)
			{
				mvh.clubId.setText("总里程：" + (info.totalRanges / 10000) + StringHandler.getString(R.string.kilometre_wan));
			}
			else
			{
				mvh.clubId.setText("总里程：" + (info.totalRanges) + StringHandler.getString(R.string.kilometre));
			}

			if (info.filterTotalRanges >= 10000)
			{
				mvh.clubMember.setText("今日里程：" + (info.filterTotalRanges / 10000) + StringHandler.getString(R.string.kilometre_wan));
			}
			else
			{
				mvh.clubMember.setText("今日里程：" + (info.filterTotalRanges) + StringHandler.getString(R.string.kilometre));
			}
		}
		mvh.ranktime.setText(info.dateInfo);
	}

	@Override
	public void onClick(View v)
	{

	}

	public void reload()
	{
		// Clearing the cursor makes the next execute fetch the first page again.
		mInfoRequest.start = "";
		mInfoRequest.execute();
	}

	public void loadmore()
	{
		mInfoRequest.execute();
	}


	@Override
	public void onStart(BaseResponse response)
	{
		super.onStart(response);
	}

	@Override
	public void onFailure(BaseResponse response)
	{
		super.onFailure(response);
		// Stops the refresh indicator so the list does not stay stuck in a loading state after an
		// error.
		listView.onRefreshComplete();
		UIHelper.ToastErrorMessage(this, response.getError_msg());
	}

	@Override
	public void onSuccess(BaseResponse response)
	{
		// Status 1 means success. Any other status only stops the refresh and shows the server's
		// error message.
		if (response.getStatus() == 1)
		{
			switch (response.getRequestType())
			{
				case 1:

					info = (RankingInClubInfo) response.getData();
					header.setData(info.ranked , info.avatar,
							info.sumRanges, info.sumSteps, info.nick, info.likeCount);
					setData(info);
					// A pull-down refresh replaces the rows, while a pull-up appends to them.
					// Without this check, a reload would duplicate the list.
					if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
                        arrayList.clear();
                    }

					listView.onRefreshComplete();
					listView.setHasMore(info.hasMore);
					arrayList.addAll(info.ranks);
					adapter.notifyDataSetChanged();
					// Called after the rows are added, so the share button reflects the updated
					// list.
					setCanShare();
					break;
				case 21:
					// The share info is kept even when no target is set, because onActivityResult
					// later builds the chat message from it.
					mShareInfo= (ShareInfo) response.getData();
					if (shareItem == null)
                    {
                        return;
                    }
					shareTo(shareItem,mShareInfo);
					break;
				default:break;

			}
		}
		else
		{
			listView.onRefreshComplete();
			UIHelper.ToastErrorMessage(SportRankFromNoticeActivity.this, response.getError_msg());
		}
	}

	public void setSelect(int pos)
	{
		this.listView.setSelection(pos);
	}

	/**
	 * Shows the share button only when there is at least one row to share.
	 */
	private void setCanShare()
	{
		if (arrayList == null || arrayList.size() <= 0)
		{
			immersiveActionBar.setRightBtnVisible(View.GONE);
		}
		else
		{
			immersiveActionBar.setRightBtnVisible(View.VISIBLE);
		}
	}

	/**
	 * Primes the share fragment with club id, date type, sport and current info before the popup,
	 * because the screenshot and updateShareRequest read these fields. Each known item starts a
	 * screenshot and stores itself as shareItem. Only the WeChat-friends item asks for the
	 * wxFriend variant. An unknown id returns false.
	 */
	public void setShareDialog()
	{
		fragment.theid = clubID;
		fragment.dateType = dateType;
		fragment.setSportModeAndDateMode(sportType);
		fragment.updateUI(info);
		shareDialog = new PopupShareDialog.Builder(this).id(clubID).
				shareType(4).itemClick(new PopupShareDialog.OnShareItemClickListener()
		{
			@Override
			public boolean onItemClick(ShareInfo shareInfo, PopupShareDialog.ShareItemRes shareItemRes)
			{
				if (shareItemRes.id == R.id.share_friend)
				{
					showWhichPhoto(false, sportType);
					shareItem = shareItemRes;
					return true;
				}
				else if (shareItemRes.id == R.id.share_moments)
				{
					showWhichPhoto(false, sportType);
					shareItem = shareItemRes;
					return true;
				}
				else if (shareItemRes.id == R.id.share_wxfriend)
				{
					showWhichPhoto(true, sportType);
					shareItem = shareItemRes;
					return true;
				}
				else if (shareItemRes.id == R.id.share_wx)
				{
					showWhichPhoto(false, sportType);
					shareItem = shareItemRes;
					return true;
				}
				else if (shareItemRes.id == R.id.share_qq_friend)
				{
					showWhichPhoto(false, sportType);
					shareItem = shareItemRes;
					return true;
				}
				else if (shareItemRes.id == R.id.share_qq_zone)
				{
					showWhichPhoto(false, sportType);
					shareItem = shareItemRes;
					return true;
				}
				else if (shareItemRes.id == R.id.share_sms)
				{
					showWhichPhoto(false, sportType);
					shareItem = shareItemRes;
					return true;
				}
				else if (shareItemRes.id == R.id.share_link)
				{
					showWhichPhoto(false, sportType);
					shareItem = shareItemRes;
					return true;
				}
				else if (shareItemRes.id == R.id.share_collect)
				{
					showWhichPhoto(false, sportType);
					shareItem = shareItemRes;
					return true;
				}
				return false;
			}
		}).build();
		shareDialog.showPopupWindow();
	}

	/**
	 * 选择截图方式
	 * @param wxFriend true: share_wxfriend 分享 false: 其他
	 */
	public void showWhichPhoto(boolean wxFriend, int sportType)
	{
		fragment.takePhoto(wxFriend, new ShareFragment.TakePhotoCallBack()
		{
			@Override
			public void onTakePhoto(final String path)
			{
				if (isFinishing()) {
                    return;
                }

				if (StringUtils.isEmpty(path))
				{
					UIHelper.ToastErrorMessage(null, R.string.msg_create_ranking_screenshot_fail);
					return;
				}

				if (shareItem.id == R.id.share_moments)
				{
					String paths[] =
							{ path };
					UIHelper.startPublishMomentsDynamicActivity(SportRankFromNoticeActivity.this, 0, paths);
					if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
					return;
				}

				UploadImageRequest request = new UploadImageRequest(3);
				addRequest(request);
				request.setFilename(path);
				request.setOnResponseListener(new OnResponseListener.SimpleResponseListener()
				{
					@Override
					public void onStart(BaseResponse response)
					{
						dialog.setMsgText(R.string.getting_screenshot_url);
						dialog.show();
					}

					@Override
					public void onFailure(BaseResponse response)
					{
						if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
						FileUtils.deleteFile(path);
						UIHelper.ToastErrorMessage(SportRankFromNoticeActivity.this, response.getError_msg());
					}

					@Override
					public void onSuccess(BaseResponse response)
					{
						super.onSuccess(response);
						if (response.getStatus() == 1)
						{
							WJUploadInfo info = (WJUploadInfo) response.getData();
							shareImgUrl = info.getUrl();
							updateShareRequest(sportType, shareImgUrl);
						}
						else
						{
							UIHelper.ToastErrorMessage(SportRankFromNoticeActivity.this, response.getError_msg());
						}

						if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
					}
				});
				request.executePost();
				addRequest(request);
			}
		});
	}

	/**
	 * Reads dateType and theid from the fragment, so setShareDialog must have run first. The type
	 * 21 response goes back to onSuccess, which then calls shareTo.
	 */
	public void updateShareRequest(int sportType, String shareImgUrl)
	{
		mShareRequest = new ShareInfoRequest(fragment.dateType, sportType, fragment.theid, shareImgUrl, range_date);
		// 请求类型 21: 分享信息
		mShareRequest.setRequestType(21);
		mShareRequest.setOnResponseListener(this);
		mShareRequest.execute();
	}

	/**
	 * Header for the viewer's own entry. It reads the outer sportType to choose between steps and
	 * kilometres.
	 */
	public class RankHeaderView extends RelativeLayout
	{
		private Context mcontext;
		public CircleImageView headlogo;
		public TextView headname;
		public TextView headdistance;
		public TextView headerRankNo;
		public TextView headGongli;
		private LinearLayout ll_headlike;
		public TextView headLikeCcount;
		public RankHeaderView(Context context)
		{
			super(context);
			this.mcontext = context;
			initView();
		}

		/**
		 * A rank of 0 or less leaves the rank text blank. Step mode shows the raw step count.
		 * Other modes convert metres with changeMetreToKm. A value that is not positive is shown
		 * as "0".
		 */
		private void setData(int rankNo, String avatar, double sumRanges, long sumSteps, String nick, int likeCount)
		{
			if (rankNo > 0)
			{
				headerRankNo.setText("第" + rankNo + "名");
			}else {
				headerRankNo.setText("");
			}
			if (sportType == 4)
			{
				headGongli.setText(R.string.step);
				if (sumSteps > 0)
                {
                    headdistance.setText(sumSteps + "");
                }
                else
                {
                    headdistance.setText("0");
                }
			}
            else
			{
				headGongli.setText(R.string.kilometre);
				if (sumRanges > 0)
                {
                    headdistance.setText(DateTimeUtils.changeMetreToKm(sumRanges));
                }
                else
                {
                    headdistance.setText("0");
                }
			}
			headname.setText(nick);
			headlogo.load80X80Image(avatar, 5);
			headLikeCcount.setText(likeCount + "");

		}

		private void initView()
		{
			LayoutInflater.from(mcontext).inflate(R.layout.header_share_fragment, this);
			headlogo = findViewById(R.id.civ_headlogo);
			headname = findViewById(R.id.tv_rank_headname);
			headerRankNo = findViewById(R.id.tv_headerRankNo);
			headdistance = findViewById(R.id.tv_rank_headdistance);
			headGongli = findViewById(R.id.tv_rank_km);
			headLikeCcount = findViewById(R.id.tv_rank_headlike_count);
			ll_headlike = findViewById(R.id.ll_headlike);
			// Only the like area opens the praise list; a tap elsewhere on the header falls
			// through to the history handler set in onCreate.
			ll_headlike.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UIHelper.startSportPraiseListActivity(SportRankFromNoticeActivity.this);

				}
			});
		}
	}

	/**
	 * Friend sharing only opens the contact chooser, and the message is sent from
	 * onActivityResult. WeChat friends share the fragment's wxPic image and ignore the share info.
	 * Copy-link picks its toast by whether the URL is null.
	 */
	private void shareTo(PopupShareDialog.ShareItemRes shareItemRes, ShareInfo shareInfo)
	{
		switch (shareItemRes.id)
		{
			case R.id.share_friend:
				UIHelper.startChoosePeople(this);
				break;
			case R.id.share_qq_friend:
				shareToQQ(shareInfo);
				break;
			case R.id.share_wx:
				weixinShare(R.id.share_wx,shareInfo);
				break;
			case R.id.share_wxfriend:
				WeixinService.getInstance(this).shareBigImage(fragment.wxPic, null, true);
				break;
			case R.id.share_link:
				UIHelper.copyToClipboard(shareInfo.url);
				if (shareInfo.url != null) {
                    UIHelper.ToastGoodMessage(SportRankFromNoticeActivity.this, R.string.copy_activity_link_success);
                } else {
                    UIHelper.ToastGoodMessage(SportRankFromNoticeActivity.this, R.string.copy_link_success);
                }
				break;
			case R.id.share_moments:
				SportShare2MomentsRequest.doShare(shareImgUrl);
				break;
			case R.id.share_collect:
				SportCollectRequest.doShare(WJSession.sharedWJSession().getUserid(), 5, shareInfo);
				break;
			case R.id.share_sms:
				shareToSMS(shareInfo);
				break;
			case R.id.share_qq_zone:
				shareToQZone(shareInfo);
				break;
			default:
				break;
		}

	}

	/**
	 * Shares the lazily created QQ service with shareToQZone, so init runs once for either path.
	 */
	private void shareToQQ(ShareInfo shareInfo)
	{
		if (qqService == null)
		{
			qqService = new QQService();
			qqService.init(SportRankFromNoticeActivity.this);
		}
		qqService.share(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
	}

	private void shareToQZone(ShareInfo shareInfo)
	{
		if (qqService == null)
		{
			qqService = new QQService();
			qqService.init(SportRankFromNoticeActivity.this);
		}
		qqService.shareToQzone(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
	}

	private void shareToSMS(ShareInfo shareInfo)
	{
		// An empty smsto address opens the SMS app with no recipient and a body of the title, a
		// space and the URL.
		Uri uri = Uri.parse("smsto:");
		Intent shareIntent = new Intent(Intent.ACTION_SENDTO, uri);
		shareIntent.putExtra("sms_body", shareInfo.title + " " + shareInfo.url);
		startActivity(shareIntent);
	}


	/**
	 * A missing or non-http thumbnail shares without an image. Otherwise the thumbnail is fetched
	 * with Volley first, where 0 for width and height means no resizing. Both the success and the
	 * error listener call share, so each call ends in exactly one share attempt.
	 */
	private void weixinShare(final int id, final ShareInfo info)
	{
		if (TextUtils.isEmpty(info.thumb) || !NetworkUtils.isHttpUrl(info.thumb))
		{
			share(id,info, null);
			return;
		}

		ImageRequest request = new ImageRequest(info.thumb, new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap bitmap) {

				share(id,info, bitmap);
			}
		}, 0, 0, ImageView.ScaleType.CENTER, null, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				share(id,info, null);
			}
		});
		HttpManager.getInstance().execute(request);
	}
	/**
	 * Only the two WeChat ids do anything; they differ only in the first argument, 1 for
	 * share_wxfriend and 0 for share_wx.
	 */
	public void share(int id,ShareInfo info, Bitmap bitmap){
		switch (id){
			case R.id.share_wxfriend:
				WeixinService.getInstance(SportRankFromNoticeActivity.this).wechatShare(1, info.url, info.title, info.desc, bitmap);
				break;
			case R.id.share_wx:
				WeixinService.getInstance(SportRankFromNoticeActivity.this).wechatShare(0, info.url, info.title, info.desc, bitmap);
				break;
			default:
				break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 291: 选择联系人返回
		if (resultCode == RESULT_OK && requestCode == ChoosePeopleActivity.REQUEST_PEOPLE)
		{
			final long id = data.getLongExtra("ID", 0);
			final int chatType = data.getIntExtra("type",0);
			if (id > 0 && mShareInfo != null)
			{
				PopupShareDetailDialog dialog = new PopupShareDetailDialog(SportRankFromNoticeActivity.this, mShareInfo);
				dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener()
				{
					@Override
					public void onEventClick(PopupObject object)
					{
						ContentSportTop content = new ContentSportTop();
						content.title = mShareInfo.title;
						content.detail = mShareInfo.desc;
						content.image = mShareInfo.thumb;
						content.url = mShareInfo.urlApp;
						WJChatManager.shareInstance().sendSportTop(content, id,chatType);
						UIHelper.ToastShareSuccess(SportRankFromNoticeActivity.this, R.string.forward_success);
					}
				});
				dialog.showPopupWindow();
			}
		}
	}
}
