// Stand-in for the WeChat SDK: WeChat, the sharing app, is not here; a request goes to the installed com.tencent.mm by an Intent.
// The installed WeChat's versionCode is the API level it supports; its answer comes back with an "errCode" extra.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {
	private static final String WEIXIN = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String registeredAppId = appId;

			@Override
			public boolean registerApp(String appId) {
				registeredAppId = appId;
				return isWXAppInstalled();
			}

			@Override
			public boolean isWXAppInstalled() {
				return getWXAppSupportAPI() != 0;
			}

			@Override
			public int getWXAppSupportAPI() {
				try {
					return context.getPackageManager().getPackageInfo(WEIXIN, 0).versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					return 0;
				}
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIXIN)
						.putExtra("appId", registeredAppId)
						.putExtra("transaction", req.transaction)
						.putExtra("scene", req.scene);
				WXMediaMessage.IMediaObject media = req.message.mediaObject;
				if (media instanceof WXTextObject) {
					intent.putExtra(Intent.EXTRA_TEXT, ((WXTextObject) media).text);
				} else {
					intent.putExtra("image", ((WXImageObject) media).bitmap);
				}
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra("errCode")) {
					return false;
				}
				SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
				resp.errCode = intent.getIntExtra("errCode", -1);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
