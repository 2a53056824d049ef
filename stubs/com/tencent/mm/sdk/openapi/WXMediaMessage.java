// Stand-in: part of the WeChat SDK (see WXAPIFactory).
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
	public String description;
}
