/*
 * Hosts the Unity player and links its calls to a carrier billing platform and to WeChat sharing.
 * init builds a CTPlatform or CUPlatform from the provider name and must run before Pay, which
 * uses that platform. Pay also stores the Unity GameObject and method that SendMessageToUnity
 * later targets with each pay result. Share calls go to a WxShare set up in onCreate.
 */
package com.calviren.hssx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.calviren.hssx.ct.CTPlatform;
import com.calviren.hssx.cu.CUPlatform;
import com.calviren.hssx.wx.WxShare;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	HandlerHelper handler;
	
	IPlatform currPlatform;
	
	String IMSI;

	String gameObject;

	String runtimeScriptMethod;
	
	WxShare wx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// It is created on the main thread in onCreate, so the billing messages it receives are
		// handled there.
		handler = new HandlerHelper();
		wx=new WxShare();
		 wx.InitShare(this);

	}
	public void InviteFriends(Activity activity,String objeID) {
		wx.InviteFriends(activity,objeID);
    }
	public void WXShare(Activity activity,String path) {
		wx.WXShare(activity,path);
             }
	@SuppressLint("NewApi")
	public void init(String platform, String id, String code) {
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		IMSI = UnitlTools.getProvidersName(this, tm) ;
		
		System.out.println(IMSI);
		// For CM no platform is built, so currPlatform stays null.
		if (IMSI == IPlatform.Providers_CM) {
			System.out.println("移动");
		
		} else {
			
			if (IMSI == IPlatform.Providers_CT) {
				currPlatform = new CTPlatform(this, handler, platform);

			} else if (IMSI == IPlatform.Providers_CU) {

				currPlatform = new CUPlatform(this, handler, platform);
			}
			
			if (currPlatform == null) {
				System.out.println("运营商错误");
			} else {
				currPlatform.init(id, code);
			}
		}

	}

	public String getIMSI() {

		return IMSI;
	}

	public void Pay(String payCode, String productName, String amount, String pid, String gameObject,
			String runtimeScriptMethod) {

		this.gameObject = gameObject;

		this.runtimeScriptMethod = runtimeScriptMethod;

		// payCode holds one code per carrier in the order CM:CU:CT. For example "a:b:c" yields "c"
		// for CT and "b" for CU, and a string with too few parts throws at the index below.
		String[] codes = payCode.split(":");
		 String code = null;

		if (IMSI == IPlatform.Providers_CT) {
			code = codes[2];
		} else if (IMSI == IPlatform.Providers_CU) {
			code = codes[1];
		} else if (IMSI == IPlatform.Providers_CM) {
			code = codes[0];
		}

		System.out.println(code);

		// This throws if init did not set currPlatform.
		currPlatform.pay(code,productName,amount,pid);
	}
	
	
	/**
	 * 退出游戏界面
	 */
	@SuppressLint("NewApi")
	public void Exit()
	 {
		this.finish();
	
		System.exit(0);
	 }
	
	
	public void SendMessageToUnity(String result) {

		UnityPlayer.UnitySendMessage(gameObject, runtimeScriptMethod, result);
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();

	}

	@Override
	protected void onRestart() {
		
		super.onRestart();
		
	}
	
	@Override
	protected void onPause() {
	
		super.onPause();
	}
	
	@Override
	protected void onStop() {
	
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
}
