package com.calviren.hssx;

import android.content.Context;
import android.telephony.TelephonyManager;

public class UnitlTools {

	/**
	 * The carrier of the SIM, named by the MCC and MNC that open its IMSI. Returns the IPlatform
	 * constants themselves, since MainActivity compares them with ==, or null for no SIM or any
	 * other network.
	 */
	public static String getProvidersName(Context context, TelephonyManager tm) {

		String imsi = tm.getSubscriberId();

		if (imsi == null) {
			return null;
		}

		if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
			return IPlatform.Providers_CM;
		} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
			return IPlatform.Providers_CU;
		} else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
			return IPlatform.Providers_CT;
		}

		return null;
	}
}
