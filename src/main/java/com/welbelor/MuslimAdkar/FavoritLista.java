package com.welbelor.MuslimAdkar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the favourite ayat from the database, under Lista's title; unchecking an entry removes it.
 */
public class FavoritLista extends Activity {

	private ListView listView;
	private AdView adView;
	Database db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		adView=(AdView)this.findViewById(R.id.adView1);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		TextView text=(TextView)findViewById(R.id.textView1);
		text.setText("\u0627\u0644\u0627\u064a\u0627\u062a");

		db=new Database(this);
		listView = (ListView) findViewById(R.id.malist);
		listView.setAdapter(new MyAdapter(this, db.getcontent("ayat"), "f", "ayat"));
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}
