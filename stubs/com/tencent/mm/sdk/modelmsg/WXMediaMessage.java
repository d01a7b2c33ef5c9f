// Stand-in for the WeChat SDK (no registry serves this package): the message that a request carries.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

	public WXImageObject mediaObject;

	public byte[] thumbData;
}
