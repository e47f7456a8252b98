package com.alrelin.api.http;

import android.os.Handler;

import com.alrelin.utils.klog.KLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络文件到内存
 */
public class HttpFile {

	private static final int TIME_OUT_TIME = 10000;

	/**
	 * 下载文件, 失败时返回 null。progressHandler 不为空时, 每读到一块数据发送一条消息, arg1 为已下载的百分比
	 * (不知道总长度时为 -1), arg2 为已下载的字节数
	 */
	public static byte[] getNetFile(String url, Handler progressHandler) {
		HttpURLConnection con = null;
		InputStream is = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(TIME_OUT_TIME);
			con.setReadTimeout(TIME_OUT_TIME);
			con.setInstanceFollowRedirects(true);
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				KLog.e("HttpFile", "download failed: " + con.getResponseCode() + " " + url);
				return null;
			}
			int total = con.getContentLength();
			is = con.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream(total > 0 ? total : 4096);
			byte[] buf = new byte[4096];
			int len;
			while ((len = is.read(buf)) != -1) {
				bos.write(buf, 0, len);
				if (progressHandler != null) {
					int size = bos.size();
					progressHandler.obtainMessage(0, total > 0 ? (int) (size * 100L / total) : -1, size).sendToTarget();
				}
			}
			return bos.toByteArray();
		} catch (Exception e) {
			KLog.e("HttpFile", e);
			return null;
		} finally {
			try {
				if (is != null) is.close();
			} catch (Exception ignored) {
			}
			if (con != null) con.disconnect();
		}
	}
}
