/*
 * The backend stand-in's door on the proxy port. The app reaches the stand-in as its HTTP and HTTPS
 * proxy, so two kinds of connection arrive here:
 * - a plain request ("GET http://host/path HTTP/1.1"): the connection is passed as it is to the
 * stand-in's own HttpServer (com.sun.net.httpserver, on an inner port);
 * - a CONNECT (an https URL through the proxy): it is answered "200 Connection established", the
 * connection then speaks TLS in server mode on the stand-in's certificate, and the decrypted requests
 * (origin-form, named by their Host header) go to the same HttpServer.
 * The certificate is made once a JVM with the JDK's keytool (java.home/bin/keytool), for the https
 * hosts that the app calls (HTTPS_HOSTS), and the JVM is made to trust it through
 * javax.net.ssl.trustStore, set before the app starts (TrustStandIn): OkHttp, HttpURLConnection and
 * Apache HttpClient then accept it. No outside host is trusted, so no https call can leave the machine.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ProxyFront {

	/** The https hosts that the app calls: WeChat's sign-in API and bugly's crash report hosts. */
	public static final String[] HTTPS_HOSTS = {"api.weixin.qq.com", "android.bugly.qq.com", "astat.bugly.qcloud.com",
			"astat.bugly.cros.wr.pvp.net", "h.trace.qq.com"};

	private static SSLContext tls;

	private final ServerSocket door;
	private final InetSocketAddress inner;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "backend-proxy");
		t.setDaemon(true);
		return t;
	});
	/** The local addresses of the inner connections that carry a tunnel's decrypted requests. */
	private final Set<SocketAddress> tunnels = Collections.synchronizedSet(new HashSet<SocketAddress>());

	/** Opens the door on a free port of 127.0.0.1, passing requests on to the HttpServer at inner. */
	ProxyFront(InetSocketAddress inner) throws IOException {
		tls();
		this.inner = inner;
		door = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		pool.execute(() -> {
			while (!door.isClosed()) {
				try {
					Socket client = door.accept();
					pool.execute(() -> serve(client));
				} catch (IOException closed) {
					return;
				}
			}
		});
	}

	public int port() {
		return door.getLocalPort();
	}

	/** Whether a request reached the HttpServer from this address through a CONNECT tunnel (https). */
	public boolean tunnelled(SocketAddress remote) {
		return tunnels.contains(remote);
	}

	void stop() {
		try {
			door.close();
		} catch (IOException ignored) {
		}
		pool.shutdownNow();
	}

	private void serve(Socket client) {
		try {
			InputStream in = client.getInputStream();
			byte[] head = readHead(in);
			if (head.length == 0) {
				client.close();
				return;
			}
			String first = new String(head, StandardCharsets.ISO_8859_1);
			Socket to = new Socket(inner.getAddress(), inner.getPort());
			if (first.startsWith("CONNECT ")) {
				System.out.println("[backend] " + first.substring(0, first.indexOf('\r')));
				OutputStream out = client.getOutputStream();
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
				tunnels.add(to.getLocalSocketAddress());
				client = tls().getSocketFactory().createSocket(client, null, true);
			} else {
				to.getOutputStream().write(head);
			}
			pipe(client, to);
		} catch (RuntimeException | IOException e) {
			e.printStackTrace(System.out);
			try {
				client.close();
			} catch (IOException ignored) {
			}
		}
	}

	/** Copies both ways until the HttpServer's side ends, then closes both. */
	private void pipe(final Socket client, final Socket to) throws IOException {
		pool.execute(() -> {
			try {
				copy(client.getInputStream(), to.getOutputStream());
				to.shutdownOutput();
			} catch (IOException ended) {
				// the other direction closes both
			}
		});
		try {
			copy(to.getInputStream(), client.getOutputStream());
		} finally {
			tunnels.remove(to.getLocalSocketAddress());
			client.close();
			to.close();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
			out.flush();
		}
	}

	/** The request line and headers, up to and with the blank line (nothing after it is read). */
	private static byte[] readHead(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int state = 0;
		for (int c; state < 4 && (c = in.read()) >= 0; ) {
			b.write(c);
			state = c == (state % 2 == 0 ? '\r' : '\n') ? state + 1 : (c == '\r' ? 1 : 0);
		}
		return b.toByteArray();
	}

	/**
	 * The JDK's TLS tables (named groups, signature schemes) are made once a JVM, from the security
	 * providers in force at the time. Under Robolectric, Conscrypt stands first, and the tables can't
	 * be made from it (the JDK's TLS then fails for the rest of the run), so they are made here with
	 * Conscrypt stepped aside for the moment.
	 */
	private static void setUpTlsTables(SSLContext c) {
		Provider[] all = Security.getProviders();
		int at = 0;
		while (at < all.length && !all[at].getName().equals("Conscrypt")) {
			at++;
		}
		if (at < all.length) {
			Security.removeProvider("Conscrypt");
		}
		try {
			c.createSSLEngine();
		} finally {
			if (at < all.length) {
				Security.insertProviderAt(all[at], at + 1);
			}
		}
	}

	/**
	 * The TLS server side on the stand-in's certificate. The certificate is made once a JVM (a key pair
	 * and a self-signed certificate for HTTPS_HOSTS, by keytool; its key store is then named by the
	 * system property backend.tls.keys, so a copy of this class in another class loader takes the
	 * same one), and a trust store holding just that certificate becomes the JVM's
	 * (javax.net.ssl.trustStore). TLS clients take their trust when first used, so this must run
	 * before the app's first https call: TrustStandIn does it before each Robolectric test's app.
	 */
	static synchronized SSLContext tls() throws IOException {
		if (tls != null) {
			return tls;
		}
		try {
			if (System.getProperty("backend.tls.keys") == null) {
				makeCertificate();
			}
			char[] pass = System.getProperty("backend.tls.pass").toCharArray();
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(System.getProperty("backend.tls.keys"))) {
				ks.load(in, pass);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), "SunJSSE");
			kmf.init(ks, pass);
			SSLContext c = SSLContext.getInstance("TLS", "SunJSSE");
			c.init(kmf.getKeyManagers(), null, null);
			setUpTlsTables(c);
			tls = c;
			return tls;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("can't make the stand-in's certificate", e);
		}
	}

	private static void makeCertificate() throws Exception {
		File dir = Files.createTempDirectory("backend-tls").toFile();
		dir.deleteOnExit();
		File keys = new File(dir, "stand-in.p12");
		File trust = new File(dir, "trust.p12");
		keys.deleteOnExit();
		trust.deleteOnExit();
		String pass = Long.toHexString(new SecureRandom().nextLong() | Long.MIN_VALUE);
		StringBuilder san = new StringBuilder("SAN=");
		for (String h : HTTPS_HOSTS) {
			san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
		}
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
				"-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=backend stand-in",
				"-ext", san.toString(), "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", pass, "-keypass", pass)
				.redirectErrorStream(true).start();
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		copy(p.getInputStream(), said);
		if (p.waitFor() != 0) {
			throw new IOException("keytool failed: " + said);
		}
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keys)) {
			ks.load(in, pass.toCharArray());
		}
		KeyStore ts = KeyStore.getInstance("PKCS12");
		ts.load(null, null);
		ts.setCertificateEntry("backend-stand-in", ks.getCertificate("stand-in"));
		try (OutputStream out = new FileOutputStream(trust)) {
			ts.store(out, pass.toCharArray());
		}
		System.setProperty("javax.net.ssl.trustStore", trust.getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", pass);
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		System.setProperty("backend.tls.pass", pass);
		System.setProperty("backend.tls.keys", keys.getPath());
	}
}
