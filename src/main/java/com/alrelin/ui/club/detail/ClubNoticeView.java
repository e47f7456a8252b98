/*
 * Shows a club's notices as an auto-scrolling pager with a circle indicator. Each page displays
 * one notice's content, and the pager advances every 5000 ms once startAutoScroll is called. The
 * owner passes the list through setupNotice, which attaches a fresh adapter and refreshes the
 * indicator. Clicks on the pager or on any page go to clickNotice, which reports the current page
 * index and its notice to the listener set with setListener. Auto-scrolling is stopped when the
 * view is detached from the window.
 */
package com.alrelin.ui.club.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alrelin.R;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.widget.emoInput.AutoScrollViewPager;
import com.alrelin.widget.viewpager.CirclePageIndicator;

import java.util.ArrayList;

public class ClubNoticeView extends FrameLayout {

    private AutoScrollViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    /**
     * Shared by the adapter and clickNotice; null until setupNotice is called, which the adapter
     * treats as zero pages.
     */
    private ArrayList<NoticeInfo> noticeInfos;

    private NoticeSelectListener mListener;

    /**
     * Receives the pager's current index and the notice at that index in noticeInfos.
     */
    public interface NoticeSelectListener{
        public void onNoticeSelect(int position,NoticeInfo info);
    }



    public ClubNoticeView(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once
        // however the view is created.
        this(context, null);
    }

    public ClubNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClubNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        inflate(getContext(), R.layout.widget_club_notice, this);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mViewPager = (AutoScrollViewPager) findViewById(R.id.notice);

        mViewPager.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                clickNotice();
            }
        });
        // The first adapter is attached while noticeInfos is still null, so the pager starts with
        // zero pages until setupNotice supplies data.
        final ClubNoticeAdapter mAdapter = new ClubNoticeAdapter();
        mViewPager.setAdapter(mAdapter);
        // Time between automatic page changes, in milliseconds.
        mViewPager.setInterval(5000);
        mIndicator.setViewPager(mViewPager);
    }

    //初始化监听
    public void setListener(NoticeSelectListener listener){
        mListener = listener;
    }

    public void setupNotice(ArrayList<NoticeInfo> noticeInfos){
        this.noticeInfos = noticeInfos;
        // A new adapter is set instead of notifying the old one, so the pager rebuilds every page
        // from the new list.
        ClubNoticeAdapter mAdapter = new ClubNoticeAdapter();
        mViewPager.setAdapter(mAdapter);
        if (noticeInfos != null) {
            // Setting the offscreen limit to the list size keeps all notice pages alive; with 4
            // notices the limit is 4.
            mViewPager.setOffscreenPageLimit(noticeInfos.size());
        }
        // The indicator is refreshed so its dot count matches the new page count.
        mIndicator.notifyDataSetChanged();
    }


    public void startAutoScroll()
    {
        mViewPager.startAutoScroll();
    }

    public void stopAutoScroll()
    {
        mViewPager.stopAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the scrolling timer when the view leaves the window, so it does not keep advancing
        // a detached pager.
        mViewPager.stopAutoScroll();
    }

    public ArrayList<NoticeInfo> getNoticeInfos() {
        return noticeInfos;
    }


    class ClubNoticeAdapter extends PagerAdapter implements View.OnClickListener{
        private LayoutInflater inflater;


        public ClubNoticeAdapter(){
            inflater = LayoutInflater.from(getContext());
        }
        @Override
        public int getCount() {
            // A null list gives 0 pages rather than an exception.
            return noticeInfos != null ? noticeInfos.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Each page's root view is returned from instantiateItem as its key, so identity
            // comparison is enough.
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View rootView = inflater.inflate(R.layout.listitem_notice_viewpager, container, false);
            // position is used directly as an index into noticeInfos, so page i shows notice i.
            NoticeInfo info = noticeInfos.get(position);
            TextView content = (TextView) rootView.findViewById(R.id.content);
            content.setText(info.content);
            container.addView(rootView);
            // Pages route their clicks through the adapter's onClick to clickNotice, the same path
            // as a click on the pager itself.
            rootView.setOnClickListener(this);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public void onClick(View v) {
            clickNotice();
        }
    }

    private void clickNotice() {
        // The reported notice comes from the pager's current item, not from the clicked view. The
        // method returns without a callback when no listener is set or the list is null or empty.
        int position = mViewPager.getCurrentItem();
        if(mListener == null){
            return;
        }
        if (noticeInfos == null || noticeInfos.size() == 0) {
            return;
        }
        mListener.onNoticeSelect(position, noticeInfos.get(position));
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(ClubNoticeView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(ClubNoticeView.class.getName());
    }
}
