/*
 * Makes the JVM trust the backend stand-in's certificate (see ProxyFront.tls) before each Robolectric
 * test sets up its app. TLS clients (the platform's default context, Apache HttpClient's default
 * factory, OkHttp's) take their trust when first used, maybe in a test that starts no stand-in; set
 * here, the trust is in place before any of them. Registered in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin (src/test/resources).
 */
package backend;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;

public class TrustStandIn implements TestEnvironmentLifecyclePlugin {

	@Override
	public void onSetupApplicationState() {
		try {
			ProxyFront.tls();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
