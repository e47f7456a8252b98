/*
 * Converts styled editor text (a Spannable) to and from flat style records with the keys type,
 * size, bold, color and value, where size 2 marks large text (23-unit spans) and 1 normal.
 * fromSpannable walks span runs and merges neighbours of equal style into HashMaps, and applyStyle
 * does the reverse for one range. getJSONArrayFromHtml builds JSON records per run through
 * parseSpannable, which splits runs holding the "[img]" marker with parseImgTags, then divides the
 * records at the first marker. The deprecated methods ending in 1 do a similar left/right split
 * from an HTML string by plain string searches.
 */
package com.alrelin.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.alrelin.api.data.common.WordStyleInfo;
import com.alrelin.widget.editor.WJStyleSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RichTextUtil {

    // 以[img]为界分成前后两部分
    public static class CoupleJSONArray {
        // [img]之前的部分
        public JSONArray leftArray = new JSONArray();
        // [img]之后的部分
        public JSONArray rightArray = new JSONArray();
    }

    /**
     * left holds the style record for the text before an "[img]" marker, or for all the text when
     * there is none. right is set only when a marker was found and holds the text after it, with
     * the same style.
     */
    public static class CoupleJSON {
        public JSONObject left;
        public JSONObject right;
    }

    /**
     * Returns one map per stretch of equal size, bold and color, each with type 1; a null text
     * gives an empty list.
     */
    public static List<HashMap> fromSpannable(Spannable text) {
        List<HashMap> result = new ArrayList<HashMap>();

        if (text == null) {
            return result;
        }

        int i = 0;
        int len = text.length();
        // Style of the previous run. It is only compared once entity is non-null, so the first run
        // always opens a new map regardless of these starting values.
        int now_size = 1; // 1正常 2大号
        int now_bold = 0; // false
        String now_color = "";
        HashMap entity = null;

        while (i < len) {

            // pend is where the set of character spans next changes, so every character in [i,
            // pend) carries the same styles.
            int pend = text.nextSpanTransition(i, len, CharacterStyle.class);
            CharacterStyle[] styles = text.getSpans(i, pend, CharacterStyle.class);

            // Defaults for a run with no matching span: normal size, not bold, black.
            int nsize = 1;
            int nbold = 0;
            boolean nunderline = false;
            boolean nimage = false;
            String ncolor = "#000000";
            for (CharacterStyle style : styles) {
                // Zero-length spans at the run edge style no characters and are ignored.
                if (text.getSpanStart(style) == text.getSpanEnd(style)) {
                    continue;
                }
                // When several spans of one kind cover the run, the one met last in the array
                // decides the value.
                if (style instanceof StyleSpan) {
                    if ((((StyleSpan) style).getStyle() & Typeface.BOLD) != 0) {
                        nbold = 1;
                    } else {
                        nbold = 0;
                    }
                }
                if (style instanceof UnderlineSpan) {
                    nunderline = true;
                }
                if (style instanceof AbsoluteSizeSpan) {
                    // 23 is the size applyStyle uses for large text. Any other absolute size
                    // counts as normal.
                    if (((AbsoluteSizeSpan) style).getSize() == 23) {
                        nsize = 2;
                    } else {
                        nsize = 1;
                    }
                }
                if (style instanceof ForegroundColorSpan) {
                    int color = ((ForegroundColorSpan) style).getForegroundColor();

                    // The int is ARGB, so an opaque color gives eight hex digits, and the alpha
                    // pair is dropped. Example: 0xFFFF0000 gives "ffff0000", then "#ff0000". Short
                    // strings from zero alpha are padded to six digits: 0x0000FF00 gives "ff00",
                    // then "#00ff00".
                    String colorString = Integer.toHexString(color);
                    while (colorString.length() < 6) {
                        colorString = "0" + colorString;
                    }
                    if (colorString.length() == 8)
                        colorString = colorString.substring(2);
                    ncolor = "#" + colorString;
                }
                if (style instanceof ImageSpan) {
                    nimage = true;
                }
            }

            String str = text.subSequence(i, pend).toString();
            if (entity == null) {
                entity = new HashMap();
                entity.put("size", nsize);
                entity.put("bold", nbold);
                entity.put("color", ncolor);
                entity.put("value", str);
                entity.put("type", 1); // 全部以type 1 发送
                result.add(entity);
            } else if (nsize != now_size ||
                    nbold != now_bold ||
                    !ncolor.equals(now_color)) {
                entity = new HashMap();
                entity.put("size", nsize);
                entity.put("bold", nbold);
                entity.put("color", ncolor);
                entity.put("value", str);
                entity.put("type", 1);
                result.add(entity);
            } else {
                // 样式相同则与上一段合并
                entity.put("value", entity.get("value") + str);
            }
            // Remember this run's style for the comparison with the next run.
            now_size = nsize;
            now_bold = nbold;
            now_color = ncolor;

            i = pend;
        }

        return result;
    }

    /**
     * size is a character count, not a font size: pstart 4 with size 3 styles characters 4 to 6.
     * The range must lie inside text, and an empty range changes nothing.
     */
    public static Spannable applyStyle(Spannable text, int pstart,
                                       int size, boolean isbold, boolean isLarge, int color) {
        int pend = pstart + size;

        // 先找到要修改的部分
        CharSequence str = text.subSequence(pstart, pend);
        if (str != null && str.length() > 0) {
            if (isbold) {
                // Every call adds a weight span, a size span and a color span without removing
                // spans already present. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from
                // taking on the style.
                StyleSpan span = new WJStyleSpan(Typeface.BOLD);
                text.setSpan(span, pstart, pend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                StyleSpan span = new WJStyleSpan(Typeface.NORMAL);
                text.setSpan(span, pstart, pend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isLarge) {
                // The true flag makes the size density-independent. 23 marks large text, and
                // fromSpannable and parseSpannable read that value back as size 2.
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(23, true);
                text.setSpan(span, pstart, pend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
                text.setSpan(span, pstart, pend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            {
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                text.setSpan(span, pstart, pend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        // Returns the same Spannable instance it was given, now carrying the new spans.
        return text;
    }

    /**
     * Records before the first "[img]" record go to leftArray and those after it to rightArray,
     * and that marker record itself is dropped. Example: "hi", "[img]", "yo", "[img]", "z" gives
     * left ["hi"] and right ["yo", "[img]", "z"]. A null text returns two empty arrays.
     */
    public static CoupleJSONArray getJSONArrayFromHtml(Spannable str) {
        CoupleJSONArray array = new CoupleJSONArray();

        if (str == null) {
            return array;
        }

        List<JSONObject> jsons = null;

        try {
            jsons = parseSpannable(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Counts the records moved left, so it ends at the marker's index, or at the list size
        // when no marker exists.
        int i = 0;
        for (JSONObject obj : jsons) {
            // 图像后面的数据
            if ("[img]".equals(obj.optString("value"))) {
                break;
            }

            array.leftArray.put(obj);
            i++;
        }

        // When the marker is the last record, or absent, i is at least size - 1 and the right side
        // stays empty. Otherwise i++ steps past the marker.
        if (i < jsons.size() - 1) {
            for (i++; i < jsons.size(); i++) {
                array.rightArray.put(jsons.get(i));
            }
        }

        return array;
    }

    // 解析spannable集合
    private static List<JSONObject> parseSpannable(Spannable text) throws Exception {
        // Unlike fromSpannable, each span run becomes its own record with no merging, and "color"
        // is present only when a color span covers the run.
        List<JSONObject> result = new ArrayList<JSONObject>();

        if (text == null) {
            return result;
        }

        int start = 0;
        int end = 0;
        int len = text.length();

        while (start < len) {
            // 根据spannable的分割符位置分割
            end = text.nextSpanTransition(start, len, CharacterStyle.class);
            CharacterStyle[] styles = text.getSpans(start, end, CharacterStyle.class);

            // 默认信息
            JSONObject entity = new JSONObject();
            // Defaults that span styles overwrite: not bold, normal size.
            entity.put("bold", 0);
            entity.put("size", 1);

            // 将分割部分的样式属性放入jsonobject
            for (CharacterStyle style : styles) {
                if (style instanceof StyleSpan) {
                    if ((((StyleSpan) style).getStyle() & Typeface.BOLD) != 0) {
                        entity.put("bold", 1);
                    } else {
                        entity.put("bold", 0);
                    }
                }
                if (style instanceof AbsoluteSizeSpan) {
                    if (((AbsoluteSizeSpan) style).getSize() == 23) {
                        entity.put("size", 2);
                    } else {
                        entity.put("size", 1);
                    }
                }
                if (style instanceof ForegroundColorSpan) {
                    int color = ((ForegroundColorSpan) style).getForegroundColor();

                    String colorString = Integer.toHexString(color);
                    while (colorString.length() < 6) {
                        colorString = "0" + colorString;
                    }
                    if (colorString.length() == 8)
                        colorString = colorString.substring(2);
                    entity.put("color", "#" + colorString);
                }
            }

            entity.put("type", 1);
            String str = text.subSequence(start, end).toString();

            // 包含[img]时按[img]切割
            if (!StringUtils.isEmpty(str) && str.contains("[img]")) {
                for (String value : parseImgTags(str)) {
                    if (StringUtils.isEmpty(value)) {
                        continue;
                    }
                    JSONObject object = new JSONObject(entity, WordStyleInfo.KEYS_STYLES);
                    object.put("value", value);
                    result.add(object);
                }
            } else {
                entity.put("value", str);
                result.add(entity);
            }

            // 从分割的位置继续查找
            start = end;
        }

        return result;
    }

    // 切割[img]
    private static String[] parseImgTags(String str) {
        // Splits around the first "[img]" only; text after it is returned whole, even if it holds
        // another marker. Examples: "ab[img]cd" gives ["ab", "[img]", "cd"], "[img]cd" gives
        // ["[img]", "cd"], and "[img]" alone gives ["[img]"].
        String[] result = null;

        int len = str.length();
        int start = str.indexOf("[img]");
        // Index just past the five-character marker, clamped to the string length. It is not used
        // when start is -1.
        int end = start + 5 > len ? len : start + 5;

        // 没有[img]，全部为普通字符串
        if (start < 0) {
            result = new String[]{str};
        } else {
            if (start == 0) {
                if (end == len) {
                    // [img]外没有字符串
                    result = new String[]{str};
                } else if (end < len) {
                    result = new String[]{"[img]", str.substring(end)};
                }
            } else if (start > 0) {
                if (end == len) {
                    // [img]之前有字符串
                    result = new String[]{str.substring(0, start), "[img]"};
                } else if (end < len) {
                    // [img]两边都有字符串
                    result = new String[]{str.substring(0, start), "[img]", str.substring(end, len)};
                }
            }
        }

        return result;
    }

    /**
     * Strips the paragraph wrapper, turns inner paragraph ends into line breaks, trims leading and
     * trailing "<br>", then converts the HTML segment by segment. Records go to leftArray until
     * some segment contains "[img]"; after that, each segment's record goes to rightArray. A
     * JSONException returns null.
     */
    @Deprecated
    public static CoupleJSONArray getJSONArrayFromHtml1(String str) {

        CoupleJSONArray array = new CoupleJSONArray();

        String html = str.trim();

        if (html.indexOf("<p dir=ltr>") != -1) {
            // Removes the first 11 characters (the tag's length), so the tag is expected at the
            // very start; any later copies are deleted outright.
            html = html.substring(11);
            html = html.replace("<p dir=ltr>", "");
        } else if (html.indexOf("<p dir=\"ltr\">") != -1) {
            html = html.substring(13);
            html = html.replace("<p dir=\"ltr\">", "");
        }

        if (html.lastIndexOf("</p>") != -1) {
            // Cuts the last four characters, so the closing tag is expected at the very end.
            html = html.substring(0, html.length() - 4);
        }

        html = html.replace("</p>", "<br>");

        while (html.startsWith("<br>")) {
            html = html.substring(4);
        }

        while (html.endsWith("<br>")) {
            html = html.substring(0, html.length() - 4);
        }

        if (html.contains("<")) {
            try {
                while (html.contains("<")) {
                    String part = getFirstPart(html);
                    CoupleJSON json = getJsonFromHtml1(part);
                    // An empty right side means no marker has been met yet. The first segment with
                    // a marker also seeds rightArray with its trailing text.
                    if (array.rightArray.length() == 0) {
                        array.leftArray.put(json.left);
                        if (json.right != null) {
                            array.rightArray.put(json.right);
                        }
                    } else {
                        array.rightArray.put(json.left);
                    }
                    // Advances past the segment just converted; the loop ends when no "<" is left.
                    html = html.substring(part.length());
                }

            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        } else {
            CoupleJSON json = null;
            String value = html;
            try {
                json = getJsonFromHtml1(value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (array.rightArray.length() == 0) {
                array.leftArray.put(json.left);
                if (json.right != null) {
                    array.rightArray.put(json.right);
                }
            } else {
                array.rightArray.put(json.left);
            }
        }

        return array;
    }

    @Deprecated
    private static String getFirstPart(String html) {
        // Returns the prefix up to the end of the first closing tag, carrying on through closing
        // tags that directly follow one another ("></"). Example: "<b>x</b><i>y</i>" gives
        // "<b>x</b>"; the second slash has "y</" before it, so the scan stops at the ">" after
        // "</b".
        String value = html.trim();
        int end = 0;
        int closeIndex;

        String rest = value;
        int noBlankIndex = value.indexOf("/");

        // 跳过连续的"></"闭合标签，找到第一段结束的位置
        while (true) {
            // end accumulates the offset in value of the current slash, while rest holds the text
            // after it.
            end = end + noBlankIndex + 1;
            rest = rest.substring(noBlankIndex + 1);
            noBlankIndex = rest.indexOf("/");
            if (noBlankIndex == -1) {
                closeIndex = rest.indexOf(">");
                break;
            }
            int spaceEnd = noBlankIndex + 1;
            if (spaceEnd >= rest.length()) {
                spaceEnd = noBlankIndex;
            }
            String space = rest.substring(noBlankIndex - 2, spaceEnd);
            if (!space.contains("></")) {
                closeIndex = rest.indexOf(">");
                break;
            }
        }
        return value.substring(0, end + closeIndex + 1);
    }

    @Deprecated
    private static CoupleJSON getJsonFromHtml1(String html) throws JSONException {
        // Turns one HTML segment into a style record. If "[img]" is present, left gets the text
        // before it and right gets the text after it with the same style.
        CoupleJSON coupleJSON = new CoupleJSON();
        JSONObject json = new JSONObject();

        json.put("type", 1);

        String value = html;
        int breakfinds = html.indexOf("<br>");
        String breakstring = "";
        // Leading "<br>" tags become leading newlines, held back and put before the text at the
        // end; inner ones become "\n" at the next step.
        while (breakfinds == 0) {
            breakstring += "\n";
            value = value.substring(breakfinds + 4);
            breakfinds = value.indexOf("<br>");
        }

        value = value.replace("<br>", "\n");

        json.put("bold", 0);
        int boldPosition = value.indexOf("<b>");
        // Whenever "<b>" occurs anywhere, the whole segment counts as bold and all bold tags are
        // removed. Underline follows the same rule.
        if (boldPosition != -1) {
            String bold = value.substring(0, boldPosition + 3);
            if (bold.contains("<b>")) {
                json.put("bold", 1);
                value = value.replace("<b>", "");
                value = value.replace("</b>", "");
            }
        }

        json.put("underline", 0);
        int underlinePosition = value.indexOf("<u>");
        if (underlinePosition != -1) {
            String bold = value.substring(0, underlinePosition + 3);
            if (bold.contains("<u>")) {
                json.put("underline", 1);
                value = value.replace("<u>", "");
                value = value.replace("</u>", "");
            }
        }
        String fontHtmlValue = value.substring(0, value.indexOf(">") + 1);
        json.put("size", 1);
        json.put("color", 0);
        if (value.contains("<font") && value.contains("size")) {
            // Removes every font tag containing "size", keeping the last one removed to read the
            // quoted value from. HTML sizes above 2 map to large (2), otherwise normal (1):
            // size="4" gives 2 and size="2" gives 1.
            int noBlankIndex = value.indexOf("size");
            while (noBlankIndex != -1) {
                int fontStartIndex = value.substring(0, noBlankIndex).lastIndexOf("<font");
                int fontEndIndex = value.substring(noBlankIndex).indexOf(">");
                fontHtmlValue = value.substring(fontStartIndex, fontEndIndex + noBlankIndex + 1);
                value = value.replace(fontHtmlValue, "");
                noBlankIndex = value.indexOf("size");
            }
            int sizeQuote = fontHtmlValue.indexOf("\"", fontHtmlValue.indexOf("size")) + 1;
            int size = Integer.valueOf(fontHtmlValue.substring(
                    sizeQuote,
                    fontHtmlValue.indexOf("\"", sizeQuote)));
            if (size > 2) {
                size = 2;
            } else {
                size = 1;
            }
            json.put("size", size);
        }

        if (value.contains("<font") && value.contains("color")) {
            int noBlankIndex = value.indexOf("color");
            while (noBlankIndex != -1) {
                int fontStartIndex = value.substring(0, noBlankIndex).lastIndexOf("<font");
                int fontEndIndex = value.substring(noBlankIndex).indexOf(">");
                fontHtmlValue = value.substring(fontStartIndex, fontEndIndex + noBlankIndex + 1);
                value = value.replace(fontHtmlValue, "");
                noBlankIndex = value.indexOf("color");
            }
            // Reads the text between the first and last double quote of the last removed tag:
            // color="#ff0000" gives "#ff0000". Without a color, the key keeps the integer 0.
            String color = fontHtmlValue.substring(
                    fontHtmlValue.indexOf("\"") + 1,
                    fontHtmlValue.lastIndexOf("\""));
            json.put("color", color);
        }

        value = value.replace("</font>", "");

        String html2 = HTMLDecoder.decode(value);
        html2 = html2.replace("<br>", "\n");
        // Example: "ab[img]cd" has the marker at 2, so left gets "ab". After all markers are
        // removed, "abcd" from index 2 gives "cd" for right.
        int position = html2.indexOf("[img]");
        if (position > -1) {

            String leftValue = html2.substring(0, position);
            value = breakstring + leftValue;
            json.put("value", value);
            coupleJSON.left = json;

            // [img]之后的部分沿用同样的样式
            JSONObject rightJson = new JSONObject();
            if (json.has("type")) {
                rightJson.put("type", json.get("type"));
            }
            if (json.has("size")) {
                rightJson.put("size", json.get("size"));
            }
            if (json.has("color")) {
                rightJson.put("color", json.get("color"));
            }
            if (json.has("underline")) {
                rightJson.put("underline", json.get("underline"));
            }
            if (json.has("bold")) {
                rightJson.put("bold", json.get("bold"));
            }

            html2 = html2.replace("[img]", "");
            String rightValue = html2.substring(position, html2.length());
            rightJson.put("value", rightValue);
            coupleJSON.right = rightJson;
        } else {
            value = HTMLDecoder.decode(value);
            value = value.replace("<br>", "\n");
            value = breakstring + value;
            json.put("value", value);
            coupleJSON.left = json;
        }

        return coupleJSON;
    }
}
