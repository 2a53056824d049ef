/*
 * Tests XiaomiPay against MiCommplatform, which answers login and pay with codes the test sets and
 * records each product code ordered.
 */
package com.ixderix.RabiRun;

import static org.junit.Assert.assertEquals;

import com.ixderix.RabiRun.mobileMM.XiaomiPay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.List;

import libgame.NativeGame;

import org.junit.Test;

public class XiaomiPayTest extends AppTest {

	@Test
	public void purchaseBeforeLoginLogsInAndBuysAgain() {
		MiCommplatform platform = MiCommplatform.getInstance();
		// While not logged in, the order is refused; XiaomiPay then tries a login, which fails by
		// default and is not followed by another order.
		XiaomiPay.getInstance().xiaomiPay03();
		idle();
		assertEquals(List.of("loginXiaomiFail"), NativeGame.calls);
		NativeGame.calls.clear();
		platform.setLoginAnswer(0);
		platform.setPayAnswer(0);
		XiaomiPay.getInstance().xiaomiPay03();
		idle();
		assertEquals(List.of("loginXiaomiSuccess", "payXiaomiSuccess"), NativeGame.calls);
		String item = "com.ixderix.RabiRun.iap_3";
		// One order comes from the first call and two from the second: the refused one and the
		// retry after the login.
		assertEquals(List.of(item, item, item), platform.orders);
	}

	@Test
	public void eachItemOrdersItsProductAndReportsTheAnswer() {
		MiCommplatform platform = MiCommplatform.getInstance();
		platform.setLoginAnswer(0);
		XiaomiPay.getInstance().loginXiaomi();
		idle();
		platform.orders.clear();
		NativeGame.calls.clear();
		// The pay answer is still MiCommplatform's default (-18003), which is reported as a
		// failure.
		XiaomiPay.getInstance().xiaomiPay01();
		idle();
		platform.setPayAnswer(0);
		XiaomiPay.getInstance().xiaomiPay02();
		idle();
		// -18005 is expected to count as a success, and -12 as a failure.
		platform.setPayAnswer(-18005);
		XiaomiPay.getInstance().xiaomiPay03();
		idle();
		platform.setPayAnswer(-12);
		XiaomiPay.getInstance().xiaomiPay04();
		idle();
		// xiaomiPay04 orders iap_0, not iap_4.
		assertEquals(List.of("com.ixderix.RabiRun.iap_1", "com.ixderix.RabiRun.iap_2", "com.ixderix.RabiRun.iap_3",
				"com.ixderix.RabiRun.iap_0"), platform.orders);
		assertEquals(List.of("payXiaomiFail", "payXiaomiSuccess", "payXiaomiSuccess", "payXiaomiFail"), NativeGame.calls);
	}
}
