/*
 * A leaderboard header row that shows a rank, a portrait, a number and a name, and opens a user's
 * history record when tapped. It can only be built in code from a Context; setData fills the views
 * and stores the userId that the click handler later passes to
 * UIHelper.startHistoryRecordActivity. Before setData is called, userId is 0.
 */
package com.alrelin.ui.club.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;

public class ClubPageHeaderView extends RelativeLayout implements View.OnClickListener {

    private Context mcontext;
    private TextView ranking;
    private TextView number;
    private TextView name;
    private CircleImageView item_club_portrait;
    private RelativeLayout header_rl;
    private View inflate;
    private long userId;


    public ClubPageHeaderView(Context context) {
        super(context);
        this.mcontext = context;
        initView();

    }

    /**
     * The rank int is turned into text by concatenating it with an empty string, so a rank of 3
     * displays as "3". The userId stored here is what a later tap passes on.
     */
    public void setData(int ranking, String portrait ,String number ,String name, long userId)
    {
        this.userId = userId;
        this.ranking.setText("" + ranking);
        this.number.setText(""+number);
        this.name.setText(name);
        this.item_club_portrait.load80X80Image(portrait, 2);

    }

    private void initView() {
        // Inflating with this view as the root attaches the layout to it and returns this view
        // itself, so the lookups below search this header.
        inflate = LayoutInflater.from(mcontext).inflate(R.layout.header_leaderboard_club,this);

        // 俱乐部排行图标 或者 文字
        ranking  = (TextView) inflate.findViewById(R.id.item_club_name_ranking_header);
        // 俱乐部人数
        number = (TextView) inflate.findViewById(R.id.item_club_number);
        //俱乐部名称
        name = (TextView)  inflate.findViewById(R.id.item_club_name);
        item_club_portrait = (CircleImageView) inflate.findViewById(R.id.item_club_portrait);
        header_rl = (RelativeLayout) findViewById(R.id.header_rl);
        header_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_rl:
                // 跳转到个人中心
                UIHelper.startHistoryRecordActivity(mcontext, userId, null);
                break;

            default:
                break;
        }
    }
}
