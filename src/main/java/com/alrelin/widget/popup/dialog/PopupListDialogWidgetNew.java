/*
 * Shows a list of text rows in a popup, reports the tapped row through the inherited eventListener
 * as a PopupObject, then dismisses. Builder gathers items, which may be plain Strings or
 * ListDialogClickItem entries, and build() passes them to setAdapter. When default selection is
 * on, the adapter colours one row as chosen the first time that row is bound. When needUpdateUi is
 * set, taps move that highlight. choseView is shared by the click listener, the adapter and
 * updateUi, and holds the row last coloured as chosen.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;

import java.util.ArrayList;

/**
 * list的弹窗
 */
public class PopupListDialogWidgetNew extends BaseEventPopup {

    //适配器
    private PopupListDialogAdapter adapter;
    /**
     * Root of the inflated layout. It is assigned in getView() and every view lookup below reads
     * from it.
     */
    private View rlPage;
    //列表控件
    private ListView lv;
    //是否需要更新ui
    private boolean needUpdateUi = false;
    //默认选中是否还未执行
    private boolean startDefaultChose = true;
    //默认选中的条目
    private int defaultChosePosition = 0;
    //是否默认选中
    private boolean defaultChose = false;

    /**
     * 当前选中的view
     */
    private View choseView;

    /**
     * 带点击码的条目
     */
    public static class ListDialogClickItem {
        /**
         * Used as the row text. When the row is tapped, clickCode is sent as the event's what
         * value in place of the row position.
         */
        public String itemTitle;
        public int clickCode;
        public ListDialogClickItem(int clickCode,String itemTitle) {
            this.clickCode = clickCode;
            this.itemTitle = itemTitle;
        }
    }

    public PopupListDialogWidgetNew(Activity baseContext) {
        super(baseContext);
        // Reads rlPage, so getView() must already have inflated the layout by the time
        // super(baseContext) returns.
        lv = (ListView) rlPage.findViewById(R.id.popup_dialog_list);
    }

    public PopupListDialogWidgetNew(Activity baseContext, Builder builder) {
        this(baseContext);
        // A builder with no items leaves the list with no adapter and no click handling (see
        // setAdapter).
        setAdapter(builder.getItemArrayList());
    }

