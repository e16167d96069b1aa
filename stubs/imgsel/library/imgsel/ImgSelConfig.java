package library.imgsel;

import java.util.ArrayList;

/**
 * Stand-in of the picker library's configuration. It keeps what ImgSelActivity reads: the image
 * loader, the most pictures that can be checked and those checked at the start. Crop, camera and
 * colours are not rebuilt, so their calls change nothing.
 */
public class ImgSelConfig {

	final ImageLoader loader;
	final int maxNum;
	final ArrayList<String> imgList;

	private ImgSelConfig(Builder builder) {
		loader = builder.loader;
		maxNum = builder.maxNum;
		imgList = builder.imgList;
	}

	public static class Builder {

		private final ImageLoader loader;
		private int maxNum = 9;
		private ArrayList<String> imgList = new ArrayList<String>();

		public Builder(ImageLoader loader) {
			this.loader = loader;
		}

		public Builder maxNum(int maxNum) {
			this.maxNum = maxNum;
			return this;
		}

		public Builder setImgList(ArrayList<String> imgList) {
			this.imgList = imgList;
			return this;
		}

		public Builder multiSelect(boolean multiSelect) {
			return this;
		}

		public Builder btnBgColor(int color) {
			return this;
		}

		public Builder btnTextColor(int color) {
			return this;
		}

		public Builder statusBarColor(int color) {
			return this;
		}

		public Builder backResId(int resId) {
			return this;
		}

		public Builder title(String title) {
			return this;
		}

		public Builder titleColor(int color) {
			return this;
		}

		public Builder titleBgColor(int color) {
			return this;
		}

		public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
			return this;
		}

		public Builder needCrop(boolean needCrop) {
			return this;
		}

		public Builder needCamera(boolean needCamera) {
			return this;
		}

		public Builder filePath(String filePath) {
			return this;
		}

		public ImgSelConfig build() {
			return new ImgSelConfig(this);
		}
	}
}
