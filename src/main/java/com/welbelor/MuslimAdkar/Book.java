/*
 * Shows the main menu screen: it reads the stored "type" option from Database, picks content from
 * the adkar list, the ayat list or both, and shows one random entry in the mokhtarat text view. It
 * also loads a banner ad and wires four buttons, each starting its own list activity. onDestroy
 * releases the ad view that onCreate set up.
 */
package com.welbelor.MuslimAdkar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Book extends Activity {
	Button adkar;
	Button ayat;
	Button adkarsabah;
	Button adkarmasa;
	TextView mokhtarat;
	Database db;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book);
		db= new Database(this);
		db.getReadableDatabase();
		// Starting with an empty array keeps entries.length valid when opt matches no case.
		String [] entries = new String[0];
		int opt=db.getoption("type");
		
			switch(opt) {
			case 1 :
				entries = db.getcontent("adkar");
				break;
			case 2 :
				entries = db.getcontent("ayat");
				break;
			// Adkar entries come first, then ayat; for example 3 adkar and 2 ayat give 5 entries,
			// with the ayat at indices 3 and 4.
			case 3 :
				entries = concat(db.getcontent("adkar"), db.getcontent("ayat"));
				
			}
		
			int length=entries.length;
			Random rn = new Random();
			// Picks one entry at random to show in the mokhtarat text view. An empty content list,
			// or an option value other than 1, 2 or 3, leaves the text empty.
			String entry= length>0 ? entries[rn.nextInt(length)] : "";
			// Look up the AdView as a resource and load a request.
			adView = (AdView)this.findViewById(R.id.adView1);
			AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		adkar =(Button) findViewById(R.id.adkar);
		ayat =(Button) findViewById(R.id.ayat);
		adkarsabah =(Button) findViewById(R.id.adkarsabah);
		adkarmasa =(Button) findViewById(R.id.adkarmasa);
		// Each button only starts its list activity, so this screen stays on the back stack
		// beneath it.
		adkar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent ls = new Intent(v.getContext(),List.class);
		        	startActivity(ls);
				
			}

		});
		ayat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent lst = new Intent(v.getContext(),Lista.class);
		        	startActivity(lst);
			}

		});
		adkarsabah.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent ls = new Intent(v.getContext(),Listsabah.class);
		        	startActivity(ls);
				
			}

		});
		adkarmasa.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent ls = new Intent(v.getContext(),Listmasa.class);
		        	startActivity(ls);
				
			}

		});
		
		mokhtarat=(TextView) findViewById(R.id.mokhtarat);
		mokhtarat.setText(entry);
		
		
	}
	@Override
	public void onDestroy() {
	  // Frees the ad view's resources before the activity is torn down.
	  adView.destroy();
	  super.onDestroy();
	}
	/**
	 * Returns a new array holding first's elements followed by second's, leaving both inputs
	 * unchanged; ["a","b"] and ["c"] give ["a","b","c"].
	 */
	public String[] concat(String[] first, String[] second) 
	{
	    int firstLength = first.length;
	    int secondLength = second.length;

	    String[] result = new String[firstLength+secondLength];
	    System.arraycopy(first, 0, result, 0, firstLength);
	    System.arraycopy(second, 0, result, firstLength, secondLength);
	    return result;
	}
}
