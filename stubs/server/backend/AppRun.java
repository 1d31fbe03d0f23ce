/*
 * The start command (see README): starts the backend stand-in on a data folder (system property
 * backend.data, else the shipped one), launches the app from the manifest's launcher under
 * Robolectric and prints each screen it reaches, the activity and its visible texts, as it moves on.
 * Its name keeps it out of the plain test run; run it with -Dtest=AppRun.
 */
package backend;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppRun {

	private static BackendStandIn backend;

	/** Before the application is created, so that MyApplication hands the proxy to its client. */
	@BeforeClass
	public static void startBackend() throws Exception {
		backend = BackendStandIn.start(new File(System.getProperty("backend.data", BackendStandIn.SHIPPED_DATA.getPath())));
	}

	@Test
	public void run() throws Exception {
		try {
			AppHost host = new AppHost();
			Activity screen = host.launch();
			int screens = Integer.getInteger("app.screens", 6);
			for (int i = 0; screen != null && i < screens; i++) {
				host.step(500);
				System.out.println("[screen] " + AppHost.describe(screen));
				screen = host.follow(Long.getLong("app.wait", 8000L));
			}
		} finally {
			backend.stop();
		}
	}
}
