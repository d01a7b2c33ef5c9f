package com.calviren.hssx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
		WxShareTest.installWeChat();
		MainActivity activity = MainActivityTest.start(System.getProperty("imsi", "460030000000000"));
		activity.init("hssx", "1", "1");
		activity.Pay(System.getProperty("payCode", "A01:B002:C003"), "gems", "6", "1", "Shop", "OnPayResult");
		shadowOf(Looper.getMainLooper()).idle();

		activity.InviteFriends(activity, "Friends");
		activity.WXShare(activity, System.getProperty("image", "src/main/assets/send_img.jpg"));
	}
}
