package com.calviren.hssx.wx;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

	/**
	 * The bitmap encoded as PNG, lossless as a thumbnail wants. With needRecycle the bitmap is
	 * recycled once encoded.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

		if (needRecycle) {
			bmp.recycle();
		}

		return output.toByteArray();
	}
}
