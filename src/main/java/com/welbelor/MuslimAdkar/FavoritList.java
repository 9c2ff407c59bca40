/*
 * Loads a banner ad, then fills the list once in onCreate with the database's favourites of one
 * type, shown through MyAdapter in mode "f".
 */
package com.welbelor.MuslimAdkar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the favourites of one type ("adkar" here) from the database; unchecking an entry removes
 * it.
 */
public class FavoritList extends Activity {

	private ListView listView;
	private AdView adView;
	Database db;
	/**
	 * Read only in onCreate, so a subclass such as FavoritLista must assign it before calling
	 * super.onCreate, or it gets the adkar favourites.
	 */
	String type="adkar";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		adView=(AdView)this.findViewById(R.id.adView1);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		db=new Database(this);
		listView = (ListView) findViewById(R.id.malist);
		listView.setAdapter(new MyAdapter(this, db.getcontent(type), "f", type));
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}
