/*
 * Small file helpers: deleting a path, creating a named file inside a folder, and hashing a string
 * with MD5 into lowercase hex.
 */
package com.fenberix.live.sdk.interfaces.util;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

public class FileUtils {

	/**
	 * 删除文件，不存在或失败时返回false
	 */
	public static boolean deleteFile(String path) {
		try {
			File file = new File(path);
			// delete is tried only when the file exists, so a missing path returns false without
			// touching the disk.
			return file.exists() && file.delete();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 在dir下创建文件name+suffix
	 */
	public static File createTempFile(String name, String suffix, File dir) throws IOException {
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, name + suffix);
		// The result of createNewFile is ignored, so an existing file of that name is returned as
		// it is.
		file.createNewFile();
		return file;
	}

	/**
	 * 字符串的MD5（32位小写十六进制），用作缓存文件名
	 */
	public static String md5(String str) {
		try {
			return toHex(MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** 小写十六进制 */
	static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff turns a negative byte such as -1 into 255, printed as ff rather
			// than as a sign-extended value.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
