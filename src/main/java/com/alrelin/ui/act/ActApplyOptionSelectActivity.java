/*
 * Lists the choices passed as a comma-separated "options" extra and returns the tapped one. When
 * the adapter reports a selection, onItemSelect puts the text under "option", sets result code 1
 * and finishes. ActApplyActivity reads that result.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alrelin.R;
import com.alrelin.ui.act.adapter.ActOptionSelectItemAdapter;
import com.alrelin.ui.main.WJBaseActivity;

public class ActApplyOptionSelectActivity extends WJBaseActivity implements View.OnClickListener, ActOptionSelectItemAdapter.OnItemSelectListener {
    private ViewHolder holder;

    class ViewHolder {
        public ListView listView;
    }

    String[] options;
    ActOptionSelectItemAdapter adapter;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_apply_options_main);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String option = bundle.getString("options");
            // For example, "A,B,C" gives three rows; String.split keeps empty entries between
            // commas but drops trailing empty ones.
            options = option.split(",");
        }

        initTitleView();
        initView();
        adapter = new ActOptionSelectItemAdapter(this, options);
        holder.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        initEvents();
    }

    private void initEvents() {
        // Attached after the adapter is created in onCreate, so taps reach onItemSelect.
        adapter.setOnItemListener(this);
    }

    private void initView() {
        holder = new ViewHolder();
        holder.listView = (ListView) this.findViewById(R.id.optionList);
    }

    private void initTitleView() {
        immersiveActionBar.setLeftBtn(R.string.cancel, this);
        setTitleView(R.string.act_apply_title);
    }

    private void submit() {
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.submit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelect(String item, int index) {
        // Only the item text goes back to the caller; the index is not included.
        Bundle bundle = new Bundle();
        bundle.putString("option", item);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }
}
