/*
 * Byte-array cache for HTTP responses keyed by URI, held by a lazily created singleton. The
 * constructor opens a 300 MB DiskLruCache in the http directory, and entries are stored under a
 * hashed key from KeyGenerator. If opening fails, mCache stays null and save, load and delete all
 * fall back to plain files at CACHE_ROOT plus the raw URI through FileUtils.
 */
package com.alrelin.api.cache;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.utils.L;
import com.jakewharton.disklrucache.DiskLruCache;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ResponseCache {
	private FileNameGenerator mNameGenerator;
	private DiskLruCache mCache;

	private static final String CACHE_ROOT = FileUtils.getFileCachePath();
	private static final String CACHE_DIR = CACHE_ROOT + "http";

	private static ResponseCache uniqueInstance;

	public static ResponseCache shareInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new ResponseCache();
		}

		return uniqueInstance;
	}

	private ResponseCache() {
		File dir = new File(CACHE_DIR);
		try {
			// Version 1 with one value per entry, so index 0 is the only stream used; 300 * 1024 *
			// 1024 = 314,572,800 bytes.
			mCache = DiskLruCache.open(dir, 1, 1, 300 * 1024 * 1024);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mNameGenerator = new KeyGenerator();
	}

	public void saveToCache(String uri, byte[] req) {
		if (uri == null || req == null) {
			return;
		}

		if (mCache != null) {
			DiskLruCache.Editor editor = null;
			OutputStream os = null;

			try {
				editor = mCache.edit(mNameGenerator.generate(uri));
				// edit returns null while the same entry is already being edited, and the write is
				// then skipped.
				if (editor == null) {
					return;
				}

				os = editor.newOutputStream(0);
				os.write(req);
				os.flush();
				editor.commit();
			} catch (IOException e) {
				e.printStackTrace();

				if (editor != null) {
					try {
						// Aborting releases the entry so a later edit for the same key is
						// possible.
						editor.abort();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			} finally {
				if (os != null) {
					IoUtils.closeSilently(os);
				}
			}
		} else {
			// 转换地址用来做缓存的key
			FileUtils.asyncBytesToDisk(CACHE_ROOT + uri, req);
		}
	}

	public byte[] loadFromCache(String uri) {
		byte[] res = null;

		if (uri == null) {
			return null;
		}

		if (mCache != null) {
			try {
				DiskLruCache.Snapshot s = mCache.get(mNameGenerator.generate(uri));
				if (s != null) {
					res = readBytes(s.getInputStream(0));
				}

				// An empty stored body is reported as null, the same as a miss.
				if (res == null || res.length == 0) {
					return null;
				}

				return res;
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			return FileUtils.getBytesFromSD(CACHE_ROOT + uri);
		}

		return null;
	}

	private static byte[] readBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			// The snapshot stream is closed whether or not reading succeeds.
			IoUtils.closeSilently(in);
		}
		return out.toByteArray();
	}

	public void delCache(String uri) {
		if (uri == null) {
			return;
		}

		if (mCache != null) {
			try {
				mCache.remove(mNameGenerator.generate(uri));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			FileUtils.deleteFile(CACHE_ROOT + uri);
		}
	}

	/**
	 * 用于为给定的URL生成Key。
	 * <p/>
	 * <p>
	 * 当URL包含非法文件名字符时有必要进行此转换。
	 * </p>
	 *
	 */
	private static class KeyGenerator implements FileNameGenerator {

		@Override
		public String generate(String imageUri) {
			// Debug builds append _debug, so the same URI maps to a different key than in release
			// builds.
			if (WJApplication.DEBUG) {
				imageUri += "_debug";
			}
			byte[] md5 = getMD5(imageUri.getBytes());
			// MD5 gives 16 bytes. BigInteger reads them as signed, so abs keeps the value
			// non-negative. Base 36 then yields at most 25 characters of 0-9 and a-z, all valid in
			// file names.
			BigInteger bi = new BigInteger(md5).abs();
			return bi.toString(RADIX);
		}

		private byte[] getMD5(byte[] data) {
			byte[] hash = null;
			try {
				MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
				digest.update(data);
				hash = digest.digest();
			} catch (NoSuchAlgorithmException e) {
				L.e(e);
			}
			return hash;
		}

		private static final int RADIX = 10 + 26; // 10 digits + 26 letters
		private static final String HASH_ALGORITHM = "MD5";
	}

}
