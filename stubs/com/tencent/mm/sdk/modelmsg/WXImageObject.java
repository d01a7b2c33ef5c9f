// Stand-in for the WeChat SDK (no registry serves this package): a picture to share, held as
// bytes or as the path of an image file.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject {

	public byte[] imageData;

	public String imagePath;

	public WXImageObject() {
	}

	/** Takes the bitmap's bytes at once, so the caller may recycle the bitmap straight after. */
	public WXImageObject(Bitmap bmp) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		imageData = output.toByteArray();
	}

	public void setImagePath(String path) {
		imagePath = path;
	}
}
