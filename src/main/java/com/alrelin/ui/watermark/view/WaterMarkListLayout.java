/*
 * A horizontal strip of watermark thumbnails, with one WaterMarkItemView per mark, that keeps a
 * single selection and asks a listener to approve each change. addCommonWaterMarks rebuilds the
 * strip and picks a default item. addSportWaterMarks then inserts sport marks after the first
 * common item, so it has to be called after the common list is set. updateSportInfo re-locks every
 * item against new record data and moves the selection to a sport mark. Every path updates
 * selectedMarkView and selectMark together, and an item is highlighted only when the listener
 * returns true.
 */
package com.alrelin.ui.watermark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.watermark.WaterMark;

import java.util.List;

public class WaterMarkListLayout extends LinearLayout implements View.OnClickListener {

    /**
     * The listener returns whether the selection may change. On false, onClick and updateSportInfo
     * keep the old selection. addCommonWaterMarks and selectWaterMark still store the new
     * selection but leave its view unhighlighted.
     */
    public interface OnWaterMarkSelectListener{
        /**
         * 是否允许选择
         */
        boolean onItemSelect(WaterMarkItemView currentView, WaterMark newMark, RecordInfo info);
    }

    /**
     * The current selection, kept in step with selectMark. It can be set while its view is not
     * highlighted, because some paths store it before asking the listener.
     */
    private WaterMarkItemView selectedMarkView;
    private WaterMark selectMark;
    /**
     * Pixel size from the dp_75 resource, used as both width and height for children added without
     * layout params.
     */
    private int defaultWidth = getResources().getDimensionPixelOffset(R.dimen.dp_75);

    private List<WaterMark> commonMarks;
    private List<WaterMark> sportMarks;
    private RecordInfo sportInfo;
    private OnWaterMarkSelectListener listener;

    public WaterMarkListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnWaterMarkSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新运动数据
     */
    public void updateSportInfo(RecordInfo info){
        // The info is stored even when null, so later listener calls in the other methods receive
        // null.
        this.sportInfo = info;

        if(sportInfo == null) return;

        int count = getChildCount();
        for(int i=0; i<count; i++){
            View view = getChildAt(i);
            if(view instanceof WaterMarkItemView){
                WaterMarkItemView markItemView = (WaterMarkItemView) view;
                // Each item's lock state is recomputed from its own mark checked against the new
                // record info.
                markItemView.lockView(markItemView.getWaterMark().lockMark(sportInfo));
            }
        }

        //搜寻运动水印
        WaterMarkItemView targetMarkView;

        // A sport mark that is already selected stays the target. Otherwise the first sport item
        // is used, or the first item if there is none.
        if(this.selectMark != null && selectMark.isSportMark()){
            targetMarkView = this.selectedMarkView;
            if(this.selectedMarkView == null)
                targetMarkView = findSportMarkView();
        }else {
            targetMarkView = findSportMarkView();
        }

        if(listener != null){
            // The target is null only when the strip has no item views; the scroll below is posted
            // anyway.
            if(targetMarkView != null
                    && listener.onItemSelect(targetMarkView, targetMarkView.getWaterMark(), info)){
                if(selectedMarkView != null)
                    selectedMarkView.setSelected(false);
                targetMarkView.setSelected(true);
                selectedMarkView = targetMarkView;
                selectMark = targetMarkView.getWaterMark();
            }

            // The scroll is posted so that it runs after pending layout, when getLeft is current.
            // It moves the parent HorizontalScrollView (the parent is cast to it) to the selected
            // item's left edge.
            post(new Runnable() {
                @Override
                public void run() {
                    if(selectedMarkView != null)
                        ((HorizontalScrollView)getParent()).scrollTo(selectedMarkView.getLeft(), 0);
                }
            });
        }
    }

    /**
     * Returns the first child whose mark is a sport mark, or else the first WaterMarkItemView, or
     * null when there are no item views.
     */
    private WaterMarkItemView findSportMarkView() {
        int childSize = getChildCount();
        WaterMarkItemView targetMarkView = null;
        for(int i=0; i<childSize; i++) {
            View view = getChildAt(i);
            if (view instanceof WaterMarkItemView) {
                WaterMarkItemView markItemView = (WaterMarkItemView) view;
                if(markItemView.getWaterMark() != null
                        && markItemView.getWaterMark().isSportMark()){
                    targetMarkView = markItemView;
                    break;
                }
            }
        }
        if(targetMarkView == null){
            childSize = getChildCount();
            for(int i=0; i<childSize; i++) {
                View view = getChildAt(i);
                if (view instanceof WaterMarkItemView) {
                    targetMarkView = (WaterMarkItemView)view;
                    break;
                }
            }
        }
        return targetMarkView;
    }

