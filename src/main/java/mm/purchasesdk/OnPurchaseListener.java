/*
 * Result callbacks for purchases, with int result codes; Purchase.init calls onInitFinish and
 * PurchaseDialog calls onBillingFinish.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap orderInfo);

	void onQueryFinish(int code, HashMap queryInfo);

	void onUnsubscribeFinish(int code);

	void onBeforeDownload();

	void onAfterDownload();

	void onBeforeApply();

	void onAfterApply();
}
