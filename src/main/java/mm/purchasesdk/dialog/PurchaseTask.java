package mm.purchasesdk.dialog;

import mm.purchasesdk.BillingServer;

// sends the dialog's order to the billing server and puts its answer in the callback
class PurchaseTask extends Thread {
	private final DialogClickListener listener;

	PurchaseTask(DialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		PurchaseDialog dialog = listener.dialog;
		int code = BillingServer.order(dialog.payCode);
		if (PurchaseState.state == 1) {
			// not cancelled meanwhile
			dialog.callback.setResultCode(code);
			PurchaseState.state = 2;
		}
	}
}
