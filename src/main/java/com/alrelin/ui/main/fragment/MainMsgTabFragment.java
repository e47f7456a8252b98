package com.alrelin.ui.main.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.permissionx.guolindev.PermissionX;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.UIUpdateManager;
import com.alrelin.api.chat.store.ActivityMsgStore;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.ClubNewMsgStore;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.api.chat.store.InfoReplyMsgStore;
import com.alrelin.api.chat.store.MatchAssistantMsgStore;
import com.alrelin.api.chat.store.RecentContactBean;
import com.alrelin.api.chat.store.RecentContactStore;
import com.alrelin.api.chat.store.SportMsgStore;
import com.alrelin.api.data.ad.BannerAndDiscoverItemInfo;
import com.alrelin.api.data.ad.BannerInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.GroupBasicInfoRequest;
import com.alrelin.api.http.request.ad.BannerAndDiscoverItemRequest;
import com.alrelin.api.http.request.userinfo.UserBasicInfoRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.chat.BannerView;
import com.alrelin.ui.chat.itemfactory.MsgActItemFactory;
import com.alrelin.ui.chat.itemfactory.MsgClubItemFactory;
import com.alrelin.ui.chat.itemfactory.MsgGroupItemFactory;
import com.alrelin.ui.chat.itemfactory.MsgMatchAssistantFactory;
import com.alrelin.ui.chat.itemfactory.MsgOfficialItemFactory;
import com.alrelin.ui.chat.itemfactory.MsgSportItemFactory;
import com.alrelin.ui.chat.itemfactory.MsgSysItemFactory;
import com.alrelin.ui.chat.itemfactory.MsgUserItemFactory;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.SlidingLayer;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述：首页消息界面
 */
public class MainMsgTabFragment extends TabPage implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{


	protected AssemblyAdapter tableAdapter;
	protected ArrayList<RecentContactBean> arrayList = new ArrayList<RecentContactBean>();


	private View view;
	static class ViewHolder {
		ImmersiveActionBar immersiveActionBar;
		SlidingLayer rightMenu;
		View rl_main;
		ListView listView;
		View notDataView;
		BannerView banner;
		View mask;
	}

	private ViewHolder vh;

	private BannerAndDiscoverItemRequest bannerRequest;
	private ArrayList<BannerInfo> banners = new ArrayList<BannerInfo>();
	private View headerView;

	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onMessage(SysMsgEvent event) {
		int type = event.type;
		if(type == ChatObserverUtils.MESSAGE_RECEIVED ||type == ChatObserverUtils.LOGIN_SUCCEED || type == ChatObserverUtils.OPEN_DATABASE || type == ChatObserverUtils.MESSAGE_VIEWED
				|| type == ChatObserverUtils.MESSAGE_SENT_STATE || type == ChatObserverUtils.CHAT_SHIELD|| type == ChatObserverUtils.UPDATE_MSG_LIST || type == ChatObserverUtils.ACT_NEW_MSG_IN_MSG_LIST|| type == ChatObserverUtils.INFO_REPLY_NEW_MSG_IN_MSG_LIST || type == ChatObserverUtils.CLUB_NEW_MSG || type == ChatObserverUtils.SPORT_NOTIFY || type == ChatObserverUtils.MATCH_ASSISTANT) {
			KLog.i("收到一条MainMsgTabFragment消息 msg type:::::::::" + type);
			isNeedUpdate = true;
		}
	}

