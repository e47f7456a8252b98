/*
 * Shows the user's own articles with cover, title, date, audit badge and category tag, plus an
 * optional select mode. getView creates or reuses a ViewHolder and hands the binding to
 * bindData2View. That method also restores each row's checkbox from hashMap (position to article)
 * and records new check changes there. setSelectMode shows or hides every checkbox by rebinding,
 * and MapClear and getHashMap let the caller reset or read the selection.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.Views;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyArticlesAdapter extends BaseAdapter {
	private Context context;
	// 加载布局
	private LayoutInflater inflater;
	private List<Object> items;
	private boolean selectMode;

	/**
	 * Selected articles keyed by list position; getHashMap returns this map itself.
	 */
	HashMap<Integer, MyArticleInfo> hashMap = new HashMap<>();

	public MyArticlesAdapter(Context context, ArrayList<Object> arrayList) {
		this.context = context;

		inflater = LayoutInflater.from(context);

		this.items = arrayList;

	}

	public HashMap<Integer, MyArticleInfo> getHashMap() {
		return hashMap;
	}

	public void setHashMap(HashMap<Integer, MyArticleInfo> hashMap) {
		this.hashMap = hashMap;
	}

	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		notifyDataSetChanged();
	}

	public List<Object> getItems() {
		return items;
	}

	/**
	 * Replaces the list without notifying the view; getCount treats a null list as empty.
	 */
	public void setItems(List<Object> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int finalPos = position;
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_club_my_article,
					parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final MyArticleInfo info = (MyArticleInfo) this.getItem(position);
		bindData2View(finalPos, info, vh);

		return convertView;
	}

	private void bindData2View(final int position, final MyArticleInfo info,
			ViewHolder vh) {
		// Rows without a cover hide the whole icon container rather than showing a placeholder.
		if (StringUtils.notEmpty(info.cover)) {
			vh.iconContainer.setVisibility(View.VISIBLE);
			vh.icon.load160X160Image(info.cover, 10);
		} else {
			vh.iconContainer.setVisibility(View.GONE);
		}

		if (!selectMode) {
			vh.itmeCheckBok.setVisibility(View.GONE);

		} else {
			vh.itmeCheckBok.setVisibility(View.VISIBLE);

		}
		vh.content.setText(info.title);
		// The formatted time must contain a space, and only the text before the first space is
		// shown, e.g. "a b" becomes "a". With no space, indexOf gives -1 and substring throws.
		String createTime = DateTimeUtils.timeT3(info.createTime);
		String time = createTime
				.substring(0, createTime.indexOf(" "));
		vh.read.setText(time);

		// 审核状态
		switch (info.status) {
		case -2:
			vh.share.setVisibility(View.VISIBLE);
			vh.share.setText(context.getResources().getText(
					R.string.audit_did_not_pass));
			vh.share.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.club_article_shenhe3));

			break;
		case 0:
			vh.share.setVisibility(View.VISIBLE);
			vh.share.setText(context.getResources().getText(
					R.string.auditing));
			vh.share.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.club_article_shenhe2));
			break;
		case 2:
			vh.share.setVisibility(View.VISIBLE);

			vh.share.setText(context.getResources().getText(
					R.string.audit_through));
			vh.share.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.club_article_shenhe1));
			break;
		case 10:
			vh.share.setVisibility(View.GONE);
			break;

		}

		// The check state comes from hashMap rather than from the recycled view, so each position
		// shows its own selection.
		if (hashMap.containsKey(position)) {
			vh.itmeCheckBok.setChecked(true, false);
		} else {
			vh.itmeCheckBok.setChecked(false, false);
		}

		vh.itmeCheckBok
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							hashMap.put(position, info);
						} else {
							hashMap.remove(position);
						}
					}
				});
		// Categories 2, 3 and 4 each pick a tag image; any other value clears the image with
		// resource 0.
		switch (info.category) {
            case 2:
                vh.FinalistsTag.setImageResource(R.drawable.information);
                break;
            case 4:
                vh.FinalistsTag.setImageResource(R.drawable.destination);
                break;
            case 3:
                vh.FinalistsTag.setImageResource(R.drawable.excellent_people);
                break;
            default:
                vh.FinalistsTag.setImageResource(0);
                break;
		}
	}

	/**
	 * Looks up every child view once, when the row is first inflated.
	 */
	static class ViewHolder {
		public ViewGroup iconContainer;
		public NetImageView icon;
		public TextView content;
		public TextView read;
		public TextView share;
		public ExCheckBox itmeCheckBok;
		public ImageView FinalistsTag;

		public ViewHolder(View convertView) {

			iconContainer = (ViewGroup) Views.findViewById(convertView,
					R.id.icon_container);
			icon = (NetImageView) Views.findViewById(convertView, R.id.icon);
			content = (TextView) Views.findViewById(convertView, R.id.content);
			read = (TextView) Views.findViewById(convertView, R.id.read);
			share = (TextView) Views.findViewById(convertView, R.id.share);

			itmeCheckBok = (ExCheckBox) Views.findViewById(convertView,
					R.id.itme_cb_myArticles);
			FinalistsTag = (ImageView) Views.findViewById(convertView,
                    R.id.finalists_tag);

		}
	}

	public void MapClear() {
		hashMap.clear();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}
}
