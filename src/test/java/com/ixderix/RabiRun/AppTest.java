/*
 * Robolectric base class whose fields give subclasses the launched activity and its controller for
 * later lifecycle steps such as pause. idle runs the tasks queued on the main looper; call it
 * after each action whose answer is posted there, before checking calls or toast, the latest toast
 * text.
 */
package com.ixderix.RabiRun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixderix.RabiRun.mobileMM.Rabi23;

import libgame.NativeGame;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// Launches Rabi23 as the host does before each test; NativeGame.calls then holds what reached the game.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<Rabi23> controller;
	protected Rabi23 activity;

	@Before
	public void launch() {
		// Cleared first because calls is static and keeps its entries across tests.
		NativeGame.calls.clear();
		controller = Robolectric.buildActivity(Rabi23.class).setup();
		activity = controller.get();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
