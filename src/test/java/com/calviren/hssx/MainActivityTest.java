/*
 * Drives MainActivity under Robolectric the way Unity and the phone would. start gives the device
 * a SIM by IMSI and launches the app's launcher activity. Each test then calls init, Pay, the
 * billing listeners or Exit, and reads back what Unity was told through unity(). Results posted
 * through the activity's handler arrive only after the main looper is idled, so those tests idle
 * it before reading. The status after the bar follows the listeners: 1 success, 2 failed, 3
 * cancel.
 */
package com.calviren.hssx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.calviren.hssx.ct.ICTListener;
import com.calviren.hssx.cu.ICUListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Gives the device a SIM with this IMSI (null for none) and launches the app as Unity does. */
	static MainActivity start(String imsi) {
		Application app = RuntimeEnvironment.getApplication();
		// The shadow makes getSubscriberId return this IMSI, which is what the carrier lookup
		// reads; null means the device has no SIM.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start and resume, so the activity is fully started before a test
		// calls into it.
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** What Unity has been told, one "gameObject.method: message" a message. */
	static List<String> unity() {
		List<String> messages = new ArrayList<String>();
		// Each UnitySendMessage writes one line under this tag, so the list keeps the order in
		// which Unity was told.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startLaunchesMainActivityAndRegistersWithWeChat() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		MainActivity activity = start(null);

		// The handler must sit on the main looper, since later tests idle that looper to deliver
		// billing results.
		assertSame(Looper.getMainLooper(), activity.handler.getLooper());
		// registerApp is logged even though start(null) installs no WeChat package here.
		assertEquals("registerApp YOUR_WX_APP_ID", ShadowLog.getLogsForTag("WeChat").get(0).msg);
	}

	@Test
	public void payOnChinaTelecomBillsTheThirdCode() {
		// Prefix 46003 selects Telecom. Of the colon-separated codes, Telecom is billed with the
		// third, C003, and its failed payment reports status 2 without any looper idling.
		MainActivity activity = start("460030000000000");
		activity.init("hssx", "1", "1");
		assertSame(IPlatform.Providers_CT, activity.getIMSI());

		activity.Pay("A01:B002:C003", "gems", "6", "1", "Shop", "OnPay");

		assertEquals(Arrays.asList("Shop.OnPay: C003|2"), unity());
	}

	@Test
	public void payOnChinaUnicomBillsTheSecondCodeThroughTheHandler() {
		MainActivity activity = start("460010000000000");
		activity.init("hssx", "1", "1");
		assertSame(IPlatform.Providers_CU, activity.getIMSI());

		activity.Pay("A01:B002:C003", "gems", "6", "1", "Shop", "OnPay");
		// Unicom's result goes through the handler, so nothing reaches Unity until the looper is
		// idled.
		assertTrue(unity().isEmpty());
		shadowOf(Looper.getMainLooper()).idle();

		// The second code, B002, loses its first character, as ICUListener does with X012 below,
		// and the unpaid answer carries flag 2.
		assertEquals(Arrays.asList("Shop.OnPay: 002|2"), unity());
	}

	@Test
	public void telecomBillingPostedToTheHandlerReportsTheAlias() {
		MainActivity activity = start("460030000000000");
		activity.gameObject = "Shop";
		activity.runtimeScriptMethod = "OnPay";
		// The message object is a map holding the activity as context plus the item's alias and
		// description.
		Map<String, Object> bundle = new HashMap<String, Object>();
		bundle.put("context", activity);
		bundle.put("toolsAlias", "T9");
		bundle.put("toolsDesc", "gems");

		// A CT_BILL_FINISH message is reported to Unity as the alias with status 2.
		activity.handler.sendMessage(activity.handler.obtainMessage(IPlatform.CT_BILL_FINISH, bundle));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("Shop.OnPay: T9|2"), unity());
	}

	@Test
	public void carrierIsNamedByTheImsiPrefix() {
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		String[][] cases = {
				{ "460070000000000", IPlatform.Providers_CM },
				{ "460060000000000", IPlatform.Providers_CU },
				{ "460110000000000", IPlatform.Providers_CT },
				{ "310260000000000", null },
				{ null, null } };
		for (String[] c : cases) {
			shadowOf(tm).setSubscriberId(c[0]);
			// assertSame rather than assertEquals, because the lookup returns the IPlatform
			// constants themselves and callers compare them by identity. The IMSI doubles as the
			// failure message.
			assertSame(c[0], c[1], UnitlTools.getProvidersName(app, tm));
		}
	}

	@Test
	public void chinaMobileAndUnknownSimsMakeNoPlatform() {
		MainActivity mobile = start("460000000000000");
		mobile.init("hssx", "1", "1");
		assertSame(IPlatform.Providers_CM, mobile.getIMSI());
		// getIMSI recognises China Mobile, yet init builds no billing platform for it, just as for
		// an unknown carrier.
		assertNull(mobile.currPlatform);

		MainActivity other = start("310260000000000");
		other.init("hssx", "1", "1");
		assertNull(other.getIMSI());
		assertNull(other.currPlatform);
	}

	@Test
	public void listenersSendTheCodeWithEachStatus() {
		MainActivity activity = start(null);
		activity.gameObject = "Shop";
		activity.runtimeScriptMethod = "OnPay";

		// ICTListener reports its alias with 1, 2 or 3 for success, failure and cancel, whatever
		// error number it is given.
		ICTListener telecom = new ICTListener(activity, "T9");
		telecom.paySuccess(null);
		telecom.payFailed(null, 7);
		telecom.payCancel(null);

		ICUListener unicom = new ICUListener(activity);
		// Unicom flags 1 to 3 map to the same three statuses; flag 4 sends the code alone, with no
		// status.
		for (int flag = 1; flag <= 4; flag++) {
			unicom.PayResult("X012", flag, 0, "");
		}

		assertEquals(Arrays.asList("Shop.OnPay: T9|1", "Shop.OnPay: T9|2", "Shop.OnPay: T9|3",
				"Shop.OnPay: 012|1", "Shop.OnPay: 012|2", "Shop.OnPay: 012|3", "Shop.OnPay: 012"), unity());
	}

	@Test
	public void exitFinishesTheActivityAndEndsTheProcessWithZero() {
		MainActivity activity = start(null);
		final List<Integer> statuses = new ArrayList<Integer>();
		SecurityManager previous = System.getSecurityManager();
		// checkPermission allows everything, so installing and later removing this manager works.
		// checkExit records the status and throws, so System.exit never ends the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				statuses.add(status);
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.Exit();
			fail("Exit returned");
		} catch (SecurityException expected) {
		} finally {
			// Restoring the previous manager keeps later tests from having their exits blocked.
			System.setSecurityManager(previous);
		}

		// finish has to run before the exit call, or isFinishing would be false here.
		assertTrue(activity.isFinishing());
		assertEquals(Arrays.asList(0), statuses);
	}
}
