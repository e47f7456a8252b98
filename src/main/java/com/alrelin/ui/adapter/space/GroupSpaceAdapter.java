/*
 * Renders the settings body of a group space screen as a single list row whose layout depends on
 * the group type (3 club, 2 activity, 1 normal) and on the viewer's role. The owning
 * GroupSpaceActivity pushes data in through the setters, and getView binds a ViewHolder that is
 * kept in mViewHolder. Dialogs, async callbacks and the public checkbox helpers all read that
 * field, so they rely on getView having run at least once. Clicks and checkbox changes are
 * dispatched by view id to screen launches, confirmation dialogs or activity callbacks such as
 * updateMsgMode, updateManageMode and initGroupExit. A rename goes through an HTTP request whose
 * success path updates the UI, the model, the cache and the event bus.
 */
package com.alrelin.ui.adapter.space;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.api.chat.store.RecentContactStore;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.group.GroupSpaceDetailsInfo;
import com.alrelin.api.data.group.WJGroupInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.GroupBasicInfoRequest;
import com.alrelin.api.http.request.group.GroupUpdateNameRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.adapter.WJArrayAdapter;
import com.alrelin.ui.group.GroupSpaceActivity;
import com.alrelin.ui.group.SelectAtPersonActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupTopMessageHint;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is itself the click and checked-change listener for every view it wires, so both
 * handlers switch on the view id rather than on the holder field.
 */
