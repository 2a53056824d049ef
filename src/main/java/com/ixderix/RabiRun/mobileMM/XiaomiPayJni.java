/*
 * Declares native callbacks through which XiaomiPay reports login and payment results to the game.
 */
package com.ixderix.RabiRun.mobileMM;

public class XiaomiPayJni {
	public static native void loginXiaomiSuccess();
	public static native void loginXiaomiFail();
	public static native void payXiaomiSuccess();
	public static native void payXiaomiFail();
}
