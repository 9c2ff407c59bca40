/*
 * Covers both halves of the reminders. RepeatedService starts FloatingService at once, then every
 * stored number of minutes until it is destroyed, timed on the paused main looper whose clock
 * idleFor moves forward. FloatingService adds a window: the first child of that window holds a
 * favourite of the stored type, and the second child closes the window when clicked.
 */
package com.welbelor.MuslimAdkar;

import static com.welbelor.MuslimAdkar.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	private static Intent nextService() {
		return shadowOf(app()).getNextStartedService();
	}

	@Test
	public void showsACardEveryNumberMinutesUntilStopped() {
		new Database(app()).updateoption("number", 5);
		// startCommand runs show once: it starts the first card at once and posts the next one 5
		// minutes ahead.
		ServiceController<RepeatedService> reminders = Robolectric.buildService(RepeatedService.class).create().startCommand(0, 1);
		assertEquals(FloatingService.class.getName(), nextService().getComponent().getClassName());
		assertNull(nextService());

		// The delay is 5 * 60 * 1000 = 300000 ms, so one second short of it nothing else has
		// started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).minusSeconds(1));
		assertNull(nextService());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(FloatingService.class.getName(), nextService().getComponent().getClassName());

		reminders.destroy();
		// onDestroy removes the pending runnable, so even 30 minutes later no card starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
		assertNull(nextService());
	}

	@Test
	public void cardShowsAnEntryOfTheStoredTypeAndCloses() {
		Database db = oneOfEach();
		ShadowWindowManagerImpl windows = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
		String[][] expected = {{"A"}, {"B"}, {"A", "B"}};
		for (int type = 1; type <= 3; type++) {
			db.updateoption("type", type);
			for (int card = 0; card < 8; card++) { // each pick is random: a wrong source shows up within 8
				Robolectric.buildService(FloatingService.class).create();
				// Each card is closed before the next one is created, so the window list holds
				// only this one, at index 0.
				ViewGroup root = (ViewGroup) windows.getViews().get(0);
				String shown = ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getText().toString();
				assertTrue(type + ": " + shown, Arrays.asList(expected[type - 1]).contains(shown));

				root.getChildAt(1).performClick();
				assertEquals(0, windows.getViews().size());
			}
		}
		db.remove("A");
		db.remove("B");
		Robolectric.buildService(FloatingService.class).create();
		assertEquals("", ((TextView) ((ViewGroup) ((ViewGroup) windows.getViews().get(0)).getChildAt(0)).getChildAt(0)).getText().toString());
	}
}
