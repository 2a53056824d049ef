/*
 * Drives the MM purchase dialog through Rabi23's ChinaMobileMMPay0N methods while BillingServer
 * answers a set code, and checks the pay code shown and ordered, the native-game report and the
 * result toast. The order is answered on another thread, so awaitAnswer polls PurchaseState before
 * confirm is clicked.
 */
package com.ixderix.RabiRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixderix.RabiRun.mobileMM.Rabi23;

import java.util.List;

import libgame.NativeGame;
import mm.purchasesdk.BillingServer;
import mm.purchasesdk.dialog.PurchaseState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PurchaseTest extends AppTest {

	@Before
	public void unpaid() {
		// The answer and the order list are static, so each test starts from unpaid (401) with no
		// orders.
		BillingServer.setAnswer(401);
		BillingServer.orders.clear();
	}

	private static void awaitAnswer() throws InterruptedException {
		// Waits at most 500 × 10 ms = 5 s; on timeout it returns quietly and the later asserts
		// fail.
		for (int i = 0; i < 500 && PurchaseState.state != 2; i++) {
			Thread.sleep(10);
		}
	}

	@Test
	public void eachItemOrdersItsPayCodeAndReportsTheAnswer() throws Exception {
		// Items 1–3 and 4–6 both get 401, 102 and 104, so (i - 1) % 3 picks the matching report
		// and toast; for example, item 5 gets 102 and payChinaMobileMMSuccess.
		int[] answers = { 401, 102, 104, 401, 102, 104 };
		String[] reported = { "payChinaMobileMMFail", "payChinaMobileMMSuccess", "authChinaMobileMMSuccess" };
		String[] shown = { "订购结果:未付费", "订购结果:订购成功!", "订购结果:鉴权成功!" };
		for (int i = 1; i <= 6; i++) {
			NativeGame.calls.clear();
			BillingServer.setAnswer(answers[i - 1]);
			Rabi23.class.getMethod("ChinaMobileMMPay0" + i).invoke(activity);
			idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			TextView order = (TextView) ((ViewGroup) dialog.findViewById(3).getParent()).getChildAt(0);
			assertEquals("计费代码：YOUR_MM_PAYCODE_0" + i + " x 1", order.getText().toString());
			dialog.findViewById(3).performClick();
			awaitAnswer();
			dialog.findViewById(4).performClick();
			idle();
			assertFalse(dialog.isShowing());
			assertEquals(List.of(reported[(i - 1) % 3]), NativeGame.calls);
			assertEquals(shown[(i - 1) % 3], toast());
		}
		// orders grows over the whole loop, so index 5 holds item 6's order.
		assertEquals("YOUR_MM_PAYCODE_06", BillingServer.orders.get(5));
	}

	@Test
	public void dialogActsOnlyOnItsButtonsInTurn() throws Exception {
		activity.ChinaMobileMMPay02();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Confirm does nothing before any order is answered.
		dialog.findViewById(4).performClick();
		View other = new View(activity);
		other.setId(6);
		View buy = dialog.findViewById(3);
		// Calls the shared click listener with a view of id 6, which matches none of the buttons,
		// so nothing must happen.
		shadowOf(buy).getOnClickListener().onClick(other);
		idle();
		assertEquals(List.of(), NativeGame.calls);
		buy.performClick();
		// A second click sends no second order.
		buy.performClick();
		awaitAnswer();
		assertEquals(List.of("YOUR_MM_PAYCODE_02"), BillingServer.orders);
		assertTrue(dialog.isShowing());
		// Cancel after the answer closes the dialog, resets the state and reports a failure with
		// the user-cancel text.
		dialog.findViewById(5).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(0, PurchaseState.state);
		assertEquals(List.of("payChinaMobileMMFail"), NativeGame.calls);
		assertEquals("订购结果:用户取消", toast());
	}
}
