/*
 * Shows a list of strings in a popup, with an optional title and message and one bottom button
 * that starts as Cancel. Tapping a row gives eventListener a PopupObject with the row index as
 * what and the row string as value, then always dismisses. With setNeedUpdateui(true) the tapped
 * row turns green and the earlier one returns to the title colour. setDefaultChose marks a row
 * green the first time the adapter binds it. choseView is shared by the click handler, updateUi
 * and the adapter.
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

public class PopupListDialogWidget extends BaseEventPopup {

    private View rlPage;
    private ListView lv;
    private PopupListDialogAdapter adapter;
    private View dividedLine;

    public PopupListDialogWidget(Activity context) {

        super(context);
        // Reads rlPage right after super(context), so getView must already have filled it; rlPage
        // has no initializer that could overwrite it.
        lv = (ListView) rlPage.findViewById(R.id.popup_dialog_list);
    }

    public void setTitleVisible(boolean visible) {
        // Skipped when findTitleByID found no title view; the whole ControlsOne area is toggled,
        // not only the text.
        if (tvTitle != null) {
            if (visible) {
                rlPage.findViewById(R.id.ControlsOne).setVisibility(View.VISIBLE);
            } else {
                rlPage.findViewById(R.id.ControlsOne).setVisibility(View.GONE);
            }
        }
    }

    public void setMessageVisible(boolean visible) {
        // Divider and message are shown or hidden together, and only when both were found.
        if (tvMessage != null && dividedLine != null) {
            if (visible) {
                dividedLine.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.VISIBLE);
            } else {
                dividedLine.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getView() {
        rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_list_dialog_view, null);
        return rlPage;
    }

    /**
     * Hides the bottom button and the ControlsThree area; only setDisplayConfirm shows the button
     * again.
     */
    public void setHiddCancel() {
        btnEvent.setVisibility(View.GONE);
        rlPage.findViewById(R.id.ControlsThree).setVisibility(View.GONE);
    }

    @Override
    public void findEventByID() {
        btnEvent = (Button) rlPage.findViewById(R.id.btn_done);
        // The single button starts labelled Cancel and is wired by the base
        // setCancelPopupListener.
        btnEvent.setText(R.string.cancel);
        setCancelPopupListener(btnEvent);
    }

    /**
     * Relabels the same button as Confirm; the click handling set in findEventByID stays.
     */
    public void setDisplayConfirm() {
        btnEvent.setVisibility(View.VISIBLE);
        btnEvent.setText(R.string.confirmation);
    }

    @Override
    public void findTitleByID() {
        tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
    }

    @Override
    public void findMessageByID() {
        dividedLine = rlPage.findViewById(R.id.dividedLine);
        tvMessage = (TextView) rlPage.findViewById(R.id.tv_popup_list_message);
    }

    @Override
    public View getStartAnimViewGroup() {
        return rlPage.findViewById(R.id.popup_parent_layout);
    }

    public void setAdapter(String[] arrays) {
        // Null or empty input leaves any earlier adapter and click listener in place.
        if (arrays == null || arrays.length == 0)
            return;
        adapter = new PopupListDialogAdapter(arrays);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (eventListener != null) {
                    final PopupObject o = new PopupObject();
                    o.setWhat(position);
                    // Guards the value lookup; what is set even when the index is out of range.
                    if (position >= 0 && position < adapter.getCount()) {
                        o.setValue((String) adapter.getItem(position));
                    }
                    eventListener.onEventClick(o);
                    // Highlight changes happen only when a listener is set, and after it has run.
                    if (choseView != null && needUpdateUi)
                        updateUi(false);
                    if (needUpdateUi) {
                        choseView = view;
                        updateUi(true);
                    }
                }
                // Runs whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * Needs a prior setAdapter with a non-empty array, because adapter is null until then; returns
     * that same array.
     */
    public String[] getAdapter() {
        return adapter.getArrays();
    }

    /**
     * Off by default, so rows are not recoloured on click.
     */
    private boolean needUpdateUi = false;

    public void setNeedUpdateui(boolean isDefaultChose) {
        this.needUpdateUi = isDefaultChose;
    }

    /**
     * One-shot flag, cleared the first time the default row is bound so later rebinds of that
     * position do not move the highlight back.
     */
    private boolean startDefaultChose = true;
    /**
     * Index of the row highlighted by default, 0 unless set.
     */
    private int defaultChosePosition = 0;
    private boolean defaultChose = false;

    public void setDefaultChose(boolean defaultChose) {
        this.defaultChose = defaultChose;
    }

    public void setDefaultChose(boolean defaultChose, int defaultChosePosition) {
        this.defaultChose = defaultChose;
        this.defaultChosePosition = defaultChosePosition;
    }

    private View choseView;

    /**
     * true paints choseView green and false paints it the title colour; does nothing when no row
     * is chosen. The holder comes from the tag the adapter set.
     */
    public void updateUi(boolean chose) {
        if (choseView != null && !chose) {
            PopupListDialogAdapter.ViewHolder holder = (PopupListDialogAdapter.ViewHolder) choseView.getTag();
            holder.tv.setTextColor(getContext().getResources().getColor(R.color.ba_font_title));
        } else if (choseView != null && chose) {
            PopupListDialogAdapter.ViewHolder holder = (PopupListDialogAdapter.ViewHolder) choseView.getTag();
            holder.tv.setTextColor(getContext().getResources().getColor(R.color.ba_green));
        }
    }

    private class PopupListDialogAdapter extends BaseAdapter {

        private String[] args;
        private LayoutInflater inflater;

        public PopupListDialogAdapter(String[] arrays) {
            // Keeps the caller's array itself, so getArrays returns that same array.
            this.args = arrays;
            inflater = LayoutInflater.from(getContext());
        }

        public String[] getArrays() {
            return this.args;
        }

        @Override
        public int getCount() {
            return args.length;
        }

        @Override
        public Object getItem(int position) {
            return args[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // A row is inflated and tagged with its holder once; recycled views reuse the tagged
            // holder.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.adapter_item_popup_list_dialog, null);
                holder.tv = (TextView) view.findViewById(R.id.adapter_list_dialog_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            holder.tv.setText(String.valueOf(getItem(position)));
            // Example: after setDefaultChose(true, 2), the first bind of row 2 makes that view
            // choseView and paints it green.
            if (defaultChose && startDefaultChose && position == defaultChosePosition) {
                startDefaultChose = false;
                choseView = view;
                updateUi(true);
            }
            return view;
        }

        private class ViewHolder {
            TextView tv;
        }

    }

}
