/*
 * Plays the part of the Android system for a run under Robolectric: it starts the launcher activity
 * from the manifest, lets the app's time pass (main looper and its timers, and real time for its
 * network threads), starts the activities and services the app asks for, keeps the back stack (a
 * screen that finishes hands its result to the one that asked for it, which then resumes), mounts
 * external storage, answers the camera app's intent with a picture (its media scanner keeping the
 * file Uri the app hands over, its media store listing the pictures on the external storage), and
 * reads what a screen shows. Like the system, it hands each screen it starts, and each result, a copy
 * of the intent made through a Parcel (a started one as it was when started). A screen that the
 * manifest makes singleTask is not opened twice: started again, the screens above it close and it
 * gets the new intent (onNewIntent).
 * Used by the start command (AppRun) and by the job tests.
 */
package backend;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {

	/** A screen on the back stack, with the intent that started it and whether a result is owed. */
	private static class Screen {
		final ActivityController<? extends Activity> controller;
		final Intent intent;
		final boolean forResult;

		Screen(ActivityController<? extends Activity> controller, Intent intent, boolean forResult) {
			this.controller = controller;
			this.intent = intent;
			this.forResult = forResult;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final Deque<Screen> stack = new ArrayDeque<Screen>();
	/** Each intent the app started, with the copy the system made of it then. */
	private final Map<Intent, Intent> sent = new IdentityHashMap<Intent, Intent>();

	public AppHost() {
		// A crash on one of the app's threads is reported, as the system's crash dialog would show it;
		// it doesn't end the run (the crash reporter's own handler would end the JVM).
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
			System.out.println("[host] the app crashed in " + thread.getName() + ":");
			e.printStackTrace(System.out);
		});
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// One external storage, as on a device: the public folders (DCIM, Pictures) and the apps' own
		// folders stand on it.
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
			@Override
			public Instrumentation.ActivityResult onStartActivity(Intent intent) {
				sent.put(intent, copy(intent));
				return null;
			}
		});
	}

	/**
	 * The system's media scanner, as far as the camera intent needs it: an app targeting an old SDK
	 * that hands the camera a file Uri has it scanned first (MediaStore.scanFile); the file keeps
	 * its own Uri here. As the media store, it lists the image files on the external storage (a
	 * selection on the MIME type keeps those whose type is among its arguments), oldest first or,
	 * sorted DESC, newest first.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// The real media store's scanFile gives the scanned file a content Uri. This stub
			// hands back the file's own file Uri, or null when arg is null.
			out.putParcelable(Intent.EXTRA_STREAM, arg == null ? null : Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Only the external images table is answered. Every other Uri gives null, whereas the
			// real media store serves many more tables.
			if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
				return null;
			}
			List<File> images = new ArrayList<File>();
			images(Environment.getExternalStorageDirectory(), images);
			images.sort(Comparator.comparingLong(File::lastModified));
			// Only a trailing DESC is read from the sort order. The rows are always ordered by the
			// file's last-modified time, whichever column the sort order names.
			if (sortOrder != null && sortOrder.toUpperCase().endsWith("DESC")) {
				Collections.reverse(images);
			}
			MatrixCursor out = new MatrixCursor(projection);
			for (File f : images) {
				String type = URLConnection.guessContentTypeFromName(f.getName());
				// Of the selection, only a test on MIME_TYPE is honoured, and then only as
				// membership in selectionArgs. Any other condition is ignored, so every image is
				// listed.
				if (selection != null && selection.contains(MediaStore.Images.Media.MIME_TYPE) && selectionArgs != null
						&& !Arrays.asList(selectionArgs).contains(type)) {
					continue;
				}
				MatrixCursor.RowBuilder row = out.newRow();
				row.add(MediaStore.Images.Media.DATA, f.getAbsolutePath());
				row.add(MediaStore.Images.Media.MIME_TYPE, type);
				row.add(MediaStore.Images.Media.DATE_ADDED, f.lastModified() / 1000);
				row.add(MediaStore.Images.Media.DATE_MODIFIED, f.lastModified() / 1000);
			}
			return out;
		}

		private static void images(File dir, List<File> out) {
			File[] files = dir.listFiles();
			for (File f : files == null ? new File[0] : files) {
				if (f.isDirectory()) {
					images(f, out);
				} else {
					String type = URLConnection.guessContentTypeFromName(f.getName());
					if (type != null && type.startsWith("image/")) {
						out.add(f);
					}
				}
			}
		}

		@Override
		public String getType(Uri uri) {
			// Gives null for every Uri, whereas the real media store gives the MIME type of the
			// row or table.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Nothing is stored and null comes back, unlike the real media store, which adds a row
			// and returns its content Uri. Likewise, delete and update below change nothing and
			// report 0 rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	/** Starts the manifest's MAIN/LAUNCHER activity, as the launcher does. */
	public Activity launch() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return open(launch);
	}

	/** Starts an activity from an intent and makes it the current screen. */
	public Activity open(Intent intent) {
		return open(intent, false);
	}

	@SuppressWarnings("unchecked")
	private Activity open(Intent intent, boolean forResult) {
		try {
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Screen task = singleTask(c);
			if (task != null) {
				return reuse(task, intent);
			}
			// The intent's launch flags, such as FLAG_ACTIVITY_CLEAR_TOP, are never read. Every
			// start except a singleTask one pushes a new screen, whereas Android would honour
			// those flags.
			while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
				stack.pop().controller.pause().stop().destroy();
			}
			if (!stack.isEmpty()) {
				stack.peek().controller.pause().stop();
			}
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, handed(intent)).setup().windowFocusChanged(true);
			stack.push(new Screen(controller, intent, forResult));
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The screen on the stack that a singleTask activity of this class already has, or null. */
	private Screen singleTask(Class<? extends Activity> c) throws ClassNotFoundException {
		try {
			if (app.getPackageManager().getActivityInfo(new ComponentName(app, c), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
				return null;
			}
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		for (Screen s : stack) {
			if (s.controller.get().getClass() == c && !s.controller.get().isFinishing()) {
				return s;
			}
		}
		return null;
	}

	/** A singleTask screen started again: the screens above it go, and it gets the intent (onNewIntent). */
	private Activity reuse(Screen task, Intent intent) {
		boolean top = stack.peek() == task;
		while (stack.peek() != task) {
			Screen above = stack.pop();
			if (!above.controller.get().isFinishing()) {
				above.controller.get().finish();
			}
			above.controller.pause().stop().destroy();
		}
		if (top) {
			task.controller.newIntent(handed(intent));
		} else {
			task.controller.newIntent(handed(intent)).restart().resume().windowFocusChanged(true);
		}
		return task.controller.get();
	}

	/** The intent a screen gets: the copy made when the app started it (or, for one started here, made now). */
	private Intent handed(Intent intent) {
		Intent copy = sent.containsKey(intent) ? sent.remove(intent) : copy(intent);
		return copy.setComponent(intent.getComponent());
	}

	/** The intent as the system hands it over: written to a Parcel and read back, a copy with its extras. */
	private static Intent copy(Intent intent) {
		if (intent == null) {
			return null;
		}
		Parcel p = Parcel.obtain();
		try {
			intent.writeToParcel(p, 0);
			p.setDataPosition(0);
			return Intent.CREATOR.createFromParcel(p);
		} finally {
			p.recycle();
		}
	}

	/** Closes every screen, top first, as leaving the app does. */
	public void close() {
		while (!stack.isEmpty()) {
			Screen s = stack.pop();
			if (!s.controller.get().isFinishing()) {
				s.controller.get().finish();
				s.controller.pause().stop();
			}
			s.controller.destroy();
		}
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.peek().controller.get();
	}

	/**
	 * Lets up to maxMillis of the app's time pass, in steps, starting the services it asks for, until
	 * the screen changes: the current screen starts another activity (which is then opened), or it
	 * finishes (its result goes to the screen below, which resumes). Returns the new screen, or null.
	 */
	public Activity follow(long maxMillis) {
		for (long t = 0; t < maxMillis; t += 100) {
			step(100);
			Activity next = next();
			if (next != null) {
				return next;
			}
		}
		return null;
	}

	/**
	 * The screen that comes next, if the app has moved on; else null. The activities started since
	 * the last look are opened in the order they were started (Robolectric hands the newest first).
	 */
	private Activity next() {
		List<ShadowActivity.IntentForResult> starts = new ArrayList<ShadowActivity.IntentForResult>();
		for (ShadowActivity.IntentForResult s; (s = shadowOf(current()).getNextStartedActivityForResult()) != null; ) {
			shadowOf(app).getNextStartedActivity();
			starts.add(0, s);
		}
		Activity opened = null;
		for (ShadowActivity.IntentForResult started : starts) {
			Intent intent = started.intent;
			if (intent.getComponent() == null) {
				ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
				if (found != null && found.activityInfo != null) {
					intent.setComponent(new ComponentName(found.activityInfo.packageName, found.activityInfo.name));
				}
			}
			if (intent.getComponent() != null) {
				opened = open(intent, started.requestCode >= 0);
			} else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
				takePicture(intent);
			} else {
				// Android's startActivity throws ActivityNotFoundException for an intent that no
				// activity resolves. Here the start is only logged, and the app goes on.
				System.out.println("[host] no activity answers " + intent);
			}
		}
		if (opened != null) {
			return opened;
		}
		if (!current().isFinishing()) {
			return null;
		}
		return back();
	}

	/**
	 * The current screen is gone: its result goes to the screen below, which resumes. A screen below
	 * that has finished meanwhile goes too, after it got that result, and hands its own result on.
	 */
	private Activity back() {
		Screen done = stack.pop();
		done.controller.pause().stop();
		while (true) {
			ShadowActivity finished = shadowOf(done.controller.get());
			done.controller.destroy();
			if (stack.isEmpty()) {
				return null;
			}
			Screen below = stack.peek();
			if (done.forResult) {
				shadowOf(below.controller.get()).receiveResult(done.intent, finished.getResultCode(), copy(finished.getResultIntent()));
			}
			if (!below.controller.get().isFinishing()) {
				below.controller.restart().resume().windowFocusChanged(true);
				return below.controller.get();
			}
			done = stack.pop();
		}
	}

	/** Presses back on the current screen; returns the screen then shown (or null). */
	public Activity pressBack() {
		current().onBackPressed();
		step(100);
		Activity next = next();
		return next == null ? current() : next;
	}

	/** The camera app's part: writes a picture to the output that the intent names and answers RESULT_OK. */
	private void takePicture(Intent intent) {
		// With no EXTRA_OUTPUT, nothing is written and the result intent is null. A camera app
		// would instead return a small bitmap in the "data" extra.
		Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try {
			if (out != null) {
				File f = new File(out.getPath());
				f.getParentFile().mkdirs();
				try (OutputStream os = out.getScheme() != null && out.getScheme().equals("file") ? new FileOutputStream(f) : app.getContentResolver().openOutputStream(out)) {
					os.write(BackendStandIn.placeholderPng());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(current()).receiveResult(intent, Activity.RESULT_OK, null);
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

	/** Lets time pass until the condition holds, at most maxMillis; returns whether it holds. */
	public boolean waitFor(long maxMillis, java.util.function.BooleanSupplier condition) {
		for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 100) {
			step(100);
		}
		return condition.getAsBoolean();
	}

	/** Starts each service the app asked for, as the system would. */
	@SuppressWarnings("unchecked")
	public void startRequestedServices() {
		Intent s;
		while ((s = shadowOf(app).getNextStartedService()) != null) {
			// An intent with no component is dropped silently, whereas Android's startService
			// throws for an implicit service intent from Lollipop on.
			if (s.getComponent() == null) {
				continue;
			}
			try {
				Class<? extends Service> c = (Class<? extends Service>) Class.forName(s.getComponent().getClassName());
				// Each request builds and creates a new service instance and passes fixed flags 0
				// and start id 1. Android instead reuses a running service, calls only
				// onStartCommand again and counts the start ids up.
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
