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
 * Shows the "adkar" list built from MainActivity.adkarParser, which is parsed from source "1" the
 * first time it is needed.
 */
@SuppressLint("HandlerLeak")
public class List extends Activity {

	private ListView listView;
    protected Dialog m_ProgressDialog;
    private AdView adView; 
    boolean loadEnabled=true;
	/**
	 * Runs on the main thread when the loader thread finishes. It hides the progress dialog, then
	 * binds the adapter. Any failure building the adapter is only logged, and the list stays
	 * empty.
	 */
	Handler handler = new Handler() {
	    private MyAdapter adapter;

		@Override
	  public void handleMessage(Message msg) {
			Log.i("Handler load" , "handler update load xml");
			
			m_ProgressDialog.dismiss();
			listView = (ListView) findViewById(R.id.malist);
			try{  
				
				adapter = new MyAdapter(List.this,MainActivity.adkarParser.getArray(),"l","adkar");
				listView.setAdapter(adapter);
		           
			}catch(Exception e){Log.i("Handler load"," ** * handler update load xml = "+e);}
				
              }
	};
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById calls here and in the handler.
		setContentView(R.layout.list);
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
		// Parsing runs off the main thread because XmlParserURL is built from a source key. The
		// result is cached in the static field, so later visits skip parsing. Both branches post
		// the same message, so the UI always updates once per onStart.
		new Thread(new Runnable(){
	          public void run(){
	              	  if(MainActivity.adkarParser==null){
	              		 MainActivity.adkarParser=new XmlParserURL("1");
	                     handler.sendMessage(handler.obtainMessage());
	                 } else {handler.sendMessage(handler.obtainMessage());}
	                  
	          }
	       }).start();
		
	} 
	 /**
	  * The ad view is released before the activity is torn down.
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
