package com.alrelin.api.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.alrelin.R;
import com.alrelin.api.chat.store.RecentContactBean;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.data.constants.ChatOptionType;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.sys.ChatOptionInfo;
import com.alrelin.api.http.HttpFile;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.RichTextUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.act.ActRichImageItemRender;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通用工具: 视图、图片、二维码、富文本内容与杂项
 */
public class UtilTool {

    private static final long CLEAN_INTERVAL = 7L * 24 * 60 * 60 * 1000; // 临时缓存清理间隔, 7 天
    private static final int QR_CODE_SIZE = 400;

    // ------------------------------------------------------------------------------------------
    // 视图

    /** 数字字体: 紧凑的粗体无衬线字体 */
    public static void setImpactFont(TextView textView) {
        if (textView != null) {
            textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
        }
    }

    public static void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** 用户信息中的一行小字, 非空的几项以空格隔开, 如 "女 13800000000" */
    public static TextView getExtraTextView(Context context, String... texts) {
        StringBuilder builder = new StringBuilder();
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(text);
            }
        }
        TextView textView = new TextView(context);
        textView.setText(builder.toString());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.GRAY);
        textView.setSingleLine(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = UIHelper.dipToPx(context, 10);
        textView.setLayoutParams(params);
        return textView;
    }

    /** 只有一个确定按钮的提示框 */
    public static void showTipsDialog(Activity activity, String message) {
        PopupDialogWidget dialog = new PopupDialogWidget(activity);
        dialog.setMessage(message);
        dialog.setHiddenCancel(true);
        dialog.showPopupWindow();
    }

    /** child 或包含 child 的子 view 在 parent 中的位置, 不在其中时为 -1 */
    public static int getChildIndex(ViewGroup parent, View child) {
        View view = child;
        while (view != null) {
            ViewParent p = view.getParent();
            if (p == parent) {
                return parent.indexOfChild(view);
            }
            view = p instanceof View ? (View) p : null;
        }
        return -1;
    }

    // ------------------------------------------------------------------------------------------
    // 文本

    /** 性别: 1 女, 2 男, 其他为空 */
    public static String getSex(int sex) {
        if (sex == 1) {
            return StringHandler.getString(R.string.data_gender_girl);
        } else if (sex == 2) {
            return StringHandler.getString(R.string.data_gender_man);
        }
        return "";
    }

    /** 全角字符转半角, 全角空格转为普通空格 */
    public static String toDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 刚输入的 @ 可以用来 @ 成员: 它前面不是邮件地址的字母、数字或 . _ - 符号
     */
    public static boolean validAt(String text) {
        if (text == null || !text.endsWith("@")) {
            return false;
        }
        if (text.length() == 1) {
            return true;
        }
        char c = text.charAt(text.length() - 2);
        boolean mailChar = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                || c == '.' || c == '_' || c == '-';
        return !mailChar;
    }

    /** 横轴标签: 日期 yyyyMMdd 或 yyyy-MM-dd 显示为 M/d, 其他原样显示 */
    public static String getCharXFlag(String x) {
        if (x == null) {
            return "";
        }
        String digits = x.replace("-", "").replace("/", "");
        if (digits.length() == 8 && TextUtils.isDigitsOnly(digits)) {
            int month = Integer.parseInt(digits.substring(4, 6));
            int day = Integer.parseInt(digits.substring(6, 8));
            return month + "/" + day;
        }
        return x;
    }

    /** 资讯标签图标, 资源 info_tag_&lt;tag&gt;; 没有该资源时为 0 */
    public static int getInfoResId(int tag) {
        Context context = WJApplication.getAppContext();
        return context.getResources().getIdentifier("info_tag_" + tag, "drawable", context.getPackageName());
    }

    /** 复制俱乐部 ID 到剪贴板 */
    public static void copyClubId(String clubId) {
        UIHelper.copyToClipboard(clubId);
        UIHelper.ToastGoodMessage(WJApplication.getAppContext(), R.string.copy_success);
    }

    // ------------------------------------------------------------------------------------------
    // 网址

    /** http:// 或 https:// 网址 */
    public static boolean isValidURL(String url) {
        return NetworkUtils.isHttpUrl(url);
    }

    /** 内容中的图片和视频都已是网址 (本地图片都已上传) */
    public static boolean isValidUrls(List<HashMap> datas) {
        for (HashMap map : datas) {
            if (isMedia(map) && !isValidURL(String.valueOf(map.get("value")))) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------------------------------
    // 富文本内容: 每项为一个 HashMap, type 1 文本 (value, size, bold, color), 2 图片, 4 视频

    /**
     * 把富文本编辑区的内容依次加入 data: 文本项按样式分段, 图片与视频各一项。本地图片项带 position (它在编辑区中的位置),
     * 上传后用来更新编辑区里的图片。
     */
    public static void wrapTypeList(List<HashMap> data, ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ActRichTextItemRender) {
                data.addAll(RichTextUtil.fromSpannable(((ActRichTextItemRender) child).getEditable()));
            } else if (child instanceof ActRichImageItemRender) {
                ActRichImageItemRender render = (ActRichImageItemRender) child;
                RichTextContentInfo info = render.getRichInfo();
                String path = render.getImagePath();
                if (info == null || TextUtils.isEmpty(path)) {
                    continue;
                }
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("type", info.type);
                map.put("value", path);
                if (info.width > 0 && info.height > 0) {
                    map.put("width", info.width);
                    map.put("height", info.height);
                }
                if (!TextUtils.isEmpty(info.thumbnail)) {
                    map.put("thumbnail", info.thumbnail);
                }
                if (info.type == RichTextContentInfo.TYPE_IMAGE && !isValidURL(path)) {
                    map.put("position", i);
                }
                data.add(map);
            }
        }
    }

    /**
     * 把内容中待上传的本地图片项 (同一个对象) 加入 uploads, 并记下它在 datas 中的位置 index, 上传后的网址写回这一项。
     */
    public static void setUploadList(List<HashMap> datas, List<HashMap> uploads) {
        for (int i = 0; i < datas.size(); i++) {
            HashMap map = datas.get(i);
            if (toInt(map.get("type")) == RichTextContentInfo.TYPE_IMAGE && !isValidURL(String.valueOf(map.get("value")))) {
                map.put("index", i);
                uploads.add(map);
            }
        }
    }

    /** 内容转为 JSON 数组文本 */
    public static String wrapJsonStr(List<HashMap> datas) {
        return JSON.toJsonString(datas);
    }

    /** 删除图片后, 把相邻的两个文本项合并为一个 (保留样式) */
    public static void mergeText(ViewGroup layout) {
        for (int i = layout.getChildCount() - 1; i > 0; i--) {
            View next = layout.getChildAt(i);
            View prev = layout.getChildAt(i - 1);
            if (next instanceof ActRichTextItemRender && prev instanceof ActRichTextItemRender) {
                ActRichTextItemRender prevItem = (ActRichTextItemRender) prev;
                for (HashMap map : RichTextUtil.fromSpannable(((ActRichTextItemRender) next).getEditable())) {
                    try {
                        prevItem.addRichText(new RichTextContentInfo(new JSONObject(map)));
                    } catch (Exception e) {
                        KLog.e("UtilTool", e);
                    }
                }
                layout.removeView(next);
            }
        }
    }

    private static boolean isMedia(HashMap map) {
        int type = toInt(map.get("type"));
        return type == RichTextContentInfo.TYPE_IMAGE || type == RichTextContentInfo.TYPE_VIDEO;
    }

    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------------------------------
    // 聊天

    /**
     * 聊天输入栏的功能项 (id 见 ChatOptionType)。type 1 单聊: 图片、拍摄、发起群聊; type 2 群聊: 图片、拍摄、@成员,
     * 普通群 (groupType 1) 可邀请成员, 管理员 (role &gt; 1) 在俱乐部群 (groupType 3) 可开关管理模式,
     * 在俱乐部或活动群 (groupType &gt; 1) 可置顶消息。
     */
    public static ArrayList<ChatOptionInfo> getOptionsList(int type, WJGroupBaseInfo info) {
        ArrayList<ChatOptionInfo> options = new ArrayList<ChatOptionInfo>();
        options.add(new ChatOptionInfo(ChatOptionType.IMAGE, android.R.drawable.ic_menu_gallery, R.string.chat_option_image));
        options.add(new ChatOptionInfo(ChatOptionType.CAMERA, android.R.drawable.ic_menu_camera, R.string.chat_option_camera));
        if (type == 1) {
            options.add(new ChatOptionInfo(ChatOptionType.SETUP_GROUP_CHAT, android.R.drawable.ic_menu_add, R.string.chat_option_setup_group));
        } else if (type == 2 && info != null) {
            options.add(new ChatOptionInfo(ChatOptionType.AT, android.R.drawable.ic_menu_myplaces, R.string.chat_option_at));
            if (info.groupType == 1) {
                options.add(new ChatOptionInfo(ChatOptionType.YQ_GROUP_CHAT, android.R.drawable.ic_menu_add, R.string.chat_option_invite));
            }
            if (info.role > 1) {
                if (info.groupType == 3) {
                    if (info.manageMode == 0) {
                        options.add(new ChatOptionInfo(ChatOptionType.OPEN_MANAGE, android.R.drawable.ic_menu_manage, R.string.chat_option_open_manage));
                    } else {
                        options.add(new ChatOptionInfo(ChatOptionType.CLOSE_MANAGE, android.R.drawable.ic_menu_manage, R.string.chat_option_close_manage));
                    }
                }
                if (info.groupType > 1) {
                    options.add(new ChatOptionInfo(ChatOptionType.SET_TOP, android.R.drawable.ic_menu_upload, R.string.chat_option_set_top));
                }
            }
        }
        return options;
    }

    /** 消息列表按时间从新到旧排序 */
    public static void sortRecentMsgList1(List<RecentContactBean> list) {
        Collections.sort(list, new Comparator<RecentContactBean>() {
            @Override
            public int compare(RecentContactBean a, RecentContactBean b) {
                return Long.compare(b.getCreatetime(), a.getCreatetime());
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // 图片

    /** 内容为 text 的二维码, 大小 width x height */
    public static Bitmap createQRCode(String text, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** 内容为 text 的二维码, 默认大小 */
    public static Bitmap create2DCode(String text) throws WriterException {
        return createQRCode(text, QR_CODE_SIZE, QR_CODE_SIZE);
    }

    /** 模糊图片 (三次方框模糊, 近似高斯模糊), radius 为模糊半径 (像素) */
    public static Bitmap getBlurBitmap(Context context, Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, r, true);
            boxBlur(buffer, pixels, w, h, r, false);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** 水平或竖直方向上半径为 r 的均值模糊, 从 in 写到 out */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((green / n) << 8) | (blue / n);
            }
        }
    }

    /** 把 view 截图保存为临时 JPEG 文件, 返回路径, 失败时为 null */
    public static String screenShot(View view) {
        return screenShot(view, FileUtils.getTempPath() + System.currentTimeMillis() + ".jpeg");
    }

    /** 把 view 截图保存为 JPEG 文件 path, 返回 path, 失败时为 null */
    public static String screenShot(View view, String path) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return saveJpeg(bitmap, path);
    }

    /** 把 ScrollView 的全部内容 (含滚出屏幕的部分) 截图保存为临时 JPEG 文件 fileName, 返回路径, 失败时为 null */
    public static String getScrollViewBitmapPath(ScrollView scrollView, String fileName) {
        if (scrollView == null || scrollView.getChildCount() == 0) {
            return null;
        }
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        int width = scrollView.getWidth();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            scrollView.getChildAt(i).draw(canvas);
        }
        return saveJpeg(bitmap, FileUtils.getTempPath() + fileName + ".jpeg");
    }

    private static String saveJpeg(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return path;
        } catch (Exception e) {
            KLog.e("UtilTool", e);
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * 在后台下载图片 (网址或本地路径) 保存到图片保存目录, 通知相册, 并提示保存结果
     */
    public static void savePhoto(final Activity activity, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                byte[] data;
                if (isValidURL(url)) {
                    data = HttpFile.getNetFile(url, null);
                } else {
                    data = FileUtils.getBytesFromSD(url.startsWith("file://") ? url.substring(7) : url);
                }
                String name = FileUtils.getFileName(url);
                if (TextUtils.isEmpty(name)) {
                    name = System.currentTimeMillis() + ".jpeg";
                }
                final File file = new File(FileUtils.getSaveImagesPath(), name);
                boolean saved = false;
                if (data != null) {
                    FileOutputStream out = null;
                    try {
                        file.getParentFile().mkdirs();
                        out = new FileOutputStream(file);
                        out.write(data);
                        out.flush();
                        saved = true;
                    } catch (Exception e) {
                        KLog.e("UtilTool", e);
                    } finally {
                        close(out);
                    }
                }
                final boolean ok = saved;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            activity.sendBroadcast(intent);
                            UIHelper.ToastGoodMessage(activity, activity.getString(R.string.msg_img_save_success, file.getPath()));
                        } else {
                            UIHelper.ToastErrorMessage(activity, R.string.msg_save_failure);
                        }
                    }
                });
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // 文件与流

    /** 距上次清理临时缓存已超过 7 天 */
    public static boolean isNeedClean() {
        return System.currentTimeMillis() - LocalStore.shareInstance().getLastCleanCacheTime() > CLEAN_INTERVAL;
    }

    /** 把 in 的内容全部写到 out, 然后关闭两者 */
    public static void copyStream(InputStream in, OutputStream out) {
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (Exception e) {
            KLog.e("UtilTool", e);
        } finally {
            close(in);
            close(out);
        }
    }

    /** 关闭, 忽略 null 与关闭时的异常 */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            KLog.e("UtilTool", e);
        }
    }
}
