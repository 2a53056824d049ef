/*
 * Lazily created singleton for MM purchases: init answers success, code 100, at once on the
 * caller's thread, order opens a PurchaseDialog that reports back later through the same listener,
 * and getReason turns a result code into its display text.
 */
package mm.purchasesdk;

import android.content.Context;

import mm.purchasesdk.dialog.PurchaseDialog;

public class Purchase {
	private static Purchase instance;
	private String appId;
	private String appKey;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	// shows the purchase dialog for this order; its buttons order, submit or cancel it
	public void order(Context context, String payCode, int count, OnPurchaseListener listener) {
		new PurchaseDialog(context, payCode, count, listener).show();
	}

	/**
	 * Codes not listed, such as 0, fall to the unknown-error text.
	 */
	public static String getReason(int code) {
		switch (code) {
		case 100:
			return "初始化成功";
		case 102:
			return "订购成功";
		case 104:
			return "已订购";
		case 222:
			return "用户取消";
		case 401:
			return "未付费";
		default:
			return "未知错误";
		}
	}
}
