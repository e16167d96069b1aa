package com.bravara.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Shows the picker's local pictures through Universal Image Loader. */
public class MyImageLoader implements library.imgsel.ImageLoader {

	@Override
	public void displayImage(Context context, String path, ImageView imageView) {
		ImageLoader.getInstance().displayImage("file://" + path, imageView);
	}
}
