/*
 * Robolectric tests of the Book screen. Each of its four buttons must start its own list activity.
 * The mokhtarat text must show a favourite chosen by the stored "type" option (1 adkar, 2 ayat, 3
 * either), and be empty once no favourite is left.
 */
package com.welbelor.MuslimAdkar;

import static com.welbelor.MuslimAdkar.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
	@Test
	public void startsTheFourLists() throws Exception {
		Book book = press(main(), R.id.book);

		int[] buttons = {R.id.adkar, R.id.ayat, R.id.adkarsabah, R.id.adkarmasa};
		// Paired by index with buttons, so the i-th click must start lists[i].
		Class<?>[] lists = {List.class, Lista.class, Listsabah.class, Listmasa.class};
		for (int i = 0; i < buttons.length; i++) {
			book.findViewById(buttons[i]).performClick();
			Intent started = next();
			assertEquals(lists[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void typeOptionPicksAdkarAyatOrBoth() throws Exception {
		Database db = oneOfEach();
		String[][] expected = {{"A"}, {"B"}, {"A", "B"}};
		for (int type = 1; type <= 3; type++) {
			db.updateoption("type", type);
			// A fresh Book is opened for each option value, so each check reads a pick made under
			// that value.
			String shown = ((TextView) press(main(), R.id.book).findViewById(R.id.mokhtarat)).getText().toString();
			assertTrue(type + ": " + shown, Arrays.asList(expected[type - 1]).contains(shown));
		}
		// Both seeded favourites are removed so that the pick has nothing to choose from.
		db.remove("A");
		db.remove("B");
		assertEquals("", ((TextView) press(main(), R.id.book).findViewById(R.id.mokhtarat)).getText().toString());
	}
}
