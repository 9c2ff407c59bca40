/*
 * Restarts RepeatedService after the device boots, but only when Database.ison() reports true.
 */
package com.welbelor.MuslimAdkar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedIntentReceiver extends BroadcastReceiver{
	Database db;
    @Override
    public void onReceive(Context context, Intent intent) {
            db=new Database(context);
            // The database is opened on every broadcast, before the action is checked.
            db.getWritableDatabase();
    
            if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                if(db.ison()){
                Intent pushIntent = new Intent(context, RepeatedService.class);
            context.startService(pushIntent);

    }
            }
    }
    }
