package com.alrelin.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own server, which can't be had here: its HTTP API (AsyncHttpRequest.HOST,
 * the Retrofit base URL) and its upload host (UPLOAD_HOST), on 127.0.0.1 only.
 *
 * Each request is answered with the JSON file of its path in the data folder given at start:
 * /ba/activity/list is answered with DATA/ba/activity/list.json, whatever the method and query. The
 * file is read on each request, so a caller may change it while the server runs. A path with no
 * file gets {"status":0,"code":404,"msg":"..."}, the failure shape that the app's request classes
 * and its Retrofit converters handle. A path that names a file itself (DATA/face/1.zip) is
 * answered with that file's bytes, for the app's downloads. Every request is recorded (method, path,
 * query, urlencoded or multipart fields, file parts) for the caller to read back.
 */
public class ApiServer {

	/** Code in the failure body for a path that has no data file. */
	public static final int NO_DATA_CODE = 404;

	private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
	private static final Pattern BOUNDARY = Pattern.compile(";\\s*boundary=\"?([^\";]+)\"?");

	private final Path dataDir;
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final List<RecordedRequest> requests = new ArrayList<RecordedRequest>();

	private ApiServer(int port, File dataDir) throws IOException {
		this.dataDir = dataDir.toPath().toAbsolutePath().normalize();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.setExecutor(executor);
	}

	/** Starts on 127.0.0.1 at port, or at a free port when port is 0. */
	public static ApiServer start(int port, File dataDir) throws IOException {
		ApiServer apiServer = new ApiServer(port, dataDir);
		apiServer.server.start();
		return apiServer;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The base URL to give the app, for example http://127.0.0.1:8080 (no trailing slash). */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/** The requests received so far, oldest first. */
	public List<RecordedRequest> getRequests() {
		synchronized (requests) {
			return new ArrayList<RecordedRequest>(requests);
		}
	}

	/** The first recorded request for path, waiting up to timeoutMillis for it; null if none came. */
	public RecordedRequest awaitRequest(String path, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		synchronized (requests) {
			while (true) {
				for (RecordedRequest request : requests) {
					if (request.path.equals(path)) {
						return request;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return null;
				}
				requests.wait(left);
			}
		}
	}

	public void clearRequests() {
		synchronized (requests) {
			requests.clear();
		}
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	private void answer(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = new LinkedHashMap<String, String>();
			parseUrlencoded(exchange.getRequestURI().getRawQuery(), query);
			Map<String, String> fields = new LinkedHashMap<String, String>();
			List<RecordedRequest.FilePart> files = new ArrayList<RecordedRequest.FilePart>();
			byte[] body = readAll(exchange.getRequestBody());
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			if (contentType != null && body.length > 0) {
				String type = contentType.toLowerCase();
				if (type.startsWith("application/x-www-form-urlencoded")) {
					parseUrlencoded(new String(body, StandardCharsets.UTF_8), fields);
				} else if (type.startsWith("multipart/")) {
					Matcher m = BOUNDARY.matcher(contentType);
					if (m.find()) {
						parseMultipart(body, m.group(1), fields, files);
					}
				}
			}

			// A file named by the path itself (e.g. DATA/face/1.zip) is served as it is, as a download.
			Path raw = dataDir.resolve(path.replaceFirst("^/+", "")).normalize();
			boolean download = raw.startsWith(dataDir) && Files.isRegularFile(raw);
			Path file = download ? raw : dataDir.resolve(path.replaceFirst("^/+", "") + ".json").normalize();
			boolean found = file.startsWith(dataDir) && Files.isRegularFile(file);
			byte[] answer = found ? Files.readAllBytes(file) : failure(path);

			// Always 200: the app reads success or failure from the body's status field.
			exchange.getResponseHeaders().set("Content-Type", download ? "application/octet-stream" : "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();

			// Recorded once answered, so that whoever waits for a request finds its answer sent.
			synchronized (requests) {
				requests.add(new RecordedRequest(exchange.getRequestMethod(), path, query, fields, files, found));
				requests.notifyAll();
			}
		} finally {
			exchange.close();
		}
	}

	private static byte[] failure(String path) {
		try {
			JSONObject json = new JSONObject();
			json.put("status", 0);
			json.put("code", NO_DATA_CODE);
			json.put("msg", "stand-in server has no data for " + path);
			return json.toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void parseUrlencoded(String text, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** Splits a multipart body at its boundary into text fields and file parts. */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
			List<RecordedRequest.FilePart> files) {
		byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		// The first boundary has no CRLF before it.
		int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
		if (pos < 0) {
			return;
		}
		pos += delimiter.length - 2;
		while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
			int headersStart = pos + 2;
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
			if (headersEnd < 0) {
				return;
			}
			int dataEnd = indexOf(body, delimiter, headersEnd + 4);
			if (dataEnd < 0) {
				return;
			}
			String name = null;
			String filename = null;
			String partType = null;
			String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
			for (String header : headers.split("\r\n")) {
				int colon = header.indexOf(':');
				if (colon < 0) {
					continue;
				}
				String key = header.substring(0, colon).trim();
				String value = header.substring(colon + 1).trim();
				if (key.equalsIgnoreCase("Content-Disposition")) {
					Matcher m = NAME.matcher(value);
					name = m.find() ? m.group(1) : null;
					m = FILENAME.matcher(value);
					filename = m.find() ? m.group(1) : null;
				} else if (key.equalsIgnoreCase("Content-Type")) {
					partType = value;
				}
			}
			byte[] data = Arrays.copyOfRange(body, headersEnd + 4, dataEnd);
			if (filename != null) {
				files.add(new RecordedRequest.FilePart(name, filename, partType, data));
			} else if (name != null) {
				fields.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = dataEnd + delimiter.length;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
