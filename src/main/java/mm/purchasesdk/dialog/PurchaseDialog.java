/*
 * Purchase dialog listing the pay code and count above three buttons that share one
 * DialogClickListener. Its helpers read and move the static PurchaseState.state, which every
 * dialog and the order thread share: isReady checks for 0, prepare sets 1, canSubmit checks for 2,
 * and submit sets 0 again. submit also dismisses the dialog and passes the callback, whose code
 * the order thread fills in, to a main-looper handler, which hands it to the listener's
 * onBillingFinish.
 */
package mm.purchasesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public class PurchaseDialog extends Dialog {
	static class PurchaseCallback {
		int resultCode;
		HashMap resultData;

		void setResultCode(int resultCode) {
			this.resultCode = resultCode;
		}

		void setResultData(HashMap resultData) {
			this.resultData = resultData;
		}
	}

	final String payCode;
	final int count;
	final PurchaseCallback callback = new PurchaseCallback();
	// hands the callback to the listener on the main thread
	final Handler handler;

	public PurchaseDialog(Context context, String payCode, int count, final OnPurchaseListener listener) {
		super(context);
		this.payCode = payCode;
		this.count = count;
		this.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				PurchaseCallback result = (PurchaseCallback) msg.obj;
				listener.onBillingFinish(result.resultCode, result.resultData);
			}
		};
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView order = new TextView(context);
		order.setText("计费代码：" + payCode + " x " + count);
		layout.addView(order);
		String[] words = { "购买", "确认", "取消" };
		DialogClickListener clickListener = new DialogClickListener(this);
		for (int i = 0; i < words.length; i++) {
			Button button = new Button(context);
			// Ids 3, 4 and 5 follow the words order, so buy is 3, confirm 4 and cancel 5; the
			// tests find the buttons by these ids.
			button.setId(3 + i);
			button.setText(words[i]);
			button.setOnClickListener(clickListener);
			layout.addView(button);
		}
		setContentView(layout);
	}

	boolean isReady() {
		return PurchaseState.state == 0;
	}

	void prepare() {
		PurchaseState.state = 1;
	}

	void handlePurchaseClick(View view) {
		view.setEnabled(false);
	}

	boolean canSubmit() {
		return PurchaseState.state == 2;
	}

	void submit() {
		PurchaseState.state = 0;
		dismiss();
		handler.obtainMessage(4, callback).sendToTarget();
	}
}
