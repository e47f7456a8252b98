package com.alrelin.ui.act.manager;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActApplyManagerData;
import com.alrelin.api.data.activity.ActApplyManagerInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActApplyManagerRequest;
import com.alrelin.databinding.ActivityActApplyManagerSearchBinding;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索报名人: finds the activity's ("activityId") applicants, in every state, whose name or phone
 * holds the typed text; a tap opens the applicant's sign-up info for editing.
 */
public class ActApplyUserSearchActivity extends WJBaseActivity implements View.OnClickListener {

    private long activityId;
    private boolean chargeAct;
    private ActivityActApplyManagerSearchBinding binding;
    private final List<ActApplyManagerInfo> applicants = new ArrayList<>();
    private final List<ActApplyManagerInfo> results = new ArrayList<>();
    private ArrayAdapter<ActApplyManagerInfo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getLongExtra("activityId", 0);
        chargeAct = getIntent().getBooleanExtra("chargeAct", false);
        binding = ActivityActApplyManagerSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        immersiveActionBar.setDisplayHomeAsUp(this);

        adapter = new ArrayAdapter<ActApplyManagerInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1, results) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ActApplyManagerInfo info = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(info.name);
                ((TextView) view.findViewById(android.R.id.text2)).setText(info.phone);
                return view;
            }
        };
        binding.searchResultList.setAdapter(adapter);
        binding.searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActApplyManagerInfo info = results.get(position);
                UIHelper.startEditApplyInfoActivity(ActApplyUserSearchActivity.this, activityId, info.applyId, chargeAct, 1);
            }
        });
        binding.done.setOnClickListener(this);
        binding.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIHelper.hideInputMethod(binding.searchText);
                    search();
                    return true;
                }
                return false;
            }
        });
        binding.searchContTip.setVisibility(View.GONE);

        ActApplyManagerRequest request = new ActApplyManagerRequest();
        request.activity_id = activityId;
        request.costAct = chargeAct;
        request.start = 0;
        request.count = Integer.MAX_VALUE;
        request.setOnResponseListener(this);
        addRequest(request);
        request.execute(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() != 1 || response.getData() == null) {
            UIHelper.ToastErrorRequestMessage(this, response);
            return;
        }
        ActApplyManagerData data = (ActApplyManagerData) response.getData();
        applicants.clear();
        applicants.addAll(data.yifenzu);
        applicants.addAll(data.weifenzu);
        applicants.addAll(data.daishenhe);
        applicants.addAll(data.shenqingtuikuan);
        applicants.addAll(data.daifukuan);
        applicants.addAll(data.yituikuan);
        applicants.addAll(data.butongguo);
        applicants.addAll(data.othersCancel);
        search();
    }

    private void search() {
        String key = binding.searchText.getText().toString().trim();
        results.clear();
        if (StringUtils.notEmpty(key)) {
            for (ActApplyManagerInfo info : applicants) {
                if ((info.name != null && info.name.contains(key)) || (info.phone != null && info.phone.contains(key))) {
                    results.add(info);
                }
            }
        }
        binding.searchContTip.setVisibility(StringUtils.notEmpty(key) && results.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn || v == binding.done) {
            UIHelper.hideInputMethod(binding.searchText);
            finish();
        }
    }
}
