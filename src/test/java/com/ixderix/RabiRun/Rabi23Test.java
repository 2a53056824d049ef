/*
 * Checks Rabi23's launch, its Xiaomi login prompt and its SIM carrier logging through toasts,
 * Robolectric's captured log and NativeGame.calls.
 */
package com.ixderix.RabiRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.List;

import libgame.NativeGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class Rabi23Test extends AppTest {

	/**
	 * Gives the newest message logged under the tag, or null if there is none.
	 */
	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void launchInitialisesTheSdksAndRunsAnAnalyticsSession() {
		assertEquals("com.ixderix.RabiRun.mobileMM", activity.getPackageName());
		assertNotNull(MiCommplatform.getInstance());
		assertNotNull(activity.weixinApi);
		assertEquals("初始化结果：初始化成功", toast());
		// setup resumes the activity, so MobclickAgent has logged a session start; pausing logs
		// the session end with its duration.
		assertEquals("session start: Rabi23", lastLog("MobclickAgent"));
		controller.pause();
		assertTrue(lastLog("MobclickAgent").startsWith("session end: Rabi23"));
	}

	@Test
	public void loginPromptLogsInOnlyWhenConfirmed() {
		activity.showDialog();
		idle();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("小米游戏中心", shadowOf(prompt).getTitle());
		// Declining must not start a login.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(List.of(), NativeGame.calls);
		activity.showDialog();
		idle();
		// Confirming logs in; MiCommplatform fails login by default (-104), so the game gets
		// loginXiaomiFail.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(List.of("loginXiaomiFail"), NativeGame.calls);
	}

	@Test
	public void simOperatorLogsItsCarrier() {
		// The first three codes each log a carrier line under Rabi; 31026 is none of them and logs
		// nothing, so lastLog gives null.
		String[][] operators = { { "46007", "-->>中国移动...46007" }, { "46001", "-->>中国联通...46001" },
				{ "46003", "-->>中国电信...46003" }, { "31026", null } };
		for (String[] operator : operators) {
			// Cleared for each case so that a missing line reads as null rather than as the
			// previous case's line.
			ShadowLog.clear();
			shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(operator[0]);
			activity.getSimInfo();
			assertEquals(operator[1], lastLog("Rabi"));
		}
	}
}
