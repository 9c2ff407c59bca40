/*
 * Checks that a boot-completed broadcast starts RepeatedService only after the stored service flag
 * has been set to "true", and that BootCompletedIntentReceiver ignores other actions.
 */
package com.welbelor.MuslimAdkar;

import static com.welbelor.MuslimAdkar.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
	private static Intent afterBroadcast(String action) {
		app().sendBroadcast(new Intent(action));
		// Receivers run on the main looper, so it is idled before asking whether a service was
		// started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app()).getNextStartedService();
	}

	@Test
	public void bootRestartsTheRemindersOnlyWhenTheyWereOn() {
		assertNull(afterBroadcast(Intent.ACTION_BOOT_COMPLETED));

		new Database(app()).updateService("true");
		assertEquals(RepeatedService.class.getName(), afterBroadcast(Intent.ACTION_BOOT_COMPLETED).getComponent().getClassName());

		// Calling onReceive directly reaches the receiver whatever actions it is registered for,
		// so the null below shows that the receiver itself checks the action.
		new BootCompletedIntentReceiver().onReceive(app(), new Intent(Intent.ACTION_POWER_CONNECTED));
		assertNull(shadowOf(app()).getNextStartedService());
	}
}
