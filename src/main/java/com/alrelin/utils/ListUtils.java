/*
 * Helpers for contact lists and for lists split into groups. convert and buildArrayList split
 * items into fixed-size groups, topping up the last existing group first. addLetterToDataAndSort
 * builds an alphabetic contact list. It converts each nick to pinyin with getPinyin, adds one
 * letter header per initial found and moves contacts whose initial is not in indexStr into a
 * leading "#" group. It then sorts with sortByABC and stores the header count in
 * ContactFragment.letterCount.
 */
package com.alrelin.utils;

import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.ui.main.fragment.ContactFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ListUtils {

	// 用于判断数据长度，防止空指针
	public static int getSize(List<?> list) {
		return list == null ? 0 : list.size();
	}

	/**
	 * 先用新列表的数据填满最后一组，剩余的数据再按一组大小分组添加。
	 * 
	 * @param data
	 *            已分组的数据
	 * @param newList
	 *            新列表
	 * @param groupSize
	 *            一组大小
	 * @return 添加了新列表后的分组数据
	 */
	public static <T, TList extends List<T>> List<TList> convert(
			List<TList> data, List<T> newList, int groupSize) {
		// Both data and newList are changed in place: the last group grows, and the moved items
		// are removed from the front of newList. Example: groupSize 3, data [[a,b]] and newList
		// [c,d,e,f] give [[a,b,c],[d,e,f]] and leave newList as [d,e,f].
		if (data.size() > 0) {
			List<T> lastGroup = data.get(data.size() - 1);
			// 最后一组还能放下的数量
			int toLength = groupSize - lastGroup.size();
			// A full or overfull last group gives toLength 0 or less, so nothing is moved into it.
			if (toLength >= newList.size()) {
				toLength = newList.size();
			}
			// 添加相应大小
			if (toLength > 0) {
				lastGroup.addAll(newList.subList(0, toLength));
				while (toLength-- > 0) {
					newList.remove(0);
				}
			}
		}
		if (newList.size() > 0) {
			data.addAll((List) buildArrayList(newList, groupSize));
		}
		return data;
	}

	// 创建组
	public static <T> List<List<T>> buildArrayList(final List<T> list,
			final int groupSize) {
		// groupSize must be above 0, because 0 throws on the division. Each group is a copy, so
		// later changes to list do not reach it. Example: 7 items with size 3 give groups of 3, 3
		// and 1.
		final List<List<T>> answer = new ArrayList<List<T>>(list.size()
				/ groupSize + 1);
		for (int start = 0; start < list.size(); start += groupSize) {
			answer.add(new ArrayList<T>(list.subList(start,
					Math.min(start + groupSize, list.size()))));
		}
		return answer;
	}

	/**
	 * 列表显示加入字母和排序
	 * 
	 * @param data
	 * @return
	 */
	public static ArrayList<Object> addLetterToDataAndSort(
			ArrayList<Object> data) {
		// scan stays the full index. pendingLetters loses each letter once its header is made, so
		// each letter gets one header.
		ArrayList<String> scan = new ArrayList<String>();
		ArrayList<String> pendingLetters = new ArrayList<String>();
		for (String in : indexStr) {
			scan.add(in);
			pendingLetters.add(in);
		}

		ArrayList<Object> addCheckedData = new ArrayList<Object>();
		ArrayList<Object> addRemove = new ArrayList<Object>();
		// Sentinel header for the "#" group. addRemove counts as holding contacts only when its
		// size is above 1.
		addRemove.add(new LinkmanInfo("#"));
		LinkmanInfo info;
		for (Object in : data) {
			info = (LinkmanInfo) in;
			String nick = info.nick;
			if (info == null || StringUtils.isEmpty(nick)) {
				continue;
			}
			if (!StringUtils.isEmpty(getPinyin(nick))
					&& getPinyin(nick).length() > 0) {
				// The initial is the first character of the pinyin, upper-cased. A nick that
				// starts with a non-Chinese character keeps that character, so "bob" gives "B".
				String pinyin = getPinyin(((LinkmanInfo) in).nick).substring(0,
						1).toLowerCase(Locale.ROOT).toUpperCase(
						Locale.ROOT);
				// Initials outside "#" and A–Z, such as digits, collect in addRemove for the
				// leading "#" group.
				if (scan.contains(pinyin) == false) {
					addRemove.add(in);
				}

				if (pendingLetters.contains(pinyin)) {
					pendingLetters.remove(pinyin);
					info = new LinkmanInfo(pinyin);
					addCheckedData.add(info);
				}
			}
		}

		data.removeAll(addRemove);
		// Counts one per letter header, plus one for the "#" group when it holds contacts.
		ContactFragment.letterCount = addCheckedData.size()
				+ (addRemove.size() > 1 ? 1 : 0);

		data.addAll(addCheckedData);

		sortByABC(data);

		// The "#" group is added after sorting, so it stays at the top with its sentinel first.
		if (addRemove.size() > 1) {
			data.addAll(0, addRemove);
		}

		return data;
	}

	/**
	 * 对列表进行排序
	 * 
	 * @param data
	 */
	private static void sortByABC(ArrayList<Object> data) {
		// Orders entries by the case-insensitive pinyin of nick, with a null nick counting as
		// empty, and returns only -1, 0 or 1.
		Collections.sort(data, new Comparator<Object>() {
			@Override
			public int compare(Object lhs, Object rhs) {
				String lNick = ((LinkmanInfo) lhs).nick;
				String rNick = ((LinkmanInfo) rhs).nick;
				String lOrder = getPinyin(lNick == null ? "" : lNick);
				String rOrder = getPinyin(rNick == null ? "" : rNick);
				if (lOrder.compareToIgnoreCase(rOrder) > 0) {
					return 1;
				} else if (lOrder.compareToIgnoreCase(rOrder) == 0) {
					return 0;
				}

				return -1;
			}

		});
	}

	/**
	 * 获取拼音字符串
	 * 
	 * @param inputString
	 * @return
	 */
	private static String getPinyin(String inputString) {
		// Each character in U+4E00–U+9FFF becomes its first pinyin reading, in lowercase and
		// without tone. Other characters pass through, so "Bob1" returns "Bob1". A null reading or
		// a format error returns the whole input unchanged.
		char[] input = inputString.toCharArray();
		String[] output = { "" };
		StringBuffer output2 = new StringBuffer();

		try {
			for (int i = 0; i < input.length; i++) {
				// 汉字转换为拼音，其他字符直接连接
				if (String.valueOf(input[i]).matches("^[\u4e00-\u9fff]+$")) {
					HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
					format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
					format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

					output = PinyinHelper.toHanyuPinyinStringArray(input[i],
							format);
					if (output == null) {
						return inputString;
					}
					if (output.length > 0) {
						output2.append(output[0]);
					}
				} else {
					output2.append(input[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
			return inputString;
		}

		return output2.toString();
	}

	private static String[] indexStr = { "#", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z", };

}
