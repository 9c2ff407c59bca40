/*
 * Feeds a ViewPager one centred TextView per string of the array, built lazily in instantiateItem,
 * added to the container and returned as that page's key, then removed in destroyItem. Because the
 * view itself is the key, isViewFromObject only compares identity.
 */
package com.welbelor.MuslimAdkar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The main screen's pager adapter: one page per name, showing that name.
 */
public class CustomAd extends PagerAdapter {
	Context context;
	String[] names;

	public CustomAd(Context context, String[] names) {
		this.context = context;
		this.names = names;
	}

	@Override
	public int getCount() {
		// The page count follows the array: an empty array gives no pages, and a null one throws
		// here.
		return names.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView name = new TextView(context);
		name.setText(names[position]);
		name.setTextSize(40);
		name.setGravity(Gravity.CENTER);
		container.addView(name);
		return name;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
