// Stand-in: part of the WeChat SDK (see WXAPIFactory).
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;
}
