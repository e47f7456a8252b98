/*
 * Shows a list of tags for the type passed in the launching intent and lets the user select them.
 * The user can also create their own tag, and the selected tags go back to the caller when the
 * screen is left. onCreate reads the type and any preselected tags, then sends a list request.
 * Both that request and the create-tag request report back through onSuccess and onFailure, which
 * tell them apart by request type. Taps and created tags set the select flag on the adapter's Tag
 * objects, and onBackPressed collects every flagged tag into the result intent.
 */
package com.alrelin.ui.space;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.userinfo.CreateTagRequest;
import com.alrelin.api.http.request.userinfo.TagListRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.adapter.WJBaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TagListActivity extends WJBaseActivity implements
        View.OnClickListener {

    public static final String EXTRA_TAG = "tag";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_TAG_TYPE = "tag_type";

    private TextView btnAddTag;
    private ListView listSport;
    private SportAdapter  mSportAdapter;

    /**
     * Serves as the request code for the add-tag screen and as the request type of the create-tag
     * call, so one constant routes both onActivityResult and onSuccess.
     */
    private static final int sREQUEST_TAG = 1;
    /**
     * Request type of the list call, checked in onSuccess to tell its response from a create-tag
     * response.
     */
    private static final int sREQUEST_LIST = 2;

    private CreateTagRequest mCreateTagRequest;
    private TagListRequest mTagListRequest;

    /**
     * Handed to the adapter at construction; later reads and writes go through
     * mSportAdapter.getDatas().
     */
    private List<Tag> mTags = new ArrayList<Tag>();

    private int mType = 0;
    private ArrayList<Tag> preSelectTags;
    /**
     * Starts true and is set false only for type 1, which makes item taps and newly created tags
     * clear the other selections.
     */
    private boolean multiChoice = true;

    public TagListActivity() {
        // Built here but configured and sent only in onCreate, once the type is known.
        mTagListRequest = new TagListRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a type extra the activity finishes before setContentView, and the return keeps
        // the view setup and request below from running.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_TAG_TYPE)) {
            mType = getIntent().getIntExtra(EXTRA_TAG_TYPE, 0);
            preSelectTags = getIntent().getParcelableArrayListExtra(EXTRA_TAGS);

            // career tags (type 1) allow only a single selection
            multiChoice = !(mType == 1);
        } else {
            finish();
            return;
        }
        setContentView(R.layout.activity_tag_list);

        initTitleView();

        initViews();
        initEvents();

        // Its response arrives in onSuccess with request type sREQUEST_LIST and is appended to the
        // adapter.
        mTagListRequest.setOnResponseListener(this);
        mTagListRequest.setRequestType(sREQUEST_LIST);
        mTagListRequest.setType(mType);
        mTagListRequest.setSelectTags(preSelectTags);
        mTagListRequest.execute(true);
    }

    private void initTitleView() {
        this.immersiveActionBar.setDisplayHomeAsUp(this);
    }

    private void initViews() {
        btnAddTag = (TextView) findViewById(R.id.btn_add_tag);
        listSport = (ListView) findViewById(R.id.list_sport);

        // An unknown type leaves both at 0, so the title bar and the button hint are left as the
        // layout defines them.
        int titleRes = 0, addTagRes = 0;
        switch (mType) {
            case 2:
                titleRes = R.string.title_sport;
                addTagRes = R.string.action_add_my_own_tag;
                break;
            case 1:
                titleRes = R.string.title_career;
                addTagRes = R.string.action_add_my_own_career_tag;
                break;
            case 3:
                titleRes = R.string.title_footprint;
                addTagRes = R.string.action_add_my_own_tag;
                break;
            default:
                titleRes = 0;
                addTagRes = 0;
                break;
        }
        if (titleRes != 0) {
            immersiveActionBar.setTitleBar(titleRes);
        }
        if (addTagRes != 0) {
            btnAddTag.setHint(addTagRes);
        }

        mSportAdapter = new SportAdapter(this, mTags);
        listSport.setAdapter(mSportAdapter);
    }

    private void initEvents() {
        btnAddTag.setOnClickListener(this);
        listSport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tag item = mSportAdapter.getItem(position);
                // In single-choice mode every flag is cleared first, then the tapped item is
                // toggled. Tapping an already selected item therefore leaves it selected: its flag
                // goes true to false in the loop, then back to true below.
                if (!multiChoice) {
                    for (Tag tag : mSportAdapter.getDatas()) {
                        tag.select = false;
                    }
                }
                item.select = !item.select;
                mSportAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_tag:
                // The add-tag screen is expected to return the typed name under EXTRA_TAG.
                UIHelper.startClubAddTag(this, sREQUEST_TAG, mType);
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For type 1, any OK result is passed straight back as this activity's result, whatever
        // its request code, and the screen closes, so createOwnTag is never reached for that type.
        if (mType == 1 && RESULT_OK == resultCode) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == sREQUEST_TAG && data != null) {
			createOwnTag(data.getStringExtra(EXTRA_TAG));
		}
    }

    private void createOwnTag(String tag) {
        // Null, empty and whitespace-only names are ignored and no request is sent.
        if (tag == null || StringUtils.isEmpty(tag.trim())) {
            return;
        }
        // Created once and reused; only type and name change between calls.
        if (mCreateTagRequest == null) {
            mCreateTagRequest = new CreateTagRequest();
            mCreateTagRequest.setOnResponseListener(this);
            mCreateTagRequest.setRequestType(sREQUEST_TAG);
        }
        mCreateTagRequest.setType(mType);
        mCreateTagRequest.setName(tag);
        mCreateTagRequest.executePost(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // The create-tag and list calls share this callback, so the request type decides which
        // branch runs.
        if (response.getRequestType() == sREQUEST_TAG) {
            if (response.getStatus() != 1) {
                UIHelper.ToastErrorMessage(this, R.string.msg_fail_create_tag);
            } else {
                Tag data = (Tag) response.getData();
                // The new tag is shown as selected. In single-choice mode the existing flags are
                // cleared first, so it becomes the only selection, and it is inserted at the top
                // of the list.
                data.select = true;
                if (!multiChoice) {
                    Iterator<Tag> iterator = mSportAdapter.getDatas().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().select = false;
                    }
                }
                mSportAdapter.getDatas().add(0, data);
                mSportAdapter.notifyDataSetChanged();
            }
        } else if (response.getRequestType() == sREQUEST_LIST) {
            if (response.getStatus() != 1) {
                UIHelper.ToastErrorMessage(this, response.getError_msg());
            } else {
                ArrayList<Tag>  data = (ArrayList<Tag>) response.getData();
                // The server list is appended to whatever the adapter already holds rather than
                // replacing it.
                mSportAdapter.addDatas((data));
                mSportAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        // The progress dialog is dismissed here because only the list-request failure goes on to
        // the base handler; a create-tag failure shows its own message instead.
        if (response.isShowProgress()) {
            dialog.dismiss();
        }
        if (response.getRequestType() == sREQUEST_TAG) {
            UIHelper.ToastErrorMessage(this, R.string.msg_fail_create_tag);
        } else {
            super.onFailure(response);
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // setResult keeps this Intent object, so the extra added below still reaches the caller
        // when super.onBackPressed finishes the activity.
        setResult(RESULT_OK, data);

        ArrayList<Tag> result = new ArrayList<>();
        // Tags are collected in adapter order. If nothing is selected the list is empty, and the
        // result code is still RESULT_OK.
        for (Tag tag : mSportAdapter.getDatas()) {
            if (tag.select) {
                result.add(tag);
            }
        }
        data.putParcelableArrayListExtra(EXTRA_TAGS, result);

        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is routed through onBackPressed so the selected tags are still returned; other
        // keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    class SportAdapter extends WJBaseAdapter<Tag, SportViewHolder> {

        public SportAdapter(Context context, List<Tag> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.item_simple_item_select;
        }

        @Override
        protected SportViewHolder initViewHolder(View view) {
            return new SportViewHolder(view);
        }

        @Override
        protected void bindData2View(Tag item, SportViewHolder holder, int position) {
            holder.tvItemName.setText(item.name);
            // A selected row shows the check icon and bold text; an unselected row hides the icon
            // entirely (GONE) and uses normal weight.
            if (item.select) {
                holder.ivSelectIcon.setVisibility(View.VISIBLE);
                holder.tvItemName.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            } else {
                holder.ivSelectIcon.setVisibility(View.GONE);
                holder.tvItemName.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            }
        }
    }

    /**
     * Holds the row's views so they are looked up once per inflated row, when bindData2View runs.
     */
    static class SportViewHolder {
        public final TextView tvItemName;
        public final View itemView;
        public final ImageView ivSelectIcon;

        public SportViewHolder(View itemView) {
            this.itemView = itemView;
            tvItemName = (TextView) itemView.findViewById(R.id.tv_name);
            ivSelectIcon = (ImageView) itemView.findViewById(R.id.iv_select_icon);
        }
    }
}
