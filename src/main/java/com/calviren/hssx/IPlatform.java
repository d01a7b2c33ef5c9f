/*
 * Declares the contract every carrier platform implements, with shared constants: message codes
 * used as Message.what, and the status strings placed after '|' in the results sent to Unity.
 */
package com.calviren.hssx;

public interface IPlatform {

	public final static  int CM_INIT_FINISH  = 10000;
	public final static  int CM_BILL_FINISH  = 10001;

	public final static  int CU_INIT_FINISH = 10004;
	public final static  int CU_BILL_FINISH = 10005;

	public final static  int CT_INIT_FINISH  = 10008;
	public final static  int CT_BILL_FINISH  = 10009;

	public final static  String Providers_CM  = "CM";

	public final static  String Providers_CU  = "CU";

	public final static  String Providers_CT  = "CT";

	public final static String NONE		   = "0";
	
	public final static String SUCCESS	   = "1";
	
	public final static String FAILED	   = "2";
	
	public final static String CANCELLED   = "3";

	 /**
	  * MainActivity.init calls this before any pay call.
	  */
	 abstract void init(String platform,String id);
	 
	 abstract void pay(String code,String productName,String amount,String pid);

	
}
