/*
 * Shows article cards with a wide cover image, the author's avatar and name, the source club, a
 * title, a read count and an update time. The cover is loaded at screen width by 150 dp. Its
 * height is then forced to the width divided by defaultRadio. This happens right away when the
 * view is already measured, or from a one-time global layout listener when it has not been laid
 * out yet. Titles of articles that LocalStore reports as read are drawn lighter.
 */
package com.alrelin.ui.adapter.infomation;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.infomation.InfoArticleInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

public class InfoNoteAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<Object> data = new ArrayList<>();
    /**
     * Cover load size, set once in the constructor from the screen width and from 150 dp converted
     * to pixels.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;

    /**
     * Target width-to-height ratio for the cover.
     */
    private float defaultRadio = 2.1306818F;   // 图片默认比例

    public InfoNoteAdapter(Context context, ArrayList<Object> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
        imageWidth = UIHelper.getScreenPixWidth(context);
        imageHeight = UIHelper.dipToPx(context, 150.0F);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Callers cast the result to InfoArticleInfo, as getView does.
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final InfoArticleInfo info = (InfoArticleInfo) data.get(i);
        View view = null;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_info_article, viewGroup, false);

            holder.niv_info_article_bg = (NetImageView) view.findViewById(R.id.niv_info_article_bg);
            holder.niv_info_article_avatar = (CircleImageView) view.findViewById(R.id.niv_info_article_avatar);
            holder.tv_info_article_author = (TextView) view.findViewById(R.id.tv_info_article_author);
            holder.tv_info_article_from = (TextView) view.findViewById(R.id.tv_info_article_from);
            holder.tv_info_article_title = (TextView) view.findViewById(R.id.tv_info_article_title);
            holder.tv_info_article_update_time = (TextView) view.findViewById(R.id.tv_info_article_update_time);
            holder.tv_info_article_visit_num = (TextView) view.findViewById(R.id.tv_info_article_visit_num);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // 设置cover的宽度高度
        holder.niv_info_article_bg.loadCustomImage(info.getCover(), imageWidth, imageHeight, 0);

        // A freshly inflated view is not measured yet, so both sizes read 0 and the listener path
        // is taken.
        int measuredHeight = holder.niv_info_article_bg.getMeasuredHeight();
        int measuredWidth = holder.niv_info_article_bg.getMeasuredWidth();

        if(measuredWidth == 0 || measuredHeight == 0){
            final View cover = holder.niv_info_article_bg;
            // The listener removes itself on its first call so it runs only once. It uses the
            // newer method name on API 16 and up and the older one below that.
            cover.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                cover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                cover.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                            // Example: a measured width of 1080 gives 1080 / 2.1306818 ≈ 506.9,
                            // which is cast to 506 pixels, and requestLayout applies the new
                            // height.
                            cover.getLayoutParams().height = (int) (cover
                                    .getMeasuredWidth() / defaultRadio);
                            cover.requestLayout();
                        }
                    });
        }else if(Math.abs(measuredWidth * 1f / measuredHeight - defaultRadio) > 0.2){
            int height = (int) (measuredWidth / defaultRadio);
            holder.niv_info_article_bg.getLayoutParams().height = height;
        }

        holder.niv_info_article_avatar.load80X80Image(info.getAvatar(), 0);
        holder.tv_info_article_author.setText(info.getNick());
        holder.tv_info_article_title.setText(info.getTitle());
        // The club title is shown after a fixed prefix label.
        holder.tv_info_article_from.setText("来自 "+info.getClubTitle());

        // Read state is looked up by article id on every bind, so the color updates when the row
        // is redrawn.
        if (LocalStore.shareInstance().getInfoIsRead(info.getArticalID())) {
            holder.tv_info_article_title.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
        } else {
            holder.tv_info_article_title.setTextColor(context.getResources().getColor(R.color.font_title));
        }
        // Concatenation turns the count into text before it is passed to setText.
        holder.tv_info_article_visit_num.setText(info.getReadCount() + "");
        // timeT5 formats the update time, which is followed by a fixed suffix label.
        holder.tv_info_article_update_time.setText(DateTimeUtils.timeT5(info.getUpdateTime()) + " 更新");
        return view;
    }

    class ViewHolder {
        NetImageView niv_info_article_bg;
        CircleImageView niv_info_article_avatar;
        TextView tv_info_article_author;
        TextView tv_info_article_title;
        TextView tv_info_article_from;
        TextView tv_info_article_update_time;
        TextView tv_info_article_visit_num;
    }
}
