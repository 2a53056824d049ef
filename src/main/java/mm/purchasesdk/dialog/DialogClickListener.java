/*
 * Dispatches clicks on a purchase dialog by view id: 3 starts a purchase task if the dialog is
 * ready, 4 submits if allowed, and 5 cancels and posts the callback to the dialog's handler.
 */
package mm.purchasesdk.dialog;

import android.os.Message;
import android.view.View;

class DialogClickListener implements View.OnClickListener {
	final PurchaseDialog dialog;

	DialogClickListener(PurchaseDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 3:
			if(dialog.isReady()) {
				dialog.prepare();
				// The task gets this listener, not the dialog, and is started before the click
				// handler runs.
				new PurchaseTask(this).start();
				dialog.handlePurchaseClick(view);
			} 
			break;

		case 4:
			if (dialog.canSubmit()) {
				dialog.submit();
			}
			break;

		case 5:
			// cancel: reset state, close the dialog and report code 222 to the handler
			PurchaseState.state = 0;
			dialog.dismiss();
			dialog.callback.setResultCode(222);
			dialog.callback.setResultData(null);
			Message msg = dialog.handler.obtainMessage();
			// The message's what value is 5, the same as the cancel button's id.
			msg.what = 5;
			msg.obj = dialog.callback;
			msg.sendToTarget();
			break;

		// Any other view id does nothing.
		default:
			break;
		}
	}
}
