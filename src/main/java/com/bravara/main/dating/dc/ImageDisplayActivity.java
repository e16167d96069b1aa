/*
 * Fills the screen with one ImageView and has Universal Image Loader fetch the "url" extra into
 * it, which needs the loader that MyApplication initialises.
 */
package com.bravara.main.dating.dc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bravara.utils.PublicUtils;
import com.example.fragmenttabhost_njlg.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Shows the picture at the extra "url" large. */
public class ImageDisplayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView img = new ImageView(this);
		setContentView(img);
		// The PublicUtils options cache the picture in memory and on disk and show the given
		// drawable if loading fails.
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("url"), img,
				PublicUtils.buildImageLoader(R.drawable.shibai_xianligong));
	}
}
