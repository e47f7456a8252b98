/*
 * Bottom tab bar of the main screen, inflated from a layout holding four tab views, each with a
 * count badge and a small dot tip. A click highlights the tapped tab, then passes its view id to
 * the registered listener; callers can also select a tab by view id or by index 0 to 3. The four
 * badge setters for the messages, discover and me tabs share one rule: a positive count shows the
 * badge text, -1 shows only the dot, anything else hides both. An empty session key forces the
 * count to 0.
 */
package com.alrelin.ui.main.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.widget.MixedTextDrawView;
import com.alrelin.widget.badge.BadgeWidget;

public class MainTab extends LinearLayout implements View.OnClickListener {
    private MixedTextDrawView mHome;
    private MixedTextDrawView mMsg;
    private MixedTextDrawView mDiscover;
    private MixedTextDrawView mMe;

	private BadgeWidget badgeMsg;
	private BadgeWidget badgeHome;
	private BadgeWidget badgeMe;
	private BadgeWidget badgeDiscover;

    private ImageView homeMsgTip;
    private ImageView meMsgTip;
    private ImageView chatMsgTip;
    private ImageView discoverMsgTip;

	private OnTabItemClickListener listener;

	public MainTab(Context context) {
		super(context);
		init();
	}

    public MainTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The home tab starts highlighted, and the badges are created only after the tab views are
     * found, since each badge is attached to one of them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_main_bottom, this);

		mHome = (MixedTextDrawView) findViewById(R.id.main_mixed_club);
        mMsg = (MixedTextDrawView) findViewById(R.id.main_mixed_msg);
        mDiscover = (MixedTextDrawView) findViewById(R.id.main_mixed_discover);
        mMe = (MixedTextDrawView) findViewById(R.id.main_mixed_me);

		homeMsgTip = (ImageView) findViewById(R.id.homeMsgTip);
        meMsgTip = (ImageView) findViewById(R.id.meMsgTip);
        chatMsgTip = (ImageView) findViewById(R.id.chatMsgTip);
        discoverMsgTip = (ImageView)findViewById(R.id.discoverMsgTip);
        mHome.setOnClickListener(this);
        mMsg.setOnClickListener(this);
        mDiscover.setOnClickListener(this);
        mMe.setOnClickListener(this);

		mMe.getMixedText().setGravity(Gravity.CENTER_HORIZONTAL);

        switchMainMixed(R.id.main_mixed_club);
		
		badgeMsg= new BadgeWidget(getContext(), mMsg);
		badgeHome = new BadgeWidget(getContext(), mHome);
		badgeMe = new BadgeWidget(getContext(), mMe);
		badgeDiscover = new BadgeWidget(getContext(), mDiscover);

		setBadgerView(badgeMsg);
		setBadgerView(badgeHome);
		setBadgerView(badgeMe);
		setBadgerView(badgeDiscover);
    }
    
	@Override
	public void onClick(View view) {
        // The highlight changes even when no listener is set.
        switchMainMixed(view.getId());
        if(listener != null){
        	listener.tabItemClick(view.getId());
        }
	}
    
    /**
     * Clears all four highlights first so at most one tab is marked; an id that matches no tab
     * leaves none highlighted.
     */
    public void switchMainMixed(int resources) {
    	mHome.notifyMixed(false);
        mMsg.notifyMixed(false);
        mDiscover.notifyMixed(false);
    	mMe.notifyMixed(false);

        switch (resources) {
        case R.id.main_mixed_club:
            mHome.notifyMixed(true);
            break;
        case R.id.main_mixed_msg:
            mMsg.notifyMixed(true);
            break;
        case R.id.main_mixed_discover:
            mDiscover.notifyMixed(true);
            break;
        case R.id.main_mixed_me:
        	mMe.notifyMixed(true);
            break;
        default:
            break;
        }
    }

	/**
	 * Same as switchMainMixed but by position: 0 maps to mHome, 1 to mMsg, 2 to mDiscover, 3 to
	 * mMe; any other index clears every tab.
	 */
	public void setCurrentMixed(int tab) {
        mHome.notifyMixed(false);
        mMsg.notifyMixed(false);
        mDiscover.notifyMixed(false);
        mMe.notifyMixed(false);

        switch (tab) {
            case 0:
                mHome.notifyMixed(true);
                break;
            case 1:
                mMsg.notifyMixed(true);
                break;
            case 2:
                mDiscover.notifyMixed(true);
                break;
            case 3:
                mMe.notifyMixed(true);
                break;
            default:
                break;
        }
    }
	
	public void setOnTabItemClickListener(OnTabItemClickListener listener){
		this.listener = listener;
	}
	
	public void setChatBadgeValue(int count){
		// With an empty session key the count becomes 0, so both the badge and the dot are hidden
		// whatever was passed in.
		if(WJSession.sharedWJSession().getKey().length() == 0){
    		count = 0;
		}
		if (badgeMsg != null && chatMsgTip != null) {
			// Example: 5 shows the badge with the text from DateTimeUtils.getWrapCount(5) and
			// hides the dot; -1 shows the dot only; 0 or -2 hides both.
			if(count > 0){
				badgeMsg.setVisibility(VISIBLE);
				badgeMsg.setText(DateTimeUtils.getWrapCount(count));
				badgeMsg.show();
				chatMsgTip.setVisibility(GONE);
			}else if(count == -1){
				badgeMsg.setVisibility(GONE);
				chatMsgTip.setVisibility(VISIBLE);
			}else{
				badgeMsg.setVisibility(GONE);
				chatMsgTip.setVisibility(GONE);
			}
		}
		
	}
	
	/**
	 * Follows the same count rules as setChatBadgeValue, for the discover tab.
	 */
	public void setDiscoverBadgeValue(int count){
		if(WJSession.sharedWJSession().getKey().length() == 0){
    		count = 0;
		}
		if(count > 0){
			badgeDiscover.setVisibility(VISIBLE);
			badgeDiscover.setText(DateTimeUtils.getWrapCount(count));
			badgeDiscover.show();
			discoverMsgTip.setVisibility(GONE);
		}else if(count == -1){
			badgeDiscover.setVisibility(GONE);
			discoverMsgTip.setVisibility(VISIBLE);
		}else{
			badgeDiscover.setVisibility(GONE);
			discoverMsgTip.setVisibility(GONE);
		} 
		
	}

	/**
	 * Follows the same count rules as setChatBadgeValue, for the me tab.
	 */
	public void setMeBadgeValue(int count){
		if(WJSession.sharedWJSession().getKey().length() == 0){
    		count = 0;
		}
		if(count > 0){
			badgeMe.setVisibility(VISIBLE);
			badgeMe.setText(DateTimeUtils.getWrapCount(count));
			badgeMe.show();
			meMsgTip.setVisibility(GONE);
		}else if(count == -1){
			badgeMe.setVisibility(GONE);
			meMsgTip.setVisibility(VISIBLE);
		}else{
			badgeMe.setVisibility(GONE);
			meMsgTip.setVisibility(GONE);
		} 
	}

	/**
	 * A null counter hides both marks; otherwise numCounter takes precedence, and the dot appears
	 * only when numCounter is not positive but pointMaker is.
	 */
	public void setHomeBadgeValue(ClubMsgCountNotifyInfo numCounter){
		if(numCounter == null){
			badgeHome.setVisibility(GONE);
			homeMsgTip.setVisibility(GONE);
		}else {
			if(numCounter.numCounter > 0){
				badgeHome.setVisibility(VISIBLE);
				homeMsgTip.setVisibility(GONE);
				badgeHome.setText(DateTimeUtils.getWrapCount(numCounter.numCounter));
				badgeHome.show();
			}else if(numCounter.pointMaker > 0){
				badgeHome.setVisibility(GONE);
				homeMsgTip.setVisibility(VISIBLE);
			}else{
				badgeHome.setVisibility(GONE);
				homeMsgTip.setVisibility(GONE);
			}
		}
	}
	/**
	 * Applies one shared look to every badge: centred placement, the color_ff4c48 background,
	 * fixed margins, corner size 4 and 12sp text.
	 */
	private void setBadgerView(BadgeWidget badgeWidget){
		badgeWidget.setBadgeGravity(BadgeWidget.BadgeGravity.BADGE_CENTER);
		badgeWidget.setBadgeBackgroundColor(getResources().getColor(R.color.color_ff4c48));
		badgeWidget.setBadgeMargin(15,0,0,18);
		badgeWidget.setRoundedSize(4);
		badgeWidget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
	}
    
    /**
     * Receives the view id of the tapped tab, not its index.
     */
    public interface OnTabItemClickListener{
    	void tabItemClick(int resources);
    }

}
