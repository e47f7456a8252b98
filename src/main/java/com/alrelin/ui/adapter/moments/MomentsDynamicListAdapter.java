/*
 * Builds a feed list with several row kinds. getViewTypes maps each ViewType ordinal to a layout
 * and a delegate class. getItemViewType reads each row's kind straight from contentInfo.mType, so
 * every mType must be one of those ordinals. Each delegate fills its own views and then calls
 * BaseItemView.onBindData. That call stores the bound item for click handling, shows or hides the
 * time tag and sets the container's top margin. The margin sizes live in static fields that the
 * adapter constructor fills, so they are shared by every instance and stay 0 until one adapter has
 * been built.
 */
package com.alrelin.ui.adapter.moments;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.activity.UserAlbumInfo;
import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.moments.MomentsDynamicListActivity;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.MyCustomViewUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleTextView;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.adapter.multiPart.ItemViewDelegate;
import com.alrelin.widget.adapter.multiPart.WJMultiPartAdapter;
import com.alrelin.widget.moments.spanclick.CommonSpanTextClick;

/**
 * <p>圈子列表适配器</p>
 */

public class MomentsDynamicListAdapter extends WJMultiPartAdapter<Object> {

	/**
	 * Each append keys a layout and delegate class by a ViewType ordinal. ARTICLE, ALBUM and
	 * RED_PACKET reuse the forward layout, so their delegates depend on it containing the
	 * reforwardText, ivCover and originText ids. The result has the SparseArray shape that the
	 * constructor's viewTypes argument takes.
	 */
	public static SparseArray getViewTypes() {
		WJMultiPartAdapter.Builder builder = new WJMultiPartAdapter.Builder<>();
		builder.append(ViewType.HEADER_PUBLISH.ordinal(),  R.layout.item_person_moments_header, HeaderPublishView.class);
		builder.append(ViewType.SIMPLE_TEXT.ordinal(), R.layout.item_person_moments_simple_text, SimpleTextView.class);
		builder.append(ViewType.RICH_MOMENTS_FORWARD.ordinal(), R.layout.item_person_moments_rich_moment_forward, RichMomentsForwardView.class);
		builder.append(ViewType.RICH_MOMENTS.ordinal(), R.layout.item_person_moments_rich_moment, RichMomentsView.class);
		builder.append(ViewType.ACTIVITY.ordinal(), R.layout.item_person_moments_activity, ActivityView.class);
		builder.append(ViewType.ARTICLE.ordinal(), R.layout.item_person_moments_rich_moment_forward, ArticleView.class);
		builder.append(ViewType.ALBUM.ordinal(), R.layout.item_person_moments_rich_moment_forward, AlbumView.class);
		builder.append(ViewType.DELETE.ordinal(), R.layout.item_person_moments_delete, DeleteView.class);
		builder.append(ViewType.RED_PACKET.ordinal(), R.layout.item_person_moments_rich_moment_forward, RedPacketView.class);
		builder.append(ViewType.URL_SHARE.ordinal(), R.layout.item_person_moments_url_share, UrlShareView.class);

		return builder.build();
	}

	public MomentsDynamicListAdapter(Activity context, SparseArray<Pair<Integer, Class<? extends ItemViewDelegate>>> viewTypes) {
		super(context, viewTypes);

		// These are instance writes to static fields. Each new adapter overwrites the margins read
		// by the static circleTimeVisibility for rows of every instance.
		paddingTopBig = context.getResources().getDimensionPixelOffset(R.dimen.dp_30);
		paddingTopSmall = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
	}

	@Override
	public int getItemViewType(int postion) {
		// Every item must be a MultiBaseBean with a non-null contentType and contentInfo,
		// otherwise the cast or the field access throws. For example, mType 3 selects
		// RICH_MOMENTS, because that constant has ordinal 3.
		MultiBaseBean item = getItem(postion);
		return item.contentType.contentInfo.mType;
	}

	@Override
	public int getViewTypeCount() {
		// The ordinals run from 0 to 9 and the count is 11, so every registered key falls inside
		// the range the list view accepts.
		return ViewType.values().length + 1;
	}

	@Override
	public MultiBaseBean getItem(int position) {
		return (MultiBaseBean) super.getItem(position);
	}

	@Override
	protected void getViewFromDelegate(int position, ItemViewDelegate delegate) {
		// Hands the adapter's context to the delegate through setContext. The delegates read it as
		// mContext for string resources, span clicks and starting screens.
		super.getViewFromDelegate(position, delegate);
		delegate.setContext(mContext);
	}

