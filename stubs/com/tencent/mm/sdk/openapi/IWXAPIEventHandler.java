// Stand-in: part of the WeChat SDK (see WXAPIFactory).
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
	void onResp(SendMessageToWX.Resp resp);
}
