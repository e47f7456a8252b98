/*
 * Drives a two-level member picker for an activity sign-up. Groups are ActSignupGroupInfo and
 * their members are ActSignupUserInfo, and the selection state lives in the isOnCheck, isClick and
 * selectCount fields of those data objects. A selection can come from a member row, a group header
 * or the outer header checkbox. Each path updates those fields and then calls
 * updataNavigationBarTitleCount, notifyDataSetChanged and updataHeaderCheck, so the listener
 * count, the rows and the outer checkbox are all rebuilt from the same data. When mActivityType is
 * 2 the picker is in SMS mode: freeMsg is a budget that each checked member uses up and each
 * unchecked member gives back, and changeRestSelete then decides which remaining members can still
 * be tapped. The chosen members are read back through getResultList, getResultListForSendMsg or
 * getUserd.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActSignupGroupInfo;
import com.alrelin.api.data.activity.ActSignupUserInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.ui.act.SelectUserActivity;
import com.alrelin.ui.adapter.sign.ExpandableListViewAdapter;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 报名选人
 */
public class SelectMembersAdapter extends ExpandableListViewAdapter {

	/**
	 * The constructor casts its context to this type, so the adapter can only be built from a
	 * SelectUserActivity.
	 */
	private SelectUserActivity		activity;
	/**
	 * Outer header layout: its tag holds a Boolean that is true when every member is selected.
	 */
	private View 					headerCheckLayout;
	/**
	 * Outer header icon, switched between the checked and unchecked drawables by updataHeaderCheck
	 * and invisitableAll.
	 */
	private ImageView				headerViewCheck;
	/**
	 * Total member count across all groups; updataHeaderCheck compares the summed selectCount
	 * against it, and updataListData recomputes it.
	 */
	private int						countSum = 0;
	/**
	 * Only changed in SMS mode: it drops by one for each member checked and rises by one for each
	 * member unchecked, and select-all only checks a member while it is above zero.
	 */
	public int						freeMsg;// 剩余可发送短信数量
	public boolean					isActEnd;
	/**
	 * The value 2 turns on SMS mode, which adds the freeMsg budget, the greying of rows and the
	 * per-row click listeners.
	 */
	private int 					mActivityType;
    private int                     updataNavigationBarNum = 0;
    /**
     * Both result getters clear and refill this one list, so a list already returned is
     * overwritten by the next call.
     */
    private ArrayList<Object>       resultList;

    /**
     * Sums the member count of each group; childList must hold one List per group, in the same
     * order as groupList.
     */
    public SelectMembersAdapter(Context context, List groupList, List childList,ImageView headerViewCheck, View headerCheckLayout,int activityType) {
		super(context, groupList, childList);
		activity = (SelectUserActivity)context;
		this.headerViewCheck = headerViewCheck;
		this.headerCheckLayout = headerCheckLayout;
		mActivityType = activityType;
		resultList = new ArrayList<Object>();
		for (int i = 0; i < groupList.size(); i++) {
			countSum += ((List) childList.get(i)).size();
		}
	}
    
