package com.alrelin.ui.sport.online_match.medal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.ui.main.ShareComponent;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.viewpager.CirclePageIndicator;

import butterknife.ButterKnife;
import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

/**
 * The medals of one group, one page each, opened on the medal tapped in the grid
 * (MyMedalFragment puts "MedalGroupInfo", "position" and "userID" in the intent). Each page shows
 * the medal's title and explanation; the arrows step through the group, the bottom button opens
 * the certificate and the user may share his own medals.
 */
public class MedalDetailActivity extends WJBaseActivity {

    ViewPager viewPager;
    TextView tvTitle;
    LinearLayout llMedalDesc;
    ImageView ivCancel;
    ImageView ivLeftScroll;
    ImageView ivRightScroll;
    TextView tvShare;
    FrameLayout flActionBar;
    CirclePageIndicator indicator;
    Button btnBottom;

    private List<MedalInfo> medals = new ArrayList<>();
    private long userID;
    private ShareComponent shareComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        setContentView(R.layout.activity_medal_detail);
        ButterKnife.bind(this);

        MedalGroupInfo groupInfo = getIntent().getParcelableExtra("MedalGroupInfo");
        int position = getIntent().getIntExtra("position", 0);
        userID = getIntent().getLongExtra("userID", 0);
        if (groupInfo != null && groupInfo.medals != null) {
            medals = groupInfo.medals;
        }
        if (medals.isEmpty()) {
            finish();
            return;
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medals.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.medal_detail_view, container, false);
                ((NetImageView) page.findViewById(R.id.niv_medal)).loaderImage(medals.get(position).image);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMedal(position);
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFinishAfterTransition();
            }
        });
        ivLeftScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        ivRightScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startWebBrowser(MedalDetailActivity.this, currentMedal().url);
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(currentMedal());
            }
        });

        position = Math.max(0, Math.min(position, medals.size() - 1));
        viewPager.setCurrentItem(position);
        showMedal(position);
    }

    private MedalInfo currentMedal() {
        return medals.get(viewPager.getCurrentItem());
    }

    private void showMedal(int position) {
        MedalInfo medal = medals.get(position);
        tvTitle.setText(medal.title);
        llMedalDesc.removeAllViews();
        if (StringUtils.notEmpty(medal.desc)) {
            for (String line : medal.desc.split("\n")) {
                MedalExplainView explainView = new MedalExplainView(this);
                explainView.setExplain(line);
                llMedalDesc.addView(explainView);
            }
        }
        ivLeftScroll.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        ivRightScroll.setVisibility(position < medals.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        btnBottom.setVisibility(StringUtils.notEmpty(medal.url) ? View.VISIBLE : View.GONE);
        boolean ownMedal = userID == WJSession.sharedWJSession().getUserid();
        tvShare.setVisibility(ownMedal && StringUtils.notEmpty(medal.shareUrl) ? View.VISIBLE : View.GONE);
    }

    private void share(MedalInfo medal) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.title = medal.shareTitle;
        shareInfo.desc = medal.shareDesc;
        shareInfo.url = medal.shareUrl;
        shareInfo.urlApp = medal.shareUrlApp;
        shareInfo.thumb = medal.image;
        PopupShareDialog popup = new PopupShareDialog.Builder(this)
                .id(medal.matchID)
                .shareInfo(shareInfo)
                .shareType(8)
                .build();
        popup.showPopupWindow(android.R.id.content);
        if (shareComponent != null) {
            navi.removeListener(shareComponent.onActivityResult);
        }
        shareComponent = new ShareComponent(this, shareInfo);
        navi.addListener(Event.ACTIVITY_RESULT, shareComponent.onActivityResult);
    }
}
