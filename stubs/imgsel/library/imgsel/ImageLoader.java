package library.imgsel;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in of the picker library: how the picker shows a local picture. */
public interface ImageLoader {

	void displayImage(Context context, String path, ImageView imageView);
}