    public class HeadViewHolder {
		public TextView					mGroupText;
		public ImageView 				mSelectView;
		public RelativeLayout 			mSelectLayout;
	}
    
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
    		View convertView, ViewGroup parent) {

    	HeadViewHolder holder;

    	if (convertView == null) {
    		holder = new HeadViewHolder();
    		convertView = inflater.inflate(R.layout.act_item_head_select, parent, false);
    		holder.mGroupText = (TextView)convertView.findViewById(R.id.tv_title);
    		holder.mSelectView = (ImageView)convertView.findViewById(R.id.iv_select);
    		holder.mSelectLayout = (RelativeLayout)convertView.findViewById(R.id.iv_select_layout);
    		convertView.setTag(holder);
    	} else {
    		holder = (HeadViewHolder) convertView.getTag();
    	}

      // The header click listener finds the group through this chain: layout tag, then select
      // ImageView, then its Integer tag.
      holder.mSelectView.setTag(groupPosition);
			
			// 要设置olClickListener监听tag要设置在clickView上
      holder.mSelectLayout.setTag(holder.mSelectView);
      holder.mSelectLayout.setOnClickListener(mSelectAllClickListener);
      final ActSignupGroupInfo g = (ActSignupGroupInfo) getGroup(groupPosition);

      if (g.isOnCheck) {
      	holder.mSelectView.setImageResource(R.drawable.ico_checked);
      	
      }else{
      	holder.mSelectView.setImageResource(R.drawable.ico_unchecked);
      }
      
      // This overwrites both the icon set above and g.isOnCheck on every bind, so the header
      // follows selectCount against the member count. For example, a group of 3 with selectCount 3
      // shows as checked even if isOnCheck was false before.
      if (isAllSelect(groupPosition)) {
          holder.mSelectView.setImageResource(R.drawable.ico_checked);
          g.isOnCheck = true;
      }else{
      	holder.mSelectView.setImageResource(R.drawable.ico_unchecked);
      	g.isOnCheck = false;
      }
      
      // A group marked not clickable, as invisitableAll does, shows as unchecked and loses the
      // listener attached above.
      if (false == g.isClick) {
      	g.isOnCheck = false;
      	holder.mSelectView.setImageResource(R.drawable.ico_unchecked);
      	convertView.setOnClickListener(null);
      	holder.mSelectView.setOnClickListener(null);
      	holder.mSelectLayout.setOnClickListener(null);
      }
      holder.mGroupText.setText(g.groupName);
      return convertView;
    }
    
    
    public class ChildViewHolder {
    	public ImageView					mSelectView;
    	public NetImageView					mAvatar;
    	public TextView						mNick;
    	public TextView						mGender;
    	public TextView						mPhoneNum;
    	public TextView						tv_HelpMan;//代报名人
    }
	
    /**
     * 组员条目视图
     */
	@Override
	public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		
		final ChildViewHolder holder;
		
        if (convertView == null) {
        	holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.act_item_user_select, parent, false);
        	holder.mAvatar = (NetImageView)convertView.findViewById(R.id.iv_avatar);
        	holder.mNick = (TextView)convertView.findViewById(R.id.tv_name);
        	holder.mGender = (TextView)convertView.findViewById(R.id.tv_gender);
        	holder.mPhoneNum = (TextView)convertView.findViewById(R.id.tv_phone);
        	holder.mSelectView = (ImageView)convertView.findViewById(R.id.iv_select);
        	holder.tv_HelpMan = (TextView)convertView.findViewById(R.id.tv_help_man);
        	convertView.setTag(holder);
        } else {
        	holder = (ChildViewHolder)convertView.getTag();
        }
        
        final ActSignupUserInfo info = (ActSignupUserInfo) getChild(groupPosition, childPosition);
        holder.mSelectView.setImageResource(info.isOnCheck ? R.drawable.ico_checked : R.drawable.ico_unchecked);
        holder.mAvatar.load160X160Image(info.userImg,10);
        holder.mNick.setText(info.nick);
        // A sex value of 1 shows the female label; any other value shows the male label.
        holder.mGender.setText(info.sex == 1 ? "女":"男");
        holder.mPhoneNum.setText(info.mobile);
        if(info.isHelp){
        	holder.tv_HelpMan.setVisibility(View.VISIBLE);
        }else{
        	holder.tv_HelpMan.setVisibility(View.GONE);
        }
        // The helper text is set even when hidden, so a recycled row never shows the previous
        // member's helper name.
        holder.tv_HelpMan.setText(String.format(mContext.getResources().getString(R.string.help_apply), info.helpMan));

        // 发短信选人时，不可选的成员置灰
        if (mActivityType == 2) {
            // A row is tappable only when isClick is set and canSendSms is 1. Otherwise it is
            // faded to half alpha, its text is lightened and its listener is removed.
            if (info.isClick) {
                if(1 == info.canSendSms)
                {
                    holder.mAvatar.setAlpha(1.0f);
                    holder.mNick.setTextColor(mContext.getResources().getColor(R.color.color_1a1a1a));
                    holder.mGender.setTextColor(mContext.getResources().getColor(R.color.color_8e8e8e));
                    holder.mPhoneNum.setTextColor(mContext.getResources().getColor(R.color.color_8e8e8e));
                    holder.tv_HelpMan.setTextColor(mContext.getResources().getColor(R.color.color_8e8e8e));
                    convertView.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                        updataSelectUi(groupPosition, childPosition);
                    }
                    });
                }else{
                    holder.mAvatar.setAlpha(0.5f);
                    holder.mNick.setTextColor(mContext.getResources().getColor(R.color.color_e9e9e9));
                    holder.mGender.setTextColor(mContext.getResources().getColor(R.color.color_e9e9e9));
                    holder.mPhoneNum.setTextColor(mContext.getResources().getColor(R.color.color_e9e9e9));
                    holder.tv_HelpMan.setTextColor(mContext.getResources().getColor(R.color.color_e9e9e9));
                    convertView.setOnClickListener(null);
                }
                
            }else{
                holder.mAvatar.setAlpha(0.5f);
                holder.mNick.setTextColor(mContext.getResources().getColor(R.color.color_e9e9e9));
                holder.mGender.setTextColor(mContext.getResources().getColor(R.color.color_e9e9e9));
                holder.mPhoneNum.setTextColor(mContext.getResources().getColor(R.color.color_e9e9e9));
                holder.tv_HelpMan.setTextColor(mContext.getResources().getColor(R.color.color_e9e9e9));
                convertView.setOnClickListener(null);
            }
        }

        return convertView;
    }
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
	    // Returning true lets the ExpandableListView deliver clicks on child rows.
	    return true;
	}

    /**
     * One listener is shared by all group headers: a checked group is cleared, and any other group
     * is fully selected.
     */
    public View.OnClickListener mSelectAllClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the select layout carries an ImageView as its tag, so clicks on other views do
            // nothing.
            if(v.getTag() instanceof ImageView){
                ImageView imgView = (ImageView)v.getTag();

                int groupPosition = (Integer) imgView.getTag();
                final ActSignupGroupInfo g = (ActSignupGroupInfo) getGroup(groupPosition);
                if (g.isOnCheck) {
                    clearSelectAll(groupPosition);
                } else {
                    setSelectAll(groupPosition);
                }
            }

        }
    };
	
    /**
     * 组长全选
     * @param groupPosition
     */
	public void setSelectAll(int groupPosition) {

        ActSignupGroupInfo mGroup = (ActSignupGroupInfo) getGroup(groupPosition);
        mGroup.isOnCheck = true;
        int childCount = getRealChildrenCount(groupPosition);

        for(int i = 0; i < childCount; i++){
            ActSignupUserInfo cInfo = (ActSignupUserInfo) getChild(groupPosition, i);
            // Example: freeMsg is 2 and there are three unchecked members that can all receive
            // SMS. The first two are checked and freeMsg reaches 0, and the third gets isClick
            // false. A member that was already checked first gives its slot back and then takes it
            // again, so it stays checked at no net cost.
            if(mActivityType == 2)
            {
                if (cInfo.isOnCheck) {
                    freeMsg += 1;
                }
                if (1 == cInfo.canSendSms &&  freeMsg > 0) {
                    cInfo.isOnCheck = true;
                    freeMsg -= 1;
                    cInfo.isClick = true;
                }else{
                    cInfo.isClick = false;
                }
            }
            else
            {
                cInfo.isOnCheck = true;
            }
            
        }
        // This is set to childCount in every mode, so isAllSelect reports the group as full on its
        // next bind.
        mGroup.selectCount = childCount;
        updataNavigationBarTitleCount();
        notifyDataSetChanged();
        updataHeaderCheck();
        
        //选中时候，剩余未被选的人判断能否选择
        if(mActivityType == 2)
        {
            // Runs after the counts are refreshed, recomputing isClick for every member from
            // whatever budget is left.
            changeRestSelete();
        }
        
	}
	
	/**
	 * While budget remains, every member becomes tappable. At 0, only checked members stay
	 * tappable, so they can still be unchecked to free a slot. The method then refreshes the
	 * count, the list and the header.
	 */
	public void changeRestSelete() {
	    for (int k = 0; k < getGroupCount(); k++) {
            
            //组员
            int childCount = getChildrenCount(k);
            for (int i = 0; i < childCount; i++) {
                ActSignupUserInfo cInfo = (ActSignupUserInfo) getChild(k, i);

                if (freeMsg > 0) {
                    cInfo.isClick = true;
                } else {
                    cInfo.isClick =cInfo.isOnCheck;
                }
            }
        }
	    
	    updataNavigationBarTitleCount();
        notifyDataSetChanged();
        updataHeaderCheck();
	}
	
    /**
     * 组长清除全选
     * @param groupPosition
     */
	public void clearSelectAll(int groupPosition){

        ActSignupGroupInfo mGroup = (ActSignupGroupInfo) getGroup(groupPosition);
        mGroup.isOnCheck = false;
        int childCount = getRealChildrenCount(groupPosition);
        for(int i = 0; i < childCount; i++){
            ActSignupUserInfo cInfo = (ActSignupUserInfo) getChild(groupPosition, i);
            // In SMS mode, each checked member gives back one slot; for example, two checked
            // members raise freeMsg by 2.
            if (mActivityType == 2) {
                if (cInfo.isOnCheck) {
                    cInfo.isOnCheck = false;
                    freeMsg += 1;
                }
            }
            else
            {
                cInfo.isOnCheck = false;
            }
           
        }
        mGroup.selectCount = 0;
        updataNavigationBarTitleCount();
        notifyDataSetChanged();
        updataHeaderCheck();
        
        //取消选中时候，剩余未被选的人判断能否选择
        if(mActivityType == 2)
        {
            changeRestSelete();
        }
        
	}
	
	//head view全选
	public void selectAllGroup(View headerCheckLayout) {
    
	    //组遍历
	    for (int k = 0; k < getGroupCount(); k++) {
	        int childCount = getChildrenCount(k);
	        ((ActSignupGroupInfo) getGroup(k)).isOnCheck = true;
	        ((ActSignupGroupInfo) getGroup(k)).selectCount = childCount;
	        //组员
            for (int i = 0; i < childCount; i++) {
                ActSignupUserInfo cInfo = (ActSignupUserInfo) getChild(k, i);
                if (mActivityType == 2) {
                    if (cInfo.isOnCheck) {
                        freeMsg += 1;
                    }
                    if (1 == cInfo.canSendSms &&  freeMsg > 0) {
                        ((ActSignupUserInfo) getChild(k, i)).isOnCheck = true;
                        cInfo.isClick = true;
                        freeMsg -= 1;
                    }else{
                        ((ActSignupUserInfo) getChild(k, i)).isOnCheck = false;
                        cInfo.isClick = false;
                    }
                }
                else
                {
                	((ActSignupUserInfo) getChild(k, i)).isOnCheck = true;
                }
                
            }
        }
        updataNavigationBarTitleCount();
        // updataHeaderCheck below rewrites this tag from the summed selectCount, so the value that
        // is kept depends on those counts.
        headerCheckLayout.setTag(true);
        notifyDataSetChanged();
        updataHeaderCheck();
        
        //全选时候，剩余未被选的人判断能否选择
        if(mActivityType == 2)
        {
            changeRestSelete();
        }
	}
	
    /**
     * 清除head view全选
     * @param headerCheckLayout
     */
	public void clearSelectAllGroup(View headerCheckLayout) {
	    //组遍历
        for (int k = 0; k < getGroupCount(); k++) {
            int childCount = getChildrenCount(k);

            ((ActSignupGroupInfo) getGroup(k)).isOnCheck = false;
            ((ActSignupGroupInfo) getGroup(k)).selectCount = 0;
            //组员
            for (int i = 0; i < childCount; i++) {
                ActSignupUserInfo cInfo = (ActSignupUserInfo) getChild(k, i);
                if (mActivityType == 2) {
                    if (cInfo.isOnCheck) {
                        cInfo.isOnCheck = false;
                        freeMsg += 1;
                    }
                }
                else
                {
                    cInfo.isOnCheck = false;
                }
                
            }
        }
        updataNavigationBarTitleCount();
        headerCheckLayout.setTag(false);
        notifyDataSetChanged();
        updataHeaderCheck();
        
      //取消全选时候，剩余未被选的人判断能否选择
      if(mActivityType == 2)
      {
          changeRestSelete();
      }
	}
	
    /**
     * 用户点击item点击事件
     * @param groupPosition
     * @param childPosition
     */
	public void updataSelectUi(int groupPosition,int childPosition) {
	    // Flips one member and moves its group's selectCount by one. In SMS mode it also moves one
	    // slot: for example, with freeMsg at 1, checking a member leaves 0, and changeRestSelete
	    // then makes the unchecked members untappable.
	    ActSignupUserInfo info = (ActSignupUserInfo) getChild(groupPosition, childPosition);
        info.isOnCheck = !info.isOnCheck;
        ActSignupGroupInfo mgroup = (ActSignupGroupInfo) getGroup(groupPosition);
        if (mActivityType == 2) {
            if(info.isOnCheck){
                mgroup.selectCount++;
                freeMsg -= 1;
            }
            else if(!info.isOnCheck){
                mgroup.selectCount--;
                freeMsg += 1;
            }
        }else{
            if(info.isOnCheck){
                mgroup.selectCount ++;
            }
            else if(!info.isOnCheck){
                mgroup.selectCount --;
            }
        }
        
        updataNavigationBarTitleCount();
        notifyDataSetChanged();
        updataHeaderCheck();
        
        //点击单条，剩余未被选的人判断能否选择
        if(mActivityType == 2)
        {
            changeRestSelete();
        }
	}
	
	/**
	 * Locks the picker: clears all selections and marks every group and member as not clickable,
	 * so getGroupView drops the header listeners. It also unchecks the outer header and removes
	 * its listener. freeMsg is left unchanged and the count listener is not called.
	 */
	public void invisitableAll() {
	    //组遍历
        for (int k = 0; k < getGroupCount(); k++) {
            
            ((ActSignupGroupInfo) getGroup(k)).isOnCheck = false;
            ((ActSignupGroupInfo) getGroup(k)).isClick = false;
            ((ActSignupGroupInfo) getGroup(k)).selectCount = 0;
            int childCount = getChildrenCount(k);
            for (int i = 0; i < childCount; i++) {
                ActSignupUserInfo cInfo = (ActSignupUserInfo) getChild(k, i);
                cInfo.isClick = false;
                cInfo.isOnCheck = false;
            }
        }
        notifyDataSetChanged();
        headerViewCheck.setImageResource(R.drawable.ico_unchecked);
        headerCheckLayout.setTag(false);
        headerCheckLayout.setOnClickListener(null);
	}
	
	/**
	 * Example: groups of 2 and 3 members give a countSum of 5. When the selectCount values are 2
	 * and 3, their sum of 5 shows the outer header as checked and sets its tag to true.
	 */
	public void updataHeaderCheck() {
        int selectedCount = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            selectedCount += ((ActSignupGroupInfo) getGroup(i)).selectCount;
        }
        if(selectedCount == countSum){
            headerViewCheck.setImageResource(R.drawable.ico_checked);
            headerCheckLayout.setTag(true);
        }
        else{
            headerViewCheck.setImageResource(R.drawable.ico_unchecked);
            headerCheckLayout.setTag(false);
        }
    }

    /**
     * Collects the applyID of each checked member, boxed as Long, in group then member order.
     */
    public ArrayList<Object> getResultList() {
        resultList.clear();
        //组遍历
        for (int k = 0; k < getGroupCount(); k++) {
            //组员
            int childCount = getChildrenCount(k);
            for (int i = 0; i < childCount; i++) {
                if (((ActSignupUserInfo) getChild(k, i)).isOnCheck) {
                    long id = ((ActSignupUserInfo) getChild(k, i)).applyID;
                    resultList.add(id);
                }
            }
        }
        return resultList;
    }
    
    public ArrayList<Object> getResultListForSendMsg()
    {
        resultList.clear();
        //组遍历
        for (int k = 0; k < getGroupCount(); k++) {
            //组员
            int childCount = getChildrenCount(k);
            for (int i = 0; i < childCount; i++) {
                if (((ActSignupUserInfo) getChild(k, i)).isOnCheck) {
                    long id = ((ActSignupUserInfo) getChild(k, i)).applyID;
                    resultList.add(id);
                }
            }
        }
        return resultList;
    }
	
	/**
	 * Members added by a helper, and members whose userID is 0, go into the second list as
	 * applyID. Every other checked member goes into the first list as userID.
	 */
	public TableList getUserd() {
		TableList arr = new TableList();
        //组遍历
        for (int k = 0; k < getGroupCount(); k++) {
            //组员
            int childCount = getChildrenCount(k);
            for (int i = 0; i < childCount; i++) {
                if (((ActSignupUserInfo) getChild(k, i)).isOnCheck) {
                	ActSignupUserInfo uInfo = ((ActSignupUserInfo) getChild(k, i));
                	if (!uInfo.isHelp) {
                		if (uInfo.userID == 0) {
                			arr.getArrayList2().add(uInfo.applyID);
                		} else {
                			arr.getArrayList().add((long) uInfo.userID);
                		}
					} else {
						arr.getArrayList2().add(uInfo.applyID);
					}
                }
            }
        }
		return arr;
	}

	
	private boolean isAllSelect(int groupPosition) {
        int childCount = getChildrenCount(groupPosition);
        ActSignupGroupInfo group = (ActSignupGroupInfo) getGroup(groupPosition);
        // Compares selectCount with getChildrenCount, so it depends on selectCount having been
        // kept in step by the selection methods.
        return group.selectCount == childCount ? true:false;
    }
	
	public void updataListData(List<Object> group, List<Object> child){
	    // A null or empty argument leaves the current list in place; the data is only replaced
	    // when new entries are given.
	    if(null != group && group.size() > 0){
	        mGroupList.clear();
            mGroupList.addAll(group);
        }
	    if(null != child &&  child.size() > 0){
	        mChildList.clear();
            mChildList.addAll(child);
        }
	    // Recounted over mGroupList, so mChildList must hold at least one List per group.
	    countSum = 0;
	    for (int i = 0; i < mGroupList.size(); i++) {
            countSum += ((List) mChildList.get(i)).size();
        }
	    notifyDataSetChanged();
	}
	/**
	 * Counts checked members by scanning isOnCheck rather than summing selectCount, then passes
	 * the total to the listener if one is set.
	 */
	private void updataNavigationBarTitleCount(){
	    updataNavigationBarNum = 0;
	    int groupSize = getGroupCount();
	    for (int i = 0; i < groupSize; i++) {
	        int childSize = getChildrenCount(i);
	        for (int j = 0; j < childSize; j++) {
	            if(((ActSignupUserInfo)getChild(i, j)).isOnCheck){
	                updataNavigationBarNum++;
	            }
            }
        }
	    if(null != mChangeListener){
	        mChangeListener.onSelectCountChange(updataNavigationBarNum);
	    }
	}
	
	public OnSelectCountChangeListener getOnSelectCountChangeListener() {
	    return mChangeListener;
	}
    
	public void setOnSelectCountChangeListener(OnSelectCountChangeListener changeListener) {
	    this.mChangeListener = changeListener;
	}
	
	private OnSelectCountChangeListener mChangeListener;
	
	public interface OnSelectCountChangeListener
	{
	    /**
	     * Receives the number of checked members after each change to the selection.
	     */
	    public void onSelectCountChange(int count);
	}
}
