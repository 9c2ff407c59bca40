/*
 * Runs the four web-backed lists against WebService on a free local port. The HTTP proxy
 * properties send the app's requests there, whatever host they name. Loaders post their adapters
 * from worker threads, so each open waits with await. MainActivity's static parser fields are
 * cleared before every test so that each test fetches again. The tests compare rows with
 * WebService's data file, and check starring, voting and sharing on a row. They also check that
 * leaving a list early closes its loading dialog, and that a stopped service gives an empty list.
 */
package com.welbelor.MuslimAdkar;

import static com.welbelor.MuslimAdkar.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
	private static final String DATA = "stubs/webservice/entries.txt";
	private HttpServer server;

	@Before
	public void startService() throws Exception {
		// Port 0 lets the system choose a free port; the port actually used is read back from the
		// server's address.
		server = new WebService(DATA).start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		// These fields are static, so without clearing they would carry an earlier test's fetch,
		// counts included, into this one.
		MainActivity.ayatParser = MainActivity.adkarParser = MainActivity.sabahParser = MainActivity.masaParser = null;
	}

	@After
	public void stopService() {
		server.stop(0);
	}

	/** Opens the list behind one of Book's buttons and waits until its loader has posted. */
	private static ListView openList(int button) throws Exception {
		ListView view = (ListView) press(press(main(), R.id.book), button).findViewById(R.id.malist);
		// The adapter is set only when the loader posts it, so null means the fetch is still
		// running.
		await(() -> view.getAdapter() != null);
		return view;
	}

	/** "text count" of each row, as the list shows it. */
	private static ArrayList<String> rows(ListView view) {
		ArrayList<String> rows = new ArrayList<String>();
		ListAdapter adapter = view.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, view);
			rows.add(((TextView) row.findViewById(R.id.txt)).getText() + " " + ((TextView) row.findViewById(R.id.vote)).getText());
		}
		return rows;
	}

	/** "text count" of each entry of one source in the service's data file. */
	private static ArrayList<String> entries(String source) throws Exception {
		ArrayList<String> rows = new ArrayList<String>();
		for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
			// A limit of 4 keeps any tab inside the text in the last field. The fields are source,
			// id, count and text, as WebService's Entry reads them.
			String[] f = line.split("\t", 4);
			if (f[0].equals(source)) {
				// Written as text, then count, to match the format of rows().
				rows.add(f[3] + " " + f[2]);
			}
		}
		return rows;
	}

	@Test
	public void eachListShowsItsOwnSourceAndCounts() throws Exception {
		// ayat first: once another list is loaded, each list must still show its own counts
		ListView ayat = openList(R.id.ayat);
		assertEquals(entries("2"), rows(ayat));
		assertEquals("\u0627\u0644\u0627\u064a\u0627\u062a", ((TextView) ((View) ayat.getParent()).findViewById(R.id.textView1)).getText().toString());
		assertEquals(entries("3"), rows(openList(R.id.adkarsabah)));
		assertEquals(entries("4"), rows(openList(R.id.adkarmasa)));
		assertEquals(entries("1"), rows(openList(R.id.adkar)));
	}

	@Test
	public void rowStarsVotesAndShares() throws Exception {
		ListView list = openList(R.id.adkar);
		View row = list.getAdapter().getView(2, null, list); // not among the first start's favourites
		String text = ((TextView) row.findViewById(R.id.txt)).getText().toString();
		Database db = new Database(app());

		row.findViewById(R.id.menu).performClick();
		assertTrue(db.ischeked(text));
		// A newly starred row is appended, so it comes last among the adkar favourites.
		assertEquals(text, db.getcontent("adkar")[db.getcontent("adkar").length - 1]);
		row.findViewById(R.id.menu).performClick();
		assertFalse(db.ischeked(text));

		row.findViewById(R.id.Plus).performClick();
		assertEquals("Like +1", ShadowToast.getTextOfLatestToast());
		// The vote reaches WebService asynchronously, so fresh fetches of source 1 are polled
		// until the third entry's count reads 4.
		await(() -> new XmlParserURL("1").getvote(2).equals("4"));

		row.findViewById(R.id.share).performClick();
		// Share starts a chooser, whose EXTRA_INTENT carries the send intent with the row's text.
		assertEquals(text, ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void leavingBeforeTheListLoadsClosesItsDialog() throws Exception {
		// Nothing ever calls accept, so connections queue in the backlog and each loader's request
		// waits with no reply.
		ServerSocket silent = new ServerSocket(0); // takes the loaders' requests and never answers
		System.setProperty("http.proxyPort", "" + silent.getLocalPort());
		for (Class<? extends Activity> type : Arrays.asList(List.class, Lista.class, Listsabah.class, Listmasa.class)) {
			// setup followed at once by destroy leaves each list while its fetch is still pending.
			Robolectric.buildActivity(type).setup().destroy();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		// Closing the socket makes the pending requests fail, so the loaders finish. Waiting for
		// all four parser fields keeps their threads from running into the next test.
		silent.close();
		await(() -> MainActivity.ayatParser != null && MainActivity.adkarParser != null
				&& MainActivity.sabahParser != null && MainActivity.masaParser != null);
	}

	@Test
	public void listOpensEmptyWhenTheServiceIsDown() throws Exception {
		// With the server stopped, XmlParserURL prints the failure and keeps its list empty, so
		// the adapter has no rows.
		server.stop(0);
		assertEquals(0, openList(R.id.adkar).getAdapter().getCount());
	}
}
