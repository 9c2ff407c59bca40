package com.welbelor.MuslimAdkar;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * While it runs, shows the floating card at once and then again every "number" minutes, the
 * stored option being read each time the next card is scheduled.
 */
public class RepeatedService extends Service {
	private final Handler handler = new Handler();
	private Database db;

	private final Runnable show = new Runnable() {
		@Override
		public void run() {
			startService(new Intent(RepeatedService.this, FloatingService.class));
			// The option is reread on each run, so a change applies from the next card. A stored
			// 10 gives 600000 ms.
			handler.postDelayed(this, db.getoption("number") * 60 * 1000L);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		db = new Database(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Drops a pending run, so a restart keeps a single chain and shows a card at once.
		handler.removeCallbacks(show);
		show.run();
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(show);
		super.onDestroy();
	}
}
