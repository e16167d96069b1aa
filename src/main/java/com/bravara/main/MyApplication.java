/*
 * Sets up the process-wide libraries once at start: xUtils, Universal Image Loader with default
 * settings, and the static contexts that ToastUtil and PublicUtils read, so both work only after
 * this runs.
 */
package com.bravara.main;

import android.app.Application;

import com.bravara.utils.PublicUtils;
import com.bravara.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		x.Ext.init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		ToastUtil.context = this;
		PublicUtils.context = this;
	}
}