	/**
	 * 显示隐藏时间标签
	 */
	private static void circleTimeVisibility(CircleTextView timeContainer, View container, MultiBaseBean object) {
		// A null item or an item with showTimeTag false hides the tag. Otherwise the tag shows the
		// item's createTime.
		if (null == object || !object.showTimeTag) {
			timeContainer.setVisibility(View.GONE);
		} else {
			timeContainer.setVisibility(View.VISIBLE);
			timeContainer.setTime(object.createTime);
		}

		if (null != container) {
			// The cast assumes the container sits in a parent whose layout params are
			// MarginLayoutParams. Both branches assign topMargin, so a recycled row never keeps
			// the margin left by the item it showed before. setLayoutParams applies the changed
			// margin.
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
			if (null != object && object.showTimeTag) {
				layoutParams.topMargin = paddingTopBig;
			} else {
				layoutParams.topMargin = paddingTopSmall;
			}

			container.setLayoutParams(layoutParams);
		}
	}

	private static int paddingTopBig;
	private static int paddingTopSmall;

	/**
	 * The ordinals of these constants are the view-type keys and the mType values. Reordering or
	 * inserting constants changes which layout each existing mType selects.
	 */
	public enum ViewType{
		HEADER_PUBLISH,//发布动态头
		SIMPLE_TEXT, //纯文本动态
		RICH_MOMENTS_FORWARD,//转发丰富文本动态
		RICH_MOMENTS, //原创富文本动态
		ACTIVITY, //活动动态
		ARTICLE, //文章动态
		ALBUM, //相册动态
		DELETE, //被删除动态
		RED_PACKET, //红包动态
		URL_SHARE, //网址
	}

	/**
	 * The publish entry row. A tap asks the hosting activity to start publishing, and a long press
	 * opens the text-only publish screen. Its onBindData stays empty and does not call super, so
	 * the time tag is not touched and mDynamicItem is never set for this row. Its own onClick
	 * replaces the base detail-opening click.
	 */
	public static class HeaderPublishView extends BaseItemView implements View.OnLongClickListener {

		public HeaderPublishView(View itemView) {
			super(itemView);
			itemView.setOnLongClickListener(this);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onBindData(int position, Object object) {

		}

		@Override
		public void onClick(View v) {
			// In any host other than MomentsDynamicListActivity a tap does nothing.
			if (mContext instanceof MomentsDynamicListActivity) {
				((MomentsDynamicListActivity) mContext).startPublishMoment();
			}
		}

		/**
		 * Called when a view has been clicked and held.
		 *
		 * @param v The view that was clicked and held.
		 * @return true if the callback consumed the long click, false otherwise.
		 */
		@Override
		public boolean onLongClick(View v) {
			UIHelper.startPublishTextMomentsDynamicActivity(mContext);
			// Returning true consumes the long press, so no ordinary click follows it.
			return true;
		}
	}

	//纯文本
	public static class SimpleTextView extends BaseItemView {

		/**
		 * Field initializers run after super(itemView), so itemView is already set when
		 * findViewById is called here.
		 */
		private EmojiTextView reforwardText = (EmojiTextView) itemView.findViewById(R.id.reforwardText);

		private EmojiTextView originText = (EmojiTextView) itemView.findViewById(R.id.originText);

		public SimpleTextView(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			originText.setOnClickListener(this);
			// LinkMovementMethod makes the nick span inside originText clickable. A tap elsewhere
			// on originText still reaches BaseItemView.onClick, which matches the originText id
			// and opens the detail screen.
			originText.setMovementMethod(LinkMovementMethod.getInstance());
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			ContentInfo contentInfo = bean.contentType.contentInfo;
			// Only the value 1 counts as original. Any other value takes the repost path, which
			// needs repostedUser to be non-null.
			if (contentInfo.isOriginal == 1) {//原创
				reforwardText.setVisibility(View.GONE);
				originText.setEmojiText(contentInfo.text);
			} else {
				reforwardText.setVisibility(View.VISIBLE);
				reforwardText.setEmojiText(contentInfo.repostText);
				// Builds the text as the reposted user's nick, made into a span that opens that
				// user, then ": " and the text. For example, nick "Ann" and text "hi" give "Ann:
				// hi", with only "Ann" clickable.
				originText.setEmojiText(MyCustomViewUtil.getSpanText(contentInfo.repostedUser.getNick(), new CommonSpanTextClick(mContext, contentInfo.repostedUser.getUserID(), contentInfo.repostedUser.getNick(), 0xff517fae, null), ": " + contentInfo.text));
			}
			super.onBindData(position, bean);
		}
	}

