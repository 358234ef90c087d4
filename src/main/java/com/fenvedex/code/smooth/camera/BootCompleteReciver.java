/*
 * Broadcast receiver whose onReceive does nothing with the context or intent, so each broadcast it
 * gets has no effect.
 */
package com.fenvedex.code.smooth.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompleteReciver extends BroadcastReceiver {
	boolean state;
	
	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
