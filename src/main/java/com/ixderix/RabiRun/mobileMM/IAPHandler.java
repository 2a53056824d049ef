/*
 * Bound to the context's main looper, so a message sent from any thread shows its obj as a short
 * toast there; other what codes are dropped.
 */
package com.ixderix.RabiRun.mobileMM;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// shows the player the results that IAPListener sends: 10000 init, 10001 billing
public class IAPHandler extends Handler {
	private final Context context;

	public IAPHandler(Context context) {
		super(context.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
		case 10001:
			// obj must be a String; another type throws ClassCastException.
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
