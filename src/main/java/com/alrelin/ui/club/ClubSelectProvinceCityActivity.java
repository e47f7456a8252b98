/*
 * Lets the user pick a province and then a city from a list loaded by CityListRequest, both shown
 * in one ListView. A single adapter switches between the province level and the chosen province's
 * child cities. Back, from the key or the left button, returns from the city level to the province
 * level before it closes the screen. Tapping a city puts the province name and index and the city
 * name and id in the result under RESULT_CODE and finishes. The TYPE_OF_SELECT extra only picks
 * the title.
 */
package com.alrelin.ui.club;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.CityInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.activity.CityListRequest;
import com.alrelin.ui.main.WJBaseActivity;

import java.util.List;

public class ClubSelectProvinceCityActivity extends WJBaseActivity implements View.OnClickListener{

	/**
	 * Keys of the result extras, which CreateClubActivity reads back, plus the key of the incoming
	 * type extra.
	 */
	public static final String KEY_SELECTED_PROVINCE_STR = "selected_province_str",
			KEY_SELECTED_PROVINCE_INT = "selected_province_int",
			KEY_SELECTED_CITY_STR = "selected_city_str",
			KEY_SELECTED_CITY_INT = "selected_city_int",
			TYPE_OF_SELECT = "selectType";

	public static final int RESULT_CODE = 57;
	public static final int TYPE_HOMETOWN = 123;
	public static final int TYPE_LIVECITY = 321;

	private ListView lvProvince;
	private int mType;
	CityListRequest cityReq = new CityListRequest();
	private ProvinceListAdapter mProvinceListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_select_province_city);
		Intent intent = getIntent();
		if (intent != null) {
			// With no extra the value is 233, which matches neither TYPE constant, so
			// initTitleView falls to the default title.
			mType = intent.getIntExtra(TYPE_OF_SELECT, 233);
		}
		initTitleView();
		initView();
		initEvents();
		req();
	}

	private void req(){
		cityReq.setOnResponseListener(this);
		// Request type 1 is what onSuccess checks to recognise this response.
		cityReq.setRequestType(1);
		cityReq.executePost();
	}

	private void initView() {
		lvProvince = (ListView) findViewById(R.id.lv_province);
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// The adapter is set only when status and request type are both 1, so on any other
		// response the list stays empty.
		if(1 == response.getStatus() && response.getRequestType() == 1){
			List<CityInfo> data = (List<CityInfo>) response.getData();
			mProvinceListAdapter  = new ProvinceListAdapter(this, data);
			lvProvince.setAdapter(mProvinceListAdapter);
		}
	}

	public void goBack() {
		// At the city level one back step only returns to the provinces; the screen finishes only
		// from the province level or before data arrived.
		if (mProvinceListAdapter != null && mProvinceListAdapter.mIsProvince == false) {
			mProvinceListAdapter.mIsProvince = true;
			mProvinceListAdapter.notifyDataSetChanged();
			return;
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBack();
			return true;
		}

		// Only back is consumed; other keys get the default handling.
		return super.onKeyDown(keyCode, event);
	}

	private void initTitleView() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		switch (mType) {
		case TYPE_HOMETOWN:
			setTitleView(R.string.title_hometown);
			break;
		case TYPE_LIVECITY:
			setTitleView(R.string.data_curcity);
			break;
		default:
			setTitleView(R.string.select_loc);
			break;
		}
	}

	private void initEvents() {

	}

	private class ProvinceListAdapter extends BaseAdapter{

		private Context mContext;
		private List<CityInfo> cities;
		/**
		 * True shows the top-level list, false shows the children of
		 * cities.get(mSelectProvinceIndex).
		 */
		public boolean mIsProvince = true;
		/**
		 * Index of the tapped province, meaningful only while mIsProvince is false.
		 */
		private int mSelectProvinceIndex = 0;

		public ProvinceListAdapter(Context context, List<CityInfo> cities) {
			this.mContext = context;
			this.cities = cities;
		}

		@Override
		public int getCount() {
			// The count follows the mode: at the province level it is the size of cities, at the
			// city level the size of the selected province's child list.
			return  mIsProvince ? this.cities.size() : cities.get(mSelectProvinceIndex).getChilds().size();
		}

		@Override
		public Object getItem(int position) {
			return mIsProvince ? cities.get(position) : cities.get(mSelectProvinceIndex).getChilds().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			LayoutInflater lif = LayoutInflater.from(mContext);
			View view = convertView;
			if (view == null) {
				// The tag caches the name view so that recycled rows skip the lookup.
				view = lif.inflate(R.layout.layout_select_province_city_item, null);
				// the tag holds the item's name view
				view.setTag((TextView) view.findViewById(R.id.item_name));
			}
			CityInfo city = (CityInfo) getItem(position);
			((TextView) view.getTag()).setText(city.getName());
			// A new listener is set on every bind because it captures position, so a recycled row
			// must not keep a listener for another row.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The first tap only switches to the city level and redraws the list; the next
					// tap picks a city.
					if (mIsProvince) {
						mIsProvince = false;
						mSelectProvinceIndex = position;
						notifyDataSetChanged();
						return;
					}
					Intent intent = new Intent();
					intent.putExtra(KEY_SELECTED_PROVINCE_STR, cities.get(mSelectProvinceIndex).getName());
					intent.putExtra(KEY_SELECTED_PROVINCE_INT, mSelectProvinceIndex);
					intent.putExtra(KEY_SELECTED_CITY_STR, cities.get(mSelectProvinceIndex).getChilds().get(position).getName());
					intent.putExtra(KEY_SELECTED_CITY_INT, cities.get(mSelectProvinceIndex).getChilds().get(position).getId());
					// The custom RESULT_CODE, not RESULT_OK, is what the caller matches in its
					// onActivityResult.
					setResult(RESULT_CODE, intent);
					finish();
				}
			});

			return view;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			goBack();
			break;
		default:break;
		}
	}
}
