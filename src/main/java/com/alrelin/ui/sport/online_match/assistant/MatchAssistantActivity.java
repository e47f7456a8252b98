/*
 * Shows the assistant messages as a list that cannot be pulled, and keeps it in step with the
 * message store. onCreate registers on the event bus, inflates the layout and calls init. init
 * loads the messages through loadingDB and attaches an adapter with three row factories. loadingDB
 * marks the stored messages read before fetching them, and onMatchAssistantEvent reloads the same
 * list on MATCH_ASSISTANT events. onDestroy announces a MATCH_ASSISTANT change and then leaves the
 * bus.
 */
package com.alrelin.ui.sport.online_match.assistant;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.MatchAssistantMsgStore;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.databinding.ActivityNavigationPulllistBinding;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赛事小助手
 */
public class MatchAssistantActivity extends WJBaseRxActivity implements View.OnClickListener{
    private ActivityNavigationPulllistBinding binding;
    PullToRefreshListView plv;

    /**
     * This is the same list instance the adapter holds, so it must be refilled in place rather
     * than reassigned.
     */
    List<MatchAssistantInfo> datas;
    AssemblyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getDefault().register(this);
        Bundler.inject(this);
        binding = ActivityNavigationPulllistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        plv = binding.lvRefresh;
        init();

    }

    private void init() {


        setTitle(R.string.match_assistant);
        immersiveActionBar.setDisplayHomeAsUp(this);

        datas = new ArrayList<>();
        datas.addAll(loadingDB());


        adapter = new AssemblyAdapter(datas);
        // Each row goes to a factory whose isTarget accepts its type: types 1, 2 and 8 go to
        // Assistant1_2_8Factory, and types 3 and 9 go to Assistant3_9Factory.
        adapter.addItemFactory(new Assistant1_2_8Factory());
        adapter.addItemFactory(new Assistant3_9Factory());
        adapter.addItemFactory(new Assistant4Factory());
        plv.setAdapter(adapter);
        plv.setCanPull(false);

        plv.setDivider(new ColorDrawable(ContextCompat.getColor(this,R.color.transparent)));
        // Transparent 10 dp dividers leave gaps between rows instead of drawn lines.
        plv.setDividerHeight(UIHelper.dipToPx(this, 10.0F));
        plv.setBackgroundResource(R.color.transparent);
        plv.asListView().setFooterDividersEnabled(false);

    }

    private List<MatchAssistantInfo> loadingDB() {
        MatchAssistantMsgStore.shareInstance().makeAssistantAsRead();
        return MatchAssistantMsgStore.shareInstance().getMatchAssistant();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchAssistantEvent(SysMsgEvent event) {
        // Registration happens before init, so the null checks cover an event that arrives before
        // the list and adapter exist; other event types are ignored.
        if (datas != null && adapter != null && event.type == ChatObserverUtils.MATCH_ASSISTANT) {
            datas.clear();
            datas.addAll(loadingDB());
            adapter.notifyDataSetChanged();

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted while this activity is still registered, so its own handler may
        // receive it as well as other subscribers.
        BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.MATCH_ASSISTANT));
        BusProvider.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }
}
