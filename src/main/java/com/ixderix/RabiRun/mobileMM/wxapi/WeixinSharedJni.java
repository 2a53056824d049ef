/*
 * Declares one static native method with no arguments, whose body is supplied by native code
 * through JNI rather than in Java.
 */
package com.ixderix.RabiRun.mobileMM.wxapi;

public class WeixinSharedJni {
	
	public static native void sendTextToWeixinGetCoin();

}
