package com.welbelor.MuslimAdkar;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the favourite ayat from the database, under Lista's title.
 */
public class FavoritLista extends FavoritList {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set first, because super.onCreate reads type to choose which favourites to load.
		type="ayat";
		super.onCreate(savedInstanceState);

		TextView text=(TextView)findViewById(R.id.textView1);
		text.setText("\u0627\u0644\u0627\u064a\u0627\u062a");
	}
}
