// Stand-in for the native game (libgame): the host skips loadLibrary, and these Robolectric shadows
// receive the game's native methods, recording each call by its name. The game's logic is not rebuilt.
package libgame;

import com.ixderix.RabiRun.mobileMM.ChinaMobileMMJni;
import com.ixderix.RabiRun.mobileMM.XiaomiPayJni;
import com.ixderix.RabiRun.mobileMM.wxapi.WeixinSharedJni;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class NativeGame {
	public static final List<String> calls = new ArrayList<>();

	@Implements(ChinaMobileMMJni.class)
	public static class ChinaMobileMM {
		@Implementation
		protected static void authChinaMobileMMSuccess() { calls.add("authChinaMobileMMSuccess"); }
		@Implementation
		protected static void payChinaMobileMMSuccess() { calls.add("payChinaMobileMMSuccess"); }
		@Implementation
		protected static void payChinaMobileMMFail() { calls.add("payChinaMobileMMFail"); }
	}

	@Implements(XiaomiPayJni.class)
	public static class XiaomiPay {
		@Implementation
		protected static void loginXiaomiSuccess() { calls.add("loginXiaomiSuccess"); }
		@Implementation
		protected static void loginXiaomiFail() { calls.add("loginXiaomiFail"); }
		@Implementation
		protected static void payXiaomiSuccess() { calls.add("payXiaomiSuccess"); }
		@Implementation
		protected static void payXiaomiFail() { calls.add("payXiaomiFail"); }
	}

	@Implements(WeixinSharedJni.class)
	public static class WeixinShared {
		@Implementation
		protected static void sendTextToWeixinGetCoin() { calls.add("sendTextToWeixinGetCoin"); }
	}
}
