/*
 * Shows short toasts through the context that MyApplication sets at start.
 */
package com.bravara.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static Context context;

	public static void show(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
