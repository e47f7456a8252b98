/*
 * Shows a pull-to-refresh list of praise entries, each row with an avatar, a nickname and a
 * formatted time, and opens the tapped entry's user space. onCreate builds an AssemblyAdapter over
 * the inherited arrayList, binds it to the pull list view, creates the request with this activity
 * as its response listener, and then starts a refresh. reload resets the request's start offset to
 * "0" before executing it, while loadmore executes it with whatever start it already holds.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportPraiseInfo;
import com.alrelin.api.http.request.sport.SportPraiseListRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;

import me.xiaopan.assemblyadapter.AssemblyAdapter;
import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SportPraiseListActivity extends WJBaseTableActivity {
    private AssemblyAdapter adapter;
    private SportPraiseListRequest listRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_pulllist);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitle(R.string.title_praise_list);

        // The adapter reads its rows from the arrayList inherited from the base activity.
        adapter = new AssemblyAdapter(arrayList);
        adapter.addItemFactory(new PraiseViewFactory());
        bindPullListViewControl(R.id.lvRefresh, adapter, true);
        listView.setDividerHeight(UIHelper.sp2px(this, 0.5f));
        listRequest = new SportPraiseListRequest();
        listRequest.setOnResponseListener(this);
        // This runs last so that listRequest already exists if the refresh calls reload or
        // loadmore.
        listView.manualRefresh();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);
        // Any item that is not a SportPraiseInfo is ignored, so tapping it does nothing.
        if (item instanceof SportPraiseInfo) {
            SportPraiseInfo info = (SportPraiseInfo) item;
            UIHelper.startOtherSpaceWjbaActivity(this, info.useId);
        }
    }

    @Override
    public void reload() {
        // Setting start to "0" makes a refresh fetch from the beginning. loadmore leaves start
        // unchanged.
        listRequest.start = "0";
        listRequest.execute();
    }

    @Override
    public void loadmore() {
        listRequest.execute();
    }

    /**
     * Claims only SportPraiseInfo items and inflates item_sport_praise for each of them.
     */
    public static class PraiseViewFactory extends AssemblyItemFactory<PraiseItemView> {

        @Override
        public boolean isTarget(Object itemData) {
            return itemData instanceof SportPraiseInfo;
        }

        @Override
        public PraiseItemView createAssemblyItem(ViewGroup parent) {
            return new PraiseItemView(R.layout.item_sport_praise, parent);
        }
    }

    /**
     * The child views are looked up in onFindViews and filled again on every bind in onSetData.
     */
    public static class PraiseItemView extends AssemblyItem<SportPraiseInfo> {
        private CircleImageView avatar;
        private TextView nick;
        private TextView time;

        public PraiseItemView(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            avatar = (CircleImageView) findViewById(R.id.avatar);
            nick = (TextView) findViewById(R.id.nick);
            time = (TextView) findViewById(R.id.time);
        }

        @Override
        protected void onSetData(int position, SportPraiseInfo data) {
            nick.setText(data.nick);
            time.setText(DateTimeUtils.timeT5(data.createtime));
            avatar.loaderImage(data.avatar);
        }

        @Override
        protected void onConfigViews(Context context) {

        }
    }
}
