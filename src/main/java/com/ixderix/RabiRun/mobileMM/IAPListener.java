/*
 * Receives the MM purchase SDK's callbacks and turns each into a message for an IAPHandler. The
 * listener is handed to both Purchase.init and Purchase.order by Rabi23. Billing results are also
 * forwarded to the native game through ChinaMobileMMJni: one of the success callbacks, or the fail
 * callback for every other code. Query, unsubscribe and download/apply callbacks only log or do
 * nothing.
 */
package com.ixderix.RabiRun.mobileMM;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "Rabi23";
	private IAPHandler iapHandler = null;
	public IAPListener(Context context, IAPHandler aIapHandler) {
		this.iapHandler = aIapHandler;
	}

	// invoke after invoke Purchase.init(Context context, OnPurchaseListener
	// listener)
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "-->>Init finish, status code = " + code);
		// Message what 10000 marks an init result and 10001 marks a billing result, so the handler
		// can tell the two apart.
		Message message = this.iapHandler.obtainMessage(10000);
		String msg = "初始化结果：" + Purchase.getReason(code);
		message.obj = msg;
		message.sendToTarget();
	}

	// invoke after invoke Purchase.order(Context context, String payCode,
	// int count, OnPurchaseListener listener)
	@Override
	public void onBillingFinish(int code, HashMap orderInfo) {
		Log.d(TAG, "-->>billing finish, status code = " + code);
		String result;
		Message message = this.iapHandler.obtainMessage(10001);
		// Only codes 102 and 104 count as success; any other code, including unknown ones, reaches
		// the fail branch and calls payChinaMobileMMFail.
		if (code == 102) {
			// 订购成功
			result = "订购结果:订购成功!";
			ChinaMobileMMJni.payChinaMobileMMSuccess();
		} else if (code == 104) {
			// 鉴权成功
			result = "订购结果:鉴权成功!";
			ChinaMobileMMJni.authChinaMobileMMSuccess();
		} else {
			// 订购失败或错误信息
			result = "订购结果:" + Purchase.getReason(code);
			ChinaMobileMMJni.payChinaMobileMMFail();
		}
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onQueryFinish(int code, HashMap queryInfo) {
		Log.d(TAG, "license finish, status code = " + code);
	}

	@Override
	public void onUnsubscribeFinish(int code) {
	}

	// invoke before download
	@Override
	public void onBeforeDownload() {
	}

	// invoke after download
	@Override
	public void onAfterDownload() {
	}

	// invoke before apply
	@Override
	public void onBeforeApply() {
	}

	// invoke after apply
	@Override
	public void onAfterApply() {
	}

}
