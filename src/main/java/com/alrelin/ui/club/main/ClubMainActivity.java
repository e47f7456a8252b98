package com.alrelin.ui.club.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.ClubMsgCountStore;
import com.alrelin.api.chat.store.ClubNoteMsgStore;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubDetailRequest;
import com.alrelin.api.http.request.club.ClubInviteInfoRequest;
import com.alrelin.api.http.request.club.ClubMemberJoinRequest;
import com.alrelin.api.http.request.club.ClubNoticeRequest;
import com.alrelin.databinding.ActivityClubMainBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.club.detail.ClubNoticeView;
import com.alrelin.ui.main.fragment.InviteClubDialog;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupClubNoticeWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * 俱乐部主页: the club's header, its notices and five tabs (index, activities, albums, travel
 * notes, dynamics), each a fragment of this package. The activity, album and travel tabs call
 * back when their first page is shown so the club's new-message marks are cleared.
 */
public class ClubMainActivity extends WJFragmentActivity implements View.OnClickListener {
    private static final int sRequestDetails = 1;
    private static final int sRequestJoin = 2;
    private static final int sRequestNotice = 4;
    private static final int sRequestInviteInfo = 6;

    ClubInfo clubInfo;
    long clubId;
    NoticeInfo noticeInfo;
    ClubMsgCountNotifyInfo mNotifyInfo;

    private ActivityClubMainBinding binding;
    private final ClubDetailRequest detailReq = new ClubDetailRequest();
    private final ClubMemberJoinRequest joinReq = new ClubMemberJoinRequest();
    private final ClubNoticeRequest noticeReq = new ClubNoticeRequest();
    private ClubInviteInfoRequest inviteInfoRequest;
    private ShareInfo shareInfo;
    private PopupClubNoticeWidget noticeWidget;
    private boolean travelNoteSeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        if (clubInfo != null) {
            clubId = clubInfo.clubID;
        }
        if (clubId == 0) {
            finish();
            return;
        }
        binding = ActivityClubMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llJoinClub.setOnClickListener(this);
        binding.tvInvitation.setOnClickListener(this);
        binding.clubId.setOnClickListener(this);
        binding.memberCount.setOnClickListener(this);
        binding.noticeBar.setListener(new ClubNoticeView.NoticeSelectListener() {
            @Override
            public void onNoticeSelect(int index, NoticeInfo info) {
                clickNotice(info);
            }
        });
        initPager();
        updateHeader();

        addRequest(detailReq);
        addRequest(joinReq);
        addRequest(noticeReq);
        detailReq.setClubId((int) clubId);
        detailReq.setRequestType(sRequestDetails);
        detailReq.setOnResponseListener(this);
        detailReq.executePost(clubInfo == null);
        noticeReq.clubId = clubId;
        noticeReq.flag = 0;
        noticeReq.setRequestType(sRequestNotice);
        noticeReq.setOnResponseListener(this);
        noticeReq.execute();

