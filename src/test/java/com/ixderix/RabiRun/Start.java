package com.ixderix.RabiRun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixderix.RabiRun.mobileMM.Rabi23;

import libgame.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The start: Robolectric, the app's Android host here, launches Rabi23 (create, start, resume)
// and prints what the app shows and logs and what reached the native game.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(Rabi23.class).create().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("shown: " + ShadowToast.getTextOfLatestToast());
		System.out.println("native game calls: " + NativeGame.calls);
	}
}
