/*
 * Stand-in for the app's servers (the market gateway, the centre gateway, the resource, teacher and
 * schedule APIs named in APPFINAL and the other URL constants). Those servers can't be had, so this
 * plain HTTP server on the JDK's com.sun.net.httpserver answers in their place. It is reached by the
 * app as its HTTP and HTTPS proxy (http.proxyHost / http.proxyPort, https.*) on a free port of
 * 127.0.0.1, so every URL stays as the code writes it and no fixed address is ever called; ProxyFront
 * takes the proxy's connections and answers CONNECT with TLS on a certificate the stand-in makes.
 *
 * Its state is the data folder's tables (State), loaded at start and kept in memory for the run.
 * Each area (Area) registers the paths that the app's jobs call and computes each answer from the
 * request and that state. What the app downloads as a file is served from the data folder's files/
 * (files/<host>/<path>, else files/<path>); an image path with no file gets a small placeholder
 * image; any other path answers 404. It logs every request (method, full URL, body).
 */
package backend;

import com.alibaba.fastjson.JSON;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendStandIn {

	/** The data set the project ships. */
	public static final File SHIPPED_DATA = new File("stubs/server/data");

	public final State state;
	private final HttpServer server;
	private final ProxyFront front;
	private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
	private final AtomicInteger answering = new AtomicInteger();
	private volatile long lastAnswered;
	private final Map<String, Area.Handler> routes = new HashMap<String, Area.Handler>();
	private final Map<Class<?>, Area> areas = new LinkedHashMap<Class<?>, Area>();

	private BackendStandIn(File dataDir) throws IOException {
		state = new State(dataDir);
		Area[] all = {new AccountsArea(this), new MarketArea(this), new BountiesArea(this), new PapersArea(this),
				new FriendsArea(this), new ScheduleArea(this), new WalletArea(this), new ProfileArea(this), new ScanArea(this)};
		// Every area is known before any registers, so an area may hook into another (e.g. WalletArea.onPaid).
		for (Area a : all) {
			areas.put(a.getClass(), a);
		}
		for (Area a : all) {
			a.register();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		front = new ProxyFront(server.getAddress());
	}

	/**
	 * Starts the stand-in on a data folder and points the JVM's proxy settings at it (HTTPS too, so
	 * that a library's https call reaches no outside host).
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
		return front.port();
	}

	/** One of the areas, for a test's own calls (e.g. marking an order paid). */
	public <T extends Area> T area(Class<T> type) {
		return type.cast(areas.get(type));
	}

	/** What the stand-in has been asked so far, oldest first. */
	public List<Request> requests() {
		synchronized (requests) {
			return new ArrayList<Request>(requests);
		}
	}

	/** Whether no request is being answered and none was answered in the last millis. */
	public boolean quiet(long millis) {
		return answering.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
	}

	/** The last request whose path ends with the given one, or null. */
	public Request last(String pathEnd) {
		List<Request> all = requests();
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).path.endsWith(pathEnd)) {
				return all.get(i);
			}
		}
		return null;
	}

	public void stop() {
		for (String scheme : new String[] {"http", "https"}) {
			System.clearProperty(scheme + ".proxyHost");
			System.clearProperty(scheme + ".proxyPort");
		}
		front.stop();
		server.stop(0);
	}

	void route(String path, Area.Handler handler) {
		if (routes.put(path, handler) != null) {
			throw new IllegalStateException("two areas answer " + path);
		}
	}

	private void answer(HttpExchange ex) throws IOException {
		answering.incrementAndGet();
		try {
			URI uri = front.tunnelled(ex.getRemoteAddress()) ? URI.create("https://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI()) : ex.getRequestURI();
			Request r = new Request(ex.getRequestMethod(), uri, ex.getRequestHeaders().getFirst("Host"), ex.getRequestHeaders(), readAll(ex.getRequestBody()));
			requests.add(r);
			System.out.println("[backend] " + r);
			Object out = dispatch(r);
			if (out == null) {
				out = file(r);
			}
			if (out == null) {
				send(ex, 404, "application/json;charset=utf-8", ("{\"code\":\"404\",\"message\":\"no such path: " + r.path + "\"}").getBytes(StandardCharsets.UTF_8));
			} else if (out instanceof byte[]) {
				byte[] b = (byte[]) out;
				boolean png = b.length > 4 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
				send(ex, 200, png ? "image/png" : "application/octet-stream", b);
			} else {
				String text = out instanceof String ? (String) out : JSON.toJSONString(out);
				send(ex, 200, text.startsWith("<") ? "text/html;charset=utf-8" : "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
			send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			lastAnswered = System.currentTimeMillis();
			answering.decrementAndGet();
		}
	}

	/** The answer of the area that registered the longest path that the request's path starts with. */
	private Object dispatch(Request r) throws Exception {
		String p = r.path;
		List<String> rest = new ArrayList<String>();
		while (!p.isEmpty()) {
			Area.Handler h = routes.get(p);
			if (h != null) {
				r.segments = rest;
				synchronized (state) {
					return h.answer(r);
				}
			}
			int slash = p.lastIndexOf('/');
			rest.add(0, p.substring(slash + 1));
			p = p.substring(0, Math.max(slash, 0));
		}
		return null;
	}

	/** A file the app downloads: files/<host>/<path>, else files/<path>; else an image placeholder. */
	private byte[] file(Request r) throws IOException {
		String host = r.url.replaceAll("^\\w+://([^/:]+).*", "$1");
		for (File f : new File[] {new File(state.dir(), "files/" + host + r.path), new File(state.dir(), "files" + r.path)}) {
			if (f.isFile() && f.getCanonicalPath().startsWith(new File(state.dir(), "files").getCanonicalPath())) {
				return Files.readAllBytes(f.toPath());
			}
		}
		return r.path.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)$") ? placeholderPng() : null;
	}

	private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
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
