/*
 * Builds list rows that show hot activities. The factory claims only ActHotInfo records and
 * inflates the row layout. Its inner item finds its views once, sizes the cover to the screen
 * width and sets up click handlers, then fills the views each time a record is bound. The bound
 * record is kept on the item, so click listeners created once always act on whichever activity the
 * row shows at that moment.
 */
package com.alrelin.ui.act.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActHotInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class ActHotItemFactory extends AssemblyItemFactory<ActHotItemFactory.ActHotItem> {

	/**
	 * Read by the inner items both for the screen width and for resources inside onSetData, which
	 * has no Context parameter of its own.
	 */
	private Context context;
	
	public ActHotItemFactory(Context context){
		this.context = context;
	}
	
	
	@Override
	public boolean isTarget(Object data) {
		// This is the dispatch rule: only ActHotInfo instances are given to this item type.
		return data instanceof ActHotInfo;
	}

	@Override
	public ActHotItem createAssemblyItem(ViewGroup parent) {
		return new ActHotItem(R.layout.layout_item_act_hot, parent);
	}

	public class ActHotItem extends AssemblyItem<ActHotInfo> {
		private FrameLayout flActCover;
		private LinearLayout llClubInfo;
		private NetImageView ivActCover;
		private CircleImageView ivClubCover;
		private TextView tvClubName;
		private TextView tvActName;
		private TextView tvActTime;
		private TextView tvActTimeWeekend;
		private TextView tvActPlace;
		private TextView tvActCost;
		private TextView tvActCostMin;
		private TextView tv_act_statu;
		/**
		 * Set on every bind and read by the click listeners; it stays null until onSetData has run
		 * once.
		 */
		private ActHotInfo actInfo;
		/**
		 * The pixel size is computed once per item in onFindViews and reused on every bind to
		 * request a cover image of the same size.
		 */
		private int width;
		private int height;
		private DisplayImageOptions displayOptions;
		
		public ActHotItem(int layoutResId, ViewGroup parent) {
			super(layoutResId, parent);
		}

		@Override
		protected void onFindViews() {
			flActCover = (FrameLayout) findViewById(R.id.fl_act_cover);
			llClubInfo = (LinearLayout) findViewById(R.id.ll_club_info);
			ivActCover = (NetImageView) findViewById(R.id.iv_act_cover);
			ivClubCover = (CircleImageView) findViewById(R.id.iv_club_cover);
			tvClubName = (TextView) findViewById(R.id.tv_club_name);
			tvActName = (TextView) findViewById(R.id.tv_act_name);
			tvActTime = (TextView) findViewById(R.id.tv_act_time);
			tvActTimeWeekend = (TextView) findViewById(R.id.tv_act_time_weekend);
			tvActPlace = (TextView) findViewById(R.id.tv_act_place);
			tvActCost = (TextView) findViewById(R.id.tv_act_cost);
			tvActCostMin = (TextView) findViewById(R.id.tv_act_cost_min);
			tv_act_statu = (TextView) findViewById(R.id.tv_act_statu);
			// cover spans the screen width at a fixed aspect ratio
			width = UIHelper.getScreenPixWidth(context);
			// The height is 47% of the screen width, truncated; for example, a 1080 px width gives
			// 507.6, which becomes 507.
			height = (int) (UIHelper.getScreenPixWidth(context)*0.47);
			LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(width, height);
			flActCover.setLayoutParams(coverParams);
			// This changes the image view's existing params object, so the image matches the frame
			// sized just above.
			ViewGroup.LayoutParams layoutParams = ivActCover.getLayoutParams();
			layoutParams.width = width;
			layoutParams.height = height;
			// The options are built once per item rather than on every bind.
			displayOptions = getOption();
		}

		@Override
		protected void onConfigViews(final Context context) {
			llClubInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no club, or with club id 0, the tap does nothing.
					if(actInfo.clubInfo == null || actInfo.clubInfo.clubID == 0){
						return;
					}
					// Narrowed to int for startClubDetail.
					int clubId = (int) actInfo.clubInfo.clubID;
					UIHelper.startClubDetail(context, clubId);
				}
			});
			getItemView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A row whose detail URL is empty ignores taps.
					if(StringUtils.notEmpty(actInfo.detailUrl)){
						UIHelper.startActViewDetail(context, actInfo.activityID, actInfo.detailUrl);
					}
				}
			});
		}

		@Override
		protected void onSetData(int position, ActHotInfo data) {
			actInfo = data;
			ivActCover.loadCustomImage(data.cover, width, height, displayOptions);
			// When the logo is missing, INVISIBLE keeps the logo's space, and the name is cleared
			// so a recycled row does not show the previous club.
			if (data.clubInfo != null && StringUtils.notEmpty(data.clubInfo.logo)) {
				ivClubCover.setVisibility(View.VISIBLE);
				ivClubCover.load80X80Image(data.clubInfo.logo,0);
				tvClubName.setText(data.clubInfo.title);
			} else {
				ivClubCover.setVisibility(View.INVISIBLE);
				tvClubName.setText("");
			}
			
			// Status 1 shows the apply_close label and status 2 shows act_end_label; any other
			// value removes the badge with GONE.
			if(data.actStatus == 1){
				tv_act_statu.setVisibility(View.VISIBLE);
				tv_act_statu.setText(R.string.apply_close);
			}else if(data.actStatus == 2){
				tv_act_statu.setVisibility(View.VISIBLE);
				tv_act_statu.setText(R.string.act_end_label);
			}else {
				tv_act_statu.setVisibility(View.GONE);
			}
			tvActName.setText(data.title);
			String beginTime = DateTimeUtils.getTimeMMdd(data.beginTime);
			String endTime = DateTimeUtils.getTimeMMdd(data.endTime);
			// When both times format to the same MMdd text, the date is shown once; otherwise the
			// text is "begin-end".
			if (beginTime.equals(endTime)) {
				tvActTime.setText(beginTime);
			} else {
				tvActTime.setText(beginTime + "-" + endTime);
			}

			if (StringUtils.notEmpty(data.address)) {
				tvActPlace.setVisibility(View.VISIBLE);
				tvActPlace.setText(data.address);
			} else {
				// INVISIBLE, not GONE, keeps the place line's space in the layout.
				tvActPlace.setVisibility(View.INVISIBLE);
			}

			if (StringUtils.isEmpty(data.weekday)) {
				tvActTimeWeekend.setVisibility(View.GONE);
			} else {
				tvActTimeWeekend.setVisibility(View.VISIBLE);
				tvActTimeWeekend.setText(data.weekday);
				// Only this one weekday string gets the blue text and background; any other
				// non-empty weekday is styled green.
				if (data.weekday.equals("周日")) {
					tvActTimeWeekend.setTextColor(context.getResources().getColor(R.color.color_74b1fd));
					tvActTimeWeekend.setBackgroundResource(R.drawable.bg_2radius_74b1fd);
				} else {
					tvActTimeWeekend.setTextColor(context.getResources().getColor(R.color.font_green));
					tvActTimeWeekend.setBackgroundResource(R.drawable.bg_2radius_3dd1a5);
				}
			}

			// A cost of 0 shows the free label and hides the minimum marker. Above 0, more than
			// one ticket uses the string_money_min format and shows the marker, while a single
			// ticket uses string_money.
			if (data.cost == 0) {
				tvActCost.setVisibility(View.VISIBLE);
				tvActCost.setText(R.string.free);
				tvActCostMin.setVisibility(View.GONE);
			} else {
				if (data.ticketCount > 1) {
					tvActCost.setVisibility(View.VISIBLE);
					tvActCost.setText(StringHandler.getString(R.string.string_money_min, StringUtils.subZeroAndDot(data.cost)));
					tvActCostMin.setVisibility(View.VISIBLE);
				} else {
					tvActCost.setVisibility(View.VISIBLE);
					tvActCost.setText(StringHandler.getString(R.string.string_money, StringUtils.subZeroAndDot(data.cost)));
					tvActCostMin.setVisibility(View.GONE);
				}
			}
		}

		/**
		 * A loading placeholder is shown while the image loads, and the default banner when the
		 * URI is empty or loading fails. Images are cached in memory and on disk and decoded as
		 * RGB_565, which uses 2 bytes per pixel and has no alpha.
		 */
		private DisplayImageOptions getOption() {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.image_loading_rect)
					.showImageForEmptyUri(R.drawable.bg_banner_default)
					.showImageOnFail(R.drawable.bg_banner_default)
					.cacheInMemory(true).cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			return options;
		}
	}
}
