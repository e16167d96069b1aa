/*
 * Gives each screen a shared title bar and a request callback. onCreate injects the views and the
 * @Event clicks; the left image finishes the screen and the right view calls the rightClick hook.
 * Replies reach ResultHandler, which passes them with their netNum to successHandle, or on error
 * or cancellation to faieldHandle, whose default shows a network toast. Subclasses override these
 * hooks and must call super.onCreate before using the title setters, which read the injected
 * fields.
 */
package com.bravara.main.pingtai.dsfw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravara.utils.ToastUtil;
import com.example.fragmenttabhost_njlg.R;

import org.xutils.common.Callback;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Base of the app's screens: xUtils injection, the title bar that each layout carries, and the
 * callback of the requests that BusCenter makes.
 */
public class BaseActivity extends Activity {

	protected Context ctx;

	@ViewInject(R.id.title_bar)
	private View titleBar;
	@ViewInject(R.id.title_left)
	private ImageView titleLeft;
	@ViewInject(R.id.title_text)
	private TextView titleText;
	@ViewInject(R.id.title_right)
	private TextView titleRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		// Injection runs here, so the title-bar fields resolve only if the content view exists by
		// the time this call is made.
		x.view().inject(this);
	}

	/** 0 keeps the layout's image on that side. */
	protected void setTitleImg(int leftImg, String title, int rightImg) {
		if (leftImg != 0)
			titleLeft.setImageResource(leftImg);
		titleText.setText(title);
		if (rightImg != 0) {
			// Puts the picture to the left of the right view's text and shows the view.
			titleRight.setCompoundDrawablesWithIntrinsicBounds(rightImg, 0, 0, 0);
			titleRight.setVisibility(View.VISIBLE);
		}
	}

	protected void setRightText(String text, int colorRes) {
		titleRight.setText(text);
		titleRight.setTextColor(getResources().getColor(colorRes));
		titleRight.setVisibility(View.VISIBLE);
	}

	protected void setTitleBg(int bgColorRes, int textColorRes) {
		titleBar.setBackgroundResource(bgColorRes);
		titleText.setTextColor(getResources().getColor(textColorRes));
	}

	@Event(R.id.title_left)
	private void titleLeftClick(View v) {
		finish();
	}

	@Event(R.id.title_right)
	private void titleRightClick(View v) {
		rightClick();
	}

	protected void rightClick() {
	}

	/**
	 * The default ignores replies; obj is the reply body String that ResultHandler passes on.
	 */
	protected void successHandle(Object obj, int netNum) {
	}

	/**
	 * obj is the Throwable, so an override can tell failures apart; this default ignores both
	 * arguments.
	 */
	protected void faieldHandle(Object obj, int netNum) {
		ToastUtil.show("请求失败,请检查网络");
	}

	/** Hands a request's reply body to successHandle, or its failure to faieldHandle, with netNum. */
	public class ResultHandler implements Callback.CommonCallback<String> {

		/**
		 * Chosen per request, so one screen can run several requests and tell their replies apart
		 * in the hooks.
		 */
		private final int netNum;

		public ResultHandler(int netNum) {
			this.netNum = netNum;
		}

		@Override
		public void onSuccess(String result) {
			successHandle(result, netNum);
		}

		@Override
		public void onError(Throwable ex, boolean isOnCallback) {
			faieldHandle(ex, netNum);
		}

		@Override
		public void onCancelled(CancelledException cex) {
			faieldHandle(cex, netNum);
		}

		@Override
		public void onFinished() {
		}
	}
}
