/*
 * Shows one medal group as a three-column grid, or a centered "no medal" tip when the group has no
 * medals. The activity passes the group and user ID through createBundle, and initData reads them
 * back with the same keys. initViews binds the views, and onLazyLoad fills the grid. Tapping a
 * medal opens MedalDetailActivity with a copy of the group, the tapped position and the user ID.
 */
package com.alrelin.ui.sport.online_match.medal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelin.R;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.databinding.FragmentMyMedalBinding;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.EmptyRecyclerFooterFactory;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import rx.functions.Action2;

public class MyMedalFragment extends WJBaseRxFragment {
    MedalGroupInfo medalGroupInfo;
    long userID;

    RecyclerView rv;
    TextView tvTips;
    View emptyContent;
    List<Object> datas;
    AssemblyRecyclerAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The keys here must match the ones initData reads.
     */
    public static Bundle createBundle(MedalGroupInfo medalGroupInfo, long userID) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("medalGroupInfo", medalGroupInfo);
        bundle.putLong("userID", userID);
        return bundle;
    }

    /**
     * With no arguments, medalGroupInfo stays null and onLazyLoad takes the empty-group path.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        medalGroupInfo = bundle.getParcelable("medalGroupInfo");
        userID = bundle.getLong("userID");
    }

    private FragmentMyMedalBinding binding;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the views are used, so onLazyLoad sees the group passed through the
        // arguments.
        initData();
        binding=FragmentMyMedalBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        rv = binding.rv;
        tvTips = binding.include.tvTips;
        emptyContent = binding.emptyContent;
        tvTips.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void onLazyLoad() {
        // A missing group, a missing list or an empty list all hide the grid. The tip is placed
        // 140dp from the top, centered horizontally.
        if(medalGroupInfo==null||medalGroupInfo.medals==null||medalGroupInfo.medals.size()==0){
            rv.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvTips.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = UIHelper.dipToPx(getActivity(), 140.0f);
            tvTips.setText(R.string.have_not_medal);
            tvTips.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_8e8e8e));
            tvTips.setVisibility(View.VISIBLE);
            return;
        }
        // emptyContent is hidden only when there are medals to show.
        emptyContent.setVisibility(View.GONE);
        datas = new ArrayList<Object>();
        datas.addAll(medalGroupInfo.medals);
        // Adds a non-medal Float item after the medals, so the click handler below filters by type
        // to rebuild a list of medals only.
        datas.add(50.0f);
        adapter=new AssemblyRecyclerAdapter(datas);
        adapter.addItemFactory(new MedalFactory(new Action2<Integer, View>() {
            @Override
            public void call(Integer integer, View view) {
                Intent intent = new Intent(getActivity(), MedalDetailActivity.class);
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(getActivity(), view, "title");
                // Builds a new group holding only the MedalInfo items plus the original title,
                // type and tab images. The detail screen gets medals without the trailing item,
                // and the clicked index passed as "position" points into that list.
                MedalGroupInfo medalGroupInfo2 = new MedalGroupInfo();
                medalGroupInfo2.medals = new ArrayList<MedalInfo>();
                for (Object o : datas) {
                    if (o instanceof MedalInfo) {
                        medalGroupInfo2.medals.add((MedalInfo) o);
                    }
                }

                medalGroupInfo2.title = medalGroupInfo.title;
                medalGroupInfo2.type = medalGroupInfo.type;
                medalGroupInfo2.tabImgOn = medalGroupInfo.tabImgOn;
                medalGroupInfo2.tabImgOff = medalGroupInfo.tabImgOff;
                intent.putExtra("MedalGroupInfo", medalGroupInfo2);
                intent.putExtra("position", integer);
                intent.putExtra("userID", userID);
                ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
            }
        }));
        adapter.addItemFactory(new EmptyRecyclerFooterFactory());
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding reference when the fragment is destroyed.
        binding = null;
    }
}
