package com.dralanex.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for the WeChat share calls.
 */
public class WXUtil {

	/**
	 * Encodes the bitmap as PNG, the form WXMediaMessage.thumbData takes. With recycle the bitmap
	 * is released afterwards, so the caller must not use it again.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (recycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