public class GroupSpaceAdapter extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private GroupSpaceActivity mContext;
    private LayoutInflater inflater;
    private GroupSpaceDetailsInfo mDetailInfo;
    /**
     * One instance serves every avatar grid; each loadPhotos call replaces its url list with the
     * avatars of the grid loaded last.
     */
    private PhotoClick photoClick = new PhotoClick();
    /**
     * Holder of the most recently bound row; it stays null until the first getView, and every
     * method that reads it needs that bind first.
     */
    private ViewHolder mViewHolder = null;
    /**
     * Upper limit on avatars shown per grid in loadPhotos; a group of 20 members shows only the
     * first 8.
     */
    private int default_avatar_count = 8;
    private boolean isFromGroupChat;
    private int mRole;
    /**
     * Optional activity data; when present, its applyCount replaces the summed group counts in the
     * dissolve confirmation message.
     */
    private ClubActInfo actInfo;

    public GroupSpaceAdapter(GroupSpaceActivity context, boolean isFromGroupChat) {
        super();
        this.mContext = context;
        // The inflater comes from the activity, so the inflated body uses that activity's theme.
        inflater = LayoutInflater.from(mContext);
        this.isFromGroupChat = isFromGroupChat;
    }

    /**
     * Does not notify the list itself; the new details appear on the next getView, and setting
     * them is what makes getCount report a row.
     */
    public void setGroupSpaceDetailsInfo(GroupSpaceDetailsInfo mDetailInfo) {
        this.mDetailInfo = mDetailInfo;
    }

    public void setRole(int role) {
        mRole = role;
    }

    public void setActInfo(ClubActInfo actInfo) {
        this.actInfo = actInfo;
    }

    @Override
    public int getCount() {
        // One row once details exist, none before, so the list never asks getView to bind a null
        // mDetailInfo.
        return mDetailInfo != null ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no backing item list; the position itself serves as the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Standard holder reuse: inflate and cache the views once, then on later binds take the
        // holder back from the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_space_body, parent, false);
            convertView.setTag(mViewHolder = new ViewHolder(convertView));
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // 3 = club group, 2 = activity group, 1 = normal group
        if (mDetailInfo.getGroupType() == 3) {
            initClubView(mViewHolder);
        } else if (mDetailInfo.getGroupType() == 2) {
            initActivityView(mViewHolder);
        } else if (mDetailInfo.getGroupType() == 1) {
            initGroupView(mViewHolder);
        }
        mViewHolder.groupMenmberLayout.setOnClickListener(this);
        // A null or empty member list still shows one default avatar rather than an empty grid.
        if (mDetailInfo.groupMembers == null || mDetailInfo.groupMembers.size() == 0) {
            loadOnePhotoDefault(mViewHolder.menmber_avatar_container);
        } else {
            loadPhotos(mViewHolder.menmber_avatar_container, mDetailInfo.groupMembers);
        }
        int count = 0;
        // The member count falls back to 0 when the group object is absent.
        if (null != mDetailInfo.getGroup()) {
            count = mDetailInfo.getGroup().memberCount;
        }
        mViewHolder.groupMenmberNum.setText(mContext.getString(R.string.group_menmber_title, count));
        mViewHolder.groupName.setText(mDetailInfo.getGroupName());
        // The server value 1 means muted; on the first bind the box is set before this adapter
        // registers as its listener, using the same two-argument form with false that the dialogs
        // use when they restore a box.
        mViewHolder.new_msg_not_notify_set_cBox.setChecked(mDetailInfo.getGroup().getSettings().muteNotification == 1,
                false);
        mViewHolder.new_msg_not_notify_set_cBox.setOnCheckedChangeListener(this);
        mViewHolder.cleanChatContent.setOnClickListener(this);
        // The top-message button appears only for activity or club groups (type 2 or 3) when the
        // viewer's role is 2 or higher; a type 1 group or a role of 1 keeps the layout's default
        // visibility.
        if (mDetailInfo.getGroupType() >= 2 && mDetailInfo.getMyRole() >= 2) {
            mViewHolder.btnMsgTop.setVisibility(View.VISIBLE);
            mViewHolder.btnMsgTop.setOnClickListener(this);
        }
        mViewHolder.myGroupNameLayout.setOnClickListener(this);
        mViewHolder.myGroupNameText.setText(mDetailInfo.myCardName);

        return convertView;
    }

    /**
     * Managers (role 2 or higher) get the notify-all button, the manage-mode toggle and a quit
     * tip; everyone else gets a plain exit button. In both cases the name shows an arrow and
     * becomes clickable, and onClick turns that click into opening the club details.
     */
    private void initClubView(ViewHolder mViewHolder) {
        if (mDetailInfo.getMyRole() >= 2) {
            mViewHolder.cMNofityManagerLayout.setVisibility(View.VISIBLE);
            mViewHolder.cMQuitTipText.setVisibility(View.VISIBLE);
            mViewHolder.cMNotifyAllBtn.setOnClickListener(this);
            mViewHolder.cMManageCBox.setOnCheckedChangeListener(this);
            // manageMode 1 means the toggle is checked; the listener is attached one line earlier,
            // so the state is applied through the two-argument setChecked with false.
            mViewHolder.cMManageCBox.setChecked(mDetailInfo.getGroup().getSettings().manageMode == 1, false);
        } else {
            mViewHolder.nExitBtn.setVisibility(View.VISIBLE);
            mViewHolder.nExitBtn.setOnClickListener(this);
        }
        mViewHolder.groupName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.item_arrow), null);
        mViewHolder.groupNameLayout.setOnClickListener(this);
    }

    /**
     * getMyRole decides whether the not-joined grid is shown, while getRole picks the bottom
     * actions: 2 or higher gets manage tools and dissolve, 1 gets exit, and 0 hides the bottom bar
     * and shows the not-a-member tip.
     */
    private void initActivityView(ViewHolder mViewHolder) {
        //由于作为管理员的时候会显示未加入成员，所以普通成员条件 > 1
        if (mDetailInfo.getMyRole() > 1 && mDetailInfo.otherMembers.size() > 0) {
            mViewHolder.noJoinLayout.setVisibility(View.VISIBLE);
            loadPhotos(mViewHolder.not_menmber_avatar_container, mDetailInfo.otherMembers);
            mViewHolder.notGroupMenmberNum.setText(mContext.getString(R.string.not_group_menmber_title,
                    mDetailInfo.otherMembersCount));
            mViewHolder.groupNoJoinMenmberLayout.setOnClickListener(this);
        }
        mViewHolder.viewActivityLayout.setVisibility(View.VISIBLE);
        mViewHolder.viewActivityLayout.setOnClickListener(this);
        mViewHolder.new_msg_not_notify_set_cBox.setChecked(mDetailInfo.getGroup().getSettings().muteNotification == 1,
                false);
        mViewHolder.createrLayout.setVisibility(View.VISIBLE);
        mViewHolder.createrLayout.setOnClickListener(this);
        // The creator object must be present; its nick is shown here, and onClick opens that
        // creator's space from its userID.
        mViewHolder.groupCreater.setText(mDetailInfo.getGroup().getCreator().nick);
        if (mDetailInfo.getRole() >= 2) {
            mViewHolder.cMNofityManagerLayout.setVisibility(View.VISIBLE);
            mViewHolder.cMNotifyAllBtn.setOnClickListener(this);
            mViewHolder.cMManageCBox.setOnCheckedChangeListener(this);
            mViewHolder.cMManageCBox.setChecked(mDetailInfo.getGroup().getSettings().manageMode == 1, false);
            mViewHolder.ll_bottom.setVisibility(View.VISIBLE);
            mViewHolder.mDissolveGroupBtn.setVisibility(View.VISIBLE);
            mViewHolder.mDissolveGroupBtn.setOnClickListener(this);
        } else if (mDetailInfo.getRole() == 1) {
            mViewHolder.nExitBtn.setVisibility(View.VISIBLE);
            mViewHolder.nExitBtn.setOnClickListener(this);
            mViewHolder.nExitBtn.setText(R.string.exit_and_delete_group);
            mViewHolder.ll_bottom.setVisibility(View.VISIBLE);
        } else if (mDetailInfo.getRole() == 0) {
            mViewHolder.ll_bottom.setVisibility(View.GONE);
            mViewHolder.noMenmberTipTv.setVisibility(View.VISIBLE);
        }
        if (mDetailInfo.getRole() > 0) {
            mViewHolder.viewActivityLayout.setOnClickListener(this);
            mViewHolder.new_msg_not_notify_set_cBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * In normal groups everyone may rename, invite and exit; the name arrow leads to the rename
     * input dialog, and notify-all is hidden.
     */
    private void initGroupView(ViewHolder mViewHolder) {
        mViewHolder.groupName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.item_arrow), null);
        mViewHolder.groupNameLayout.setOnClickListener(this);
        mViewHolder.cMNotifyAllBtn.setVisibility(View.GONE);
        mViewHolder.aInviteBtn.setVisibility(View.VISIBLE);
        mViewHolder.aInviteBtn.setOnClickListener(this);
        mViewHolder.nExitBtn.setVisibility(View.VISIBLE);
        mViewHolder.nExitBtn.setOnClickListener(this);
        mViewHolder.nExitBtn.setText(R.string.exit_and_delete_group);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.new_msg_notify_set_cBox:
                //群消息免打扰设置
                LocalStore.shareInstance().setGroupNeverDisturb(mDetailInfo.getGroupId(), isChecked);
                // A checked box sends mode 1 (muted) and an unchecked box sends 0.
                mContext.updateMsgMode(isChecked ? 1 : 0);

                break;
            case R.id.club_manager_manager_cBox:
                showManageModeDialog(isChecked);
                break;
            default:
                break;
        }

    }

    /**
     * The box has already flipped when this runs. Confirming sends the new mode (1 for checked, 0
     * for unchecked). The second button sets the box to !isChecked, which restores the state it
     * had before the tap.
     */
    private void showManageModeDialog(final boolean isChecked) {
        PopupDialogWidget popupDialog = new PopupDialogWidget(mContext);
        popupDialog.setMessage(isChecked ? R.string.club_manager_tip : R.string.club_manager_tip2);
        popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject popupObject) {
                int mode = isChecked ? 1 : 0;
                mContext.updateManageMode(mode);
            }
        });
        popupDialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
            @Override
            public void onDoubleEventClick(PopupObject popupObject) {
                // This reads the mViewHolder field, so it acts on the row bound last.
                mViewHolder.cMManageCBox.setChecked(!isChecked, false);
            }
        });
        popupDialog.showPopupWindow();

    }

    @Override
    public void onClick(View v) {
        // Each case matches an id wired in getView or in an init method; ids that are not wired
        // for the current group type never reach this handler.
        switch (v.getId()) {

            case R.id.groupNoJoinMenmberLayout:
                UIHelper.startGroupUsersInvite(mContext, mDetailInfo);

                break;
            case R.id.viewInviteLayout:
                //邀请入群
                UIHelper.startInvitePersonInGroupChatActivity(mContext, mDetailInfo.getGroupId(), 0L);
                break;
            case R.id.groupMenmberLayout:
                Intent intent = null;
                // Opens the members grid for a result under request code 6, which the activity's
                // result handling must match.
                intent = Bundler.groupUsersGridActivity(mDetailInfo).intent(mContext);
                mContext.startActivityForResult(intent, 6);

                break;
            case R.id.groupNameLayout:
                // Only normal groups can rename here; club groups open their club details, and
                // activity groups do nothing on this tap.
                if (mDetailInfo.getGroupType() == 1) {
                    showPopupInputDialog();
                } else if (mDetailInfo.getGroupType() == 3) {
                    // 跳转俱乐部详情
                    if (mDetailInfo.getGroup() != null) {
                        UIHelper.startClubDetail(mContext, mDetailInfo.getGroup().clubID);
                    }
                }

                break;
            case R.id.normal_exit:
                // Normal groups go straight to the final confirmation; club and activity groups
                // first get the offer to mute instead of leaving.
                if (mDetailInfo.getGroupType() == 1) {
                    showSureExitGroupDialog();
                } else {
                    showExitGroupDialog();
                }
                break;
            case R.id.viewActivityLayout:
                WJGroupInfo info = mDetailInfo.getGroup();
                if (info != null) {
                    UIHelper.startActViewDetail(mContext, (int) info.actID, info.actUrl);
                }
                break;
            case R.id.exitGroupBtn:
                showDissolveActGroupDialog();
                break;
            case R.id.club_manager_notify_all:
                UIHelper.startSelectAtPersonActivity(mContext, mDetailInfo.getGroupId(), mDetailInfo.getGroup().memberCount, mDetailInfo.getGroupType(), mDetailInfo.getGroup().actID, SelectAtPersonActivity.FROM_GROUP_SPACE_PAGE);
                break;
            case R.id.cleanChatContent:
                clearMsg();
                break;
            case R.id.btn_msg_top:
                PopupTopMessageHint hint = new PopupTopMessageHint(mContext);
                hint.showPopupWindow();
                break;
            case R.id.myGroupNameLayout:
                // The card name currently on screen is passed as the starting text for the edit
                // screen.
                UIHelper.startGroupNameInputActivity(mContext, mDetailInfo.getGroupId(), mViewHolder.myGroupNameText.getText().toString());
                break;
            case R.id.createrLayout:
                // Creator data is read without a null check, so this is only reachable where
                // initActivityView made the creator row visible.
                UIHelper.startOtherSpaceWjbaActivity(mContext, mDetailInfo.getGroup().getCreator().userID);
                break;
            default:
                break;
        }

    }

    /**
     * First step of leaving. The "open" button ticks the mute box unless it is already ticked. The
     * other button, labelled quit club for type 3 and exit otherwise, moves on to the final
     * confirmation.
     */
    private void showExitGroupDialog() {
        PopupDialogWidget popupDialog = new PopupDialogWidget(mContext);
        popupDialog.setMessage(R.string.not_exit_and_open_msg_mode);
        popupDialog.setEventText(R.string.open);
        popupDialog.setDoubleEventText(mDetailInfo.getGroupType() == 3 ? R.string.quit_club : R.string.exit);
        popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject popupObject) {
                if (mViewHolder.new_msg_not_notify_set_cBox.isChecked()) {
                    return;
                }
                mViewHolder.new_msg_not_notify_set_cBox.setChecked(true);
            }
        });
        popupDialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {

            @Override
            public void onDoubleEventClick(PopupObject popupObject) {
                showSureExitGroupDialog();
            }
        });
        popupDialog.showPopupWindow();
    }

    /**
     * Chooses the wording by type. Type 2 with actStage below 4 uses the activity tip, and stage 4
     * or higher uses the started tip; for example, stage 5 gives the exit title with the started
     * tip. The else branch sets club wording for types 1 and 3, and the check that follows
     * replaces it for type 1. Confirming asks the activity to run its exit.
     */
    private void showSureExitGroupDialog() {
        int title = R.string.exit_and_delete_group;
        int message;
        boolean isActivityGroup = mDetailInfo.getGroupType() == 2;
        if (isActivityGroup) {
            if (mDetailInfo.getGroup().actStage < 4) {
                title = R.string.exit_and_delete_group;
                message = R.string.exit_activity_group_tip_activity;
            } else {
                title = R.string.exit_and_delete_group;
                message = R.string.exit_activity_group_tip_started;
            }

        } else {
            title = R.string.quit_club_dialog_title;
            message = R.string.exit_club_and_delete_msg_record;
        }

        // Runs after the branch above, so type 1 always ends up with the group-chat exit wording.
        if (mDetailInfo.getGroupType() == 1) {
            title = R.string.exit_and_delete_group;
            message = R.string.exit_group_chat_tip;
        }
        PopupDialogWidget popupDialog = new PopupDialogWidget(mContext);
        popupDialog.setTitle(title);
        popupDialog.setMessage(message);
        popupDialog.setEventText(R.string.exit);
        popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject popupObject) {
                mContext.initGroupExit();
            }
        });
        popupDialog.showPopupWindow();

    }

    /**
     * Reached from the dissolve button, which initActivityView shows only for activity groups with
     * a role of 2 or higher. It offers the same mute-instead choice before the dissolve
     * confirmation.
     */
    private void showDissolveActGroupDialog() {
        PopupDialogWidget popupDialog = new PopupDialogWidget(mContext);
        popupDialog.setMessage(R.string.not_exit_and_open_msg_mode);
        popupDialog.setEventText(R.string.open);
        popupDialog.setDoubleEventText(R.string.action_dissolve);
        popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject popupObject) {
                if (mViewHolder.new_msg_not_notify_set_cBox.isChecked()) {
                    return;
                }
                mViewHolder.new_msg_not_notify_set_cBox.setChecked(true);
            }
        });
        popupDialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {

            @Override
            public void onDoubleEventClick(PopupObject popupObject) {
                showDissolveActGroupDialogSure();
            }
        });
        popupDialog.showPopupWindow();

    }


    /**
     * The member count comes from actInfo.applyCount when set, otherwise from joined plus
     * not-joined members; for example, 10 members and 3 not joined give 13 in the message. Once
     * actStage reaches 4, the message without a count is used. Confirming calls the same
     * initGroupExit as a normal exit.
     */
    private void showDissolveActGroupDialogSure() {
        boolean activityEnd = mDetailInfo.getGroup().actStage >= 4;
        PopupDialogWidget popupDialog = new PopupDialogWidget(mContext);
        popupDialog.setTitle(R.string.dissolution_group1);
        int member = 0;
        if (actInfo != null) {
            member = actInfo.applyCount;
        } else {
            member = mDetailInfo.getGroup().memberCount + mDetailInfo.otherMembersCount;
        }
        final String msg = activityEnd ? mContext.getString(R.string.dissolve_group_delete_activity_2) :
                mContext.getString(R.string.dissolve_group_delete_activity_1, member);
        popupDialog.setMessage(msg);
        popupDialog.setEventText(R.string.done);
        popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject popupObject) {
                mContext.initGroupExit();
            }
        });
        popupDialog.showPopupWindow();

    }


    /**
     * Caches every view of group_space_body so that id lookups happen once per inflated view;
     * several fields are named differently from the ids they hold.
     */
    static class ViewHolder {
        public TextView groupMenmberNum;
        public GridView menmber_avatar_container;
        public TextView notGroupMenmberNum;
        public GridView not_menmber_avatar_container;
        public View viewActivityLayout;
        public TextView groupName;
        public View noJoinLayout;
        public ExCheckBox new_msg_not_notify_set_cBox;
        public RelativeLayout cleanChatContent;
        public RelativeLayout groupNameLayout;
        public View groupMenmberLayout;
        public LinearLayout groupNoJoinMenmberLayout;
        public LinearLayout ll_bottom;
        public TextView noMenmberTipTv;
        public RelativeLayout createrLayout;
        public TextView groupCreater;
        public View cMNofityManagerLayout;
        public View cMNotifyAllBtn;
        public ExCheckBox cMManageCBox;
        public View cMQuitTipText;
        public View btnMsgTop;
        public View myGroupNameLayout;
        public TextView myGroupNameText;
        public Button mDissolveGroupBtn;
        public Button nExitBtn;
        public View aInviteBtn;

        public ViewHolder(View view) {
            groupMenmberNum = (TextView) view.findViewById(R.id.groupMenmberNum);
            menmber_avatar_container = (GridView) view.findViewById(R.id.menmber_avatar_container);
            notGroupMenmberNum = (TextView) view.findViewById(R.id.groupNotMenmberNum);
            not_menmber_avatar_container = (GridView) view.findViewById(R.id.not_menmber_avatar_container);
            viewActivityLayout = view.findViewById(R.id.viewActivityLayout);
            groupName = (TextView) view.findViewById(R.id.groupName);
            noJoinLayout = view.findViewById(R.id.noJoinLayout);
            // The mute box field is bound to new_msg_notify_set_cBox, the id that onCheckedChanged
            // switches on.
            new_msg_not_notify_set_cBox = (ExCheckBox) view.findViewById(R.id.new_msg_notify_set_cBox);
            cleanChatContent = (RelativeLayout) view.findViewById(R.id.cleanChatContent);
            groupNameLayout = (RelativeLayout) view.findViewById(R.id.groupNameLayout);
            groupMenmberLayout = view.findViewById(R.id.groupMenmberLayout);
            groupNoJoinMenmberLayout = (LinearLayout) view.findViewById(R.id.groupNoJoinMenmberLayout);
            ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            noMenmberTipTv = (TextView) view.findViewById(R.id.noMenmberTipTv);
            createrLayout = (RelativeLayout) view.findViewById(R.id.createrLayout);
            groupCreater = (TextView) view.findViewById(R.id.groupCreater);
            cMNofityManagerLayout = view.findViewById(R.id.club_manager_layout);
            cMNotifyAllBtn = view.findViewById(R.id.club_manager_notify_all);
            cMManageCBox = (ExCheckBox) view.findViewById(R.id.club_manager_manager_cBox);
            cMQuitTipText = view.findViewById(R.id.club_manager_quit_tip);
            btnMsgTop = view.findViewById(R.id.btn_msg_top);
            myGroupNameLayout = view.findViewById(R.id.myGroupNameLayout);
            myGroupNameText = (TextView) view.findViewById(R.id.myGroupNameText);
            // The dissolve button uses the exitGroupBtn id, which is why that onClick case opens
            // the dissolve flow rather than the plain exit.
            mDissolveGroupBtn = (Button) view.findViewById(R.id.exitGroupBtn);
            nExitBtn = (Button) view.findViewById(R.id.normal_exit);
            aInviteBtn = view.findViewById(R.id.viewInviteLayout);
        }
    }

    /**
     * Opens the picture viewer at the tapped index; the clicked view's tag must be an Integer
     * position, and an empty or null url list makes it do nothing.
     */
    private class PhotoClick implements View.OnClickListener {
        public ArrayList<String> urlList;

        @Override
        public void onClick(View v) {
            if (urlList != null && urlList.size() > 0) {
                UIHelper.startPictureViewerActivity(mContext, urlList, (Integer) v.getTag());
            }

        }
    }

    /**
     * Shows a one-item grid holding only the default avatar drawable, set by resource id.
     */
    private void loadOnePhotoDefault(GridView view) {
        List<Integer> testlist = new ArrayList<Integer>();
        testlist.add(R.drawable.default_avatar);
        view.setAdapter(new WJArrayAdapter<Integer>(mContext, R.layout.user_include_photos_item1, 0, testlist) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewGroup view = (ViewGroup) super.getView(position, convertView, parent);
                ((NetImageView) view.findViewById(R.id.avatar_imageview)).setImageResource(getItem(position));
                return view;
            }
        });

    }

    /***
     * 只加载8个用户头像
     *
     * @param view
     * @param list
     */
    private void loadPhotos(GridView view, List<UserInfo> list) {
        // Copies the first 8 entries into a new list instead of keeping the subList view, so the
        // grid adapter no longer depends on the source list.
        List<UserInfo> tempList;
        if (list != null && list.size() > default_avatar_count) {
            tempList = new ArrayList<UserInfo>(default_avatar_count);
            tempList.addAll(list.subList(0, default_avatar_count));
        } else {
            // The list must be non-null here, because tempList.size() is called next; getView and
            // initActivityView both check before calling.
            tempList = list;
        }
        // Urls are added in grid order, so a tapped position indexes the matching avatar.
        photoClick.urlList = new ArrayList<String>(tempList.size());
        for (UserInfo info : tempList) {
            photoClick.urlList.add(info.avatar);
        }
        view.setAdapter(new WJArrayAdapter<UserInfo>(mContext, R.layout.user_include_photos_item1, 0, tempList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewGroup view = (ViewGroup) super.getView(position, convertView, parent);
                UserInfo user = getItem(position);
                ((NetImageView) view.findViewById(R.id.avatar_imageview)).load160X160Image(user.avatar,
                        10);
                // Users with roleType 2 or higher also show their role name above the avatar.
                if (user.roleType >= 2) {
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setVisibility(View.VISIBLE);
                    title.setText(user.roleName);
                }
                TextView name = (TextView) view.findViewById(R.id.name);
                name.setVisibility(View.VISIBLE);
                name.setText(user.nick);
                return view;
            }
        });
    }

    /**
     * Inverts the mute box with the two-argument form, undoing the last toggle; mViewHolder must
     * already be bound.
     */
    public void resetMsgCBox() {
        mViewHolder.new_msg_not_notify_set_cBox.setChecked(!mViewHolder.new_msg_not_notify_set_cBox.isChecked(), false);
    }

    /**
     * Same inversion for the manage-mode toggle.
     */
    public void resetManageCBox() {
        mViewHolder.cMManageCBox.setChecked(!mViewHolder.cMManageCBox.isChecked(), false);
    }

    /**
     * Reports the box as it appears on screen, not the stored server setting.
     */
    public boolean getMsgCBoxCheck() {
        return mViewHolder.new_msg_not_notify_set_cBox.isChecked();
    }

    /**
     * Confirming deletes the group's local messages, tells the activity a clear happened, blanks
     * the last message in the recent-contact list and posts UPDATE_MSG_LIST so the list refreshes.
     * The success toast shows even when details are null.
     */
    private void clearMsg() {
        PopupDialogWidget popupDialog = new PopupDialogWidget(mContext);
        popupDialog.setTitle(R.string.prompt);
        popupDialog.setMessage(R.string.msg_clear_group_chat);

        popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                if (mDetailInfo != null) {
                    //删除聊天信息
                    GroupMsgStore.shareInstance().deleteMsgs(mDetailInfo.getGroupId());
                    mContext.markClearMsg();
                    //修改会话列表最近一条消息
                    RecentContactStore.shareInstance().modifyLastMsg(mDetailInfo.getGroupId(), "");
                    //修改会话列表
                    BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.UPDATE_MSG_LIST));
                }
                UIHelper.ToastGoodMessage(mContext, mContext.getResources().getString(R.string.msg_clear_success));

            }
        });
        popupDialog.showPopupWindow();
    }

    private void showPopupInputDialog() {
        PopupInputDialogWidget popupDialog = new PopupInputDialogWidget(mContext);
        popupDialog.setTitle(R.string.group_update_name);
        // The input starts with the name currently on screen.
        popupDialog.setInputText(mViewHolder.groupName.getText().toString());
        popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject event) {
                final String groupName = event.getValue().toString().trim();
                // The text is trimmed first, so "  abc  " is sent as "abc"; empty input keeps the
                // popup open with an error.
                if (StringUtils.isEmpty(groupName)) {
                    UIHelper.ToastErrorMessage(mContext, R.string.input_correct_group_name);
                    event.setClosePopup(false);
                    return;
                }
                // Names longer than 15 characters after trimming are rejected, and the popup stays
                // open; 16 characters fail this check and 15 pass.
                if (groupName.length() > 15) {
                    UIHelper.ToastErrorMessage(mContext, R.string.msg_max_input_text_size);
                    event.setClosePopup(false);
                    return;
                }
                updateGroupName(groupName);

            }
        });
        popupDialog.showPopupWindow();
    }

    /**
     * The server confirms success with status 1. The UI, the model title, the activity title and
     * its changed flag are then updated, the cached basic info is dropped and two bus events are
     * posted. Any other status shows the server error and restores the name from the unchanged
     * model.
     */
    private void updateGroupName(final String groupName) {
        GroupUpdateNameRequest request = new GroupUpdateNameRequest();
        request.setGroupID(mDetailInfo.getGroupId());
        request.setTitle(groupName);
        request.setOnResponseListener(new OnResponseListener.Default(mContext) {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                // On a transport failure the server message is shown, and the displayed name was
                // never changed.
                UIHelper.ToastErrorMessage(mContext, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(mContext, R.string.rename_group_success);
                    mViewHolder.groupName.setText(groupName);
                    // 修改群名
                    mDetailInfo.getGroup().title = groupName;
                    mContext.setTitle(groupName);
                    mContext.markGroupNameChanged();
                    // 刷新GroupDetailInfo缓存
                    GroupBasicInfoRequest.removeCache(mDetailInfo.getGroupId());
                    // 修改会话列表
                    BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.UPDATE_MSG_LIST));
                    BusProvider.getDefault().post(new BusEvent.GroupNameChangeEvent(mDetailInfo.getGroupId(), groupName));
                } else {
                    UIHelper.ToastErrorMessage(mContext, response.getError_msg());
                    mViewHolder.groupName.setText(mDetailInfo.getGroupName());
                }
            }
        });
        request.executePost(true);
    }
}
