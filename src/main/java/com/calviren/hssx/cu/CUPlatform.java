/*
 * Implements the Unicom carrier platform. init registers one ICUListener with the SDK, and pay
 * hands each request to the shared handler instead of calling the SDK itself. HandlerHelper then
 * calls the Utils pay method with the context, listener and code packed into the map, so init must
 * come first or the listener is null.
 */
package com.calviren.hssx.cu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calviren.hssx.IPlatform;
import com.calviren.hssx.MainActivity;
import com.calviren.hssx.Platform;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class CUPlatform extends Platform
{
	Utils.UnipayPayResultListener listener;
	
	public CUPlatform(MainActivity activity,Handler handler,String platform) 
	{
		super(activity, handler, platform);
	}
	@Override
	protected void onResume(Context activity) 
	{
	}
	@Override
	protected void onRestart(Context activity)
	{
	}
	@Override
	protected void onPause(Context activity) 
	{
		
	}
	@Override
	protected void onStop(Context activity)
	{
	}
	@Override
	protected void onDestroy(Context activity)
	{
	}
	@Override
	public void init(String platform, String id)
	{
		listener = new ICUListener(activity);

		Utils.getInstances().initSDK(activity, listener);
	}
	@Override
	public void pay(final String code,String productName,String amount,String pid) 
	{
		
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("context", activity);
		
		map.put("Listener", listener);
		
		map.put("payCode", code);
		
		Message msg  = new Message();

		// HandlerHelper switches on this code before reading the map.
		msg.what     = IPlatform.CU_BILL_FINISH;

		msg.obj      = map;

		handler.sendMessage(msg);
	}
}
