/*
 * Shows a set of face items as swipeable pages of grids with a page indicator below them. It
 * forwards a chosen face to the owning FacePanelView's OnItemFaceClick listener. setData splits
 * the items into fixed-size pages, builds one FaceGrid per page and rebuilds the pager, and each
 * grid reports clicks to onItemClick here. A repeated click on the same face within INTERVAL ms is
 * dropped.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.viewpager.ViewPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FaceView extends LinearLayout implements AdapterView.OnItemClickListener {

    private ViewPager viewPager;
    private FacePagerAdapter facePagerAdapter = new FacePagerAdapter();
    private ViewPageIndicator viewPageIndicator;
    private FacePanelView mParent = null;
    /**
     * Time and name of the last forwarded face; onItemClick uses both for its repeat check.
     */
    private long mLastFaceSendTime = 0;
    private static final int INTERVAL = 3000;    //延时3秒，防止误触发
    private String lastFaceName = "";

    public FaceView(Context context,FacePanelView parent) {
        super(context);
        mParent=parent;
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        viewPager = new ViewPager(context);
        LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, 1);
        viewPager.setLayoutParams(viewPagerParams);
        addView(viewPager);

        viewPageIndicator = new ViewPageIndicator(context);
        LinearLayout.LayoutParams viewPageIndicatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewPageIndicator.setGravity(Gravity.CENTER);
        viewPageIndicator.setLayoutParams(viewPageIndicatorParams);
        addView(viewPageIndicator);

        viewPager.setAdapter(facePagerAdapter);
        viewPageIndicator.setViewPager(viewPager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces the indicator height to FacePanelView.bottomIndicatorHeight. Because it is set
        // after super.onMeasure, it takes effect on the next measure pass.
        viewPageIndicator.getLayoutParams().height = FacePanelView.bottomIndicatorHeight;
    }


    public void setData(FaceItem[] items){
    	// Old pages are cleared and the adapter notified first, so the pager drops the previous
    	// grids before new ones are added.
    	facePagerAdapter.clear();
        facePagerAdapter.notifyDataSetChanged();

        viewPageIndicator.notifyDataSetChanged();

        int itemsPerPage;
        int numColumns;
        // items must be non-empty, because the first item's type picks the layout for all pages:
        // GIFs go 8 per page in 4 columns, and other faces go 21 per page in 7 columns.
        if(items[0].faceType == FaceItem.FACE_TYPE.TYPE_GIF){
            itemsPerPage = 8;
            numColumns = 4;
        } else {
            itemsPerPage = 21;
            numColumns = 7;
        }
        int horizontalPadding = UIHelper.dipToPx(getContext(), 12);

        // Rounds up: 45 non-GIF items give 45 / 21 = 2 with remainder 3, so there are 3 pages of
        // 21, 21 and 3.
        int numPages = items.length / itemsPerPage;
        if (items.length % itemsPerPage > 0) {
            numPages++;
        }
        for (int page = 0; page < numPages; page++) {
        	FaceItem[] pageItems;
        	// Only the last page can be short; in the example above, page 2 copies 45 - 42 = 3
        	// items.
        	if((page + 1) * itemsPerPage>items.length){
        		int length = items.length - page * itemsPerPage;
        		pageItems = new FaceItem[length];
            	System.arraycopy(items, page * itemsPerPage, pageItems, 0, length);
        	}else{
        		pageItems = new FaceItem[itemsPerPage];
            	System.arraycopy(items, page * itemsPerPage, pageItems, 0, itemsPerPage);
        	}
            FaceGrid itemGridView = new FaceGrid(getContext(),pageItems);
            itemGridView.setNumColumns(numColumns);
            itemGridView.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, 0);
            itemGridView.setVerticalSpacing(horizontalPadding);
            itemGridView.setGravity(Gravity.CENTER);
            itemGridView.setVerticalScrollBarEnabled(false);
            itemGridView.setVerticalFadingEdgeEnabled(false);
            itemGridView.setOnItemClickListener(this);
            facePagerAdapter.add(itemGridView);
            facePagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        }
        facePagerAdapter.notifyDataSetChanged();
        viewPageIndicator.notifyDataSetChanged();
    }

    private static class FacePagerAdapter extends PagerAdapter {

        private List<FaceGrid> grids=new ArrayList<FaceGrid>();
        
        public void clear() {
        	grids.clear();
		}
        public void add(FaceGrid grid){
        	grids.add(grid);
        }

        @Override
        public int getCount() {
            return grids.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager discard and recreate every page on
            // notifyDataSetChanged, which lets setData replace the whole grid list.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the grid itself as the page key, so comparing identity is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = grids.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The FaceItem is read from the clicked cell's tag, not looked up by position.
        FaceItem item = (FaceItem) view.getTag();

        if (mParent != null && mParent.getOnItemFaceClick() != null) {
            boolean isSend = true;
            // Only a repeat of the last sent face is throttled: taps on the same face at 0 ms and
            // 2000 ms send once. A suppressed tap does not update the time, so another tap at 3100
            // ms sends again. A different face always sends.
            if (!StringUtils.isEmpty(lastFaceName) && lastFaceName.equals(item.face_name)){
                if (System.currentTimeMillis() - mLastFaceSendTime < INTERVAL)
                    isSend = false;
            }

            if (isSend){
                lastFaceName = item.face_name;
                mLastFaceSendTime = System.currentTimeMillis();
                mParent.getOnItemFaceClick().onItemClick(item);
            }
        }
    }
}
