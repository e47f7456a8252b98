/*
 * Binds an original moment whose shared content is an article: share text above the card, and
 * cover and title inside it, or a default image and empty title when the article is missing.
 * Tapping the card opens the article viewer in one of two ways, chosen by comparing the logged-in
 * user's id with the article author's id.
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

/**
 *
 * 描述：分享内容是文章的item
 */
public class ItemArticle extends MultiBaseItem {
	private NetImageView articleIcon;


	private EmojiTextView articleTitle;
	public ItemArticle(View itemView) {
		super(itemView);
		articleIcon = (NetImageView) itemView.findViewById(R.id.moment_article_iv_icon);


		articleTitle = (EmojiTextView) itemView.findViewById(R.id.moment_article_title);
		shareContentLayout.setOnClickListener(this);
	}

	@Override
	public void onBindData(int position, Object bean) {
		super.onBindData(position, bean);
		if (actLine != null) {
			actLine.setVisibility(View.GONE);
		}
		String text = getContentText();
		adjustContentPadding(shareContentLayout, StringUtils.isEmpty(text));
		mContent.setText(text);
		// This local shadows the inherited mContentInfo: super.mContentInfo is the moment's
		// content, and the local holds its article.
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
		return mContentInfo.shareText != null ? mContentInfo.shareText : "";
	}

	@Override
	public void onClick(View v) {
		// Set before super.onClick so the base click handling sees it.
		shieldShareLayout = true;
		super.onClick(v);
		if (v == shareContentLayout) {
			if (mContentInfo.artical != null) {
				ArticleInfo articleInfo = mContentInfo.artical;

				MyArticleInfo myArticleInfo = new MyArticleInfo();
				myArticleInfo.articalID = articleInfo.articleID;
				myArticleInfo.articalUrl = articleInfo.detailUrl;
				myArticleInfo.cover = articleInfo.cover;
				myArticleInfo.createTime = articleInfo.time;
				myArticleInfo.title = articleInfo.title;
				myArticleInfo.userID = articleInfo.userID;
				// When the current user wrote the article, the full article info is passed with
				// canEdit set to 1; any other user gets the viewer launched by id and URL only.
				if (WJSession.sharedWJSession().getUserid() == articleInfo.userID){
					myArticleInfo.canEdit = 1;
					UIHelper.startWatchArticle(mContext, myArticleInfo);
				}else {
					UIHelper.startWatchArticle(mContext, 0L, articleInfo.articleID, articleInfo.detailUrl, 1);
				}
			}
		}
	}
}
