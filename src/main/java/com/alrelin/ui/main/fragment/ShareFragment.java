/*
 * Builds a shareable ranking picture: the fragment shows a club footer, a personal header and a
 * ranking list, then captures its own root view as an image file. onCreateView inflates the
 * layout, collects the footer views through initView, adds a ShareHeaderView to the list and binds
 * a ShareViewAdapter to the shared datas list. updateUI refills that list with the ranks and fills
 * the footer and header. takePhoto trims the list to the rows that fit one screen, captures the
 * view after a delay, restores the full list and reports the file path. onCreateView must run
 * before the other public methods, because adapter, header and the view holder are only set there.
 */
package com.alrelin.ui.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.alrelin.R;
import com.alrelin.api.data.sport.RankingInClubInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.ui.adapter.sport.ShareViewAdapter;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends PageFragment {
    private View view;
    private ListView listView;
    private ShareHeaderView header;
    private ShareViewAdapter adapter;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled in place, never
     * reassigned; changes show after notifyDataSetChanged.
     */
    private List<Object> datas = new ArrayList<Object>();
    /**
     * Copied from the last info passed to updateUI.
     */
    public int dateType;
    /**
     * Chooses the header's units: 4 shows a step count, any other value shows a distance.
     */
    public int sportMode;
    public long theid;
    private TextView sharetime;
    private ImageView bitmap2DCode;
    /**
     * QR code image, built once on the first successful setData and reused afterwards; if building
     * it throws, it stays null and is tried again on the next call.
     */
    private Bitmap bitmap;

    /**
     * Footer and root views found in the fragment_share layout by initView.
     */
    MainViewHolder mvh = new MainViewHolder();

    static class MainViewHolder {
        private RelativeLayout rootView;
        private NetImageView clubLogo;
        private TextView clubTitle, clubSolgan, clubId, clubMember;
        private ImageView sportType;
        private RelativeLayout footView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_share, container, false);
        view.setBackgroundColor(Color.WHITE);
        initView(view);

        //为状态栏留出顶部间距
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //获得状态栏高度
            int statusBarHeight = UIHelper.getStatusHeight(getActivity());
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            //沿用已有的LayoutParams,没有则铺满父布局
            ViewGroup.MarginLayoutParams localLayoutParams;
            // Inflating with attachToRoot false usually leaves params taken from the container;
            // with a null container there are none, so full-size params are built instead.
            if (layoutParams != null) localLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            else localLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            // The whole view is pushed down by the status bar height so its content starts below
            // the bar.
            localLayoutParams.topMargin = statusBarHeight;
            view.setLayoutParams(localLayoutParams);
        }

        listView = (ListView) view.findViewById(R.id.lv);
        header = new ShareHeaderView(getActivity());

        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(header);

        adapter = new ShareViewAdapter(getActivity(), datas);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        return view;
    }

    public void initView(View view) {
        mvh.rootView = (RelativeLayout) view.findViewById(R.id.root_view);

        mvh.clubLogo = (NetImageView) view.findViewById(R.id.niv_club_logo);
        mvh.clubTitle = (TextView) view.findViewById(R.id.tv_club_title);
        mvh.clubSolgan = (TextView) view.findViewById(R.id.tv_club_solgan);
        mvh.clubId = (TextView) view.findViewById(R.id.tv_club_id);
        mvh.clubMember = (TextView) view.findViewById(R.id.tv_club_count);
        mvh.sportType = (ImageView) view.findViewById(R.id.iv_type_select);
        mvh.footView = (RelativeLayout) view.findViewById(R.id.foot_view);

        bitmap2DCode = (ImageView) view.findViewById(R.id.iv_share_2DC);
        sharetime = (TextView) view.findViewById(R.id.tv_share_time);
    }

    /**
     * Values other than 1 to 4 still reach the adapter but leave the type icon unchanged.
     */
    public void setSportModeAndDateMode(int sportMode) {
        this.sportMode = sportMode;
        adapter.setSportType(sportMode);

        switch (sportMode) {
            case 1: mvh.sportType.setImageResource(R.drawable.run_white); break;
            case 2: mvh.sportType.setImageResource(R.drawable.hike_white); break;
            case 3: mvh.sportType.setImageResource(R.drawable.bike_white); break;
            case 4: mvh.sportType.setImageResource(R.drawable.step_white); break;
        }
    }

    private void setData(RankingInClubInfo rankInfo) {
        if (rankInfo == null) return;
        mvh.clubLogo.load80X80Image(rankInfo.logo, 10);

        mvh.clubTitle.setText(rankInfo.title);
        mvh.clubSolgan.setText(rankInfo.slogan);
        // For example, clubNo 1024 shows as "ID:1024".
        mvh.clubId.setText("ID:" + String.valueOf(rankInfo.clubNo));
        mvh.clubMember.setText("成员：" + String.valueOf(rankInfo.memberCount));

        sharetime.setText(rankInfo.dateInfo);

        if (bitmap == null) {
            try {
                bitmap = UtilTool.create2DCode(GlobalUrls.getInstance().downloadApk().build());
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

        // If the QR code could not be built, a null bitmap is set and the image view shows
        // nothing.
        bitmap2DCode.setImageBitmap(bitmap);
    }


    /**
     * 生成分享图片
     *
     * @param hasClubFoot 是否显示俱乐部信息
     * @param callBack 截图完成后回调截图路径
     */
    public void takePhoto(final boolean hasClubFoot, final TakePhotoCallBack callBack) {
        //是否显示俱乐部信息
        mvh.footView.setVisibility(hasClubFoot? View.VISIBLE: View.GONE);

        //屏幕高度（像素）
        int width = UIHelper.getScreenPixHeight(getActivity());
        // Worked example, screen height 1920 px at density 3: title 420, row 108, footer 360, and
        // 63 dp is 189, so 1920 - 420 - 189 = 1311, minus a 72 px status bar is 1239, minus the
        // footer is 879, and 879 / 108 gives 8 rows.
        int statusHeight = UIHelper.getStatusHeight(getActivity());
        int titleHeight = UIHelper.dipToPx(getActivity(), 140);
        int itemHeight = UIHelper.dipToPx(getActivity(), 36);
        int footHeight = UIHelper.dipToPx(getActivity(), 120);
        int contentHeight = width - titleHeight - UIHelper.dipToPx(getActivity(), 63);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
            contentHeight = contentHeight - statusHeight;
        contentHeight = contentHeight - (hasClubFoot ? footHeight : 0);
        int firstItemCount = contentHeight/itemHeight;

        //截取部分数据截图
        final List<Object> tempDatas = new ArrayList<Object>(datas);
        if (datas.size() > firstItemCount) {
            // The sublist is copied before clear, because clearing datas would also empty a view
            // of it.
            List<Object> firstItems = new ArrayList<>(datas.subList(0, firstItemCount));
            datas.clear();
            datas.addAll(firstItems);
        }
        adapter.notifyDataSetChanged();

        // The one-second delay gives the list time to lay out the shorter data before the capture;
        // the footer keeps the visibility set above.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                String path = UtilTool.screenShot(mvh.rootView);
                //恢复
                datas.clear();
                datas.addAll(tempDatas);
                adapter.notifyDataSetChanged();

                //显示俱乐部信息图时,需保存分享到微信图
                if (hasClubFoot) wxPic = FileUtils.getDiskBitmap(path);

                if (callBack != null) callBack.onTakePhoto(path);
            }
        }, 1000);
    }

    /**
     * Receives the path returned by UtilTool.screenShot once the capture has finished and the list
     * is restored.
     */
    public interface TakePhotoCallBack {
        void onTakePhoto(String path);
    }

    /**
     * A null info is ignored entirely; null ranks leave the list empty but still update the footer
     * and header.
     */
    public void updateUI(RankingInClubInfo rankInfo) {
        if (rankInfo == null) {
            return;
        }
        datas.clear();
        if (rankInfo.ranks != null) datas.addAll(rankInfo.ranks);

        adapter.notifyDataSetChanged();

        setData(rankInfo);
        dateType = rankInfo.dateType;
        header.setData(rankInfo.ranked, rankInfo.avatar, rankInfo.sumRanges, rankInfo.sumSteps, rankInfo.nick, rankInfo.likeCount);
    }

    /**
     * Inner, not static, because setData reads the fragment's sportMode to choose units.
     */
    public class ShareHeaderView extends RelativeLayout {
        private Context mcontext;

        public CircleImageView headlogo;
        public TextView headname;
        // 距离
        public TextView headdistance;
        public TextView headGongli;
        public TextView headerRankNo;
        public TextView headLikeCcount;

        public ShareHeaderView(Context context) {
            super(context);
            mcontext = context;
            initView();
        }

        /**
         * For example, rankNo 3 shows as "第3名"; zero or negative clears the text, and a
         * non-positive step count or distance shows "0".
         */
        private void setData(int rankNo, String logo, double distance, long sport, String name, int likeCount) {
            if (rankNo > 0) headerRankNo.setText("第" + rankNo + "名");
            else headerRankNo.setText("");

            // 4: 计步
            if (sportMode == 4) {
                headGongli.setText(R.string.step);
                if (sport > 0) {
                    headdistance.setText(sport+"");
                } else {
                    headdistance.setText("0");
                }
            } else {
                headGongli.setText(R.string.kilometre);
                if (distance > 0) {
                    headdistance.setText(DateTimeUtils.changeMetreToKm(distance));
                } else {
                    headdistance.setText("0");
                }
            }

            headname.setText(name);
            headlogo.load80X80Image(logo, 5);
            headLikeCcount.setText(likeCount + "");
        }

        private void initView() {
            // 顶部头像
            LayoutInflater.from(mcontext).inflate(R.layout.header_share_fragment, this);

            headlogo = (CircleImageView) findViewById(R.id.civ_headlogo);
            headname = (TextView) findViewById(R.id.tv_rank_headname);
            headerRankNo = (TextView) findViewById(R.id.tv_headerRankNo);
            headdistance = (TextView) findViewById(R.id.tv_rank_headdistance);
            headGongli = (TextView) findViewById(R.id.tv_rank_km);
            headLikeCcount = (TextView) findViewById(R.id.tv_rank_headlike_count);
        }
    }

    public Bitmap wxPic;
}
