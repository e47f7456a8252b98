/*
 * Holds a fixed set of bracketed emoticon tags, maps each to a raw drawable resource, and turns
 * occurrences of those tags in text into inline image spans. The static array gives the order in
 * which tags are shown in a picker. The static map looks up resource ids and is the source of the
 * match pattern. Each instance compiles one alternation regex from the map keys in its
 * constructor; getTags, tagToResId and the two parseText overloads then read that state without
 * changing it.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Spannable;
import android.text.Spanned;

import androidx.collection.ArrayMap;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.moments.VerticalImageSpan;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionParser {
	/**
	 * Display order: each block of 21 entries ends with [删除], and the last block has 20, so the
	 * delete tag closes every block. Entries may repeat here, and an entry missing from
	 * faceCodeMap would get 0 from tagToResId.
	 */
	private static final String[] faceCodePannel = {

	"[微笑]", "[哈哈]", "[嘻嘻]",
			"[偷笑]", "[得意]", "[吐舌头]",
			"[飞吻]", "[挖鼻孔]", "[无聊]",
			"[惊讶]", "[惊恐]", "[疑问]",
			"[委屈]", "[害羞]", "[汗]",
			"[尴尬]", "[抓狂]", "[衰]", "[泪]",
			"[拜拜]", "[删除]", "[怒]", "[纠结]",
			"[鄙视]", "[严重鄙视]", "[鼓掌]", "[恶魔]", "[酷]",
			"[摊手]", "[砸死你]", "[囧]", "[花心]",
			"[财迷]", "[奋斗]", "[NO]", "[瞌睡]",
			"[咆哮]", "[闭嘴]", "[晕]", "[呕吐]", "[悲剧]", "[删除]",
			"[中指]", "[饿]", "[GOOD]", "[BAD]", "[勾引]", "[OK]", "[握手]",
			"[拉勾]", "[猪头]", "[咖啡]", "[蛋糕]", "[食物]", "[啤酒]",
			"[碰杯]", "[礼物]", "[路过]", "[大便]","[心]","[心碎]",
			"[花]", "[删除]",
			"[车]", "[晚安]", "[太阳]",
			"[可怜]", "[怀疑]", "[想想]",
			"[YY]", "[加油]", "[嘘]",
			"[脸红]", "[憨笑]", "[扇巴掌]",
			"[星星眼]", "[牙掉了]", "[状态不好]",
			"[眨眼]", "[红唇]", "[藐视]",
			"[送花]","[删除]"



	};
	private static final Map<String, Integer> faceCodeMap;

	static {
		// Filled by an instance initializer of an anonymous ArrayMap subclass. Its iteration order
		// is not necessarily insertion order, and the pattern built from it does not depend on
		// that order.
		faceCodeMap = new ArrayMap<String, Integer>() {
			private static final long serialVersionUID = -7394296217898580599L;
			{
				put("[微笑]", R.raw.face_001);
				put("[哈哈]", R.raw.face_002);
				put("[嘻嘻]", R.raw.face_003);
				put("[偷笑]", R.raw.face_004);
				put("[得意]", R.raw.face_005);
				put("[飞吻]", R.raw.face_006);
				put("[挖鼻孔]", R.raw.face_007);
				put("[摊手]", R.raw.face_008);
				put("[无聊]", R.raw.face_009);
				put("[惊恐]", R.raw.face_010);
				put("[疑问]", R.raw.face_011);
				put("[委屈]", R.raw.face_012);
				put("[害羞]", R.raw.face_013);
				put("[汗]", R.raw.face_014);
				put("[鄙视]", R.raw.face_015);
				put("[尴尬]", R.raw.face_016);
				put("[鼓掌]", R.raw.face_017);
				put("[咆哮]", R.raw.face_018);
				put("[泪]", R.raw.face_019);
				put("[可怜]", R.raw.face_020);
				put("[怒]", R.raw.face_021);
				put("[纠结]", R.raw.face_022);
				put("[严重鄙视]", R.raw.face_023);
				put("[抓狂]", R.raw.face_024);
				put("[吐舌头]", R.raw.face_025);
				put("[恶魔]", R.raw.face_026);
				put("[酷]", R.raw.face_027);
				put("[拜拜]", R.raw.face_028);
				put("[砸死你]", R.raw.face_029);
				put("[囧]", R.raw.face_030);
				put("[花心]", R.raw.face_031);
				put("[呕吐]", R.raw.face_032);
				put("[悲剧]", R.raw.face_033);
				put("[NO]", R.raw.face_034);
				put("[瞌睡]", R.raw.face_035);
				put("[衰]", R.raw.face_036);
				put("[晕]", R.raw.face_037);
				put("[闭嘴]", R.raw.face_038);
				put("[奋斗]", R.raw.face_039);
				put("[财迷]", R.raw.face_040);
				put("[怀疑]", R.raw.face_041);
				put("[中指]", R.raw.face_042);
				put("[饿]", R.raw.face_043);
				put("[GOOD]", R.raw.face_044);
				put("[BAD]", R.raw.face_045);
				put("[勾引]", R.raw.face_046);
				put("[OK]", R.raw.face_047);
				put("[握手]", R.raw.face_048);
				put("[拉勾]", R.raw.face_049);
				put("[猪头]", R.raw.face_050);
				put("[咖啡]", R.raw.face_051);
				put("[蛋糕]", R.raw.face_052);
				put("[食物]", R.raw.face_053);
				put("[碰杯]", R.raw.face_054);
				put("[礼物]", R.raw.face_055);
				put("[路过]", R.raw.face_056);
				put("[大便]", R.raw.face_057);
				put("[心]", R.raw.face_058);
				put("[心碎]", R.raw.face_059);
				put("[花]", R.raw.face_060);
				put("[车]", R.raw.face_061);
				put("[晚安]", R.raw.face_062);
				put("[想想]", R.raw.face_063);
				put("[YY]", R.raw.face_064);
				put("[加油]", R.raw.face_065);
				put("[啤酒]", R.raw.face_066);
				put("[嘘]", R.raw.face_067);
				put("[太阳]", R.raw.face_068);
				put("[脸红]", R.raw.face_069);
				put("[惊讶]", R.raw.face_070);
				put("[憨笑]", R.raw.face_071);
				put("[扇巴掌]", R.raw.face_072);
				put("[星星眼]", R.raw.face_073);
				put("[牙掉了]", R.raw.face_074);
				put("[状态不好]", R.raw.face_075);
				put("[眨眼]", R.raw.face_076);
				put("[红唇]", R.raw.face_077);
				put("[藐视]", R.raw.face_078);
				put("[送花]", R.raw.face_079);
				put("[删除]", R.raw.face_delete);
			}
		};
	}

	/**
	 * An instance field, so each new parser starts again from "(" rather than appending to an
	 * earlier pattern.
	 */
	private String regexStr = "(";
	private Pattern pattern = null;
	private List<String> displayPlannel;
	public ExpressionParser() {
		pattern = null;
		String escapedKey = null;
		for (Map.Entry<String, Integer> entry : faceCodeMap.entrySet()) {
			// Brackets are regex metacharacters, so they are escaped to match literally. Since
			// every key starts with [ and ends with ] with no bracket inside, no key is a prefix
			// of another, and the order of the alternatives does not change what matches.
			escapedKey = entry.getKey().replace("[", "\\[").replace("]", "\\]");
			regexStr += escapedKey + "|";
		}
		// Appends the last escaped key once more instead of leaving a trailing |. For keys A and B
		// the result is (A|B|B), and the repeated alternative matches nothing new.
		regexStr += escapedKey + ")";
		pattern = Pattern.compile(regexStr);
		displayPlannel = Arrays.asList(faceCodePannel);
	}

	public List<String> getTags() {
		return displayPlannel;
	}

	/**
	 * Returns 0 for any tag that is not a key of the map.
	 */
	public int tagToResId(String tag) {
		if (faceCodeMap.containsKey(tag)) {
			return faceCodeMap.get(tag);
		}
		return 0;
	}

	/**
	 * Match offsets found in text are applied to spannable, so text must hold the same characters
	 * at the same positions as spannable, normally its own content.
	 */
	public void parseText(Context context, Spannable spannable, String text,
			int size) {
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			try {
				// Group 1 covers the whole match and the pattern is built only from map keys, so
				// tag is always a key here and tagToResId does not return 0.
				String tag = matcher.group(1);
				Drawable drawable = context.getResources().getDrawable(
						tagToResId(tag));
				// Adds a 1px inset on the left and right. The bounds below make the image size
				// plus dipToPx(context, 2) wide and size minus 2 tall, so size 40 gives a height
				// of 38.
				drawable = new InsetDrawable(drawable, 1, 0, 1, 0);
				drawable.setBounds(0, 0, size + UIHelper.dipToPx(context, 2),
						size - 2);
				VerticalImageSpan span = new VerticalImageSpan(drawable);
				// EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the tag out of the
				// image span.
				spannable.setSpan(span, matcher.start(), matcher.end(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				// A failure is printed and the loop goes on, so that tag stays plain text while
				// later tags are still replaced.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same steps as the String overload, for text given as any CharSequence.
	 */
	public void parseText(Context context, Spannable spannable, CharSequence text,
						  int size) {
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			try {
				String tag = matcher.group(1);
				Drawable drawable = context.getResources().getDrawable(
						tagToResId(tag));
				drawable = new InsetDrawable(drawable, 1, 0, 1, 0);
				drawable.setBounds(0, 0, size + UIHelper.dipToPx(context, 2),
						size - 2);
				VerticalImageSpan span = new VerticalImageSpan(drawable);
				spannable.setSpan(span, matcher.start(), matcher.end(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
