/*
 * Manages the main screen's tab bar. The inflated ui_framework layout holds a row whose children
 * are the tab buttons and a body container that shows one TabPage view at a time. Pages are
 * registered with addTab in display order, a tap maps a button id to an index, and setTab swaps
 * the selected styling and the body content. The badge methods write counters into two tip views.
 */
package com.alrelin.ui.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.widget.Page;
import com.alrelin.widget.TabPage;

import java.util.ArrayList;

/**
 * 功能描述：〈tab管理〉
 */
public class MainTabHost implements Page, View.OnClickListener {
    private RelativeLayout rlPage;
    private LinearLayout llTb;
    private LinearLayout llBody;

    private ArrayList<TabPage> tabs;
    private Context context;

    /**
     * Index of the selected tab, -1 until setTab first succeeds, so the first call has nothing to
     * deselect.
     */
    private int curTab;
    private int tab_text_color;
    private int tab_text_sel_color;

    public MainTabHost(Context context) {
        this.context = context;
        this.curTab = -1;
        this.tabs = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);

        this.rlPage = (RelativeLayout) inflater.inflate(R.layout.ui_framework, null);
        this.llTb = (LinearLayout) rlPage.findViewById(R.id.mainTabbar);
        this.llBody = (LinearLayout) rlPage.findViewById(R.id.llBody);

        // Every tab bar child sends its clicks to onClick, which picks the tab by view id.
        for (int i = 0; i < llTb.getChildCount(); i++) {
            llTb.getChildAt(i).setOnClickListener(this);
        }
        tab_text_color = context.getResources().getColor(R.color.tab_text_color);
        tab_text_sel_color = context.getResources().getColor(R.color.tab_text_sel_color);

    }

    @Override
    public View getView() {
        return rlPage;
    }

    public void addTab(TabPage tab) {
        // The page gets a back-reference to this host before joining the list; its position in the
        // list is the index that setTab and onClick use.
        tab.setMainPage(this);
        tabs.add(tab);
    }

    public void removeTab(TabPage tab) {
        tabs.remove(tab);
    }

    public void setTab(int tabIndex) {

        // Out-of-range indexes, including an index whose page has not been added yet, are ignored
        // and leave the current tab unchanged.
        if (tabIndex < 0) return;
        if (tabIndex >= tabs.size()) return;

        if (curTab >= 0) {
            selectTabItem(curTab, false);
        }

        curTab = tabIndex;
        selectTabItem(curTab, true);

        // Only the chosen page's view stays in the body, stretched to fill it; a page returning
        // null leaves the body empty.
        llBody.removeAllViews();
        View v = tabs.get(curTab).getView();
        if (v != null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(lp);
            llBody.addView(v);
        }

    }

    public void setBadgeValue(int num) {
        TextView tvTip = (TextView) rlPage.findViewById(R.id.tab_msg_tip);
        // Hidden first so a zero or negative count clears the badge; e.g. 3 shows "3", while 0
        // hides it.
        tvTip.setVisibility(View.GONE);
        if (num > 0) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(String.valueOf(num));
        }

    }

    public void setTabHotBadgeValue(int num) {
        TextView tvTip = (TextView) rlPage.findViewById(R.id.tab_hot_tip);
        tvTip.setVisibility(View.GONE);
        if (num > 0) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(String.valueOf(num));
        }
    }

    private void selectTabItem(int tabIndex, boolean sel) {
        // tabIndex indexes the tab bar children and the three parallel arrays below, which hold
        // four entries in the order nearby, message, hot, myspace; pages must be added in that
        // order for the icons and labels to match.
        llTb.getChildAt(tabIndex).setSelected(sel);

        int[] clrTab = new int[]{R.drawable.main_tabbar_nearby,
                R.drawable.main_tabbar_message,
                R.drawable.main_tabbar_hot,
                R.drawable.main_tabbar_myspace};
        int[] clrTabSel = new int[]{R.drawable.main_tabbar_nearby_red,
                R.drawable.main_tabbar_message_red,
                R.drawable.main_tabbar_hot_red,
                R.drawable.main_tabbar_myspace_red};
        int[] tvTab = new int[]{R.id.tab_nearby,
                R.id.tab_message,
                R.id.tab_hot,
                R.id.tab_myspace,
        };

        int resIds = clrTab[tabIndex];
        int color = tab_text_color;
        if (sel) {
            resIds = clrTabSel[tabIndex];
            color = tab_text_sel_color;
        }
        TextView tv = (TextView) rlPage.findViewById(tvTab[tabIndex]);
        tv.setTextColor(color);
        Drawable top = rlPage.getResources().getDrawable(resIds);
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size here; without this the icon would have zero size.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tv.setCompoundDrawables(null, top, null, null);
    }

    public TabPage getTab(int tabIndex) {
        if (tabIndex < 0) return null;
        if (tabIndex >= tabs.size()) return null;

        return tabs.get(tabIndex);
    }

    public void onClick(View x) {

        switch (x.getId()) {
            case R.id.mainTabs_radio_nearby:
                setTab(0);
                break;
            case R.id.mainTabs_radio_chat:
                // The chat and my-space tabs open only in a logged-in session; otherwise the tap
                // does nothing.
                if (WJSession.sharedWJSession().isLogin()) {
                    setTab(1);
                }
                break;
            case R.id.mainTabs_radio_hot:
                setTab(2);
                break;
            case R.id.mainTabs_radio_myspace:
                if (WJSession.sharedWJSession().isLogin()) {
                    setTab(3);
                }
                break;
        }
    }

    /**
     * Forwards destruction to every registered page.
     */
    public void OnDestory() {
        for (TabPage tab : tabs) {
            tab.OnDestory();
        }
    }

}
