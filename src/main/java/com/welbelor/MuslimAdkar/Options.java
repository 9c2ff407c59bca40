/*
 * Settings screen that mirrors two integer options and a service flag stored in Database. On open
 * it checks the radio button matching the saved "number" value (5, 10 or 20) and the saved "type"
 * value (1, 2 or 3). It also labels the start button according to whether the flag is on. Each
 * radio button writes its value back when it becomes checked. The start button flips the flag,
 * swaps the label, and starts or stops RepeatedService. A banner ad is loaded at creation and
 * destroyed in onDestroy.
 */
package com.welbelor.MuslimAdkar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Options extends Activity {
	private Button start;
	private Database db;

	private RadioButton ro1;
	private RadioButton ro2;
	private RadioButton ro3;
	private RadioButton ro4;
	private RadioButton ro5;
	private RadioButton ro6;
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		
		  // ad
        adView = (AdView)this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
		
		// Both the readable and the writable database are opened before any option is read or
		// written below.
		db = new Database(this);
		db.getReadableDatabase();
		db.getWritableDatabase();
		
		start    = (Button)  findViewById(R.id.startservice);
		
		ro1  = (RadioButton)  findViewById(R.id.radioButton1);
		ro2  = (RadioButton)  findViewById(R.id.radioButton2);
		ro3  = (RadioButton)  findViewById(R.id.radioButton3);
		
		ro4  = (RadioButton)  findViewById(R.id.radioButton4);
		ro5  = (RadioButton)  findViewById(R.id.radioButton5);
		ro6  = (RadioButton)  findViewById(R.id.radioButton6);
		

		//Check options Values
		
		int num = db.getoption("number");
		
		// A saved count other than 5, 10 or 20 leaves all three count buttons unchecked; for
		// example, 15 checks none.
		switch (num) {
		case 5:
			ro1.setChecked(true);
			break;
			
		case 10:
			ro2.setChecked(true);
			break;
			
		case 20:
			ro3.setChecked(true);
			break;

		default:
			break;
		}
		
		
		
		int type = db.getoption("type");
		// Same scheme for the type option: 1, 2 and 3 map to ro4, ro5 and ro6, and any other value
		// checks none.
		switch (type) {
		case 1:
			ro4.setChecked(true);
			break;
			
		case 2:
			ro5.setChecked(true);
			break;
			
		case 3:
			ro6.setChecked(true);
			break;

		default:
			break;
		}
	
		
			// Uses the same label pairing as the click handler: the text shown while the flag is
			// on is the one set right after the service is started.
			if(db.ison()){
				start.setText("ايقاف الاذكار");
				
				System.out.println("************* db is on = "+db.ison());
				
			}else {
				start.setText("تشغيل الاذكار");
				System.out.println("************* db is on = "+db.ison());
				
			}


		
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					
					System.out.println("************* db is on = "+db.ison());
					// The flag and the label change before the service call. Any exception is
					// printed, and the click is otherwise ignored.
					if(db.ison()){
						db.updateService("false");
						start.setText("تشغيل الاذكار");
						stopService(new Intent(v.getContext(),RepeatedService.class));						
					}else {
						db.updateService("true");
						start.setText("ايقاف الاذكار");
						startService(new Intent(v.getContext(),RepeatedService.class));						
					}
				} catch (Exception err) {
					System.out.println(err);
				}
			}
		});
		
		// Listeners are attached only after the saved values are shown, so the setChecked calls
		// above write nothing back. The callback fires on both check and uncheck, and the
		// isChecked test lets only the newly selected button write; moving from 5 to 10 writes 10
		// once.
		ro1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(ro1.isChecked()){
					db.updateoption("number", 5);
				}
			}
		});
		
		ro2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(ro2.isChecked()){
					db.updateoption("number", 10);
				}
			}
		});

		
		ro3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(ro3.isChecked()){
					db.updateoption("number", 20);
				}
			}
		});

		
		ro4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Type buttons follow the same write-on-check rule with the values 1, 2 and 3.
				if(ro4.isChecked()){
					db.updateoption("type", 1);
				}
			}
		});

		
		ro5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(ro5.isChecked()){
					db.updateoption("type", 2);
				}
			}
		});
		
		ro6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(ro6.isChecked()){
					db.updateoption("type", 3);
				}
			}
		});
		
		
		
		
	}
	

    @Override  
    public void onDestroy() {  
       // Releases the ad view before the activity teardown.
       adView.destroy();  
       super.onDestroy();  
    } 
}
