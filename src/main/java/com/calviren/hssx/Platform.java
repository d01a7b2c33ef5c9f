/*
 * Abstract base for carrier platforms. It stores the activity, the handler that billing requests
 * can be posted to, and the platform string, and leaves init, pay and the lifecycle hooks to
 * subclasses.
 */
package com.calviren.hssx;

import android.content.Context;
import android.os.Handler;

public abstract class Platform implements IPlatform{

	protected MainActivity activity;
	
	public String platform;
	
	protected Handler handler;
	
	public Platform(MainActivity activity,Handler handler,String platform){
		
		this.activity = activity;
		
		this.platform = platform;
		
		this.handler  = handler;
		
	}
	
	protected abstract void onResume(Context activity);

	protected abstract void onRestart(Context activity);

	protected abstract void onPause(Context activity);

	protected abstract void onStop(Context activity);

	protected abstract void onDestroy(Context activity);

}
