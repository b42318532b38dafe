/*
 * Stand-in for ART's dex loading (dalvik.system.BaseDexClassLoader, the base of DexClassLoader) under
 * Robolectric, which cannot run dex: the loader opens the plug-in as a plain jar with a URLClassLoader
 * and findClass loads from it. Not the maker's code. Register it with @Config(shadows = ...) or
 * "shadows=com.fenberix.live.stubs.dex.ShadowBaseDexClassLoader" in robolectric.properties.
 */
package com.fenberix.live.stubs.dex;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BaseDexClassLoader.class)
public class ShadowBaseDexClassLoader {

	private URLClassLoader jarLoader;

	/** reached by new DexClassLoader(dexPath, optimizedDirectory, librarySearchPath, parent) */
	@Implementation
	protected void __constructor__(String dexPath, File optimizedDirectory, String librarySearchPath, ClassLoader parent) {
		open(dexPath);
	}

	/** the constructor the one above hands on to in API 35 */
	@Implementation
	protected void __constructor__(String dexPath, String librarySearchPath, ClassLoader parent,
			ClassLoader[] sharedLibraryLoaders, ClassLoader[] sharedLibraryLoadersAfter, boolean isTrusted) {
		open(dexPath);
	}

	@Implementation
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		if (jarLoader == null) {
			throw new ClassNotFoundException(name);
		}
		return jarLoader.loadClass(name);
	}

	// dexPath is a list of jar files separated by File.pathSeparator
	private void open(String dexPath) {
		if (jarLoader != null || dexPath == null) {
			return;
		}
		String[] paths = dexPath.split(File.pathSeparator);
		URL[] urls = new URL[paths.length];
		try {
			for (int i = 0; i < paths.length; i++) {
				urls[i] = new File(paths[i]).toURI().toURL();
			}
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(dexPath, e);
		}
		jarLoader = new URLClassLoader(urls, ShadowBaseDexClassLoader.class.getClassLoader());
	}
}
