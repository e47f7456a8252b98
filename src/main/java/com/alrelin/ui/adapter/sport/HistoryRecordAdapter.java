/*
 * Lists sport history as two kinds of rows. Summary rows, for RecordInfo with type 1, show a year
 * and a total distance. Record rows, for every other item, show time, distance, sport icon,
 * duration and pace or speed. getView maps each item to its layout through getItemViewType and
 * reuses recycled rows through holders kept in their tags. When the list belongs to the viewing
 * user, record rows also get a status label flagging unuploaded or disputed records, and tapping a
 * disputed one posts an appeal event on the bus.
 */
package com.alrelin.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringHandler;

import java.util.List;

public class HistoryRecordAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;
	private ViewHolder1 vh1;
	private ViewHolder2 vh2;

	/**
	 * Package-visible and shared with the caller; removeItem and setDatas change what getCount and
	 * getView read.
	 */
	List<Object> datas;


	private boolean isMyself;

	public HistoryRecordAdapter(Context ctx, List<Object> datas, boolean isMyself) {
		this.context = ctx;
		this.inflater = LayoutInflater.from(ctx);
		this.datas = datas;
		this.isMyself = isMyself;
	}

	/**
	 * Removes the item without notifying, so the caller must call notifyDataSetChanged afterwards;
	 * a null argument is ignored.
	 */
	public void removeItem(Object obj){

		if(obj == null) {
			return;
		}
		datas.remove(obj);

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

	/**
	 * Swaps in the given list reference, then refreshes the view.
	 */
	public void setDatas(List<Object> datas){
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Every item must be a RecordInfo; type 1 maps to the summary layout (0), and any other
		// type maps to the record layout (1).
		RecordInfo info = (RecordInfo) datas.get(position);
		if(info.type == 1){
			return 0;
		}else{
			return 1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final RecordInfo info = (RecordInfo) getItem(position);
		int viewType = getItemViewType(position);

		switch (viewType) {
			case 0 :
				if(null == convertView){
					vh1 = new ViewHolder1();
					convertView = inflater.inflate(R.layout.item_history_record_type1, parent, false);
					vh1.moon = (TextView) convertView.findViewById(R.id.tv_history_record_moon);
					vh1.totalDistance = (TextView) convertView.findViewById(R.id.tv_total_distance);
					convertView.setTag(vh1);
				}else{
					vh1 = (ViewHolder1) convertView.getTag();
				}

				vh1.totalDistance.setText(StringHandler.formatNumber(info.distance, true)+ context.getString(R.string.kilometre));
				vh1.moon.setText(info.year);
				break;

			case 1 :
				if(null == convertView){
					vh2 = new ViewHolder2();
					convertView = inflater.inflate(R.layout.item_history_record_type2, parent, false);
					vh2.time = (TextView) convertView.findViewById(R.id.tv_time);
					vh2.distance = (TextView) convertView.findViewById(R.id.tv_record_run_kilo);
					vh2.sportType = (ImageView) convertView.findViewById(R.id.iv_sport_type);
					vh2.ST = (TextView) convertView.findViewById(R.id.tv_record_speedtime);
					vh2.PT = (TextView) convertView.findViewById(R.id.tv_record_pertime);
					vh2.PTLogo = (ImageView) convertView.findViewById(R.id.iv_per_time);
					vh2.gongli = (TextView) convertView.findViewById(R.id.tv_gongli_run);
					vh2.status = (TextView) convertView.findViewById(R.id.status);
					// Fonts are set only when the row is first inflated, because recycled rows
					// keep them.
					UtilTool.setImpactFont(vh2.distance);
					UtilTool.setImpactFont(vh2.ST);
					UtilTool.setImpactFont(vh2.PT);

					convertView.setTag(vh2);
				}else{
					vh2 = (ViewHolder2) convertView.getTag();
				}
				vh2.time.setText(info.data);
				// Zero or negative distances show "0" instead of going through changeMetreToKm.
				if(info.distance > 0.0){
					vh2.distance.setText(DateTimeUtils.changeMetreToKm(info.distance));
				}else{
					vh2.distance.setText("0");
				}
				vh2.gongli.setText(R.string.kilometre);

				// Sport types other than 1, 2 and 3 leave the icon and pace views untouched, so a
				// recycled row keeps what it last showed.
				if(info.sportType == 1){
					vh2.sportType.setImageResource(R.drawable.record_run);
					vh2.PTLogo.setImageResource(R.drawable.pace);
					vh2.PT.setText(DateTimeUtils.getPace(info.averagePace));
				}else if(info.sportType == 3){
					vh2.sportType.setImageResource(R.drawable.record_ride);
					vh2.PTLogo.setImageResource(R.drawable.avg_time);
					// Multiplying by 3.6 turns metres per second into km/h; for example, 5 becomes
					// 18 km/h.
					vh2.PT.setText(StringHandler.formatNumber(info.averageSpeed * 3.6, false) + "km/h");
				}else if(info.sportType == 2){
					vh2.sportType.setImageResource(R.drawable.record_walk);
					vh2.PTLogo.setImageResource(R.drawable.pace);
					vh2.PT.setText(DateTimeUtils.getPace(info.averagePace));
				}
				vh2.ST.setText(info.totalTime);

				// Only the owner's list shows record status; for anyone else the status view is
				// left as it was.
				if (isMyself) {
					checkRecordStatus(vh2, info);
				}

				break;

			default:
				break;
		}

		return convertView;
	}


	private void checkRecordStatus(ViewHolder2 vh2, final RecordInfo info) {

		if (vh2 == null || info == null) {
			return;
		}
		// The label is hidden only when the record is uploaded (non-zero id) and not disputed.
		boolean b = (info.sportRecordID != 0 && !info.isArgue);
		// Clearing the listener first keeps a recycled row from holding on to the appeal handler
		// of an earlier disputed record.
		vh2.status.setOnClickListener(null);
		vh2.status.setVisibility(b ? View.GONE : View.VISIBLE);


		// A zero id means the record is not uploaded; this case takes precedence over isArgue and
		// gets no click handler.
		if(info.sportRecordID == 0) {
			vh2.status.setText(R.string.msg_unupload_record);
			vh2.status.setTextColor(context.getResources().getColor(R.color.color_ff7e56));
			vh2.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sport_upload, 0);
		}else if (info.isArgue) {
			vh2.status.setText(R.string.msg_argue_record);
			vh2.status.setTextColor(context.getResources().getColor(R.color.color_8e8e8e));
			vh2.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_problem_record, 0);
			vh2.status.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Hands the disputed record to bus subscribers instead of handling it here.
					BusProvider.getDefault().post(new BusEvent.AppealRecordEvent(info));
				}
			});
		}
	}

	/**
	 * Static holders keep the views of each layout, and each row's tag stores the holder that
	 * matches its type.
	 */
	static class ViewHolder1 {
		TextView moon;
		TextView totalDistance;
	}

	static class ViewHolder2 {
		TextView time;
		TextView distance;
		ImageView sportType;
		TextView ST;
		ImageView PTLogo;
		TextView PT;
		TextView gongli;
		TextView status;
	}

}
