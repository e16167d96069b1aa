/*
 * Keeps at most one progress dialog: showing a new one first dismisses the previous one, and
 * dismiss forgets it.
 */
package com.bravara.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class Loading {

	private static ProgressDialog dialog;

	public static void getdialog1(Context context, String msg) {
		dismiss();
		dialog = ProgressDialog.show(context, null, msg);
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		dialog = null;
	}
}
