/*
 * Shows a floating card over other apps with one random text read from Database, where the stored
 * "type" option picks the adkar list, the ayat list or both. onCreate builds the whole view tree
 * and adds it to the WindowManager as a system alert window. It then wires two listeners. Dragging
 * the root moves the window by changing the shared windowParams, and the close button removes the
 * view and stops the service.
 */
package com.welbelor.MuslimAdkar;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;
import java.util.Timer;

@SuppressLint("NewApi")
public class FloatingService extends Service {
    private WindowManager windowManager;	
    private RelativeLayout rootLayout;		
    private LinearLayout contentLayout;
	private WindowManager.LayoutParams windowParams; 
    private TextView txt;
	private ImageButton stopButton;
	private Database dataManager;
	private Timer time;
	private BroadcastReceiver screenon;
	
    @Override
	public IBinder onBind(Intent intent) {
		// Returning null lets clients start this service but not bind to it.
		return null;
	} 

	public void onCreate() {		
		super.onCreate();
		
		dataManager=new Database(this);
		dataManager.getReadableDatabase();
		
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		
		// create layout 
		contentLayout= new LinearLayout(this); 
		rootLayout= new RelativeLayout(this);
		// Any value other than 1, 2 or 3 falls to the default branch and leaves tab as the empty
		// array.
		int tp=dataManager.getoption("type");
		
		String tab[]=new String[0];
		
		// 1 shows adkar, 2 ayat, 3 both combined
		switch (tp)  
		{
		 case 1:{
		            tab=dataManager.getcontent("adkar");
		            break;
		        }
		 
		 case 2:{
		 	        tab=dataManager.getcontent("ayat");
		 	        break;
		        }
		 
		 case 3:
			        // concat keeps every adkar entry first, followed by the ayat entries.
			        tab=concat(dataManager.getcontent("adkar"),dataManager.getcontent("ayat"));
			        break;
		 
		 default: {
			        break;
		          }
		}
		
		// An empty tab leaves the card's text empty.
		int fin=tab.length;
	
		Random r = new Random();
		// The fin > 0 guard is needed because nextInt(0) throws IllegalArgumentException. With fin
		// = 5, nextInt returns an index from 0 to 4.
		String tx= fin>0 ? tab[r.nextInt(fin)] : "";
		
		// Define layouts parameter
		rootLayout.setLayoutParams(new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		// Integer division runs first: a width of 1080 gives 270 * 3 - 3 = 807, which is 3 px
		// narrower than the 810 px window.
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(width/4*3-3, RelativeLayout.LayoutParams.WRAP_CONTENT);
		//contenlayout propreties
		contentLayout.setBackgroundResource(R.drawable.servicebg);
		contentLayout.setLayoutParams(lp);
		
		txt=new TextView(this);
		txt.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		// Rules are added to the params object just set, so the width from lp is kept.
		RelativeLayout.LayoutParams rlp= ((RelativeLayout.LayoutParams) contentLayout.getLayoutParams());
		rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The 35 px top margin pushes the card below most of the 40 px close button, which sits at
		// the top right and overlaps it by 5 px.
		rlp.setMargins(0, 35, 0, 0);
		contentLayout.setLayoutParams(rlp);
		contentLayout.setGravity(Gravity.RIGHT);
		
		// close button
		stopButton = new ImageButton(this); 
		
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(10, 10, 10, 10);

		// text properties
		txt.setText(tx);
		txt.setTextColor(Color.parseColor("#FFFFFF"));
		txt.setTextSize(18);
		contentLayout.addView(txt,layoutParams);
		
		// close button properties
		RelativeLayout.LayoutParams sp=new RelativeLayout.LayoutParams(40,40);
		stopButton.setBackgroundResource(R.drawable.fermer);
		stopButton.setLayoutParams(sp);
		
		RelativeLayout.LayoutParams rlp1= ((RelativeLayout.LayoutParams) stopButton.getLayoutParams());
		rlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rlp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		stopButton.setLayoutParams(rlp1);
		
		// add layouts
		
		rootLayout.addView(contentLayout);
		// The button is added after the card so it is drawn on top of it.
		rootLayout.addView(stopButton);
		
		// define windowmanager parameters
		windowParams= new WindowManager.LayoutParams(
				width/4*3,
				RelativeLayout.LayoutParams.WRAP_CONTENT, 
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, 
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, 
				PixelFormat.TRANSLUCENT);
		
		windowParams.x = 0;
		windowParams.y = 0;
		// With CENTER gravity, x and y are offsets from the screen centre, so 0,0 centres the
		// card.
		windowParams.gravity = Gravity.CENTER;	  

		// Add the floating view to the window manager
		windowManager.addView(rootLayout, windowParams);
		
		rootLayout.setOnTouchListener(new View.OnTouchListener() {			
			// pwp is the same object as windowParams, so a drag changes the service's window
			// params directly.
			WindowManager.LayoutParams pwp = windowParams;
			int x,y;
			float px,py;
			
			@Override
		       public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					
					case MotionEvent.ACTION_DOWN:
					    // The window position and the raw finger position are saved at touch-down
					    // as the base for later moves.
					    x = pwp.x;	        
					    y = pwp.y;				   
					    px = event.getRawX();			            
					    py = event.getRawY();					      
					    break;		            
					
					case MotionEvent.ACTION_MOVE: 		            
						// The new position is the start position plus the finger's travel. For
						// example, start x = 0, down at rawX 300 and a move to 350 give x = 50.
						pwp.x = (int) (x + (event.getRawX() - px)); 		            
		                pwp.y = (int) (y + (event.getRawY() - py));		 		                
		                windowManager.updateViewLayout(rootLayout, pwp);		 		               
		                break;		 			
				}	
				           return false;
		       }
		    });		
		
		// on click for the "close" button
		
		stopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The view is removed first because it is attached to the window manager, not to
				// the service.
				windowManager.removeView(rootLayout);				
				stopSelf();
			}
		});
		
		
	}
	
	
	/**
	 * The result has length aLen + bLen, with b copied after a. For example, 2 + 3 entries put b
	 * at indices 2 to 4.
	 */
	public String[] concat(String[] a, String[] b) 
	   {
	      int aLen = a.length;
	      int bLen = b.length;
	      String[] c= new String[aLen+bLen];
	      System.arraycopy(a, 0, c, 0, aLen);
	      System.arraycopy(b, 0, c, aLen, bLen);
	      return c;
	   } 
	}