	private View getHeaderView() {
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_msg_banner, null);
		ViewTreeObserver vto = headerView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					//noinspection deprecation
					headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
				int headerW = headerView.getMeasuredWidth();
				float aspect = 117.0f / 750.0f;
				ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
				layoutParams.width = headerW;
				layoutParams.height = (int) (headerW * aspect);
				headerView.requestLayout();
			}
		});
		vh.banner = (BannerView) headerView.findViewById(R.id.banner);
		return headerView;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UIUpdateManager.UpdateUIEvent event) {
		//表示可能有更新
		if (isNeedUpdate) {
			reload();
			isNeedUpdate = false;
		}
	}
	/**
	 * 收到群成员改变消息,更新界面
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BusEvent.GroupUserChangeEvent event) {
		groupEvents.add(event);
	}

	private int duration;
	private boolean isNeedUpdate = false;
	/**
	 * 记录群成员变化事件
	 */
	private List<BusEvent.GroupUserChangeEvent> groupEvents = new ArrayList<BusEvent.GroupUserChangeEvent>();

	@Override
	public void onStart() {
		super.onStart();
		if(groupEvents.size() > 0) {
			for(BusEvent.GroupUserChangeEvent event : groupEvents) {
				if (event.gid > 0) {
					GroupBasicInfoRequest.removeCache(event.gid);
				}
			}
			groupEvents.clear();
			reload();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(banners.size() > 0) {
			vh.banner.startImageCycle();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		vh.banner.stopImageCycle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		vh = new ViewHolder();
		view = inflater.inflate(R.layout.fragment_msg_tab, container, false);
		vh.immersiveActionBar = (ImmersiveActionBar) view.findViewById(R.id.immersiveActionBar);
		vh.listView = (ListView) view.findViewById(R.id.lvRefresh);
		vh.mask = view.findViewById(R.id.mask);
		getHeaderView();
		vh.listView.addHeaderView(headerView);
		vh.rightMenu = (SlidingLayer) view.findViewById(R.id.sl_group_chat_menu);
		vh.rightMenu.setOnInteractListener(new ViewPagerChat());
		vh.rl_main = view.findViewById(R.id.rl_main);
		formatNotData(View.GONE);
		initView();
		BusProvider.getDefault().register(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		reload();
	}

	private class ViewPagerChat implements SlidingLayer.OnInteractListener {

		@Override
		public void onOpen() {
			ObjectAnimator.ofFloat(vh.mask,"alpha",0f,1f).setDuration(duration).start();
		}

		@Override
		public void onClose() {
			ObjectAnimator.ofFloat(vh.mask,"alpha",1f,0f).setDuration(duration).start();
		}

		@Override
		public void onOpened() {

		}

		@Override
		public void onClosed() {

		}

		@Override
		public void duration(int duration) {
			MainMsgTabFragment.this.duration = duration;
		}

	}

	private void initBannerView(BannerView banner) {
		if (this.banners.size() > 0) {
			banner.setVisibility(View.VISIBLE);
			banner.loadData(this.banners, new BannerView.LoadImageCallBack() {

				@Override
				public void loadAndDisplay(BannerInfo bannerInfo, NetImageView imageView) {

				}

				@Override
				public void loadAndDisplay(BannerInfo bannerInfo, NetImageView imageView,
										   int width, int height) {
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.loadCustomImage(bannerInfo.image, width, height, 0);
				}

			});

			banner.setOnPageClickListener(new BannerView.OnPageClickListener() {
				@Override
				public void onClick(View view, BannerInfo info) {
					UIHelper.startWebBrowserWithShareInfo(getActivity(), info.url, info.info, true);
				}
			});
		} else {
			banner.setVisibility(View.GONE);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser) {
			reset();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getDefault().unregister(this);
	}

	private void initView() {
		vh.immersiveActionBar.setTitle(getString(R.string.title_activity_chat));
		tableAdapter = new AssemblyAdapter(arrayList);
		tableAdapter.addItemFactory(new MsgActItemFactory(getActivity()));
		tableAdapter.addItemFactory(new MsgClubItemFactory(getActivity()));
		tableAdapter.addItemFactory(new MsgSportItemFactory(getActivity()));
		tableAdapter.addItemFactory(new MsgMatchAssistantFactory());
		tableAdapter.addItemFactory(new MsgSysItemFactory(getActivity()));
		tableAdapter.addItemFactory(new MsgOfficialItemFactory(getActivity()));
		tableAdapter.addItemFactory(new MsgUserItemFactory(getActivity()));
		tableAdapter.addItemFactory(new MsgGroupItemFactory(getActivity()));
		vh.listView.setAdapter(tableAdapter);
		vh.listView.setOnItemClickListener(this);

		vh.rightMenu.setStickTo(-4);
		vh.immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_more, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//打开或者关闭操作面板
				if (!vh.rightMenu.isOpened()) {
					vh.rightMenu.openLayer(true);
				} else {
					vh.rightMenu.closeLayer(true);
				}

			}
		});
		vh.immersiveActionBar.setLeftBtnVisible(View.GONE);
		vh.immersiveActionBar.setRightBtnVisible(View.GONE);
		this.bindRightMenu();
		vh.listView.setOnItemClickListener(this);
		vh.listView.setOnItemLongClickListener(this);
		// 判断登录状态
		setLoginView();
		setBannersRequest();
	}

	/**
	 * 请求消息页Banners
	 **/
	private void setBannersRequest() {
		if (bannerRequest == null) {
			bannerRequest = new BannerAndDiscoverItemRequest();
			bannerRequest.names = "MESSAGE_BANNERS";
			bannerRequest.setOnResponseListener(this);
			this.addRequest(bannerRequest);
		}
		bannerRequest.execute();

	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);

		if (response.getStatus() != 1) {
			UIHelper.ToastErrorRequestMessage(getActivity(), response);
			return;
		}
		setBanners(((BannerAndDiscoverItemInfo) response.getData()).msgBannerInfos);
	}

	public void reset() {
		if(vh==null) {
			return;
		}
		if (vh.rightMenu.isOpened()) {
			vh.rightMenu.closeLayer(false);
		}
	}

	public void reload() {
		//设置消息通知数量
		this.setMsgCount();
		RecentContactBean bannerMsgBean = getBannerRecentBean();
		RecentContactBean clubMsgBean = ClubNewMsgStore.shareInstance().getRecentNewMsgBean();
		RecentContactBean actMsgBean = ActivityMsgStore.shareInstance().getRecentNewMsgBean();
		RecentContactBean infuMsgBean = InfoReplyMsgStore.shareInstance().getRecentNewMsgBean();
		RecentContactBean sportMsgBean = SportMsgStore.shareInstance().getRecentSportMsgBean();
		RecentContactBean matchAssistantMsgBean = MatchAssistantMsgStore.shareInstance().getRecentSportMsgBean();
		arrayList.clear();
		if (ClubNewMsgStore.shareInstance().getExistMsg() > 0 && clubMsgBean != null) {
			arrayList.add(clubMsgBean);
		}
		if (ChatMsgStore.shareInstance().getRecentContacts().size() > 0) {
			arrayList.addAll(ChatMsgStore.shareInstance().getRecentContacts());
		}
		if (ActivityMsgStore.shareInstance().getExistMsg() > 0 && actMsgBean != null) {
			if (actMsgBean.type == 0 || actMsgBean.actstatus == 1) {
				arrayList.add(actMsgBean);
			}
		}
		if (InfoReplyMsgStore.shareInstance().getExistMsg() > 0 && infuMsgBean != null) {
			arrayList.add(infuMsgBean);
		}
		if (sportMsgBean!=null){
			arrayList.add(sportMsgBean);
		}
		if (matchAssistantMsgBean!=null){
			arrayList.add(matchAssistantMsgBean);
		}

		UtilTool.sortRecentMsgList1(arrayList);
		if (ActivityMsgStore.shareInstance().getExistMsg() > 0 && actMsgBean != null) {
			if (actMsgBean.type > 0 && actMsgBean.actstatus == 0) {
				arrayList.add(0, actMsgBean);
			}
		}

		if (arrayList.size() == 0) {
			formatNotData(View.VISIBLE);
		} else {
			formatNotData(View.GONE);
		}
		tableAdapter.notifyDataSetChanged();

	}

	/**
	 * 设置消息通知数量
	 */
	private void setMsgCount() {
		int recentCount = RecentContactStore.shareInstance().getAllDisplayUnReadCount()
				+ ClubNewMsgStore.shareInstance().getUnreadCount()
				+ ActivityMsgStore.shareInstance().getUnreadCount()
				+ InfoReplyMsgStore.shareInstance().getUnreadCount()
				+ SportMsgStore.shareInstance().getUnreadCount()
				+ MatchAssistantMsgStore.shareInstance().getUnreadCount();

		KLog.d("未读消息数--111----" + recentCount);
		if(recentCount == 0 && ChatMsgStore.shareInstance().getAllUnReadCount() > 0) {
			recentCount = -1;
		}

		BusProvider.getDefault().post(new BusEvent.UnReadCountEvent(recentCount));
	}

	/*
	 *      消息列表内容点击
	 */

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (position == 0) {
			return;
		}
		position--;
		RecentContactBean bean = arrayList.get(position);
		long uid = bean.getUid();
		long rtype = bean.getRtype();
		if (uid == 15) {
			return;
		} else if (rtype == 2) {
			// 进入群聊
			UIHelper.startGroupChat(getActivity(), bean.getUid());
			// 清除@状态记录
			LocalStore.shareInstance().setAtUserFlag(WJSession.sharedWJSession().getUserid(), bean.getUid(), 0);
		} else if (uid == 258) {// 聚吧消息
			UIHelper.startClubNewMsg(getActivity());
		} else if (uid == 259) {
			UIHelper.startActMsgListActivity(getActivity(), bean.getUid());
		} else if (uid == 16) {
			UIHelper.startSystemInfoActivity(view.getContext());
		} else if (uid == 17) {
			//运动通知
			UIHelper.startSportMsgListActivity(view.getContext());
		} else if (uid == 32) {
			//赛事助手
			Bundler.matchAssistantActivity().start(getActivity());
		} else {
			String topName = null;
			WJUserBaseInfo friend = UserBasicInfoRequest.loadCache(0, uid);
			if (friend != null) {
				topName = friend.getNick();
			} else {
				topName = getString(R.string.conversation);
			}
			UIHelper.startChatActivity(getActivity(), uid);
		}
	}

	/*
	 * 消息列表条目在长按时，弹出是否删除提示框
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			return false;
		}
		position--;
		final RecentContactBean item = arrayList.get(position);
		final long uid = item.getUid();
		PopupListDialogWidget mDialog = new PopupListDialogWidget(getActivity());
		mDialog.setTitle(R.string.msg_delete_chat);
		String[] itemList = new String[] { getString(R.string.empty), getString(R.string.disempty) };
		mDialog.setAdapter(itemList);
		mDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject obj) {
				switch (obj.getWhat()) {
				case 0:
					if (uid == 258) {
						ClubNewMsgStore.shareInstance().deleteAll();
					} else if (uid == 259) {
						ActivityMsgStore.shareInstance().deleteAll();
					} else if (uid == 16) {
						InfoReplyMsgStore.shareInstance().deleteAll();
					} else if (uid == 17) {
						SportMsgStore.shareInstance().deleteAll();
					}else if (uid==32){
						MatchAssistantMsgStore.shareInstance().deleteMatchAssistant();
					} else {
						ChatMsgStore.shareInstance().deleteRecentContact(uid);
						if (item.getRtype() == 2) {
							GroupMsgStore.shareInstance().deleteMsgs(uid);
						} else {
							ChatMsgStore.shareInstance().deleteMessageByUID(uid, WJSession.sharedWJSession().getUserid());
						}
					}
					reload();
					break;
				case 1:
					ChatMsgStore.shareInstance().deleteRecentContact(uid);
					ChatMsgStore.shareInstance().AsyncUpdateMsgRead(uid);
					reload();
					break;
				default:
					break;
				}
			}
		});
		mDialog.showPopupWindow(R.id.AppWidget);
		return true;
	}

	private void bindRightMenu() {
		TextView btn_menu_open_group_chat = (TextView) vh.rightMenu.findViewById(R.id.btn_menu_open_group_chat);
		TextView btn_menu_open_chat = (TextView) vh.rightMenu.findViewById(R.id.btn_menu_open_chat);
		TextView btn_menu_add_friend = (TextView) vh.rightMenu.findViewById(R.id.btn_menu_add_friend);
		TextView btn_menu_scan_qrcode = (TextView) vh.rightMenu.findViewById(R.id.btn_menu_scan_qrcode);
		btn_menu_open_group_chat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 选择好友并创建群组
				vh.rightMenu.closeLayer(true);
				UIHelper.startInvitePersonInGroupChatActivity(getActivity(), 0, 0);
			}

		});

		btn_menu_open_chat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 选择好友牌单聊聊
				vh.rightMenu.closeLayer(true);
				UIHelper.startContactsActivity(getActivity());
			}

		});
		btn_menu_add_friend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 新朋友界面
				vh.rightMenu.closeLayer(true);
				Bundler.newFriendActivity(true).start(getContext());
			}
		});
		btn_menu_scan_qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vh.rightMenu.closeLayer(true);
				checkCameraPermission();
			}
		});

	}

	private void checkCameraPermission() {
		PermissionX.init(this)
				.permissions(Manifest.permission.CAMERA)
				.onExplainRequestReason((scope, deniedList) -> {
					scope.showRequestReasonDialog(deniedList, "需要摄像头使用权限才能使用扫描二维码功能。", "立即授权", "暂不使用");
				})
				.onForwardToSettings((scope, deniedList) -> {
					scope.showForwardToSettingsDialog(deniedList, "缺少拍照权限，扫描二维码功能将不可用，是否前往设置授权？", "立即前往", "暂不使用");
				})
				.request((allGranted, grantedList, deniedList) -> {
					if (allGranted) {
						UIHelper.startScanQRCodeCaptureActivity(getActivity(), 10);
					} else {
						UIHelper.dialogTips(requireContext(),"您已拒绝授予摄像头使用权限，无法使用扫码功能");
					}
				});
	}

	/**
	 * 清空全部聊天记录或忽略未读消息
	 */
	private void operateMsg() {
		PopupListDialogWidget menuDialog = new PopupListDialogWidget(getActivity());
		menuDialog.setTitle(R.string.msg_operation);
		String[] items = new String[] { getString(R.string.tv_chat_delete_all), getString(R.string.tv_chat_ignore_unread) };
		menuDialog.setAdapter(items);
		menuDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject obj) {
				switch (obj.getWhat()) {
				case 0:
					// 清除全部聊天内容
					ChatMsgStore.shareInstance().deleteAllRecentContact(true);
					ClubNewMsgStore.shareInstance().deleteAll();
					ActivityMsgStore.shareInstance().deleteAll();
					InfoReplyMsgStore.shareInstance().deleteAll();
					SportMsgStore.shareInstance().deleteAll();
					reload();
					break;
				case 1:
					irnoreMsg();
					break;
				default:
					break;
				}
			}
		});
		menuDialog.showPopupWindow();
	}

	private void deleteAllMsg() {
		PopupListDialogWidget mDialog = new PopupListDialogWidget(getActivity());
		mDialog.setTitle(R.string.msg_delete_all_contast);
		String[] itemList = new String[] { getString(R.string.all_delete), getString(R.string.eliminate), getString(R.string.diseliminate) };
		mDialog.setAdapter(itemList);
		mDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject obj) {
				switch (obj.getWhat()) {
				case 0:
					ChatMsgStore.shareInstance().deleteAllRecentContact(true);
					ClubNewMsgStore.shareInstance().deleteAll();
					ActivityMsgStore.shareInstance().deleteAll();
					InfoReplyMsgStore.shareInstance().deleteAll();
					SportMsgStore.shareInstance().deleteAll();
					reload();
					break;
				case 1:
					// 1清空但保持列表.
					ChatMsgStore.shareInstance().deleteAllRecentContact(false);
					ChatMsgStore.shareInstance().updateMsgAllRead();
					reload();
					break;
				default:
					break;
				}
			}
		});
		mDialog.showPopupWindow();
	}

	private void irnoreMsg() {
		PopupDialogWidget tipDialog = new PopupDialogWidget(getActivity());
		tipDialog.setTitle(R.string.tv_chat_ignore_unread);
		tipDialog.setMessage(R.string.msg_clear_bubble);
		tipDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

			@Override
			public void onEventClick(PopupObject obj) {
				ChatMsgStore.shareInstance().updateMsgAllRead();
				ClubNewMsgStore.shareInstance().makeAllAsRead();
				ActivityMsgStore.shareInstance().makeAllAsRead();
				InfoReplyMsgStore.shareInstance().makeAllAsRead();
				SportMsgStore.shareInstance().makeAllAsRead();
				reload();
			}
		});
		tipDialog.showPopupWindow();
	}

	/**
	 * 无内容页面
	 */
	private void formatNotData(int isFormat) {
		if (vh.notDataView == null) {
			vh.notDataView = view.findViewById(R.id.rl_no_data_view);
		}
		vh.notDataView.setVisibility(isFormat);
	}

	/**
	 * 根据用户登录状态 同步视图UI 已登录的话 全部显示 未登录显示文字
	 */
	private void setLoginView() {
		if (WJSession.sharedWJSession().getKey().length() == 0) {
			vh.immersiveActionBar.setLeftBtnVisible(View.GONE);
			vh.immersiveActionBar.setRightBtnVisible(View.GONE);
			vh.rl_main.setVisibility(View.GONE);
			BusProvider.getDefault().post(new BusEvent.UnReadCountEvent(0));
		} else {
			vh.immersiveActionBar.setLeftBtnVisible(View.VISIBLE);
			vh.immersiveActionBar.setRightBtnVisible(View.VISIBLE);
			vh.rl_main.setVisibility(View.VISIBLE);
			setMsgCount();
		}
	}

	/**
	 * 判断是否有banner，有的话返回对应的对象
	 */
	private RecentContactBean getBannerRecentBean() {
		if (banners == null || banners.size() == 0) {
			return null;
		}
		RecentContactBean recentContactBean = new RecentContactBean();
		recentContactBean.setUid(15);
		return recentContactBean;
	}

	private void setBanners(ArrayList<BannerInfo> banners) {
		this.banners = banners;
		initBannerView(vh.banner);
	}
}
