// Stand-in: part of the Xiaomi game center SDK (see MiCommplatform).
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation {
	horizontal
}
