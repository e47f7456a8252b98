/*
 * Fills a list with club activity-feed rows. Each row is inflated once from
 * listitem_act_dynamic_item, and its child views are cached in a ViewHolder stored as the row's
 * tag. On every bind, the three photo slots are made visible and resized to the square side
 * computed in the constructor. getItem and getItemId both return the position itself, and rows
 * receive no per-position content.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.dialog.WJProgressDialog;

import java.util.ArrayList;

public class ActDynamicAdapter extends BaseAdapter {

    private Activity context;
    private ArrayList<Object> data;
    private LayoutInflater mInflater;
    protected WJProgressDialog dialog; // 提示窗
    /**
     * Side length in pixels shared by all three photo slots; computed once per adapter and reused
     * on every bind.
     */
    private int photoWidth;

    public ActDynamicAdapter(Activity context, ArrayList<Object> data) {
        this.context = context;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        dialog = new WJProgressDialog(context);
        // Screen width minus four gaps of dipToPx(context, 10), split three ways with integer
        // division. For example, if the screen width is 1080 and dipToPx gives 30, the side is
        // (1080 - 120) / 3 = 320.
        photoWidth = (UIHelper.getScreenPixWidth(context) - UIHelper.dipToPx(
                context, 10) * 4) / 3;
    }

    @Override
    public int getCount() {
        // Always reports three rows, independent of the list handed to the constructor.
        return 3;
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so the layout is inflated and the
        // lookups are cached. Otherwise the holder stashed in the tag is reused, which avoids
        // repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.listitem_act_dynamic_item, null);

            holder.iv_avatar = (ImageView) convertView
                    .findViewById(R.id.iv_avatar);
            holder.etv_nick = (EmojiTextView) convertView
                    .findViewById(R.id.etv_nick);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_comment_count = (TextView) convertView
                    .findViewById(R.id.tv_comment_count);
            holder.tv_praise_count = (TextView) convertView
                    .findViewById(R.id.tv_praise_count);
            holder.etv_content = (EmojiTextView) convertView
                    .findViewById(R.id.etv_content);
            holder.iv_photo_1 = (ImageView) convertView
                    .findViewById(R.id.iv_photo_1);
            holder.iv_photo_2 = (ImageView) convertView
                    .findViewById(R.id.iv_photo_2);
            holder.iv_photo_3 = (ImageView) convertView
                    .findViewById(R.id.iv_photo_3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row keeps whatever visibility an earlier bind left on it, so all three slots
        // are reset on each call.
        holder.iv_photo_1.setVisibility(View.VISIBLE);
        holder.iv_photo_2.setVisibility(View.VISIBLE);
        holder.iv_photo_3.setVisibility(View.VISIBLE);

        setPhotoWidth(holder);


        return convertView;
    }

    /**
     * Edits each image's existing layout params in place, turning every photo into a
     * photoWidth-by-photoWidth square.
     */
    private void setPhotoWidth(ViewHolder holder) {
        holder.iv_photo_1.getLayoutParams().width = photoWidth;
        holder.iv_photo_1.getLayoutParams().height = photoWidth;
        holder.iv_photo_2.getLayoutParams().width = photoWidth;
        holder.iv_photo_2.getLayoutParams().height = photoWidth;
        holder.iv_photo_3.getLayoutParams().width = photoWidth;
        holder.iv_photo_3.getLayoutParams().height = photoWidth;
    }

    /**
     * Caches one row's child views. Instances are stored in the row view's tag, so a recycled row
     * can skip the view lookups.
     */
    private static class ViewHolder {
        private TextView tv_comment_count, tv_time, tv_praise_count;
        private ImageView iv_avatar, iv_photo_1, iv_photo_2, iv_photo_3;
        private EmojiTextView etv_nick, etv_content;
    }
}
