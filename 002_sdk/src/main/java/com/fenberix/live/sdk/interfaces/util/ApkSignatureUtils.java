/*
 * Delegates to SignatureUtil so that both sides hash signing certificates the same way and their
 * lists can be compared.
 */
package com.fenberix.live.sdk.interfaces.util;

import java.io.File;
import java.util.List;

/**
 * 与SignatureUtil计算相同，两边的结果才能比较
 */
public class ApkSignatureUtils {

	public static List<String> getSignatureHashes(File file) {
		return SignatureUtil.getSignatureHashes(file);
	}
}
