package com.bravara.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class PublicUtils {

	public static Context context;

	/** What login stored under key in the SharedPreferences file; empty when nothing is there. */
	public static String getUserData(String key, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	public static DisplayImageOptions buildImageLoader(int failRes) {
		return new DisplayImageOptions.Builder().showImageOnFail(failRes)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}
}
