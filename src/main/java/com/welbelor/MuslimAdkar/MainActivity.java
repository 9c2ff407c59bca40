/*
 * Home screen: it hides the title bar, inflates the main layout, and wires three image buttons to
 * open the Book, Options and Favorite screens. A share button sends a store link for this package
 * as plain text. A ViewPager shows the Asma2Allah strings through a CustomAd adapter, and a banner
 * ad is loaded here and released in onDestroy. The four static XmlParserURL fields are never
 * assigned in this class; MyAdapter reads them inside a try that swallows every exception.
 */
package com.welbelor.MuslimAdkar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
	ImageButton book;
	ImageButton options;
	ImageButton favorite ;
	ViewPager  viewPager;
	PagerAdapter adapterViewPager;
	private AdView adView;
	
	/**
	 * Static so list adapters can reach them without a reference to this activity; MyAdapter picks
	 * one by its Type string: "ayat", "adkar", "adkar2" or "adkar3".
	 */
	public static XmlParserURL ayatParser ;
	public static XmlParserURL adkarParser ;
	public static XmlParserURL sabahParser ;
	public static XmlParserURL masaParser ;
	
	/**
	 * Page texts handed to CustomAd; the array order is the order passed to the pager adapter.
	 */
	String Asma2Allah[] = {	"لله", "الرّحمان", "الرّحيم", "المَلك", "القدّوس", "السّلام", "المؤمن", "المهَيْمن", 
			 				"العزيز", "الجبّار", "المتَكَبّر", "الخالق", "البارئ", "المصَوّر", "الغّفار", "القهّار",
			 				"الوهّاب", "الرزّاق", "الفتّاح", "العليم", "القابض", "الباسط", "الخافض", "الرّافع", "المعزّ",
			 				"المذلّ", "السّميع", "البصير", "الحكم", "العدل", "اللطيف", "الخبير", "الحليم", "العظيم", "الغفور", 
			 				"الشّكور", "العليّ", "الكبير", "الحفيظ", "المقيت", "الحسيب", "الجليل", "الكريم", "الرقيب",
			 				"المجيب", "الواسع", "الحكيم", "الودود", "المجيد", "الباعث", "الشّهيد", "الحقّ", "الوكيل", 
			 				"القوي", "المتين", "الوليّ", "الحميد", "المحصي", "المبدئ", "المعيد", "المحيي", "المميت", 
			 				"الحيّ", "القيّوم", "الواجد", "الماجد", "الواحد", "االأحد", "الصّمد", "القادر", "المقتدر",
			 				"المقدّم", "المؤخّر", "الأوّل", "الآخر", "الظّاهر", "الباطن", "الوالي", "المتعالي", "البرّ",
			 				"التّوّاب", "المنْتَقم", "العفو", "ذو الجلال والإكرام", "المقسط", "الجامع", "الغنيّ", "المغْني",
			 				"المانع", "الضّار", "النّافع", "النّور", "الهادي", "البديع", "الباقي", "الوارث", "الرّشيد", "الصّبور"
							};
	
	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
				
		
		
        book = (ImageButton)findViewById(R.id.book) ;
		options = (ImageButton)findViewById(R.id.options) ;
		favorite = (ImageButton)findViewById(R.id.favorite) ;
		
		
		book.setOnClickListener(new View.OnClickListener() {
			@Override 
			public void onClick(View v) {
	    		startActivity(new Intent(v.getContext(), Book.class));
			}
		});
		
		options.setOnClickListener(new View.OnClickListener() {
			@Override 
			public void onClick(View v) {
	    		startActivity(new Intent(v.getContext(),Options.class));
			}
		});

		favorite.setOnClickListener(new View.OnClickListener() {
			@Override 
			public void onClick(View v) {
	    		startActivity(new Intent(v.getContext(),Favorite.class));
			}
		});
		



        
		Button share = (Button)findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
		Intent shareIntent =new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// The link is built from getPackageName(), so it follows whatever application id the build
		// produces.
		shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+ getPackageName());
		startActivity(Intent.createChooser(shareIntent, "Share..."));
		}});

	
		
		viewPager = (ViewPager) findViewById(R.id.viewPager2);
		// The adapter gets this activity as its context along with the whole names array.
		adapterViewPager = new CustomAd(MainActivity.this,Asma2Allah);
		viewPager.setAdapter(adapterViewPager);
		
        // ad
        adView = (AdView)this.findViewById(R.id.adView1);
        // A default request with no targeting; the ad view keeps loading until onDestroy releases
        // it.
        AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);

		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without any action, and other items fall through to the
		// default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
    @Override  
    public void onDestroy() {  
       // Releases the ad view's resources before the superclass teardown runs.
       adView.destroy();  
       super.onDestroy();  
    } 
	
}
