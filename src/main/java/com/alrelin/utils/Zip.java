package com.alrelin.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压 zip 包
 */
public class Zip {

	/**
	 * Extracts every entry of zipFile into outPath, creating folders as needed.
	 */
	public static void UnZipFolder(String zipFile, String outPath) throws IOException {
		File outDir = new File(outPath);
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
		try {
			byte[] buffer = new byte[8192];
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File target = new File(outDir, entry.getName());
				String basePath = outDir.getCanonicalPath();
				String targetPath = target.getCanonicalPath();
				if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
					throw new IOException("Zip entry outside target folder: " + entry.getName());
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				File parent = target.getParentFile();
				if (parent != null) {
					parent.mkdirs();
				}
				OutputStream out = new FileOutputStream(target);
				try {
					int read;
					while ((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
					}
				} finally {
					out.close();
				}
			}
		} finally {
			in.close();
		}
	}
}
