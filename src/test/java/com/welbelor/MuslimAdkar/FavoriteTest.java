/*
 * Walks from the launcher to the Favorite screen and checks the favourites present on first start:
 * a total of 15, split into 8 ayat and 7 adkar. Unchecking an adkar star must delete that entry
 * and lower the total.
 */
package com.welbelor.MuslimAdkar;

import static com.welbelor.MuslimAdkar.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
	private static ListView openList(int button) throws Exception {
		return (ListView) press(press(main(), R.id.favorite), button).findViewById(R.id.malist);
	}

	@Test
	public void showsTheCountAndBothListsAndUncheckingRemoves() throws Exception {
		Database db = new Database(app());
		// 15 is the sum of the two lists checked below: 8 ayat plus 7 adkar.
		assertEquals("15", ((TextView) press(main(), R.id.favorite).findViewById(R.id.nbr)).getText().toString());

		ListView ayat = openList(R.id.ayat);
		assertEquals(8, ayat.getAdapter().getCount());
		assertEquals("\u0627\u0644\u0627\u064a\u0627\u062a", ((TextView) ((android.view.View) ayat.getParent()).findViewById(R.id.textView1)).getText().toString());

		ListView adkar = openList(R.id.adkar);
		assertEquals(7, adkar.getAdapter().getCount());
		// getView with no recycled view builds a fresh row; its menu checkbox is the star.
		CheckBox star = (CheckBox) adkar.getAdapter().getView(0, null, adkar).findViewById(R.id.menu);
		assertTrue(star.isChecked());
		star.performClick();
		// Seven minus the one unchecked row leaves 6, and a newly opened Favorite screen shows the
		// total dropping from 15 to 14.
		assertEquals(6, db.getcontent("adkar").length);
		assertEquals("14", ((TextView) press(main(), R.id.favorite).findViewById(R.id.nbr)).getText().toString());
	}
}
