/*
 * Shares images to WeChat through the SDK's IWXAPI, and InitShare creates and registers that API,
 * so it must run before either share call. InviteFriends sends a bundled asset image with a
 * 150×150 thumbnail. WXShare sends an image file by path to the timeline, with a thumbnail built
 * by shrinking, recompressing and rescaling the file. Both record the last share kind in the
 * static ShareID, and both send a not-installed notice to the Unity object "WXShare" when WeChat
 * is missing.
 */
package com.calviren.hssx.wx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WxShare {
	
	private static  String APP_ID = "YOUR_WX_APP_ID";//------------------自己的APP_ID
	private IWXAPI api;
	
	Activity activity;
	
	/**
	 * compressImage overwrites these on each call, so they keep the last source size and scaled
	 * size.
	 */
	int width,height;
	float fsize=0,fsize1=0;
	int counter=0;
	int newHeight = 60;
	int newWidth = 60;
	public static String ShareID;
	
	public void InitShare( Activity activity)
	{
		api = WXAPIFactory.createWXAPI(activity, APP_ID);
		activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				// createWXAPI runs on the calling thread, while registration is posted to the
				// activity's UI thread.
				api.registerApp(APP_ID);
			}
		});

	}
	int THUMB_SIZE = 150;
	
	@SuppressLint("NewApi")
	public void InviteFriends(Activity activity, String string)
	{
		Log.e("xxxxxxxxxxxxxxx", "eeeeeeeeeeeeee1111111111"+ShareID);
		this.activity=activity;
		
		if (!api.isWXAppInstalled()) 
		{
			Log.e("t2", "yyzzzzz___dddd_______________" + (!api.isWXAppInstalled()));
			String CallBackCode = "未安装微信！请先安装微信";
			UnityPlayer.UnitySendMessage("WXShare", "CallBack", CallBackCode);
		}
		
		ShareID = "InviteFriends";
		
		// try-with-resources closes the asset stream, and if opening it fails the trace is printed
		// and nothing is sent.
		try (InputStream in = activity.getAssets().open("send_img.jpg"))
		{
			Bitmap bt=BitmapFactory.decodeStream(in);

			WXImageObject imgObj = new WXImageObject(bt);
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;
			// The thumbnail is made before the decoded bitmap is recycled, because a recycled
			// bitmap can't be scaled.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bt, THUMB_SIZE, THUMB_SIZE, true);
			bt.recycle();
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("img");
			req.message = msg;
			req.scene = 0;
			
			api.sendReq(req);
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}	
	}
	
	public void WXShare( Activity activity, String path) 
	{
		Log.e("t2", "yyzzzzz___dddd_______________");
		if (!api.isWXAppInstalled()) 
		{
			Log.e("t2", "yyzzzzz___dddd_______________" + (!api.isWXAppInstalled()));
			String CallBackCode = "未安装微信！请先安装微信";
			UnityPlayer.UnitySendMessage("WXShare", "CallBack", CallBackCode);
		}
		
		ShareID = "WXShare";
		
		WXImageObject imgObj = new WXImageObject();
		// Here path names an image file. The full image is shared by that path, and the thumbnail is
		// built from a recompressed copy.
		imgObj.setImagePath(path);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		// decodeFile returns null for an unreadable path, and compressImage then throws.
		Bitmap bmp =compressImage(BitmapFactory.decodeFile(path));
		
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
		bmp.recycle();
		// The 150×150 bitmap is rescaled again to 50×60 before it is encoded as thumbnail bytes.
		msg.thumbData = Util.bmpToByteArray(createBitmapThumbnail(thumbBmp), true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;

		api.sendReq(req);
		
	}
	
	Handler toastHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg)
		{
			Toast.makeText(activity, "xx",Toast.LENGTH_LONG).show();
		}
	};
	
	/**
	 * Scales the image to height 1000 keeping its aspect ratio, encodes it as JPEG at quality 10,
	 * records the size in KB in fsize, and decodes the result back. For example 2000×1500 gives
	 * newWidth 2000*1000/1500 = 1333 by integer division.
	 */
	private Bitmap compressImage(Bitmap image)
	{
		  width = image.getWidth(); 
	      height = image.getHeight(); 
	     newHeight = 1000; 
	     newWidth = width*newHeight/height;

	    float scaleWidth = ((float) newWidth) / width; 
	    float scaleHeight = ((float) newHeight) / height; 
		
	    Matrix matrix = new Matrix(); 
	    matrix.postScale(scaleWidth, scaleHeight);
	      
		Bitmap bitmap = Bitmap.createBitmap(image, 0, 0, width, height, 
	        matrix, true); 
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 10;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// The KB count uses integer division, so 1500 bytes records 1.
		fsize = baos.toByteArray().length / 1024;
		System.out.println(">>>>>>>>>>>>>> size  :"+fsize);

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		return BitmapFactory.decodeStream(isBm, null, null);
	}
	
	/**
	 * Scales any input to exactly 50×60 without keeping the aspect ratio; from 150×150 the factors
	 * are 1/3 and 0.4.
	 */
	public Bitmap createBitmapThumbnail(Bitmap bitMap) 
	{

	    int width = bitMap.getWidth();
	    int height = bitMap.getHeight();
	        // 设置想要的大小
	    int newWidth = 50;
	    int newHeight = 60;
	        // 计算缩放比例
	    float scaleWidth = ((float) newWidth) / width;
	    float scaleHeight = ((float) newHeight) / height;

	        // 取得想要缩放的matrix参数
	    Matrix matrix = new Matrix();
	    matrix.postScale(scaleWidth, scaleHeight);

	        // 得到新的图片
	   return Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
	}
	
	private String buildTransaction(final String type)
	{
		// A null type gives just the current millisecond count; otherwise the type comes first, as
		// in "img" followed by the count.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
}
