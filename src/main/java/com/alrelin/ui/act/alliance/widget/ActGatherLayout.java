/*
 * Holds a vertical list of gather entries with an add-button row below them, and passes each
 * entry's requests for a time or a location on to an outside listener. Clicking the button inserts
 * a new entry just above it. Each entry added as a child gets the internal listener through
 * onViewAdded. That listener remembers which entry asked last, so the answers that come back later
 * through onSelectLocation and onAddGatherTime reach that entry. addInfos rebuilds the entries
 * from data, and get reads them back in screen order.
 */
package com.alrelin.ui.act.alliance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActGatherInfo;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActGatherLayout extends LinearLayout implements View.OnClickListener{

    /**
     * Starts with one empty entry; because each child is appended in turn, the button ends up as
     * the last child.
     */
    public ActGatherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ActGatherView view = new ActGatherView(getContext());
        addView(view);

        addBtn = createAddBtn(context);
        addBtn.setOnClickListener(this);
        addView(addBtn);
    }

    @Override
    public void onClick(View v) {
        ActGatherView itemView = new ActGatherView(getContext());
        // Inserting at the button's current index pushes the button down, so it stays the last
        // child. With two entries the button sits at index 2, and the new entry takes index 2
        // while the button moves to 3.
        addView(itemView,  indexOfChild(addBtn));
    }

    private OnGatherChangeListener listener;
    public void setListener(OnGatherChangeListener listener){
        this.listener = listener;
    }
    private ActGatherView focusView;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor's first addView reaches onViewAdded.
     */
    private OnGatherChangeListener internalListener = new OnGatherChangeListener() {
        @Override
        public void addGatherTime(ActGatherView focus){
            // Records the asking entry before forwarding, so a result that arrives later knows
            // which entry to update.
            focusView = focus;
            if(null != listener){
                listener.addGatherTime(focus);
            }
        }

        @Override
        public void addGatherLocation(ActGatherView focus, int lat, int lng){
            focusView = focus;
            if(null != listener){
                listener.addGatherLocation(focus, lat, lng);
            }
        }
    };

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only entries get the listener; the add-button row is skipped.
        if(child instanceof ActGatherView){
            ((ActGatherView)child).setListener(internalListener);
        }
    }

    /**
     * A result that arrives before any entry has made a request is dropped, since focusView is
     * still null.
     */
    public void onSelectLocation(int lat, int lng, String address, String title){
        if(null != focusView){
            focusView.onSelectLocation(lat, lng, address, title);
        }
    }

    public void onAddGatherTime(int hour, int minute){
        if(null != focusView){
            focusView.onAddGatherTime(hour, minute);
        }
    }

    /**
     * Replaces all gather items with one item per given info, keeping the add button last.
     */
    public void addInfos(List<ActGatherInfo> infos){
        setOnHierarchyChangeListener(null);
        // This also detaches the add button, which is put back at once so new entries can be
        // inserted ahead of it. With a null or empty list, only the button remains.
        removeAllViews();
        addView(addBtn);
        if(null == infos || infos.size() == 0){
            return;
        }
        for(ActGatherInfo info : infos){
            ActGatherView itemView = new ActGatherView(getContext());
            addView(itemView, indexOfChild(addBtn));
            // The entry is already attached here, so it has the internal listener before its data
            // is filled in.
            itemView.setGatherInfo(info);
        }
    }

    /**
     * Walks the children in order and skips the button, so the list matches the entries from top
     * to bottom. An empty layout returns an immutable empty list rather than a new ArrayList.
     */
    public List<ActGatherInfo> get() {
        final int cnt = getChildCount();
        if(cnt == 0){
            return Collections.emptyList();
        }
        List<ActGatherInfo> gatherInfos = new ArrayList<>(cnt);
        for(int i = 0; i < cnt; i ++){
            View child = getChildAt(i);
            if(child instanceof ActGatherView){
                gatherInfos.add(((ActGatherView)child).get());
            }

        }
        return gatherInfos;
    }

    public View addBtn;
    /**
     * Builds the add row in code: a white strip 44dp tall, holding a 45dp-wide icon padded 15dp on
     * each side and then a label that fills the rest of the width.
     */
    private View createAddBtn(Context context){
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int height = context.getResources().getDimensionPixelSize(R.dimen.dp_44);
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        layout.setBackgroundResource(R.color.white);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.add_icon_new);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int width = context.getResources().getDimensionPixelSize(R.dimen.dp_45);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setPadding(UIHelper.dipToPx(context, 15),0, UIHelper.dipToPx(context, 15), 0);
        imageView.setLayoutParams(lParams);
        layout.addView(imageView);

        TextView textView = new TextView(context);
        lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(getResources().getColor(R.color.color_3dd1a5));
        textView.setTextSize(16);
        textView.setText("添加集合信息");
        textView.setLayoutParams(lParams);
        layout.addView(textView);
        return layout;
    }

    /**
     * Implemented by the callback passed to setListener. Each method receives the entry that
     * asked, and that entry is the one that later result calls update.
     */
    public interface OnGatherChangeListener{
        void addGatherTime(ActGatherView focus);
        void addGatherLocation(ActGatherView focus, int lat, int lng);
    }
}
