/*
 * Stand-in for the app's servers (the market gateway, the centre gateway, the resource and teacher
 * APIs named in APPFINAL and the other URL constants). Those servers can't be had, so this plain
 * HTTP server on the JDK's com.sun.net.httpserver answers in their place. It binds 127.0.0.1 on a
 * free port and is reached by the app as its HTTP proxy (http.proxyHost / http.proxyPort), so every
 * URL stays as the code writes it and no fixed address is ever called.
 *
 * It answers each request from a data folder: the file at the request's path, else the file at the
 * path plus ".json" (data/marketGateway/dengLu.json answers .../marketGateway/dengLu), else a small
 * placeholder image for image paths, else 404. It logs every request (method, full URL, body).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendStandIn {

	/** The data set the project ships. */
	public static final File SHIPPED_DATA = new File("stubs/server/data");

	/** One request as the stand-in saw it. */
	public static class Request {
		public final String method;
		public final String url;
		public final String body;

		Request(String method, String url, String body) {
			this.method = method;
			this.url = url;
			this.body = body;
		}

		@Override
		public String toString() {
			return method + " " + url + (body.isEmpty() ? "" : " " + body);
		}
	}

	private final HttpServer server;
	private final File dataDir;
	private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

	private BackendStandIn(File dataDir) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/**
	 * Starts the stand-in on a data folder and points the JVM's proxy settings at it (HTTPS too, so
	 * that a library's https call reaches no outside host: its CONNECT is answered 404).
	 */
	public static BackendStandIn start(File dataDir) throws IOException {
		BackendStandIn b = new BackendStandIn(dataDir);
		for (String scheme : new String[] {"http", "https"}) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", String.valueOf(b.port()));
		}
		return b;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** What the stand-in has been asked so far, oldest first. */
	public List<Request> requests() {
		synchronized (requests) {
			return new ArrayList<Request>(requests);
		}
	}

	public void stop() {
		for (String scheme : new String[] {"http", "https"}) {
			System.clearProperty(scheme + ".proxyHost");
			System.clearProperty(scheme + ".proxyPort");
		}
		server.stop(0);
	}

	private void answer(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
		Request r = new Request(ex.getRequestMethod(), uri.toString(), body.length() > 2000 ? body.substring(0, 2000) + "…" : body);
		requests.add(r);
		System.out.println("[backend] " + r);

		String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+", "");
		File exact = new File(dataDir, path);
		File json = new File(dataDir, path + ".json");
		byte[] out;
		String type;
		if (!path.isEmpty() && exact.isFile()) {
			out = Files.readAllBytes(exact.toPath());
			type = exact.getName().endsWith(".json") ? "application/json;charset=utf-8" : "application/octet-stream";
		} else if (json.isFile()) {
			out = Files.readAllBytes(json.toPath());
			type = "application/json;charset=utf-8";
		} else if (path.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
			out = placeholderPng();
			type = "image/png";
		} else {
			out = ("{\"code\":\"404\",\"msg\":\"no data for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
			ex.sendResponseHeaders(404, out.length);
			write(ex, out);
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, out.length);
		write(ex, out);
	}

	private static void write(HttpExchange ex, byte[] out) throws IOException {
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}

	/** A 16x16 grey square. */
	static byte[] placeholderPng() throws IOException {
		int w = 16, h = 16;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			raw.write(0);
			for (int x = 0; x < w; x++) {
				raw.write(0x9E);
				raw.write(0x9E);
				raw.write(0x9E);
			}
		}
		Deflater d = new Deflater();
		d.setInput(raw.toByteArray());
		d.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!d.finished()) {
			z.write(buf, 0, d.deflate(buf));
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(png, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
		chunk(png, "IDAT", z.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		png.write(int32(data.length));
		png.write(t);
		png.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		png.write(int32((int) crc.getValue()));
	}

	private static byte[] int32(int v) {
		return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
	}
}
