/*
 * Turns an image URI into a disk cache file name. getUrlPath reduces the URI to its path, generate
 * hashes that string's bytes with MD5, and the digest is written as a base-36 number. Names depend
 * only on the path, so URIs that differ only in scheme or host map to the same file.
 */
package com.alrelin.widget.image.library;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.L;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5NameGenerator  implements FileNameGenerator{
	private static final String TAG = "Md5NameGenerator";
    private static final String HASH_ALGORITHM = "MD5";
    private static final int RADIX = 10 + 26; // 10 digits + 26 letters

	@Override
	public String generate(String imageUri) {
		byte[] md5 = getMD5(getUrlPath(imageUri).getBytes());
		// The digest bytes are read as a signed two's-complement number, so abs drops the minus
		// sign a negative value would otherwise print.
		return new BigInteger(md5).abs().toString(RADIX);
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

	/**
	 * Null or empty input gives "". Input starting with "/" is returned as is. Otherwise the
	 * string is parsed as a URL and its file part is returned, which is the path plus any query
	 * string with scheme and host dropped.
	 */
	public  static String  getUrlPath(String urlstr){
        String path = urlstr;
        if (urlstr==null || urlstr.equals("")){
            return "";
        }
        if (urlstr.startsWith("/")){
            path = urlstr;
        }else{
            URL url = null;
            try {
                url = new URL(urlstr);
                path = url.getFile();
            } catch (Exception e) {
                if(WJApplication.DEBUG){
                    KLog.e(TAG, e);
                }else{
                    if (urlstr.startsWith("_")){
                        path = urlstr;
                    }else{
                        path = urlstr;
                    }
                }

            }
        }
        return path;
    }
}