	//转发丰富文本
	public static class RichMomentsForwardView extends BaseItemView {

		private EmojiTextView reforwardText = (EmojiTextView) itemView.findViewById(R.id.reforwardText);

		private NetImageView ivCover = (NetImageView) itemView.findViewById(R.id.ivCover);

		private EmojiTextView originText = (EmojiTextView) itemView.findViewById(R.id.originText);

		public RichMomentsForwardView(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			originText.setOnClickListener(this);
			originText.setMovementMethod(LinkMovementMethod.getInstance());
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			ContentInfo contentInfo = bean.contentType.contentInfo;
			// Shows the first image at 160x160. A null or empty list falls back to the default
			// image.
			if (contentInfo.images != null && contentInfo.images.size() > 0) {
				ivCover.load160X160Image(contentInfo.images.get(0),0);
			} else {
				ivCover.setImageResource(R.drawable.default_image);
			}

			// This delegate has no isOriginal check and always renders as a repost, so
			// repostedUser must be non-null for every item of this type.
			reforwardText.setEmojiText(contentInfo.repostText);

			originText.setEmojiText(MyCustomViewUtil.getSpanText(contentInfo.repostedUser.getNick(), new CommonSpanTextClick(mContext, contentInfo.repostedUser.getUserID(), contentInfo.repostedUser.getNick(), 0xff517fae, null), ": " + contentInfo.text));
			super.onBindData(position, bean);
		}
	}

	//原创富文本
	public static class RichMomentsView extends BaseItemView {

		private NetImageView ivCover = (NetImageView) itemView.findViewById(R.id.ivCover);

		private EmojiTextView originText = (EmojiTextView) itemView.findViewById(R.id.originText);
		private TextView tvCount = (TextView) itemView.findViewById(R.id.tvCount);

		/**
		 * No click listeners are registered in this constructor.
		 */
		public RichMomentsView(View itemView) {
			super(itemView);
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			ContentInfo contentInfo = bean.contentType.contentInfo;
			// The cover comes from bean.titlePage, not from contentInfo.images.
			ivCover.load160X160Image(bean.titlePage,0);

			originText.setEmojiText(contentInfo.text);
			// The count appears only for two or more images. For 3 images it shows the
			// all_phose_size_tip string formatted with 3. INVISIBLE keeps the count's space in the
			// layout, where GONE would drop it.
			if(contentInfo.images != null && contentInfo.images.size() > 1) {
				tvCount.setVisibility(View.VISIBLE);
				tvCount.setText(mContext.getString(R.string.all_phose_size_tip, contentInfo.images.size()));
			} else {
				tvCount.setVisibility(View.INVISIBLE);
			}
			super.onBindData(position, bean);
		}
	}

	//活动动态
	public static class ActivityView extends BaseItemView {

		private EmojiTextView reforwardText = (EmojiTextView) itemView.findViewById(R.id.reforwardText);

		private NetImageView ivCover = (NetImageView) itemView.findViewById(R.id.ivCover);

		private EmojiTextView originText = (EmojiTextView) itemView.findViewById(R.id.originText);

		private TextView actTimeText = (TextView) itemView.findViewById(R.id.tvTime);

		public ActivityView(View itemView) {
			super(itemView);
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			ContentInfo contentInfo = bean.contentType.contentInfo;

			ActBaseInfoInfo activityInfo = contentInfo.activity;
			// Without activity info the row shows the default image and a blank time, and its
			// title also falls back to "".
			if (null != activityInfo) {
				ivCover.load160X160Image(activityInfo.cover,0);
				actTimeText.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(activityInfo.beginTime));
			} else {
				ivCover.setImageResource(R.drawable.default_image);
				actTimeText.setText("");
			}

			// An original post shows its shareText only when that text is non-empty. A repost
			// always shows repostText.
			if (contentInfo.isOriginal == 1) {//原创
				if (StringUtils.isEmpty(contentInfo.shareText)) {
					reforwardText.setVisibility(View.GONE);
				} else {
					reforwardText.setVisibility(View.VISIBLE);
					reforwardText.setEmojiText(contentInfo.shareText);
				}
			} else {
				reforwardText.setVisibility(View.VISIBLE);
				reforwardText.setEmojiText(contentInfo.repostText);

			}

