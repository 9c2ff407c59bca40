/*
 * Shows a banner ad, the number of stored favourites and two buttons that open FavoritList and
 * FavoritLista. The count is read from Database.getcount once, when the activity is created.
 */
package com.welbelor.MuslimAdkar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Favorite extends Activity{

	
	Button adkar,ayat;
	TextView nbr;
	Database db;
	 private AdView adView;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requesting no title bar has to happen before setContentView, or the window feature
		// request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.favorits);
	    adView   = (AdView)this.findViewById(R.id.adView1);
	    AdRequest adRequest = new AdRequest.Builder()
	    .build();
	    adView.loadAd(adRequest);
	    
	    db=new Database(this);
	    // Opening the database here creates and seeds the tables on first run, or rebuilds them
	    // after a version change, before getcount queries them.
	    db.getReadableDatabase();
	    
	    adkar=(Button)findViewById(R.id.adkar);
	    ayat=(Button)findViewById(R.id.ayat);
	    nbr=(TextView)findViewById(R.id.nbr);
	    
	    nbr.setText(""+db.getcount());
	    
	      adkar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			  Intent ls= new Intent(v.getContext(),FavoritList.class);
	   	      startActivity(ls);
	   	      
			}
		});
	      
	      ayat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			  Intent lst= new Intent(v.getContext(),FavoritLista.class);
	   	      startActivity(lst);
			}
		});
	  
	}
	
	@Override
	  public void onDestroy() {
	    // Releases the ad view's resources before the activity is torn down.
	    adView.destroy();
	    super.onDestroy();
	  }
}