    public void addCommonWaterMarks(List<WaterMark> commonMarks){
        this.commonMarks = commonMarks;

        // Removing every child also drops any sport items added earlier, and the selection is
        // reset.
        removeAllViews();
        selectedMarkView = null;
        selectMark = null;
        if(commonMarks == null || commonMarks.size() == 0) return;

        for(int i=0; i<commonMarks.size(); i++) {
            WaterMarkItemView markItem = new WaterMarkItemView(getContext());
            markItem.setWaterMark(commonMarks.get(i));
            markItem.setOnClickListener(this);
            addView(markItem);
            //默认选中第2个
            if(i==1){
                selectedMarkView = markItem;
                selectMark = markItem.getWaterMark();
            }
        }

        // If the list has only one mark, index 1 never exists, so the first item becomes the
        // default.
        if(selectedMarkView == null){
            int childSize = getChildCount();
            for(int i=0; i<childSize; i++) {
                View view = getChildAt(i);
                if (view instanceof WaterMarkItemView) {
                    selectedMarkView = (WaterMarkItemView)view;
                    selectMark = selectedMarkView.getWaterMark();
                    break;
                }
            }
        }

        if(selectedMarkView != null && selectMark != null
                && listener != null && listener.onItemSelect(selectedMarkView, selectMark, sportInfo)){
            selectedMarkView.setSelected(true);
        }
    }

    public void addSportWaterMarks(List<WaterMark> sportMarks){
        this.sportMarks = sportMarks;

        if(sportMarks == null || sportMarks.size() == 0) return;

        // Sport items go after the first common item. For example, common [C1, C2] and sport [A,
        // B] give C1, A, B, C2.
        int insertIndex = 0;
        if(commonMarks != null && commonMarks.size() > 0 && getChildCount() > 0)
            insertIndex = 1;

        // The loop runs in reverse and inserts each item at the same index, which keeps the sport
        // marks in their list order.
        for(int i=sportMarks.size()-1; i>=0; i--) {
            WaterMarkItemView markItem = new WaterMarkItemView(getContext());
            markItem.setWaterMark(sportMarks.get(i));
            markItem.setOnClickListener(this);
            addView(markItem, insertIndex);
        }
    }

    /**
     * 设置选中的水印
     */
    public void selectWaterMark(WaterMark newMark) {
        if(newMark == null) return;
        // The mark is matched with equals. If nothing matches, the previous selection stays, and
        // the code below only asks the listener to confirm it again.
        if(selectMark == null
                || !selectMark.equals(newMark)) {
            int childSize = getChildCount();
            for (int i = 0; i < childSize; i++) {
                View view = getChildAt(i);
                if (view instanceof WaterMarkItemView) {
                    WaterMarkItemView markItemView = (WaterMarkItemView) view;
                    WaterMark waterMark = markItemView.getWaterMark();
                    if (newMark.equals(waterMark)) {
                        if (this.selectedMarkView != null) {
                            this.selectedMarkView.setSelected(false);
                        }
                        this.selectMark = waterMark;
                        this.selectedMarkView = markItemView;
                        break;
                    }
                }
            }
        }

        if(selectedMarkView != null && selectMark != null
                && listener != null && listener.onItemSelect(selectedMarkView, selectMark, sportInfo)){
            selectedMarkView.setSelected(true);
        }
    }

    public WaterMark getSelectMark() {
        return selectMark;
    }

    public RecordInfo getSportInfo() {
        return sportInfo;
    }

    @Override
    public void onClick(View v) {
        if(!(v instanceof WaterMarkItemView)) return;

        // Without a listener, clicks change nothing.
        if(listener != null){
            WaterMarkItemView newSelect = (WaterMarkItemView) v;
            if(!listener.onItemSelect(newSelect, newSelect.getWaterMark(), sportInfo))
                return;
            if(selectedMarkView != null && selectedMarkView != newSelect)
                selectedMarkView.setSelected(false);
            selectedMarkView = newSelect;
            selectMark = selectedMarkView.getWaterMark();
            newSelect.setSelected(true);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added with plain addView, such as the mark items here, get a square
        // defaultWidth by defaultWidth size.
        return new LayoutParams(defaultWidth, defaultWidth);
    }
}