			originText.setEmojiText(null != activityInfo ? activityInfo.title : "");
			super.onBindData(position, bean);
		}
	}

	//文章动态
	public static class ArticleView extends BaseItemView {

		private EmojiTextView reforwardText = (EmojiTextView) itemView.findViewById(R.id.reforwardText);

		private NetImageView ivCover = (NetImageView) itemView.findViewById(R.id.ivCover);

		private EmojiTextView originText = (EmojiTextView) itemView.findViewById(R.id.originText);


		public ArticleView(View itemView) {
			super(itemView);
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			ContentInfo contentInfo = bean.contentType.contentInfo;
			// A missing artical gives the default image here and an empty title below.
			if (contentInfo.artical != null) {
				ivCover.loaderImage(contentInfo.artical.cover);
			} else {
				ivCover.setImageResource(R.drawable.default_image);
			}

			if (contentInfo.isOriginal == 1) {//原创

				if (StringUtils.isEmpty(contentInfo.shareText)) {
					reforwardText.setVisibility(View.GONE);
				} else {
					reforwardText.setVisibility(View.VISIBLE);
					reforwardText.setEmojiText(contentInfo.shareText);
				}
			} else {
				reforwardText.setVisibility(View.VISIBLE);
				reforwardText.setEmojiText(contentInfo.repostText);

			}

			originText.setEmojiText(contentInfo.artical != null ? contentInfo.artical.title : "");
			super.onBindData(position, bean);
		}
	}

	//相册动态
	public static class AlbumView extends BaseItemView {

		private EmojiTextView reforwardText = (EmojiTextView) itemView.findViewById(R.id.reforwardText);

		private NetImageView ivCover = (NetImageView) itemView.findViewById(R.id.ivCover);

		private EmojiTextView originText = (EmojiTextView) itemView.findViewById(R.id.originText);

		public AlbumView(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			originText.setOnClickListener(this);
			originText.setMovementMethod(LinkMovementMethod.getInstance());
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			ContentInfo contentInfo = bean.contentType.contentInfo;

			UserAlbumInfo userAlbumInfo = contentInfo.album;
			// This branch calls super.onBindData before returning, so mDynamicItem and the time tag
			// are still updated for this row.
			if (userAlbumInfo == null) {
				reforwardText.setVisibility(View.GONE);
				originText.setText("");
				ivCover.setImageResource(R.drawable.default_image);
				super.onBindData(position, bean);
				return;
			} else if (userAlbumInfo.covers != null && userAlbumInfo.covers.size() > 0) {
				ivCover.loaderImage(userAlbumInfo.covers.get(0));
				if (contentInfo.isOriginal == 1) {//原创
					reforwardText.setVisibility(View.GONE);
					// Formats upload_photo_album with photoCount and the album title.
					originText.setEmojiText(mContext.getString(R.string.upload_photo_album, userAlbumInfo.photoCount, userAlbumInfo.title));
				} else {
					reforwardText.setVisibility(View.VISIBLE);
					reforwardText.setEmojiText(contentInfo.repostText);
					originText.setEmojiText(MyCustomViewUtil.getSpanText(contentInfo.repostedUser.getNick(), new CommonSpanTextClick(mContext, contentInfo.repostedUser.getUserID(), contentInfo.repostedUser.getNick(), 0xff517fae, null), ": " + mContext.getString(R.string.upload_photo_album, userAlbumInfo.photoCount, userAlbumInfo.title)));
				}
			} else {
				// The album exists but has no covers, so the row is blanked exactly as in the
				// null-album case.
				ivCover.setImageResource(R.drawable.default_image);
				reforwardText.setVisibility(View.GONE);
				originText.setText("");
			}

			super.onBindData(position, bean);
		}
	}

	//动态被删除
	public static class DeleteView extends BaseItemView {

		private TextView reforwardText = (TextView) itemView.findViewById(R.id.reforwardText);

		public DeleteView(View itemView) {
			super(itemView);
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			ContentInfo contentInfo = bean.contentType.contentInfo;
			// Only repostText is shown. No cover or original text is read for deleted items.
			reforwardText.setText(contentInfo.repostText);
			super.onBindData(position, bean);
		}
	}

	//红包动态
	public static class RedPacketView extends BaseItemView {

		private EmojiTextView reforwardText = (EmojiTextView) itemView.findViewById(R.id.reforwardText);

		private NetImageView ivCover = (NetImageView) itemView.findViewById(R.id.ivCover);

