/*
 * Binds a reposted moment whose content is an article, showing the repost text and the article's
 * cover and title, or a default image and empty title when no article is attached. A tap on the
 * share card builds the viewer request from the article: the author gets the full info marked
 * editable, and everyone else a launch by id and URL.
 */
package com.alrelin.ui.moments.views;

import android.view.View;

import com.alrelin.R;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public class ItemArticleShare extends MultiBaseItem {

	private NetImageView articleIcon;


	private EmojiTextView articleTitle;
	public ItemArticleShare(View itemView) {
		super(itemView);
		articleIcon = (NetImageView) itemView.findViewById(R.id.moment_article_iv_icon);
		articleTitle = (EmojiTextView) itemView.findViewById(R.id.moment_article_title);
		shareContentLayout.setOnClickListener(this);
	}

	@Override
	public void onBindData(int position, Object bean) {
		super.onBindData(position, bean);
		String text = getContentText();
		adjustContentPadding(shareContentLayout, StringUtils.isEmpty(text));
		mContent.setText(text);
		// Shadows the inherited field; the right side reads the moment content, and the local
		// holds its article.
		ArticleInfo mContentInfo = super.mContentInfo.artical;
		if (mContentInfo != null) {
			articleIcon.load160X160Image(mContentInfo.cover, 0);
			articleTitle.setText(mContentInfo.title);
		}else {
			articleIcon.setImageResource(R.drawable.default_image);
			articleTitle.setText("");
		}
	}

	@Override
	protected String getContentText() {
		return mContentInfo.repostText != null ? mContentInfo.repostText : "";
	}

	@Override
	public void onClick(View v) {
		// Set before the base click handling runs.
		shieldShareLayout = true;
		super.onClick(v);
		// The article check comes before the view check, so a click on any other view passes it
		// and then does nothing.
		if (mContentInfo.artical != null){
			ArticleInfo articleInfo = mContentInfo.artical;
			if (v == shareContentLayout){
				MyArticleInfo info = new MyArticleInfo();
				info.articalID = articleInfo.articleID;
				info.articalUrl = articleInfo.detailUrl;
				info.cover = articleInfo.cover;
				info.createTime = articleInfo.time;
				info.title = articleInfo.title;
				info.userID = articleInfo.userID;
				if (WJSession.sharedWJSession().getUserid() == articleInfo.userID){
					info.canEdit = 1;
					UIHelper.startWatchArticle(mContext, info);
				}else {
					UIHelper.startWatchArticle(mContext, 0L, articleInfo.articleID, articleInfo.detailUrl, 1);
				}
			}
		}
	}
}
