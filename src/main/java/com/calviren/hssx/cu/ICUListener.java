/*
 * Turns a Unicom pay result into the string sent to Unity: the last three characters of paycode,
 * then '|' and a status.
 */
package com.calviren.hssx.cu;

import com.calviren.hssx.IPlatform;
import com.calviren.hssx.MainActivity;
import com.unicom.dcLoader.Utils;

public class ICUListener implements Utils.UnipayPayResultListener {

	MainActivity context;

	public ICUListener(MainActivity context) {
		
		this.context = context;
	}

	@Override
	public void PayResult(String paycode, int flag, int flag2, String error) {

		System.out.println(paycode + " : " + flag + " : " + error);
		
		// A paycode ending "012" with flag 1 gives "012|1", and a flag outside 1–3 sends just
		// "012". A paycode under three characters throws here.
		String BillingResult = paycode.substring(paycode.length() - 3);
		
		if (flag == 1) {
		
			BillingResult += "|" + IPlatform.SUCCESS;
		
		} else if (flag == 2) {
			
			BillingResult += "|" + IPlatform.FAILED;
			
		} else if (flag == 3) {
			
			BillingResult += "|" + IPlatform.CANCELLED;
			
		}

		context.SendMessageToUnity(BillingResult);
	}

}