    /**
     * 隐藏Title
     * @param visible true not hidden false is hidden
     */
    public void setTitleVisible(boolean visible) {
        // Only the ControlsOne container is toggled. tvTitle just gates whether anything happens,
        // so findTitleByID must have run first.
        if (tvTitle != null) {
            if (visible) {
                rlPage.findViewById(R.id.ControlsOne).setVisibility(View.VISIBLE);
            } else {
                rlPage.findViewById(R.id.ControlsOne).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Collects rows in insertion order, and each addItem returns the builder so calls chain, e.g.
     * new Builder(act).addItem("A").addItem(new ListDialogClickItem(7, "B")).build().
     */
    public static class Builder {
        private Activity mContext;
        private ArrayList<Object> itemArrayList = new ArrayList<>();

        public Builder(Activity context) {
            this.mContext = context;
        }

        public ArrayList<Object> getItemArrayList() {
            return itemArrayList;
        }

        /**
         * 默认的ListStringDialog
         * @param item String text
         */
        public Builder addItem(String item) {
            itemArrayList.add(item);
            return this;
        }

        /**
         * 带点击码的Item
         */
        public Builder addItem(ListDialogClickItem item) {
            itemArrayList.add(item);
            return this;
        }

        public PopupListDialogWidgetNew build() {
            return new PopupListDialogWidgetNew(mContext,this);
        }
    }

    public void setHiddCancel() {
    }

    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(
                R.layout.popup_list_dialog_view, null);
        return rlPage;
    }

    @Override
    public void findEventByID() {
        btnEvent = (Button) rlPage.findViewById(R.id.btn_done);
        // The button starts as a cancel button that closes the popup. setDisplayConfirm only
        // relabels it and keeps this same listener.
        btnEvent.setText(R.string.cancel);
        setCancelPopupListener(btnEvent);
    }
    
    public void setDisplayConfirm(){
    	// Needs btnEvent to have been looked up by findEventByID before this is called.
    	btnEvent.setVisibility(View.VISIBLE);
    	btnEvent.setText(R.string.confirmation);
    }

    @Override
    public void findTitleByID() {
        tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
    }

    @Override
    public View getStartAnimViewGroup() {
        return rlPage.findViewById(R.id.popup_parent_layout);
    }

    /**
     * 设置列表适配器
     * @param itemList 列表内容
     */
    public void setAdapter(ArrayList<Object> itemList) {
        // A null or empty list is ignored, leaving no adapter and no item click listener.
        if (itemList != null && itemList.size() != 0) {
            //设置列表适配器
            adapter = new PopupListDialogAdapter(itemList);
            lv.setAdapter(adapter);
            //设置条目点击事件
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (eventListener != null) {
                        // what is the row position for a String and the clickCode for a
                        // ListDialogClickItem. With rows ["A", (7,"B")], tapping "A" sends 0 and
                        // tapping "B" sends 7. Any other item type leaves what at its PopupObject
                        // default.
                        Object obj = adapter.getArrays().get(position);
                        //创建事件传出
                        PopupObject popupObject = new PopupObject();
                        if (obj instanceof String) {
                            popupObject.setWhat(position);
                        }
                        if (obj instanceof ListDialogClickItem) {
                            popupObject.setWhat(((ListDialogClickItem)obj).clickCode);
                        }
                        eventListener.onEventClick(popupObject);
                        //还原之前选中的样式
                        if (choseView != null && needUpdateUi ) {
                            updateUi(false);
                        }
                        //新选中的
                        if (needUpdateUi) {
                            choseView = view;
                            updateUi(true);
                        }
                    }
                    // Runs whether or not a listener is set, so every tap closes the popup.
                    dismiss();
                }
            });
        }
    }

    /**
     * 是否需要更新ui
     * @param needUpdateui
     */
    public void setNeedUpdateui(boolean needUpdateui) {
        this.needUpdateUi = needUpdateui;
    }

    /**
     * 是否默认选中
     * @param defaultChose
     */
    public void setDefaultChose(boolean defaultChose) {
        this.defaultChose = defaultChose;
    }

    /**
     * 设置默认选中
     * @param defaultChose
     * @param position
     */
    public void setDefaultChose(boolean defaultChose,int position) {
        this.defaultChose = defaultChose;
        this.defaultChosePosition = position;
    }

    /**
     * 动态改变样式
     * @param isChose true 打开 false 关闭
     */
    public void updateUi(boolean isChose) {
        // false paints the chosen row's text in ba_font_title and true paints it in ba_green. With
        // no chosen row nothing changes. The cast relies on the view's tag being the adapter's
        // ViewHolder.
        if (choseView != null && !isChose) {
            ((PopupListDialogAdapter.ViewHolder)choseView.getTag()).tv.setTextColor(getContext().getResources().getColor(R.color.ba_font_title));
        }else if (choseView != null && isChose) {
            ((PopupListDialogAdapter.ViewHolder)choseView.getTag()).tv.setTextColor(getContext().getResources().getColor(R.color.ba_green));
        }
    }

    /**
     * ListView适配器
     */
    private class PopupListDialogAdapter extends BaseAdapter {

        private ArrayList<Object> itemList;
        private LayoutInflater inflater;

        public PopupListDialogAdapter(ArrayList<Object> itemList) {
            this.itemList = itemList;
            inflater = LayoutInflater.from(getContext());
        }

        public ArrayList<Object> getArrays() {
            return itemList;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            // Maps an item to its display text: a String as is, a ListDialogClickItem as its
            // itemTitle, anything else as null.
            if (itemList.get(position) instanceof  String) {
                return itemList.get(position);
            }
            if (itemList.get(position) instanceof ListDialogClickItem) {
                return ((ListDialogClickItem)itemList.get(position)).itemTitle;
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final int pos = position;
            View view = null;
            //利用缓存
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.adapter_item_popup_list_dialog, null);
                holder.tv = (TextView) view.findViewById(R.id.adapter_list_dialog_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // A null title leaves the TextView's text as it was.
            if (getItem(position) != null) {
                holder.tv.setText(String.valueOf(getItem(position)));
            }
            //是否需要默认设置选中
            if (defaultChose) {
                // startDefaultChose is a one-shot latch. The first time the row at
                // defaultChosePosition is bound, it becomes choseView and turns green. Later
                // bindings, including rebinding after scrolling, do not apply it again.
                // setDefaultChose therefore has to be called before the rows are first bound.
                if (startDefaultChose) {
                    if (pos == defaultChosePosition) {
                        startDefaultChose = false;
                        choseView = view;
                        updateUi(true);
                    }
                }
            }
            return view;
        }

        /**
         * 缓存条目
         */
        private class ViewHolder{
            TextView tv;
        }
    }
}
