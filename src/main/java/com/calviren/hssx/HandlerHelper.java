/*
 * Runs carrier billing requests that arrive as Messages whose obj is a Map<String,Object>,
 * choosing on msg.what between the Unicom pay call and the eGame pay call. It works on the thread
 * the handler was created on. CUPlatform.pay posts CU_BILL_FINISH with context, Listener and
 * payCode, while the CT branch reads toolsAlias and toolsDesc and reports results through an
 * ICTListener.
 */
package com.calviren.hssx;

import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.calviren.hssx.ct.ICTListener;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class HandlerHelper extends Handler {
 
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		@SuppressWarnings("unchecked")
		Map<String, Object> bundle = (Map<String, Object>) msg.obj;
		String payCode = null;
		if (bundle.containsKey("payCode")) {
			payCode = (String) bundle.get("payCode");
		}
		MainActivity context = (MainActivity) bundle.get("context");

		switch (msg.what) {

		case IPlatform.CU_BILL_FINISH:
			Utils.UnipayPayResultListener cuListener = (Utils.UnipayPayResultListener) bundle.get("Listener");
			Utils.getInstances().pay(context, payCode, cuListener);
			break;

		case IPlatform.CT_BILL_FINISH:

			String productCode = (String) bundle.get("toolsAlias");

			// The alias doubles as the code reported back to Unity.
			EgamePayListener cListener = new ICTListener(context, productCode);

			Map<String, String> map = new HashMap<String, String>();

			map.put("toolsAlias", (String) bundle.get("toolsAlias"));
			map.put("toolsDesc", (String) bundle.get("toolsDesc"));

			EgamePay.pay(context, map, cListener);

		default:

			break;
		}

		super.handleMessage(msg);
	}
}
