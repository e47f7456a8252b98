/*
 * Turns a URL into a file name: the MD5 digest of the string that Md5NameGenerator.getUrlPath
 * returns, written as lowercase hex with a .wj suffix.
 */
package com.alrelin.api.cache.base.disk;

import com.alrelin.widget.image.library.Md5NameGenerator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlToKeyGenerator {
    // 生成 key 的摘要算法
    private final static String HASH_ALGORITHM_MD5 = "MD5";

    public UrlToKeyGenerator() {
    }

    /**
     * 通过url得到hasCode作为key
     */
    public String generate(String url) {
        MessageDigest mDigest = null;
        try {
            mDigest = MessageDigest.getInstance(HASH_ALGORITHM_MD5);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        String path = Md5NameGenerator.getUrlPath(url);
        // An empty path is hashed as "a", so every input still yields a 32-character hex name.
        if (path.length() <= 0) {
            path = "a";
        }
        mDigest.update(path.getBytes());
        byte[] digestBytes = mDigest.digest();
        StringBuilder sb = new StringBuilder();
        //将byte数组转换为16进制
        for (byte digestByte : digestBytes) {
            // Each byte becomes two hex digits, high nibble first; for example the byte 0x3c gives
            // "3" then "c", and -1 gives "ff" because the mask drops the sign bits.
            sb.append(Integer.toHexString((digestByte >> 4) & 0xf));
            sb.append(Integer.toHexString((digestByte >> 0) & 0xf));
        }
        return sb.toString() + ".wj";
    }
}
