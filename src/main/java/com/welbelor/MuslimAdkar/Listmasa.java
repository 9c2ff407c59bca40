package com.welbelor.MuslimAdkar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the "adkar3" list built from MainActivity.masaParser, which is parsed from source "4" on
 * first use.
 */
@SuppressLint("HandlerLeak")
public class Listmasa extends Activity {

	private ListView listView;
    protected Dialog m_ProgressDialog;
    private AdView adView; 
    boolean loadEnabled=true;
	/**
	 * Handles the load-finished message on the main thread: it hides the dialog and attaches
	 * masaParser through MyAdapter. Errors are only logged.
	 */
	Handler handler = new Handler() {
	    private MyAdapter adapter;

		@Override
	  public void handleMessage(Message msg) {
			Log.i("Handler load" , "handler update load xml");
			
			m_ProgressDialog.dismiss();
			listView = (ListView) findViewById(R.id.malist);
			try{  
				
				adapter = new MyAdapter(Listmasa.this,MainActivity.masaParser.getArray(),"l","adkar3");
				listView.setAdapter(adapter);
		           
			}catch(Exception e){Log.i("Handler load"," ** * handler update load xml = "+e);}
				
              }
	};
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		  // Cancelable, so the user can dismiss the dialog while loading continues in the
		  // background.
		  m_ProgressDialog = ProgressDialog.show(this, "Chargement ", "Chargement .....", true, true);
	        
	        // Don't forget to set the ProgressDialog to be cancelable.
	        m_ProgressDialog.setCancelable(true);
	        
	        // We create an AdRequest to fetch an ad to the ad view to display it
	      		adView=(AdView)this.findViewById(R.id.adView1); 
	      		AdRequest adRequest=new AdRequest.Builder().build();
	      		adView.loadAd(adRequest);
	  
	}
		  
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override

	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Builds masaParser off the main thread if it is not cached yet. The handler message is
		// sent either way, so the list is bound once per onStart.
		new Thread(new Runnable(){
	          public void run(){
	              	  if(MainActivity.masaParser==null){
	              		 MainActivity.masaParser=new XmlParserURL("4");
	                     handler.sendMessage(handler.obtainMessage());
	                 } else {handler.sendMessage(handler.obtainMessage());}
	                  
	          }
	       }).start();
		
	} 
	 /**
	  * The ad view is released before the superclass teardown.
	  */
	 @Override
	    public void onDestroy() { 

	        // Destroy the AdView before the activity is destroyed, and close the dialog that a
	        // still running loader would otherwise leave on the destroyed window
	        adView.destroy();
	        m_ProgressDialog.dismiss();
	        super.onDestroy();
	    }
}
