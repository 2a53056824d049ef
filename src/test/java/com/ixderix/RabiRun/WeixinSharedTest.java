/*
 * Tests WeChat sharing through WXAPIFactory's API, which sends each request as an Intent to the
 * installed com.tencent.mm package and reads that package's versionCode as the API level it
 * supports. installWeixin fakes that package, sent idles and returns the next started activity,
 * and answer launches WXEntryActivity with an errCode extra as WeChat's reply.
 */
package com.ixderix.RabiRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.ixderix.RabiRun.mobileMM.WeixinShared;
import com.ixderix.RabiRun.mobileMM.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import libgame.NativeGame;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WeixinSharedTest extends AppTest {

	private void installWeixin(int supportedApi) {
		PackageInfo weixin = new PackageInfo();
		weixin.packageName = "com.tencent.mm";
		weixin.versionCode = supportedApi;
		shadowOf(activity.getPackageManager()).installPackage(weixin);
	}

	/**
	 * Gives null when no activity was started, as happens when a share is refused.
	 */
	private Intent sent() {
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private void answer(int errCode) {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
				new Intent().putExtra("errCode", errCode)).create().get();
		// WXEntryActivity must finish within onCreate.
		assertTrue(entry.isFinishing());
	}

	@Test
	public void textShareNeedsARecentWeixin() {
		WeixinShared.getInstance().sendTextToWeixin();
		assertNull(sent());
		assertEquals("未发现微信应用，请安装后再试", toast());
		// Level 0x21020000 is still refused with the too-old toast, while the next level,
		// 0x21020001, is accepted.
		installWeixin(0x21020000);
		WeixinShared.getInstance().sendTextToWeixin();
		assertNull(sent());
		assertEquals("您的微信版本过低，请升级后再试", toast());
		installWeixin(0x21020001);
		WeixinShared.getInstance().sendTextToWeixin();
		Intent intent = sent();
		assertEquals("com.tencent.mm", intent.getPackage());
		assertEquals("YOUR_WEIXIN_APP_ID", intent.getStringExtra("appId"));
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, intent.getIntExtra("scene", 0));
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("Android: http://app.xiaomi.com/detail/44889"));
	}

	@Test
	public void imageShareSendsOnlyAnExistingFile() throws Exception {
		installWeixin(0x21020001);
		// The file doesn't exist yet, so this first share must be refused.
		File file = new File(activity.getCacheDir(), "screenshot.png");
		WeixinShared.getInstance().sendImageToWeixin(file.getPath());
		assertNull(sent());
		assertEquals("屏幕截图文件不存在，发送失败", toast());
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Writes a 4×4 PNG so that the file exists and can be read as an image.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		WeixinShared.getInstance().sendImageToWeixin(file.getPath());
		Intent intent = sent();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, intent.getIntExtra("scene", 0));
		assertNotNull(intent.getParcelableExtra("image"));
	}

	@Test
	public void onlyASuccessfulTextShareEarnsTheCoin() {
		installWeixin(0x21020001);
		WeixinShared.getInstance().sendTextToWeixin();
		// A nonzero errCode such as -2 earns nothing, while 0 earns the coin.
		answer(-2);
		assertEquals(List.of(), NativeGame.calls);
		answer(0);
		assertEquals(List.of("sendTextToWeixinGetCoin"), NativeGame.calls);
		NativeGame.calls.clear();
		// After an image share, even a success answer earns no coin, because onResp needs sendType
		// 1.
		WeixinShared.getInstance().sendImageToWeixin(activity.getCacheDir().getPath());
		answer(0);
		assertEquals(List.of(), NativeGame.calls);
	}
}
