// Stand-in for Umeng's analytics service: logs a session from onResume to onPause; nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {
	private static long sessionStart;

	public static void onResume(Context context) {
		sessionStart = SystemClock.elapsedRealtime();
		Log.d("MobclickAgent", "session start: " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		long duration = SystemClock.elapsedRealtime() - sessionStart;
		Log.d("MobclickAgent", "session end: " + context.getClass().getSimpleName() + ", " + duration + " ms");
	}
}
