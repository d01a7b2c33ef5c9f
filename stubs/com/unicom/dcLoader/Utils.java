// Stand-in for China Unicom's billing SDK (no registry serves it). Billing is not rebuilt: every
// payment answers unpaid, with the pay code it was given and the failed flag.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {

	/** The flag that PayResult receives for a payment that was not made. */
	private static final int FAILED = 2;

	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i("Unipay", "initSDK " + context.getPackageName());
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.i("Unipay", "pay " + paycode + ": not paid");
		listener.PayResult(paycode, FAILED, 0, "not paid");
	}
}
