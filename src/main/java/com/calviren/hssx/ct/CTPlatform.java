/*
 * Implements the eGame carrier platform by calling EgamePay directly on the caller's thread
 * instead of posting to the handler. init only initializes the SDK with the activity, and pay
 * sends the code as toolsAlias and the product name as toolsDesc.
 */
package com.calviren.hssx.ct;

import android.content.Context;
import android.os.Handler;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.calviren.hssx.MainActivity;
import com.calviren.hssx.Platform;

import java.util.HashMap;
import java.util.Map;

public class CTPlatform extends Platform {

	public CTPlatform(MainActivity activity, Handler handler, String platform) {

		super(activity, handler, platform);

	}

	@Override
	protected void onResume(Context context) {

	}

	@Override
	protected void onRestart(Context context) {

	}

	@Override
	protected void onPause(Context context) {


	}

	@Override
	protected void onStop(Context context) {
		

	}

	@Override
	protected void onDestroy(Context context) {

	}

	@Override
	public void init(String platform, String id) {

        EgamePay.init(activity);

	}

	@Override
	public void pay(final String payCode, String productName, String amount, String pid) {

		Map<String, String> map = new HashMap<String, String>();

		map.put("toolsAlias", payCode); 
		map.put("toolsDesc", productName);
		

		// Each callback reports the code plus a status to Unity, so code "x" when cancelled gives
		// "x|3". The error number from payFailed is only printed.
		EgamePay.pay(activity, map, new EgamePayListener() {
              
			@Override
			public void paySuccess(Map<String, String> params) {

				activity.SendMessageToUnity(payCode+"|"+SUCCESS);


			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {

				System.out.println("error:" + errorInt);
				  
				activity.SendMessageToUnity(payCode+"|"+FAILED);

			}

			@Override
			public void payCancel(Map<String, String> params) {

				  
				activity.SendMessageToUnity(payCode+"|"+CANCELLED);
			
			}

		});

	}


}
