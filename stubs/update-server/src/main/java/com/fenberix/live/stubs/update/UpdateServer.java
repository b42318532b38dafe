/*
 * Stand-in for the plug-in update server the SDK asks at start-up (UpdateRequester) and downloads
 * jars from (UpdateJarDownloader). Not the maker's code; written from those callers.
 *
 * Its folder holds the jars, named <name>_<version>.jar (e.g. live_175.jar), and may hold
 * update.properties with force=<n> (1 silent download, 0 dialog with cancel, other: dialog without
 * cancel; default 1). Both are read on every request.
 *   POST (any path)  {"cmd":100,...}  ->  {"cmd":101,"obj":{"xUpdateDown":{newest jar}}}, or
 *                                         {"cmd":101,"obj":{}} when the folder holds no jar
 *   GET /<name>_<version>.jar         ->  the file, with Content-Length
 * file_url uses the Host header of the request, so the download comes back to this server.
 */
package com.fenberix.live.stubs.update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateServer {

	public static final String SETTINGS_FILE = "update.properties";
	private static final Pattern JAR_NAME = Pattern.compile("[A-Za-z0-9.-]+_(\\d+)\\.jar");
	private static final Pattern UPDATE_CMD = Pattern.compile("\"cmd\"\\s*:\\s*100\\b");

	private final File folder;
	private final String host;
	private final int port;
	private HttpServer server;

	public UpdateServer(File folder, String host, int port) {
		this.folder = folder;
		this.host = host;
		this.port = port;
	}

	public synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			if ("POST".equals(ex.getRequestMethod())) {
				answerUpdate(ex);
			} else if ("GET".equals(ex.getRequestMethod())) {
				serveJar(ex);
			} else {
				ex.sendResponseHeaders(405, -1);
			}
		} finally {
			ex.close();
		}
	}

	private void answerUpdate(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (!UPDATE_CMD.matcher(body).find()) {
			ex.sendResponseHeaders(400, -1);
			return;
		}
		File newest = null;
		int newestVersion = -1;
		File[] files = folder.listFiles();
		for (File f : files == null ? new File[0] : files) {
			Matcher m = JAR_NAME.matcher(f.getName());
			if (f.isFile() && m.matches() && Integer.parseInt(m.group(1)) > newestVersion) {
				newestVersion = Integer.parseInt(m.group(1));
				newest = f;
			}
		}
		String obj = "{}";
		if (newest != null) {
			obj = "{\"xUpdateDown\":{\"version\":" + newestVersion
					+ ",\"file_url\":\"http://" + ex.getRequestHeaders().getFirst("Host") + "/" + newest.getName()
					+ "\",\"file_info\":\"" + newest.getName()
					+ "\",\"force\":" + force() + "}}";
		}
		byte[] out = ("{\"cmd\":101,\"obj\":" + obj + "}").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		ex.getResponseBody().write(out);
	}

	private int force() throws IOException {
		Properties settings = new Properties();
		File file = new File(folder, SETTINGS_FILE);
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				settings.load(in);
			}
		}
		return Integer.parseInt(settings.getProperty("force", "1").trim());
	}

	private void serveJar(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring(1);
		File file = new File(folder, name);
		if (!JAR_NAME.matcher(name).matches() || !file.isFile()) {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		ex.getResponseHeaders().set("Content-Type", "application/java-archive");
		ex.sendResponseHeaders(200, file.length());
		try (OutputStream out = ex.getResponseBody()) {
			Files.copy(file.toPath(), out);
		}
	}
}