		private EmojiTextView originText = (EmojiTextView) itemView.findViewById(R.id.originText);


		public RedPacketView(View itemView) {
			super(itemView);
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			ContentInfo contentInfo = bean.contentType.contentInfo;
			// A null redPacket gives the default image and an empty title.
			if (contentInfo.redPacket != null) {
				ivCover.loaderImage(contentInfo.redPacket.cover);
			} else {
				ivCover.setImageResource(R.drawable.default_image);
			}

			if (contentInfo.isOriginal == 1) {//原创

				if (StringUtils.isEmpty(contentInfo.shareText)) {
					reforwardText.setVisibility(View.GONE);
				} else {
					reforwardText.setVisibility(View.VISIBLE);
					reforwardText.setEmojiText(contentInfo.shareText);
				}
			} else {
				reforwardText.setVisibility(View.VISIBLE);
				reforwardText.setEmojiText(contentInfo.repostText);

			}

			originText.setEmojiText(contentInfo.redPacket != null ? contentInfo.redPacket.title : "");
			super.onBindData(position, bean);
		}
	}

	//网址分享
	public static class UrlShareView extends BaseItemView {

		private EmojiTextView reforwardText = (EmojiTextView) itemView.findViewById(R.id.reforwardText);

		private NetImageView ivCover = (NetImageView) itemView.findViewById(R.id.ivCover);

		private EmojiTextView originText = (EmojiTextView) itemView.findViewById(R.id.originText);

		private TextView actTimeText = (TextView) itemView.findViewById(R.id.tvTime);

		public UrlShareView(View itemView) {
			super(itemView);
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			ContentInfo contentInfo = bean.contentType.contentInfo;

			// Each share field falls back to the default image or to an empty string when it is
			// empty.
			if (StringUtils.notEmpty(contentInfo.shareCover)) {
				ivCover.load160X160Image(contentInfo.shareCover,0);
			} else {
				ivCover.setImageResource(R.drawable.default_image);
			}

			if (StringUtils.notEmpty(contentInfo.shareContent)) {
				// The tvTime view shows shareContent here, not a time.
				actTimeText.setText(contentInfo.shareContent);
			} else {
				actTimeText.setText("");
			}

			if (StringUtils.notEmpty(contentInfo.shareTitle)) {
				originText.setEmojiText(contentInfo.shareTitle);
			} else {
				originText.setEmojiText("");
			}

			// An original share shows the post's own text, not shareText, and hides the line when
			// that text is empty.
			if (contentInfo.isOriginal == 1) {//原创
				if (StringUtils.isEmpty(contentInfo.text)) {
					reforwardText.setVisibility(View.GONE);
				} else {
					reforwardText.setVisibility(View.VISIBLE);
					reforwardText.setEmojiText(contentInfo.text);
				}
			} else {
				reforwardText.setVisibility(View.VISIBLE);
				reforwardText.setEmojiText(contentInfo.repostText);
			}

			super.onBindData(position, bean);
		}
	}

	/**
	 * This is the base for the other delegates. Each subclass's onBindData must end with a call to
	 * this onBindData so that clicks and the time tag follow the current item.
	 */
	public static class BaseItemView extends ItemViewDelegate implements View.OnClickListener{

		/**
		 * circleTimeVisibility null-checks container but not timeContainer, so every layout
		 * registered with these delegates needs a timeContainer view.
		 */
		protected CircleTextView timeContainer = (CircleTextView) itemView.findViewById(R.id.timeContainer);

		protected View container = itemView.findViewById(R.id.container);
		protected View line = itemView.findViewById(R.id.line);

		private MultiBaseBean mDynamicItem;

		public BaseItemView(View itemView) {
			super(itemView);
		}

		@Override
		public void onBindData(int position, Object object) {
			MultiBaseBean bean = (MultiBaseBean) object;
			// A recycled row is rebound to other items. Keeping the latest bean here makes onClick
			// open the item that is currently shown.
			mDynamicItem = bean;
			circleTimeVisibility(timeContainer, container, bean);
		}

		@Override
		public void onClick(View v) {
			// A tap before the first bind is ignored.
			if (null == mDynamicItem) return;

			// Only taps on the row itself or on originText open the detail screen, keyed by
			// dynamicID.
			if (itemView == v || v.getId() == R.id.originText) {
				UIHelper.startMomentsDynamicDetailActivity(mContext, mDynamicItem.dynamicID);
			}
		}
	}

}
