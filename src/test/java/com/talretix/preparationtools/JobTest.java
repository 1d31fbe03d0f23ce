package com.talretix.preparationtools;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.github.johnpersano.supertoasts.SuperToast;
import com.talretix.preparationtools.activity.LoginActivity;
import com.talretix.preparationtools.activity.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import backend.AppHost;
import backend.BackendStandIn;
import backend.Request;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * What the job tests share: the backend stand-in on its shipped data (started before the
 * application is created, so that MyApplication hands the proxy to its client; its state reloaded
 * for each test), the host that plays the system's part, and logging in as a user does.
 */
public abstract class JobTest {

	protected static BackendStandIn backend;
	protected AppHost host;

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = BackendStandIn.start(BackendStandIn.SHIPPED_DATA);
	}

	@AfterClass
	public static void stopBackend() {
		backend.stop();
	}

	private int firstRequest;

	@Before
	public void newHost() {
		backend.state.reset();
		firstRequest = backend.requests().size();
		host = new AppHost();
	}

	/**
	 * Closes the screens the test left open once the answers they wait for have come; the next test
	 * is a new run of the app, so no toast is left in SuperToast's queue and the event bus starts
	 * with no subscribers.
	 */
	@After
	public void closeScreens() throws ReflectiveOperationException {
		host.waitFor(5000, () -> backend.quiet(300));
		host.close();
		SuperToast.cancelAllSuperToasts();
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
	}

	/** Opens the main tabs, taps the Me tab, logs in on LoginActivity and returns the main tabs. */
	protected MainActivity logIn(String account, String password) {
		Activity main = host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		host.step(200);
		((RadioButton) main.findViewById(R.id.rb_index_me)).setChecked(true);
		Activity login = host.follow(2000);
		assertTrue("a gated tab asks for login", login instanceof LoginActivity);
		((EditText) login.findViewById(R.id.ed_user)).setText(account);
		((EditText) login.findViewById(R.id.ed_pwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		Activity after = host.follow(8000);
		while (after != null && !(after instanceof MainActivity)) {
			after = host.follow(8000);
		}
		assertTrue("login opens the main tabs", after instanceof MainActivity);
		// Anything the login starts after this may only bring the main tabs back.
		for (Activity again; (again = host.follow(1500)) != null; ) {
			assertSame(after, again);
		}
		return (MainActivity) after;
	}

	/** The test's first request whose URL holds the path. */
	protected Request find(String path) {
		List<Request> all = backend.requests().subList(firstRequest, backend.requests().size());
		for (Request r : all) {
			if (r.url.contains(path)) {
				return r;
			}
		}
		throw new AssertionError("no request to " + path + " in " + all);
	}
}
