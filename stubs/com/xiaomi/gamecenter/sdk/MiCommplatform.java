// Stand-in for the Xiaomi game center SDK (billing and sign-in service), which can't be had here.
// Sign-in answers the code a test sets, failing (-104) by default. A purchase before a successful
// sign-in answers -102; after it, unpaid (-18003) unless a test sets the answer. Answers come on the main thread.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;
import com.xiaomi.gamecenter.sdk.entry.PayMode;

import java.util.ArrayList;
import java.util.List;

public class MiCommplatform {
	private static MiCommplatform instance;
	public final List<String> orders = new ArrayList<>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final MiAppInfo appInfo;
	private int loginAnswer = -104;
	private int payAnswer = -18003;
	private boolean loggedIn;

	private MiCommplatform(MiAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform(appInfo);
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void setLoginAnswer(int code) {
		loginAnswer = code;
	}

	public void setPayAnswer(int code) {
		payAnswer = code;
	}

	public void miLogin(Activity activity, final OnLoginProcessListener listener) {
		final int code = loginAnswer;
		loggedIn = code == 0;
		mainHandler.post(() -> listener.finishLoginProcess(code, loggedIn ? new MiAccountInfo() : null));
	}

	public void update_pay_mode(PayMode payMode) {
	}

	public void miUniPayOffline(Activity activity, MiBuyInfoOffline info, final OnPayProcessListener listener) {
		orders.add(info.getProductCode());
		final int code = loggedIn ? payAnswer : -102;
		mainHandler.post(() -> listener.finishPayProcess(code));
	}
}
