// Stand-in for China Telecom's billing SDK (no registry serves it). Billing is not rebuilt: every
// payment answers unpaid, through the listener's payFailed.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	/** The error number that payFailed receives: no payment can be made here. */
	private static final int NOT_PAID = -1;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity.getPackageName());
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params.get("toolsAlias") + " (" + params.get("toolsDesc") + "): not paid");
		listener.payFailed(params, NOT_PAID);
	}
}
