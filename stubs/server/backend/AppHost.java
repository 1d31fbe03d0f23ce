/*
 * Plays the part of the Android system for a run under Robolectric: it starts the launcher activity
 * from the manifest, lets the app's time pass (main looper and its timers, and real time for its
 * network threads), starts the activities and services the app asks for, and reads what a screen
 * shows. Used by the start command (AppRun) and by the job tests.
 */
package backend;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {

	private final Application app = RuntimeEnvironment.getApplication();
	private Activity current;

	/** Starts the manifest's MAIN/LAUNCHER activity, as the launcher does. */
	public Activity launch() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return open(launch);
	}

	/** Starts an activity from an intent and makes it the current screen. */
	@SuppressWarnings("unchecked")
	public Activity open(Intent intent) {
		try {
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			current = Robolectric.buildActivity(c, intent).setup().get();
			return current;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public Activity current() {
		return current;
	}

	/**
	 * Lets up to maxMillis of the app's time pass, in steps, starting the services it asks for, until
	 * the current screen starts another activity; then opens that one. Returns it, or null.
	 */
	public Activity follow(long maxMillis) {
		for (long t = 0; t < maxMillis; t += 100) {
			step(100);
			Intent next = shadowOf(current).getNextStartedActivity();
			if (next == null) {
				next = shadowOf(app).getNextStartedActivity();
			}
			if (next != null && next.getComponent() != null) {
				return open(next);
			}
		}
		return null;
	}

	/** Lets millis of the app's time pass: main looper, real time for its threads, requested services. */
	public void step(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
		startRequestedServices();
	}

	/** Starts each service the app asked for, as the system would. */
	@SuppressWarnings("unchecked")
	public void startRequestedServices() {
		Intent s;
		while ((s = shadowOf(app).getNextStartedService()) != null) {
			if (s.getComponent() == null) {
				continue;
			}
			try {
				Class<? extends Service> c = (Class<? extends Service>) Class.forName(s.getComponent().getClassName());
				Robolectric.buildService(c, s).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The texts that the activity's visible views show, in layout order. */
	public static List<String> visibleTexts(Activity a) {
		List<String> out = new ArrayList<String>();
		collect(a.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0) {
				out.add(t.toString().trim());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/** One line for a screen: the activity and its visible texts. */
	public static String describe(Activity a) {
		return a.getClass().getSimpleName() + ": " + visibleTexts(a);
	}
}
