// Stand-in for the WeChat SDK (no registry serves this package). WeChat itself is not rebuilt: a
// request is handed on only when the WeChat app is installed, as one line of Android's log.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;

public class WXAPIFactory {

	static final String TAG = "WeChat";

	static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {

			@Override
			public boolean registerApp(String appId) {
				Log.i(TAG, "registerApp " + appId);
				return isWXAppInstalled();
			}

			@Override
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				if (!isWXAppInstalled()) {
					return false;
				}
				WXImageObject image = req.message.mediaObject;
				String picture = image.imageData != null ? image.imageData.length + " bytes" : image.imagePath;
				Log.i(TAG, "sendReq " + req.transaction + " scene=" + req.scene + " image=" + picture
						+ " thumb=" + req.message.thumbData.length + " bytes");
				return true;
			}
		};
	}
}
