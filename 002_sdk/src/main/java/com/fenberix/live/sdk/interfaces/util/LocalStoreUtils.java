/*
 * Reads and writes one update record as UTF-8 JSON with Gson, in a named file under a folder. Both
 * methods swallow every exception: loading returns null and saving returns false. Each method
 * closes its stream in finally.
 */
package com.fenberix.live.sdk.interfaces.util;

import com.google.gson.Gson;
import com.fenberix.live.sdk.interfaces.logic.model.LocalStroeUpdateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 本地保存的更新记录：目录dir下的文件fileName，内容为JSON
 */
public class LocalStoreUtils {

	/**
	 * 文件不存在或内容无效时返回null
	 */
	public static LocalStroeUpdateInfo loadUpdateInfo(String dir, String fileName) {
		InputStream is = null;
		try {
			File file = new File(dir, fileName);
			// A missing path, or a folder with that name, returns null before any stream is
			// opened.
			if (!file.isFile()) {
				return null;
			}
			is = new FileInputStream(file);
			return new Gson().fromJson(new InputStreamReader(is, "UTF-8"), LocalStroeUpdateInfo.class);
		} catch (Exception e) {
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public static boolean saveUpdateInfo(String dir, String fileName, LocalStroeUpdateInfo info) {
		OutputStream os = null;
		try {
			File folder = new File(dir);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// Opening the stream truncates any existing file, so the record is replaced rather
			// than appended.
			os = new FileOutputStream(new File(folder, fileName));
			os.write(new Gson().toJson(info).getBytes("UTF-8"));
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
