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
 * Shows the "adkar2" list built from MainActivity.sabahParser, which is parsed from source "3" on
 * first use.
 */
@SuppressLint("HandlerLeak")
public class Listsabah extends Activity {

	private ListView listView;
    protected Dialog m_ProgressDialog;
    private AdView adView; 
    boolean loadEnabled=true;
	/**
	 * Main-thread completion handler: it dismisses the progress dialog and binds sabahParser to the
	 * list. A failure only produces a log line.
	 */
	Handler handler = new Handler() {
	    private MyAdapter adapter;

		@Override
	  public void handleMessage(Message msg) {
			Log.i("Handler load" , "handler update load xml");
			
			m_ProgressDialog.dismiss();
			listView = (ListView) findViewById(R.id.malist);
			try{  
				
				adapter = new MyAdapter(Listsabah.this,MainActivity.sabahParser.getArray(),"l","adkar2");
				listView.setAdapter(adapter);
		           
			}catch(Exception e){Log.i("Handler load"," ** * handler update load xml = "+e);}
				
              }
	};
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		  // Cancelable, so the user can close the dialog without stopping the loader thread.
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
		// The first visit parses source "3" into the static sabahParser on a worker thread. Later
		// visits reuse it. Both paths notify the handler exactly once.
		new Thread(new Runnable(){
	          public void run(){
	              	  if(MainActivity.sabahParser==null){
	              		 MainActivity.sabahParser=new XmlParserURL("3");
	                     handler.sendMessage(handler.obtainMessage());
	                 } else {handler.sendMessage(handler.obtainMessage());}
	                  
	          }
	       }).start();
		
	} 
	 /**
	  * The ad view is destroyed before the activity is finished.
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