        if (noticeInfo != null) {
            getNoticeWidget().showNotice(noticeInfo).show();
        }
    }

    private void initPager() {
        final String[] titles = {
                getString(R.string.club_tab_index_label),
                getString(R.string.club_tab_act_label),
                getString(R.string.club_tab_album_label),
                getString(R.string.act_article_title),
                getString(R.string.dynamic)};
        binding.viewPager.setOffscreenPageLimit(titles.length);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                Bundle arguments;
                switch (position) {
                    case 0:
                        fragment = new ClubIndexFragment();
                        arguments = ClubIndexFragment.createBundle(clubInfo, clubId);
                        break;
                    case 1:
                        fragment = new ClubActFragment();
                        arguments = ClubActFragment.createBundle(clubId);
                        break;
                    case 2:
                        fragment = new ClubAlbumFragment();
                        arguments = ClubAlbumFragment.createBundle(clubInfo, clubId);
                        break;
                    case 3:
                        fragment = new ClubTravelFragment();
                        arguments = ClubTravelFragment.createBundle(clubId);
                        break;
                    default:
                        fragment = new ClubDynamicFragment();
                        arguments = ClubDynamicFragment.createBundle(clubId);
                        break;
                }
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tabs.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(1);
    }

    private void updateHeader() {
        if (clubInfo == null) {
            return;
        }
        binding.toolbar.setTitle(clubInfo.title);
        binding.clubIcon.load160X160Image(clubInfo.logo, 20);
        binding.clubBg.load360x180Image(clubInfo.getWallPaperCus());
        binding.lvIcon.setImageResource(LevelUtil.getClubLevelResIdWithZero(clubInfo.badge));
        binding.clubId.setText("ID:" + clubInfo.clubNo);
        binding.memberCount.setText("成员:" + clubInfo.memberCount);
        binding.slogan.setText(clubInfo.slogan);
        binding.llJoinClub.setVisibility(clubInfo.roleType == ClubRoleType.TYPE_NO_MENMBER ? View.VISIBLE : View.GONE);
    }

    /**
     * The activities tab has shown its first page: the club's new-activity count is read.
     */
    public void updateActUI() {
        ClubMsgCountStore.shareInstance().cleanAct((int) clubId, false);
    }

    /**
     * The albums tab has shown its first page: the club's new-album mark is read.
     */
    public void updateAlbumUI() {
        ClubMsgCountStore.shareInstance().cleanAlbum((int) clubId, false);
    }

    /**
     * The travel notes tab has shown its first page: its new-note mark is cleared when leaving.
     */
    public void updateTravelUI() {
        if (ClubNoteMsgStore.shareInstance().hasExist((int) clubId) > 0) {
            travelNoteSeen = true;
        }
    }

    public void showPopupInputDialog() {
        PopupInputDialogWidget inputPopup = new PopupInputDialogWidget(this);
        inputPopup.setTitle(R.string.club_check_msg);
        inputPopup.setMessage(R.string.join_club_check_tips);
        inputPopup.setInputText(StringHandler.getString(R.string.join_club_default_value, WJSession.sharedWJSession().getNick()));
        inputPopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject obj) {
                String s = obj.getValue().toString().trim();
                if (StringUtils.isEmpty(s)) {
                    UIHelper.ToastErrorMessage(ClubMainActivity.this, R.string.enter_request_info);
                } else {
                    joinClubNetWork(s);
                }
            }
        });
        inputPopup.showPopupWindow();
    }

    /**
     * Asks to join the club; memo is the note shown to the managers of a club that checks
     * new members.
     */
    public void joinClubNetWork(String memo) {
        joinReq.setClubId((int) clubId);
        joinReq.setInfo(memo);
        joinReq.setRequestType(sRequestJoin);
        joinReq.setOnResponseListener(this);
        joinReq.executePost(true);
    }

    private void joinClub() {
        if (clubInfo == null || clubInfo.roleType != ClubRoleType.TYPE_NO_MENMBER) {
            return;
        }
        if (clubInfo.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {
            showPopupInputDialog();
        } else {
            joinClubNetWork("");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.llJoinClub) {
            joinClub();
        } else if (view == binding.tvInvitation) {
            if (shareInfo != null) {
                shareClub(shareInfo);
            } else {
                fetchShareInfo();
            }
        } else if (view == binding.clubId) {
            if (clubInfo != null) {
                com.alrelin.api.utils.UtilTool.copyClubId(String.valueOf(clubInfo.clubNo));
            }
        } else if (view == binding.memberCount) {
            if (clubInfo == null) {
                return;
            }
            if (clubInfo.roleType > ClubRoleType.TYPE_MENMBER) {
                UIHelper.startClubMemberStatsActivity(this, clubInfo.clubID);
            } else if (clubInfo.roleType == ClubRoleType.TYPE_MENMBER) {
                UIHelper.startClubMemberListActivity(this, clubInfo);
            } else {
                joinClub();
            }
        }
    }

    private void clickNotice(NoticeInfo info) {
        if (info == null || clubInfo == null || clubInfo.roleType <= ClubRoleType.TYPE_NO_MENMBER) {
            return;
        }
        if (clubInfo.roleType > ClubRoleType.TYPE_MENMBER) {
            UIHelper.startClubNoticeList(this, clubInfo,
                    info.noticeId == -1 ? new ArrayList<NoticeInfo>() : binding.noticeBar.getNoticeInfos());
        } else if (info.noticeId != -1) {
            getNoticeWidget().showNotice(info).show();
        }
    }

    private PopupClubNoticeWidget getNoticeWidget() {
        if (noticeWidget == null) {
            noticeWidget = new PopupClubNoticeWidget(this);
        }
        return noticeWidget;
    }

    private void fetchShareInfo() {
        if (inviteInfoRequest == null) {
            inviteInfoRequest = new ClubInviteInfoRequest();
            inviteInfoRequest.setRequestType(sRequestInviteInfo);
            inviteInfoRequest.setOnResponseListener(this);
            inviteInfoRequest.clubId = (int) clubId;
            addRequest(inviteInfoRequest);
        }
        inviteInfoRequest.execute();
    }

    private void shareClub(ShareInfo info) {
        InviteClubDialog dialog = new InviteClubDialog(this);
        dialog.setShareData((int) clubId, info);
        dialog.setClubInfo(clubInfo);
        dialog.showPopupWindow();
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        super.onSuccess(resp);
        if (resp.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this, resp.getError_msg());
            return;
        }
        switch (resp.getRequestType()) {
            case sRequestDetails:
                ClubInfo info = (ClubInfo) resp.getData();
                if (info != null) {
                    clubInfo = info;
                    updateHeader();
                }
                break;
            case sRequestJoin:
                if (clubInfo != null && clubInfo.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {
                    UIHelper.ToastGoodMessage(this, "您已成功提交加入申请，请等待管理员审核");
                } else if (clubInfo != null) {
                    BusProvider.getDefault().post(new BusEvent.ClubEvent(clubInfo.clubID, 1));
                    UIHelper.ToastGoodMessage(this, "加入成功");
                    clubInfo.roleType = ClubRoleType.TYPE_MENMBER;
                    clubInfo.memberCount++;
                    updateHeader();
                }
                break;
            case sRequestNotice:
                ArrayList<NoticeInfo> notices = new ArrayList<>();
                TableList table = (TableList) resp.getData();
                if (table != null) {
                    for (Object item : table.getArrayList()) {
                        notices.add((NoticeInfo) item);
                    }
                }
                if (notices.isEmpty()) {
                    NoticeInfo empty = new NoticeInfo();
                    empty.noticeId = -1;
                    empty.content = getResourcesData(R.string.msg_club_no_notify);
                    notices.add(empty);
                }
                binding.noticeBar.setupNotice(notices);
                break;
            case sRequestInviteInfo:
                shareInfo = (ShareInfo) resp.getData();
                if (shareInfo != null) {
                    shareClub(shareInfo);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            binding.noticeBar.startAutoScroll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null) {
            binding.noticeBar.stopAutoScroll();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (travelNoteSeen) {
            ClubNoteMsgStore.shareInstance().removeByClubId((int) clubId);
            BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.CLUB_NEW_NOTE_UPDATE));
        }
        if (noticeWidget != null) {
            noticeWidget.dismiss();
        }
    }
}
