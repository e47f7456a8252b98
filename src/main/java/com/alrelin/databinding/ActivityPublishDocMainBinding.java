/*
 * Holds typed references to the views of the activity_publish_doc_main layout so callers can use
 * them without repeated lookups. Callers get an instance in one of two ways: inflate builds the
 * layout from R.layout.activity_publish_doc_main and hands its root to bind, or the caller passes
 * an existing view tree to bind directly. bind searches the tree for each required id in a fixed
 * order and throws at the first one it cannot find. If all are found, it passes every view to the
 * private constructor, which only stores them in final fields. The toolBar entry differs from the
 * rest: its view is wrapped in IncludeRichtextToolbarBinding before being stored.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.ScrollViewOverRide;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.alrelin.widget.act.RichLinearLayout;
import com.alrelin.widget.editor.RichTextLinearLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPublishDocMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it was given to
   * RelativeLayout as its first step, so any other root type fails with ClassCastException before
   * any id is checked.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it from the same cast of the root view, so it is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImageView articlePicArrow;

  @NonNull
  public final NetImageView articlePicThumb;

  @NonNull
  public final Button btnArticlePublish;

  @NonNull
  public final ExCheckBox cbArticleContribute;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout fillWithPcLayout;

  @NonNull
  public final ImageView icArticleContributer;

  @NonNull
  public final ImageView icArticleMoreArrow;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivArticleActDelete;

  @NonNull
  public final LinearLayout llArticleMoreSetting;

  @NonNull
  public final LinearLayout llAutoSave;

  @NonNull
  public final NetImageView nivArticleActCover;

  @NonNull
  public final RichLinearLayout richLayout;

  @NonNull
  public final RelativeLayout rlArticleActinfo;

  @NonNull
  public final RelativeLayout rlArticleApplymoreItem;

  @NonNull
  public final RelativeLayout rlArticleArtPic;

  @NonNull
  public final RelativeLayout rlArticleContribute;

  @NonNull
  public final RelativeLayout rlArticleContributer;

  @NonNull
  public final RelativeLayout rlDisable;

  @NonNull
  public final RichTextLinearLayout rtllLayout;

  @NonNull
  public final ScrollViewOverRide scroller;

  @NonNull
  public final ActRichTextItemRender textRender;

  @NonNull
  public final TextView textTitleCount;

  /**
   * Unlike the other fields, this holds a binding, not a view. bind finds the view with id toolBar
   * and passes it to IncludeRichtextToolbarBinding.bind, so whatever that binding exposes is
   * reached through this object.
   */
  @NonNull
  public final IncludeRichtextToolbarBinding toolBar;

  @NonNull
  public final TextView tvArticleActTime;

  @NonNull
  public final TextView tvArticleActTitle;

  @NonNull
  public final TextView tvArticleBindAct;

  @NonNull
  public final TextView tvArticleContribute;

  @NonNull
  public final TextView tvArticleContributeTips;

  @NonNull
  public final TextView tvArticleContributer;

  @NonNull
  public final TextView tvArticleCoverTips;

  @NonNull
  public final TextView tvArticleMoreApplySet;

  @NonNull
  public final TextView tvArticleRedDot;

  @NonNull
  public final TextView tvAutoSaveTips;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * against null. The constructor does no checks of its own and only assigns each argument to the
   * field of the same name.
   */
  private ActivityPublishDocMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImageView articlePicArrow,
      @NonNull NetImageView articlePicThumb, @NonNull Button btnArticlePublish,
      @NonNull ExCheckBox cbArticleContribute, @NonNull EditText etTitle,
      @NonNull LinearLayout fillWithPcLayout, @NonNull ImageView icArticleContributer,
      @NonNull ImageView icArticleMoreArrow, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ImageView ivArticleActDelete, @NonNull LinearLayout llArticleMoreSetting,
      @NonNull LinearLayout llAutoSave, @NonNull NetImageView nivArticleActCover,
      @NonNull RichLinearLayout richLayout, @NonNull RelativeLayout rlArticleActinfo,
      @NonNull RelativeLayout rlArticleApplymoreItem, @NonNull RelativeLayout rlArticleArtPic,
      @NonNull RelativeLayout rlArticleContribute, @NonNull RelativeLayout rlArticleContributer,
      @NonNull RelativeLayout rlDisable, @NonNull RichTextLinearLayout rtllLayout,
      @NonNull ScrollViewOverRide scroller, @NonNull ActRichTextItemRender textRender,
      @NonNull TextView textTitleCount, @NonNull IncludeRichtextToolbarBinding toolBar,
      @NonNull TextView tvArticleActTime, @NonNull TextView tvArticleActTitle,
      @NonNull TextView tvArticleBindAct, @NonNull TextView tvArticleContribute,
      @NonNull TextView tvArticleContributeTips, @NonNull TextView tvArticleContributer,
      @NonNull TextView tvArticleCoverTips, @NonNull TextView tvArticleMoreApplySet,
      @NonNull TextView tvArticleRedDot, @NonNull TextView tvAutoSaveTips) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.articlePicArrow = articlePicArrow;
    this.articlePicThumb = articlePicThumb;
    this.btnArticlePublish = btnArticlePublish;
    this.cbArticleContribute = cbArticleContribute;
    this.etTitle = etTitle;
    this.fillWithPcLayout = fillWithPcLayout;
    this.icArticleContributer = icArticleContributer;
    this.icArticleMoreArrow = icArticleMoreArrow;
    this.immersiveActionBar = immersiveActionBar;
    this.ivArticleActDelete = ivArticleActDelete;
    this.llArticleMoreSetting = llArticleMoreSetting;
    this.llAutoSave = llAutoSave;
    this.nivArticleActCover = nivArticleActCover;
    this.richLayout = richLayout;
    this.rlArticleActinfo = rlArticleActinfo;
    this.rlArticleApplymoreItem = rlArticleApplymoreItem;
    this.rlArticleArtPic = rlArticleArtPic;
    this.rlArticleContribute = rlArticleContribute;
    this.rlArticleContributer = rlArticleContributer;
    this.rlDisable = rlDisable;
    this.rtllLayout = rtllLayout;
    this.scroller = scroller;
    this.textRender = textRender;
    this.textTitleCount = textTitleCount;
    this.toolBar = toolBar;
    this.tvArticleActTime = tvArticleActTime;
    this.tvArticleActTitle = tvArticleActTitle;
    this.tvArticleBindAct = tvArticleBindAct;
    this.tvArticleContribute = tvArticleContribute;
    this.tvArticleContributeTips = tvArticleContributeTips;
    this.tvArticleContributer = tvArticleContributer;
    this.tvArticleCoverTips = tvArticleCoverTips;
    this.tvArticleMoreApplySet = tvArticleMoreApplySet;
    this.tvArticleRedDot = tvArticleRedDot;
    this.tvAutoSaveTips = tvAutoSaveTips;
  }

  /**
   * Returns the view passed to bind. For an inflate call this is the freshly inflated layout root,
   * whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * The caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityPublishDocMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced to add the view.
   * When parent is given but attachToParent is false, it is still passed to the inflater so the
   * root's layout params are generated for that parent type.
   */
  @NonNull
  public static ActivityPublishDocMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than parent. Attaching is done separately below, which keeps root pointing at the view that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_publish_doc_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when attachToParent is true a missing id throws after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that has the expected ids, not only one made by inflate. Each lookup
   * uses ViewBindings.findChildViewById, which searches the children of rootView and their
   * descendants but not rootView itself.
   */
  @NonNull
  public static ActivityPublishDocMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which is what the error message reports.
    int id;
    // Labelled block used as a jump target: any failed lookup breaks out to the code after the
    // block. The block is otherwise left only through the return, so reaching the lines after it
    // always means a required view was missing.
    missingId: {
      RelativeLayout AppWidget = (RelativeLayout) rootView;
      // Lookups run in this fixed order and stop at the first null, so if several ids are absent
      // only the first in this order is reported. For example, if both et_title and scroller are
      // missing, the exception names et_title.
      id = R.id.article_picArrow;
      ImageView articlePicArrow = ViewBindings.findChildViewById(rootView, id);
      if (articlePicArrow == null) {
        break missingId;
      }

      id = R.id.article_picThumb;
      NetImageView articlePicThumb = ViewBindings.findChildViewById(rootView, id);
      if (articlePicThumb == null) {
        break missingId;
      }

      id = R.id.btn_article_publish;
      Button btnArticlePublish = ViewBindings.findChildViewById(rootView, id);
      if (btnArticlePublish == null) {
        break missingId;
      }

      id = R.id.cb_article_contribute;
      ExCheckBox cbArticleContribute = ViewBindings.findChildViewById(rootView, id);
      if (cbArticleContribute == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fill_with_pc_layout;
      LinearLayout fillWithPcLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillWithPcLayout == null) {
        break missingId;
      }

      id = R.id.ic_article_contributer;
      ImageView icArticleContributer = ViewBindings.findChildViewById(rootView, id);
      if (icArticleContributer == null) {
        break missingId;
      }

      id = R.id.ic_article_more_arrow;
      ImageView icArticleMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArticleMoreArrow == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_article_act_delete;
      ImageView ivArticleActDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleActDelete == null) {
        break missingId;
      }

      id = R.id.ll_article_more_setting;
      LinearLayout llArticleMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (llArticleMoreSetting == null) {
        break missingId;
      }

      id = R.id.ll_auto_save;
      LinearLayout llAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSave == null) {
        break missingId;
      }

      id = R.id.niv_article_act_cover;
      NetImageView nivArticleActCover = ViewBindings.findChildViewById(rootView, id);
      if (nivArticleActCover == null) {
        break missingId;
      }

      id = R.id.richLayout;
      RichLinearLayout richLayout = ViewBindings.findChildViewById(rootView, id);
      if (richLayout == null) {
        break missingId;
      }

      id = R.id.rl_article_actinfo;
      RelativeLayout rlArticleActinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlArticleActinfo == null) {
        break missingId;
      }

      id = R.id.rl_article_applymore_item;
      RelativeLayout rlArticleApplymoreItem = ViewBindings.findChildViewById(rootView, id);
      if (rlArticleApplymoreItem == null) {
        break missingId;
      }

      id = R.id.rl_article_artPic;
      RelativeLayout rlArticleArtPic = ViewBindings.findChildViewById(rootView, id);
      if (rlArticleArtPic == null) {
        break missingId;
      }

      id = R.id.rl_article_contribute;
      RelativeLayout rlArticleContribute = ViewBindings.findChildViewById(rootView, id);
      if (rlArticleContribute == null) {
        break missingId;
      }

      id = R.id.rl_article_contributer;
      RelativeLayout rlArticleContributer = ViewBindings.findChildViewById(rootView, id);
      if (rlArticleContributer == null) {
        break missingId;
      }

      id = R.id.rl_disable;
      RelativeLayout rlDisable = ViewBindings.findChildViewById(rootView, id);
      if (rlDisable == null) {
        break missingId;
      }

      id = R.id.rtll_layout;
      RichTextLinearLayout rtllLayout = ViewBindings.findChildViewById(rootView, id);
      if (rtllLayout == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollViewOverRide scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.textRender;
      ActRichTextItemRender textRender = ViewBindings.findChildViewById(rootView, id);
      if (textRender == null) {
        break missingId;
      }

      id = R.id.text_title_count;
      TextView textTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCount == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Typed as plain View because it is wrapped rather than stored directly. Its null check
      // comes before the nested bind, so a missing toolBar view is reported with R.id.toolBar
      // here.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before
      // tv_article_act_time and the later ids are looked up.
      IncludeRichtextToolbarBinding binding_toolBar = IncludeRichtextToolbarBinding.bind(toolBar);

      id = R.id.tv_article_act_time;
      TextView tvArticleActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleActTime == null) {
        break missingId;
      }

      id = R.id.tv_article_act_title;
      TextView tvArticleActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleActTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_bind_act;
      TextView tvArticleBindAct = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleBindAct == null) {
        break missingId;
      }

      id = R.id.tv_article_contribute;
      TextView tvArticleContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContribute == null) {
        break missingId;
      }

      id = R.id.tv_article_contribute_tips;
      TextView tvArticleContributeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContributeTips == null) {
        break missingId;
      }

      id = R.id.tv_article_contributer;
      TextView tvArticleContributer = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContributer == null) {
        break missingId;
      }

      id = R.id.tv_article_cover_tips;
      TextView tvArticleCoverTips = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCoverTips == null) {
        break missingId;
      }

      id = R.id.tv_article_more_apply_set;
      TextView tvArticleMoreApplySet = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleMoreApplySet == null) {
        break missingId;
      }

      id = R.id.tv_article_red_dot;
      TextView tvArticleRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleRedDot == null) {
        break missingId;
      }

      id = R.id.tv_auto_save_tips;
      TextView tvAutoSaveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSaveTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here for the root field,
      // and AppWidget refers to the same object.
      return new ActivityPublishDocMainBinding((RelativeLayout) rootView, AppWidget,
          articlePicArrow, articlePicThumb, btnArticlePublish, cbArticleContribute, etTitle,
          fillWithPcLayout, icArticleContributer, icArticleMoreArrow, immersiveActionBar,
          ivArticleActDelete, llArticleMoreSetting, llAutoSave, nivArticleActCover, richLayout,
          rlArticleActinfo, rlArticleApplymoreItem, rlArticleArtPic, rlArticleContribute,
          rlArticleContributer, rlDisable, rtllLayout, scroller, textRender, textTitleCount,
          binding_toolBar, tvArticleActTime, tvArticleActTitle, tvArticleBindAct,
          tvArticleContribute, tvArticleContributeTips, tvArticleContributer, tvArticleCoverTips,
          tvArticleMoreApplySet, tvArticleRedDot, tvAutoSaveTips);
    }
    // Turns the numeric id left from the failed lookup into its full resource name,
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers such as inflate
    // neither declare nor catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
