/*
 * Fragment showing invitation templates in a horizontal list with one of them selected. setDatas
 * fills the list, selects the first item and passes it to the hosting ActInvitationActivity. Taps
 * move the selection and notify the activity again. onCreateView must run before setDatas, because
 * init creates the list, adapter and views that setDatas uses.
 */
package com.alrelin.ui.act.invitation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

public class SelectActInvitationStyleDialogFragment extends Fragment implements InvitationItemFactory.OnItemClickListener {

    private View view;

    private List<InvitationInfo> datas;
    private RecyclerView rv;
    private AssemblyRecyclerAdapter adapter;

    private InvitationInfo currentInfo;
    private TextView tvTips;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached hierarchy is returned on recreation, so init is not repeated and the list and
        // adapter are kept.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_dialog_select_act_invatation_style, container, false);
        init();
        return view;
    }

    private void init() {
        datas = new ArrayList<>();
        rv = (RecyclerView) view.findViewById(R.id.rv);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        adapter = new AssemblyRecyclerAdapter(datas);
        adapter.addItemFactory(new InvitationItemFactory(this));
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv.addItemDecoration(new DividerItemDecoration.LinearBuilder(getActivity()).height(UIHelper.dipToPx(getActivity(), 10)).build());
        rv.setAdapter(adapter);
    }

    public void setDatas(List<InvitationInfo> list) {
        // A null or empty list shows the failure tip and hides the list.
        if (list != null && list.size() > 0) {
            datas.clear();
            // currentInfo is cleared, so the first item of every non-empty list becomes the
            // selection and is sent to the activity.
            currentInfo = null;
            datas.addAll(list);
            tvTips.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            if (currentInfo == null) {
                currentInfo = list.get(0);
                currentInfo.selected = true;
            }
            adapter.notifyDataSetChanged();
            // The activity is null while the fragment is detached; the cast requires the host to
            // be ActInvitationActivity.
            ActInvitationActivity activity = (ActInvitationActivity) getActivity();
            if (activity != null) {
                activity.updateInvatationStyle(currentInfo);
            }
        } else {
            //加载失败
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.loading_invitation_failed);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, InvitationInfo contentInfo) {
        // Tapping the current item does nothing. Otherwise the two flags are swapped and the whole
        // list is refreshed, so both rows redraw. This needs currentInfo to have been set by
        // setDatas.
        if (currentInfo == contentInfo) {
            return;
        }
        currentInfo.selected = false;
        contentInfo.selected = true;
        currentInfo = contentInfo;
        adapter.notifyDataSetChanged();
        ((ActInvitationActivity)getActivity()).updateInvatationStyle(currentInfo);
    }
}
