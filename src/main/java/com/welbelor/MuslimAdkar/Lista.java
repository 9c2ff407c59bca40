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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the "ayat" list built from MainActivity.ayatParser, which is parsed from source "2" on first
 * use.
 */
@SuppressLint("HandlerLeak")
public class Lista extends Activity {

	private ListView listView;
    protected Dialog m_ProgressDialog;
    private AdView adView; 
    boolean loadEnabled=true;
	/**
	 * Main-thread callback after loading: it closes the progress dialog and binds ayatParser to the
	 * list. Exceptions are logged and otherwise ignored.
	 */
	Handler handler = new Handler() {
	    private MyAdapter adapter;

		@Override
	  public void handleMessage(Message msg) {
			Log.i("Handler load" , "handler update load xml");
			
			m_ProgressDialog.dismiss();
			listView = (ListView) findViewById(R.id.malist);
			try{  
				
				
adapter = new MyAdapter(Lista.this,MainActivity.ayatParser.getArray(),"l","ayat");
				listView.setAdapter(adapter);
		           
			}catch(Exception e){Log.i("Handler load"," ** * handler update load xml = "+e);}
				
              }
	};
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared list layout is reused. Only this screen overrides its title text below.
		setContentView(R.layout.list);
		  m_ProgressDialog = ProgressDialog.show(this, "Chargement ", "Chargement .....", true, true);
	        
	        // Don't forget to set the ProgressDialog to be cancelable.
	        m_ProgressDialog.setCancelable(true);
	        

        // The title is replaced with a fixed Arabic label, written as Unicode escapes so the
        // source encoding does not matter.
        TextView text=(TextView)findViewById(R.id.textView1);

        text.setText("\u0627\u0644\u0627\u064a\u0627\u062a");
	        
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
		// Background load: ayatParser is created only when still null, then the handler is notified
		// on both paths. Repeat visits reuse the cached parse and skip reloading.
		new Thread(new Runnable(){
	          public void run(){
	              	  if(MainActivity.ayatParser==null){
                          MainActivity.ayatParser=new XmlParserURL("2");
	                     handler.sendMessage(handler.obtainMessage());
	                 } else {handler.sendMessage(handler.obtainMessage());}
	                  
	          }
	       }).start();
		
	} 
	 /**
	  * The ad view is destroyed first so it releases its resources before the activity goes.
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
