package com.calviren.hssx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: the start. It does what Unity and the phone would do. The phone has the SIM of the
 * "imsi" property and the WeChat app; Unity launches MainActivity, sets billing up, pays with
 * "payCode", invites friends and shares the picture at "image". Android's log, and with it what
 * Unity receives (tag Unity), goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId(System.getProperty("imsi", "460030000000000"));
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		activity.init("hssx", "1", "1");
		activity.Pay(System.getProperty("payCode", "A01:B002:C003"), "gems", "6", "1", "Shop", "OnPayResult");
		shadowOf(Looper.getMainLooper()).idle();

		activity.InviteFriends(activity, "Friends");
		activity.WXShare(activity, System.getProperty("image", "src/main/assets/send_img.jpg"));
	}
}
