/*
 * Reports an eGame pay outcome to Unity as the stored code, then '|', then IPlatform's SUCCESS,
 * FAILED or CANCELLED string, the same format as CTPlatform's inline listener. HandlerHelper
 * builds one per CT request, with toolsAlias as the code.
 */
package com.calviren.hssx.ct;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.calviren.hssx.IPlatform;
import com.calviren.hssx.MainActivity;

import java.util.Map;

public class ICTListener implements EgamePayListener {

	MainActivity context;

	String code;
	
	public ICTListener(MainActivity context, String code) {
		this.context = context;

		this.code = code;
	}

	@Override
	public void paySuccess(Map<String, String> params) {

		System.out.println("success:" + code);
		
		context.SendMessageToUnity(code+"|"+IPlatform.SUCCESS);

	}

	@Override
	public void payFailed(Map<String, String> params, int errorInt) {

		System.out.println("error:" + errorInt);
		
		context.SendMessageToUnity(code+"|"+IPlatform.FAILED);
		
	}

	@Override
	public void payCancel(Map<String, String> params) {

		context.SendMessageToUnity(code+"|"+IPlatform.CANCELLED);
	}

}
