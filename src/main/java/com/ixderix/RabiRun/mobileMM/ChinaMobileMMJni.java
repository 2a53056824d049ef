/*
 * Declares native callbacks through which IAPListener passes purchase results into the game's
 * native code.
 */
package com.ixderix.RabiRun.mobileMM;

public class ChinaMobileMMJni {
	public static native void authChinaMobileMMSuccess();
	public static native void payChinaMobileMMSuccess();
	public static native void payChinaMobileMMFail();
}
