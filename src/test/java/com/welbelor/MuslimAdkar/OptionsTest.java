/*
 * Checks that the Options screen shows the stored reminder interval and entry type as checked
 * radio buttons. A new choice must be stored at once and show again when the screen is reopened.
 * The startservice button toggles the stored on-flag, starting RepeatedService on the first press
 * and stopping it on the second.
 */
package com.welbelor.MuslimAdkar;

import static com.welbelor.MuslimAdkar.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	private static boolean checked(Options options, int id) {
		return ((RadioButton) options.findViewById(id)).isChecked();
	}

	@Test
	public void storesNumberAndTypeAndSwitchesTheReminders() throws Exception {
		Options options = press(main(), R.id.options);
		Database db = new Database(app());
		// the first start's stored options: every 10 minutes, adkar
		assertTrue(checked(options, R.id.radioButton2));
		assertTrue(checked(options, R.id.radioButton4));

		// As the asserts below show, radioButton3 stands for 20 minutes and radioButton6 for type
		// 3.
		options.findViewById(R.id.radioButton3).performClick();
		options.findViewById(R.id.radioButton6).performClick();
		assertEquals(20, db.getoption("number"));
		assertEquals(3, db.getoption("type"));
		assertFalse(checked(options, R.id.radioButton2));

		// Reopening from the launcher shows that the choice was read back from the database, not
		// kept in the old screen.
		options = press(main(), R.id.options);
		assertTrue(checked(options, R.id.radioButton3));
		assertTrue(checked(options, R.id.radioButton6));

		options.findViewById(R.id.startservice).performClick();
		assertTrue(db.ison());
		assertEquals(RepeatedService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

		options.findViewById(R.id.startservice).performClick();
		assertFalse(db.ison());
		assertEquals(RepeatedService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		// The second press only stops the service; no new start is queued behind the stop.
		assertNull(shadowOf(app()).getNextStartedService());
	}
}
