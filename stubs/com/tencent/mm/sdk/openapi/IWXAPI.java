// Stand-in for the WeChat SDK (no registry serves this package): the app's link to WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean sendReq(SendMessageToWX.Req req);
}
