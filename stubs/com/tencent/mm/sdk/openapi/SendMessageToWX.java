// Stand-in: part of the WeChat SDK (see WXAPIFactory).
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req {
		public static final int WXSceneTimeline = 1;
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}

	public static class Resp {
		public int errCode;
	}
}
