/*
 * Receives WeChat's reply to a share: onCreate passes its launching intent to the weixinApi of the
 * Rabi23 singleton, which reports the result to onResp, and onResp checks sendType on the
 * WeixinShared singleton as it stands at that moment.
 */
package com.ixderix.RabiRun.mobileMM.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixderix.RabiRun.mobileMM.Rabi23;
import com.ixderix.RabiRun.mobileMM.WeixinShared;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

// WeChat answers a share here
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Rabi23.getInstance().weixinApi.handleIntent(getIntent(), this);
		// Finished at once, so this screen never stays open.
		finish();
	}

	@Override
	public void onResp(SendMessageToWX.Resp resp) {
		// only a successful text share earns the coin
		if (resp.errCode == 0 && WeixinShared.getInstance().sendType == 1) {
			WeixinSharedJni.sendTextToWeixinGetCoin();
		}
	}
}
