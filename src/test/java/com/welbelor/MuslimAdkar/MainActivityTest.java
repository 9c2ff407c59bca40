/*
 * Starts the app from its launcher intent and checks the main screen. The pager must have one page
 * per entry of Asma2Allah and show the selected one. The book, options and favorite buttons must
 * start their screens, and share must offer the store link for the app's package.
 */
package com.welbelor.MuslimAdkar;

import static com.welbelor.MuslimAdkar.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launcherShowsTheNamesAndStartsTheOtherScreens() throws Exception {
		MainActivity main = main();
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager2);
		assertEquals(main.Asma2Allah.length, pager.getAdapter().getCount());
		assertTrue(shows(pager, main.Asma2Allah[0]));
		// With smoothScroll false the pager moves at once, so the page is current without running
		// the looper.
		pager.setCurrentItem(1, false);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(shows(pager, main.Asma2Allah[1]));

		main.findViewById(R.id.book).performClick();
		assertEquals(Book.class.getName(), next().getComponent().getClassName());
		main.findViewById(R.id.options).performClick();
		assertEquals(Options.class.getName(), next().getComponent().getClassName());
		main.findViewById(R.id.favorite).performClick();
		assertEquals(Favorite.class.getName(), next().getComponent().getClassName());

		main.findViewById(R.id.share).performClick();
		// Share starts a chooser; the send intent it offers is its EXTRA_INTENT.
		Intent shared = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.welbelor.MuslimAdkar", shared.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static boolean shows(ViewPager pager, String name) {
		// A ViewPager only holds the current page and its neighbours as children, so the name is
		// searched among those children.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (name.equals(((TextView) pager.getChildAt(i)).getText().toString())) {
				return true;
			}
		}
		return false;
	}
}
