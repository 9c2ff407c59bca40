package com.welbelor.MuslimAdkar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: follows the intents the app starts, as Android would. */
class Host {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the app as the launcher does. */
	static MainActivity main() throws ClassNotFoundException {
		// Resolved through the manifest, so this fails unless MainActivity is the launcher entry.
		return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	/** Presses a button and starts the activity it asks for. */
	static <T extends Activity> T press(Activity screen, int button) throws ClassNotFoundException {
		screen.findViewById(button).performClick();
		return open(next());
	}

	/** The activity the app asked for last, or null. */
	static Intent next() {
		return shadowOf(app()).getNextStartedActivity();
	}

	/** Starts the activity that an intent names, as the manifest declares it. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// Unchecked cast: a caller expecting another screen gets a ClassCastException where it
		// assigns the result.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Lets the main looper run until the condition holds (worker threads post to it). */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 20 ms, about 10 s of sleep, before it fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Leaves one favourite of each type, so that a random pick can be told apart. */
	static Database oneOfEach() {
		Database db = new Database(app());
		// Cleared first, so the first start's favourites can't mix with A and B.
		db.getWritableDatabase().execSQL("delete from Favorits");
		db.add("A", "adkar");
		db.add("B", "ayat");
		return db;
	}
}
