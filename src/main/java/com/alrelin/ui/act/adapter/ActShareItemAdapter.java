/*
 * Supplies the list of share targets, where each entry is a HashMap with a "code", a drawable
 * "icon" id and a "label". The constructor fills six entries in display order, and getView binds
 * the icon and label into a reused share_item_view row. A tap hands the entry's code string to
 * OnItemCliker so the caller can dispatch on the CODE_ constants. Any list passed to setItems must
 * use the same three keys with the same value types.
 */
package com.alrelin.ui.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActShareItemAdapter extends BaseAdapter {

    /**
     * These are the string codes handed to OnItemCliker.onItemClick; callers compare the received
     * shareCode against them.
     */
    public static String CODE_FRIEND = "friend";
    public static String CODE_MOMENTS = "moments";

    public static String CODE_QQ = "qq";
    public static String CODE_QQ_ZONE = "qzone";

    public static String CODE_WX = "wx";
    public static String CODE_WX_ZONE = "wxzone";

    public static String CODE_MSG = "msg";
    public static String CODE_LINK = "link";
    public static String CODE_QRCODE = "qrcode";
    private List<HashMap> items = new ArrayList<HashMap>();
    private LayoutInflater inflater;
    private OnItemCliker onItemClicker;

    public List<HashMap> getItems() {
        return items;
    }

    public void setItems(List<HashMap> items) {
        this.items = items;
    }

    public ActShareItemAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);

        // The order of these calls is the order the cells appear in, and each label is a literal
        // rather than a string resource.
        items.add(newMap(CODE_WX_ZONE, R.drawable.ba_share_wxfriend, "朋友圈"));
        items.add(newMap(CODE_WX, R.drawable.ba_share_wx, "微信好友"));
        items.add(newMap(CODE_QQ, R.drawable.ba_share_qq, "QQ好友"));
        items.add(newMap(CODE_QQ_ZONE, R.drawable.ba_share_qzone, "QQ空间"));
        items.add(newMap(CODE_MSG, R.drawable.ba_share_msg, "短信分享"));
        items.add(newMap(CODE_LINK, R.drawable.ba_share_link, "复制链接"));

    }

    /**
     * The raw HashMap boxes the icon id as an Integer, and getView reads it back through a string
     * conversion.
     */
    private HashMap newMap(String code, int icon, String label) {
        HashMap map = new HashMap();
        map.put("code", code);
        map.put("icon", icon);
        map.put("label", label);
        return map;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.share_item_view, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.label = (TextView) view.findViewById(R.id.label);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final HashMap info = (HashMap) getItem(position);

        // The icon is turned into text and parsed back to int, so it must hold a resource id. A
        // map without "icon" yields "null", and parseInt throws NumberFormatException. A missing
        // label is shown as the text null.
        holder.icon.setImageResource(Integer.parseInt(info.get("icon") + ""));
        holder.label.setText(info.get("label")+"");
        // info is captured as final so the tap reports this row's code; toString throws if "code"
        // is absent.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClicker!=null)
                    onItemClicker.onItemClick(info.get("code").toString());
            }
        });
        return view;
    }

    public OnItemCliker getOnItemClicker() {
        return onItemClicker;
    }

    public void setOnItemClicker(OnItemCliker onItemClicker) {
        this.onItemClicker = onItemClicker;
    }

    public static interface OnItemCliker {
        public void onItemClick(String shareCode);
    }

    static class ViewHolder {
        public ImageView icon;
        public TextView label;
    }
}
