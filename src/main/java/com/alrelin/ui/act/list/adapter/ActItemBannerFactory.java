/*
 * Renders list entries whose layout type is "banner" as a paged banner. isTarget picks such
 * ActNewInfo items, createAssemblyItem inflates the banner layout into an ActItemBannerView, and
 * onSetData turns the item's child list into BannerInfo pages. Images are loaded through the
 * callback handed to BannerView, and tapping a page opens that page's URL in the in-app browser
 * with its share data.
 */
package com.alrelin.ui.act.list.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.api.data.ad.BannerInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.ui.chat.BannerView;
import com.alrelin.ui.main.AppManager;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActItemBannerFactory extends AssemblyRecyclerItemFactory<ActItemBannerFactory.ActItemBannerView> {
    @Override
    public boolean isTarget(Object itemData) {
        // Only the exact string "banner" matches here; the long, more, short and simple factories
        // test the same ActNewInfo field against other values.
        return itemData instanceof ActNewInfo && ((ActNewInfo) itemData).getLayoutType().equals("banner");
    }

    @Override
    public ActItemBannerView createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_banner, parent, false);
        return new ActItemBannerView(view);
    }

    static class ActItemBannerView extends BaseAssemblyRecyclerItem<ActNewInfo> {
        BannerView bannerView;

        public ActItemBannerView(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.banner);
        }

        @Override
        protected void onSetData(int position, ActNewInfo item) {
            super.onSetData(position, item);
            List<ActNewInfo> infos = item.infos;
            List<BannerInfo> bannerInfos = new ArrayList<>();

            // Each child entry becomes one page, with cover copied to image, link to url and share
            // data to info; an empty child list gives the banner an empty page list.
            for (ActNewInfo info : infos) {
                BannerInfo bannerInfo = new BannerInfo(null);
                bannerInfo.image = info.actCover;
                bannerInfo.url = info.actUrl;
                bannerInfo.info = info.shareInfo;
                bannerInfos.add(bannerInfo);
            }

            bannerView.loadData(bannerInfos, new BannerView.LoadImageCallBack() {
                @Override
                public void loadAndDisplay(BannerInfo info, NetImageView iv, int width, int height) {
                    AppManager appManager = AppManager.getAppManager();
                    Activity activity = appManager.getVisibleActivity();
                    // Images are loaded only while the visible activity's simple class name is
                    // MainActivity; with no visible activity, or with any other one, the view is
                    // left untouched.
                    if (activity != null) {
                        if (activity.getClass().getSimpleName().equals("MainActivity")) {
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            iv.loaderImage(info.image);
                        }
                    }
                }

                @Override
                public void loadAndDisplay(BannerInfo bannerInfo, NetImageView netImageView) {

                }
            });
            bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
                @Override
                public void onClick(View view, BannerInfo info) {
                    // The page info comes from BannerView's callback, so the click opens the
                    // tapped page rather than anything captured when the listener was set.
                    UIHelper.startWebBrowserWithShareInfo(
                            getItemView().getContext(),
                            info.url,
                            info.info,
                            true);
                }
            });
        }
    }
}
