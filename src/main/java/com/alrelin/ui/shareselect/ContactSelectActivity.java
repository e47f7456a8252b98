/*
 * Shows a pick list of cached contacts (type 1) or club members (type 6) with a search row on top
 * and a touchable A–Z bar beside it. Tapping a LinkmanInfo row returns its userID and closes the
 * screen. For club members, onCreate first adds one single-letter header row per initial and sorts
 * the list by pinyin. initSelector then maps each letter to the position of its header row, and
 * the letter bar's touch handler uses that map to scroll. The search row opens another screen
 * whose result is passed straight back to the caller.
 */
package com.alrelin.ui.shareselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.api.http.request.linkman.LinkmanRequest;
import com.alrelin.ui.adapter.ShareSelectAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 选择通讯录
 * 
 */
@SuppressLint("InflateParams")
public class ContactSelectActivity extends WJBaseActivity implements OnClickListener{

	/**
	 * Shared with the adapter, so reordering it here reorders the rows shown; for type 6 it also
	 * holds the header rows built by addLetterToDataAndSort.
	 */
	private ArrayList<Object> arrayList = new ArrayList<Object>();//联系人的Json类
	private LinkmanRequest req;
	/**
	 * Letter to adapter position of that letter's header row; "#" is always mapped to -1 so that,
	 * after adding the header count, it scrolls to the very top.
	 */
	private HashMap<String, Integer> selector = new HashMap<String, Integer>();
	/**
	 * Order matters: the touch handler turns a slot index into a letter, and initSelector scans it
	 * forward.
	 */
	private String[] indexStr = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };

	// UI
	/** 字母索引栏 */
	private LinearLayout letterIndex;
	private TextView tv_show;
	private ListView contactListView;

	private View headerView;

	/**
	 * Header rows added for type 6, plus one when a "#" group exists.
	 */
	private int letterCount;

	/**
	 * From the "type" extra, default 0; any value other than 1 or 6 leaves tableList null and
	 * shows an empty list.
	 */
	private int mType;

	private ShareSelectAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_contact);

		// Must run first, because everything after it uses the views it looks up.
		initialize();

		Intent intent = getIntent();
		if (intent != null){
			mType = intent.getIntExtra("type", 0);
		}

		initTilte();
		
		TableList tableList = null;

		if (mType == 1) {
			req = new LinkmanRequest();
			tableList = req.loadCache(0);//加载本地缓存的联系人数据
		}else if (mType == 6){
			tableList = ClubMemberListRequest.loadCache();
		}


		if (tableList!=null) {
			arrayList.clear();
			//得到全部数据
			arrayList.addAll((ArrayList) tableList.getArrayList());
			// Contacts are neither sorted nor given header rows here, so the index only finds
			// one-character nicks already present in the cache.
			if (mType == 1){
				//做顺序索引
				initSelector(arrayList);
				mAdapter = new ShareSelectAdapter(this, arrayList, 1);
				contactListView.setAdapter(mAdapter);
			}else if (mType == 6){

				// Must come before initSelector, whose positions refer to the sorted list.
				addLetterToDataAndSort();
				//做顺序索引
				initSelector(arrayList);
				mAdapter = new ShareSelectAdapter(this, arrayList, 6);

				contactListView.setAdapter(mAdapter);
			}
			//初始化事件
			initWidgetEvent();

			letterIndex.setVisibility(LinearLayout.VISIBLE);
			//字母表
			getIndexView();

		}else {
			// Empty adapter so the search header still shows; the letter bar is hidden.
			mAdapter = new ShareSelectAdapter(this, arrayList, 1);
			contactListView.setAdapter(mAdapter);
			letterIndex.setVisibility(LinearLayout.GONE);
		}
	}

	private void initTilte() {
		if (mType == 1){
			immersiveActionBar.setTitleBar(R.string.title_activity_select_contact);
		}else if (mType == 6){
			immersiveActionBar.setTitleBar(R.string.title_activity_select_club_members);

		}
		immersiveActionBar.setDisplayHomeAsUp(this);
	}

	private void initialize() {
		immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		letterIndex = (LinearLayout) findViewById(R.id.letter_index);
		contactListView = (ListView) findViewById(R.id.my_contact_listview);
		tv_show = (TextView) findViewById(R.id.letter_float);
		headerView = LayoutInflater.from(this).inflate(
				R.layout.listitem_item_header_searchview, null);
		contactListView.addHeaderView(headerView);

		View searchView = headerView.findViewById(R.id.searchLayout);
		searchView.setOnClickListener(this);
	}

	private void initWidgetEvent() {
		View searchView = headerView.findViewById(R.id.searchLayout);
		searchView.setOnClickListener(this);

		contactListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int mposition, long id) {

				// The search header takes list slot 0, so it is subtracted; tapping the header
				// gives -1 and is ignored.
				int position = mposition - contactListView.getHeaderViewsCount();

				if (position >= 0 && position < mAdapter.getCount()){
					Object  item = mAdapter.getItem(position);

					if (item instanceof LinkmanInfo){
						LinkmanInfo selectUser = (LinkmanInfo) item;
						Intent i = new Intent();
						i.putExtra("ID", selectUser.userID);
						// The result type is 1 even when listing club members.
						i.putExtra("type", 1);
						setResult(Activity.RESULT_OK, i);
						finish();
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.left_btn) {
			goBack();
		} else if (id == R.id.searchLayout){
			UIHelper.startSearchOtherActivity(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the search screen's result code and data back unchanged, then closes.
		setResult(resultCode, data);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void goBack() {
		finish();
	}

	private void getIndexView() {

		DisplayMetrics dm = new DisplayMetrics();//取得屏幕的大小
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each letter gets an equal share of the screen minus 160dp; e.g. a 1920px screen where
		// dipToPx gives 480 yields (1920-480)/27 = 53px per letter.
		final int height = (dm.heightPixels - UIHelper.dipToPx(this, 160)) / indexStr.length;

		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
		for (int i = 0; i < indexStr.length; i++) {
			TextView tv = new TextView(this);
			tv.setLayoutParams(param);
			tv.setText(indexStr[i]);
			tv.setPadding(10, 0, 10, 0);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
			tv.setTextColor(getResources().getColor(R.color.font_desc));
			letterIndex.addView(tv);
		}
		letterIndex.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (selector == null) {
					return true;
				}
				// With 53px rows, a touch at y=120 gives index 2, which is "B".
				int index = (int) (event.getY() / height);
				if (index > -1 && index < indexStr.length) {// 防止越界
					String key = indexStr[index];
					tv_show.setVisibility(View.VISIBLE);
					tv_show.setText(key);
					if (selector.containsKey(key)) {
						int pos = selector.get(key);
						// Adapter positions exclude the search header, so its count is added; "#"
						// at -1 plus one header lands on slot 0.
						if (contactListView.getHeaderViewsCount() > 0) {// ListView有标题栏时加上标题栏的数量
							contactListView.setSelectionFromTop(
									pos + contactListView.getHeaderViewsCount(),
									0);
						} else {
							contactListView.setSelectionFromTop(pos, 0);
						}

					}
				}
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						letterIndex
								.setBackgroundResource(R.color.color_11606060);
						break;
					case MotionEvent.ACTION_UP:
						letterIndex
								.setBackgroundResource(R.color.color_00000000);
						tv_show.setVisibility(View.GONE);
						break;
				}
				return true;
			}
		});
	}


	/**
	 * 将姓名的首字母作为ListItem输入到Data中同时根据首字母数组排序
	 */
	private void addLetterToDataAndSort() {
		// a_nameList only tests whether an initial is a letter; b_nameList shrinks as letters are
		// used, so each letter gets one header row.
		ArrayList<String> a_nameList = new ArrayList<String>();// 保存字母的列表
		ArrayList<String> b_nameList = new ArrayList<String>();// 保存字母的列表
		for (String value : indexStr) {
			a_nameList.add(value);
			b_nameList.add(value);
		}

		ArrayList<LinkmanInfo> newLinkmanArray = new ArrayList<LinkmanInfo>();//新集合 用来保存字母
		ArrayList<LinkmanInfo> newTopLinkmanArray = new ArrayList<LinkmanInfo>();//新集合 用来保存#号及非字母开头的项

		newTopLinkmanArray.add(new LinkmanInfo(indexStr[0]));

		//循环集合 判断首字母是否相同
		for (Object object_one : arrayList) {
			LinkmanInfo linkman = (LinkmanInfo) object_one;
			String name = linkman.nick;
			if (linkman != null && !StringUtils.isEmpty(name)) {
				//判断字段转换拼音后是否为空
				if (StringUtils.isEmpty(getPinyin(name)) || !(getPinyin(name).length() > 0)) {
					continue;
				}
			} else {
				continue;
			}
			// First pinyin character, upper-cased; e.g. "张三" gives "zhangsan" and then "Z", while
			// "1abc" gives "1".
			String str = getPinyin(((LinkmanInfo) object_one).nick).substring(0, 1)
					.toLowerCase(Locale.ROOT).toUpperCase(Locale.ROOT);
			//过滤非字母开头的项
			if (!a_nameList.contains(str)) {
				// Names that don't start with a letter go to the top group.
				newTopLinkmanArray.add((LinkmanInfo) object_one);
			}
			// 判断字母集合是否包含该字母，
			if (b_nameList.contains(str)) {
				b_nameList.remove(str);// 若是包含，则从集合中删除
				// 然后将字母加入到数组中
				newLinkmanArray.add(new LinkmanInfo(str));
			}
		}

		// Takes the non-letter names out before sorting so they don't mix with lettered ones; the
		// "#" row was never in the list.
		arrayList.removeAll(newTopLinkmanArray);
		letterCount = newLinkmanArray.size() + (newTopLinkmanArray.size()>1?1:0);
		arrayList.addAll(newLinkmanArray);//添加字母

		// data按字母排序
		sortByABC();

		// The top group holds only the "#" row unless some name failed the letter test, so "#"
		// appears only when such names exist.
		if (newTopLinkmanArray.size()>1){
			arrayList.addAll(0,newTopLinkmanArray);
		}
	}

	/**
	 * 按中文字符串进行排序
	 */
	public void sortByABC() {
		// data按字母排序
		Collections.sort(arrayList, new Comparator<Object>() {
			@Override
			public int compare(Object entry1, Object entry2) {
				// Header row "A" sorts before "anna" because the shorter string is a prefix, so
				// each header lands just above its names.
				String str1 = getPinyin(((LinkmanInfo) entry1).nick);
				String str2 = getPinyin(((LinkmanInfo) entry2).nick);
				if (str1.compareToIgnoreCase(str2) > 0) {
					return 1;
				} else if (str1.compareToIgnoreCase(str2) == 0) {
					return 0;
				} else {
					return -1;
				}
			}
		});
	}

	/**
	 * 汉字转换成拼音的方法
	 *
	 * @param inputString 汉字字符串
	 * @return 转换后的拼音字符串
	 */
	public String getPinyin(String inputString) {
		HanyuPinyinOutputFormat format = null;
		String[] output = new String[1]; // 用来保存转换后的拼音
		// 用来保存转换后的汉字拼音字符串
		StringBuffer stringBuffer = new StringBuffer();
		char[] input = inputString.toCharArray();
		try {
			for (int i = 0, len = input.length; i < len; i++) {
				char currentChar = input[i];
				// Tests one character against the CJK Unified Ideographs range; any other
				// character is copied as is.
				if (String.valueOf(currentChar).matches("^[\u4e00-\u9fff]+$")) {
					// 定义转换拼音的格式
					format = new HanyuPinyinOutputFormat();
					// 小写输出
					format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
					// 不带声调 例：「啊」 -> 「a」
					format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
					// When a character has several readings, only the first (output[0]) is kept.
					output = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
					if (output == null)
						return inputString;
					if (output.length > 0)
						stringBuffer.append(output[0]);
				} else {
					stringBuffer.append(String.valueOf(currentChar));
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
			return inputString;
		}
		return stringBuffer.toString();
	}

	/**
	 * 建立字母到列表中字母项位置的索引
	 */
	private void initSelector(ArrayList<Object> phoneList) {
		if (phoneList != null && phoneList.size() > 0) {
			selector.clear();
			selector.put(indexStr[0], -1);
			int lenght = indexStr.length;
			int size = phoneList.size();

			// j is the next letter to look for, starting after "#"; the list is sorted, so headers
			// come in ascending order and each search resumes after the last match.
			for (int i = 0, j = 1; i < size; i++) {
				String phonestr = ((LinkmanInfo) phoneList.get(i)).nick;
				int charLength = phonestr.length();
				// Any one-character nick counts, so a contact whose nick is exactly "B" is also
				// matched.
				if (charLength == 1) {
					// 从上次匹配位置之后查找该字母，未找到时保持原位置
					int next = j;
					for (; j < lenght; j++) {
						if (phonestr.equals(indexStr[j])) {
							selector.put(indexStr[j], i);
							next = j + 1;
							break;
						}
					}
					// When no letter matches, as with a one-character Chinese nick, j goes back to
					// where it was, so later letters can still be found; e.g. with headers A and
					// C, A sets j to 2 and C is found at 3.
					j = next;
				}
			}
		}
	}

}
