/*
 * Feeds a ListView with survey targets, drawing each SurveyTargetInfo as a club row, an activity
 * row or a plain title row according to its type field. getView reuses recycled rows through a
 * holder kept in each row's tag, binds the info, and sets a click listener. The listener writes
 * the chosen club or activity into the hosting activity's surveyInfo before opening a user picker.
 * Rows whose processingSurveyID is non-zero show a status label and refuse selection with a toast.
 * The caller owns the list, which must hold only SurveyTargetInfo items with type 0, 1 or 2.
 */
package com.alrelin.ui.adapter.sign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.SurveyTargetInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.sign.SelectSurveyTargetActivity;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.List;

public class SurveyTargetAdapter extends BaseAdapter {

    /**
     * Kept as the concrete activity rather than a plain Context because click handlers write into
     * its surveyInfo field and launch screens from it.
     */
    private SelectSurveyTargetActivity context;
    private LayoutInflater inflater;
    /**
     * Declared as Object, but every item is cast to SurveyTargetInfo, so any other element fails
     * with ClassCastException in getItemViewType or getView.
     */
    private List<Object> datas;
    /**
     * These holder fields are overwritten on each getView call and only carry the holder of the
     * row being bound at that moment.
     */
    private ClubHolder clubHolder;
    private ActHolder actHolder;
    private TextHolder textHolder;

    public SurveyTargetAdapter(SelectSurveyTargetActivity context, List<Object> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, which limits item type values to 0, 1
        // and 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so the ListView only hands back a recycled row of
        // the same layout and the holder casts in getView match.
        return ((SurveyTargetInfo) datas.get(position)).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final SurveyTargetInfo info = (SurveyTargetInfo) getItem(position);
        int viewType = getItemViewType(position);

        // 0: club, 1: activity, 2: text title
        switch (viewType) {
            case 0:

                // convertView is null only when no recycled row of this type exists; the layout is
                // then inflated and its views are cached in the tag.
                if (convertView == null) {
                    clubHolder = new ClubHolder();
                    convertView = inflater.inflate(R.layout.select_survey_target_club_item, parent, false);
                    clubHolder.tv_Title = (TextView) convertView.findViewById(R.id.tv_club_name);
                    clubHolder.niv_Avatar = (NetImageView) convertView.findViewById(R.id.niv_club_cover);
                    clubHolder.iv_Level = (ImageView) convertView.findViewById(R.id.iv_club_level);
                    clubHolder.tv_SurveyStatus = (TextView) convertView.findViewById(R.id.tv_survey_status);
                    convertView.setTag(clubHolder);
                } else {
                    clubHolder = (ClubHolder) convertView.getTag();
                }

                clubHolder.niv_Avatar.load160X160Image(info.clubAvatar, 7);
                clubHolder.iv_Level.setImageResource(LevelUtil.getClubLevelResIdWithZero(info.clubLevel));

                clubHolder.tv_Title.setText(info.clubName);
                // The status label appears only while a survey is running for this club
                // (processingSurveyID not 0); GONE also removes the space it takes.
                clubHolder.tv_SurveyStatus.setVisibility(info.processingSurveyID != 0 ? View.VISIBLE : View.GONE);
                break;
            case 1:

                if (convertView == null) {
                    actHolder = new ActHolder();
                    convertView = inflater.inflate(R.layout.item_select_act_listview, parent, false);
                    actHolder.niv_Avatar = (NetImageView) convertView.findViewById(R.id.niv_cover);
                    actHolder.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
                    actHolder.tv_BeginTime = (TextView) convertView.findViewById(R.id.tv_time);
                    actHolder.tv_Status = (TextView) convertView.findViewById(R.id.tv_status);
                    actHolder.tv_ApplyCount = (TextView) convertView.findViewById(R.id.tv_apply_count);
                    actHolder.tv_SurveyStatus = (TextView) convertView.findViewById(R.id.tv_survey_status);
                    convertView.setTag(actHolder);
                } else {
                    actHolder = (ActHolder) convertView.getTag();
                }

                actHolder.niv_Avatar.load160X160Image(info.actAvatar, 7);
                actHolder.tv_Title.setText(info.actName);
                actHolder.tv_BeginTime.setText(DateTimeUtils.timeT8(info.beginTime));
                // Status 0 shows the applying text on a green background; any other value shows
                // the ended text on a gray one.
                if (info.status == 0) {
                    actHolder.tv_Status.setText(R.string.applying);
                    actHolder.tv_Status.setBackgroundResource(R.drawable.bg_green);
                } else {
                    actHolder.tv_Status.setText(R.string.has_end);
                    actHolder.tv_Status.setBackgroundResource(R.drawable.bg_gray);
                }
                // The count and the suffix are joined as strings; for example, 12 becomes "12"
                // followed by the signup text.
                actHolder.tv_ApplyCount.setText(info.applyPassCount + context.getResources().getString(R.string.signup));
                // Unlike club rows, activity rows set the status label text here explicitly.
                actHolder.tv_SurveyStatus.setText(R.string.survey_processing);
                actHolder.tv_SurveyStatus.setVisibility(info.processingSurveyID != 0 ? View.VISIBLE : View.GONE);
                break;
            case 2:

                if (convertView == null) {
                    textHolder = new TextHolder();
                    convertView = inflater.inflate(R.layout.select_survey_target_text_item, parent, false);
                    textHolder.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
                    convertView.setTag(textHolder);
                } else {
                    textHolder = (TextHolder) convertView.getTag();
                }

                textHolder.tv_Title.setText(info.title);
                break;
        }

        // A new listener is set on every bind, so a recycled row always acts on the info for its
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection only goes ahead when no survey is in progress for the target; title
                // rows (type 2) match neither branch and do nothing.
                if (info.processingSurveyID == 0) {
                    if (info.type == 0) {
                        // Type and id are written into the activity's shared surveyInfo before
                        // launching, so the next screen receives the selected target.
                        context.surveyInfo.type = 0;
                        context.surveyInfo.clubId = info.clubId;
                        UIHelper.startSelectClubUserActivity(context, context.surveyInfo);
                    } else if (info.type == 1) {
                        context.surveyInfo.type = 1;
                        context.surveyInfo.actId = info.actId;
                        UIHelper.startSelectUserActivity(context, 3, context.surveyInfo);
                    }
                } else {
                    UIHelper.ToastErrorMessage(context, R.string.survey_processing_tips);
                }
            }
        });

        return convertView;
    }

    /**
     * There is one holder per layout, and each row's tag stores the holder that matches its view
     * type.
     */
    class ClubHolder {
        NetImageView niv_Avatar;
        TextView tv_Title, tv_SurveyStatus;
        ImageView iv_Level;
    }

    class ActHolder {
        NetImageView niv_Avatar;
        TextView tv_Title, tv_BeginTime, tv_Status, tv_ApplyCount, tv_SurveyStatus;
    }

    class TextHolder {
        TextView tv_Title;
    }
}
