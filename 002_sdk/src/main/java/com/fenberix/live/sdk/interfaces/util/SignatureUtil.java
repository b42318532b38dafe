/*
 * Finds the certificates that signed every entry of a jar other than directories and META-INF
 * files, and returns their SHA-256 hashes as sorted, distinct lowercase hex strings. Each entry is
 * read to the end before its signers are checked. The set of signers is narrowed by intersection,
 * one entry at a time.
 */
package com.fenberix.live.sdk.interfaces.util;

import java.io.File;
import java.io.InputStream;
import java.security.CodeSigner;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * jar包签名：签署了jar中全部条目的证书，各取SHA-256十六进制摘要，排序去重后返回。
 * 未签名、部分签名、被篡改或无法读取的jar返回空列表，不返回null
 */
public class SignatureUtil {

	public static List<String> getSignatureHashes(File file) {
		List<String> hashes = new ArrayList<String>();
		if (file == null || !file.isFile()) {
			return hashes;
		}
		JarFile jarFile = null;
		try {
			// Passing true turns on signature verification, so reading a tampered entry throws.
			jarFile = new JarFile(file, true);
			Set<Certificate> signers = null;
			byte[] buffer = new byte[8192];
			Enumeration<JarEntry> entries = jarFile.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				// 必须完整读取条目才能得到签名；内容被篡改时抛出SecurityException
				InputStream is = jarFile.getInputStream(entry);
				while (is.read(buffer) != -1) {
				}
				is.close();
				if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
					continue;
				}
				CodeSigner[] codeSigners = entry.getCodeSigners();
				// A single unsigned entry makes the whole jar count as unsigned and returns the
				// still-empty list.
				if (codeSigners == null || codeSigners.length == 0) {
					return hashes;
				}
				Set<Certificate> entrySigners = new HashSet<Certificate>();
				for (CodeSigner signer : codeSigners) {
					// Index 0 of a signer's path is the signer's own certificate, not one of its
					// issuers.
					entrySigners.add(signer.getSignerCertPath().getCertificates().get(0));
				}
				if (signers == null) {
					signers = entrySigners;
				} else {
					// Keeps only certificates that also signed this entry; if entry A has signers
					// {X, Y} and entry B has {Y}, only Y remains.
					signers.retainAll(entrySigners);
				}
			}
			// Null here means no entry outside META-INF and directories was seen, so nothing is
			// returned.
			if (signers == null) {
				return hashes;
			}
			Set<String> sorted = new TreeSet<String>();
			for (Certificate cert : signers) {
				sorted.add(FileUtils.toHex(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded())));
			}
			hashes.addAll(sorted);
		} catch (Exception e) {
			// Any failure ends with an empty list, even if some hashes had already been added.
			hashes.clear();
		} finally {
			if (jarFile != null) {
				try {
					jarFile.close();
				} catch (Exception e) {
				}
			}
		}
		return hashes;
	}
}
