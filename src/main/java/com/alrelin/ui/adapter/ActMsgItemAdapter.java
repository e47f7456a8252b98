/*
 * Fills a list with activity message rows, each bound from an ActMsgInfo. Cover, title and
 * creation time are set for every row. The message type, from 0 to 4, then picks a helper that
 * fills the main line and the optional sub and description lines and sets the time and arrow
 * visibility. Colored text comes from two helpers that wrap strings in HTML font tags and parse
 * them into spans. Three labels loaded once in the constructor decide or head the scan and
 * collection texts.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActMsgInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

public class ActMsgItemAdapter extends BaseAdapter {

    /**
     * The constructor swaps this empty list for the caller's list, so the adapter shows that same
     * list and sees its later changes on the next refresh.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * These three labels are read once in the constructor; action_scan is compared with each scan
     * message's text, and the other two head collection messages.
     */
    private String action_scan;
    private String action_collecting;
    private String action_collected;

    public ActMsgItemAdapter(Context context, ArrayList<Object> lists) {
        this.context = context;
        this.arrayList = lists;
        inflater = LayoutInflater.from(context);
        action_scan = context.getResources().getString(R.string.label_signing);
        action_collecting = context.getString(R.string.collecting_info);
        action_collected = context.getString(R.string.label_collect_info_end2);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        if(convertView == null){
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.listitem_notice_common_2, parent, false);

            vh.avatar = (NetImageView) convertView
                    .findViewById(R.id.avatar);
            vh.tvNick = (EmojiTextView) convertView.findViewById(R.id.nick);
            vh.tvTime = (TextView) convertView.findViewById(R.id.msg_time);
            vh.lastMsg = (TextView)convertView.findViewById(R.id.last_Msg);
            vh.arrow = (ImageView)convertView.findViewById(R.id.arrow);

            vh.sub = (TextView)convertView.findViewById(R.id.sub);
            vh.desc = (TextView)convertView.findViewById(R.id.desc);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }

        ActMsgInfo info = (ActMsgInfo) getItem(position);
        // Time, cover and title are bound for every row; types 1, 2 and 3 then hide the time,
        // while 0 and 4 show it.
        vh.tvTime.setText(DateTimeUtils.timeT7(info.getCreatetime()));
        vh.avatar.load160X160ImageRound(info.cover);
        vh.tvNick.setText(info.title);

        // Hidden by default because only types 0 and 4 show them; a recycled row would otherwise
        // keep them.
        vh.sub.setVisibility(View.GONE);
        vh.desc.setVisibility(View.GONE);

        // The type picks the row layout; any other value leaves the lastMsg text and the time and
        // arrow visibility as the view already had them.
        switch (info.type){
            case 0:
                commonActView(vh, info);
                break;

            case 1:
                signActView(vh, info);
                break;

            case 2:
                scanActView(vh, info);
                break;

            case 3:
                collectionActView(vh, info);
                break;

            case 4:
                insuranceView(vh, info);
                break;

            default:
                break;
        }
        return convertView;
    }

    private void commonActView(ViewHolder vh, ActMsgInfo info) {
        // A green panel is drawn in the #3dd1a5 tip color; any other color shows plain text.
        if(info.pannelColor == ActMsgInfo.GREEN_COLOR){
            vh.lastMsg.setText(getTipStr(info.pannelText));
        }else{
            vh.lastMsg.setText(info.pannelText);
        }

        if(StringUtils.isEmpty(info.subPannelText)){
            vh.sub.setVisibility(View.GONE);
        }else{
            vh.sub.setVisibility(View.VISIBLE);
            vh.sub.setText(info.subPannelText);
        }

        if(StringUtils.isEmpty(info.desc)){
            vh.desc.setVisibility(View.GONE);
        }else{
            vh.desc.setVisibility(View.VISIBLE);
            vh.desc.setText(info.desc);
        }

        vh.tvTime.setVisibility(View.VISIBLE);
        vh.arrow.setVisibility(View.GONE);
    }

    /**
     * The message is the label_act_msg_sign format filled with the short time as the first
     * argument and pannelText as the second.
     */
    private void signActView(ViewHolder vh, ActMsgInfo info) {
        vh.tvTime.setVisibility(View.GONE);
        vh.arrow.setVisibility(View.GONE);
        String time = DateTimeUtils.timeT2(info.getCreatetime());
        String person = info.pannelText;
        vh.lastMsg.setText(context.getString(R.string.label_act_msg_sign, time, person));
    }

    private void scanActView(ViewHolder vh, ActMsgInfo info) {
        vh.tvTime.setVisibility(View.GONE);
        // Only panel text equal to the signing label gets the arrow and an orange bracketed label.
        // Anything else shows the short time, a space, then the text, for example "<time> <text>".
        if(action_scan.equals(info.pannelText)){
            vh.arrow.setVisibility(View.VISIBLE);
            vh.lastMsg.setText(getOrangeStr("[" + info.pannelText + "]",""));
        }else{
            vh.arrow.setVisibility(View.GONE);
            vh.lastMsg.setText(DateTimeUtils.timeT2(info.getCreatetime()) + " " + info.pannelText);
        }
    }

    private void collectionActView(ViewHolder vh, ActMsgInfo info) {
        vh.tvTime.setVisibility(View.GONE);
        vh.arrow.setVisibility(View.VISIBLE);

        // actStatus 0 shows the collecting label in orange followed by the panel text in gray; any
        // other status shows the ended label and the text unstyled.
        if(info.actStatus == 0){
            vh.lastMsg.setText(getOrangeStr("[" + action_collecting + "]", info.pannelText));
        }else{
            vh.lastMsg.setText("[" + action_collected + "]" + info.pannelText);
        }

    }

    private void insuranceView(ViewHolder vh, ActMsgInfo info) {
        if(info.pannelColor == ActMsgInfo.GREEN_COLOR){
            vh.lastMsg.setText(getTipStr(info.pannelText));
        }else{
            vh.lastMsg.setText(info.pannelText);
        }

        // Unlike type 0, the sub line is always shown here, with a fixed green prompt.
        vh.sub.setVisibility(View.VISIBLE);
        vh.sub.setText(getTipStr("立即投保>>"));


        if(StringUtils.isEmpty(info.desc)){
            vh.desc.setVisibility(View.GONE);
        }else{
            vh.desc.setVisibility(View.VISIBLE);
            vh.desc.setText(info.desc);
        }

        vh.tvTime.setVisibility(View.VISIBLE);
        vh.arrow.setVisibility(View.GONE);
    }

    /**
     * Wraps the text in one font tag and parses it with Html.fromHtml into a styled span.
     */
    private static Spanned getTipStr(String str) {
        String content = "<font color=" + "#3dd1a5" + ">" + str + "</font>";
        return Html.fromHtml(content);
    }

    /**
     * Joins two font runs: for example ("[A]", "B") becomes an orange [A] directly followed by a
     * gray B, and an empty second part adds nothing visible.
     */
    private static Spanned getOrangeStr(String str1, String str2) {
        String content1 = "<font color=" + "#ff7044" + ">" + str1 + "</font>";
        String content2 = "<font color=" +  "#8e8e8e" + ">" + str2 + "</font>";
        return Html.fromHtml(content1 + content2);
    }

    private static class ViewHolder{
        private NetImageView avatar;
        private ImageView arrow;
        private TextView lastMsg;
        private TextView tvTime;
        private EmojiTextView tvNick;
        private TextView sub;
        private TextView desc;
    }

}
