package library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in of the picker library's screen: the pictures in the device's Pictures folder, shown
 * through the config's ImageLoader; a tap checks or unchecks one, up to maxNum; the confirm button
 * returns RESULT_OK with the checked absolute paths as the extra "result".
 */
public class ImgSelActivity extends Activity {

	// the config holds the caller's ImageLoader, which an Intent can't carry
	private static ImgSelConfig config;
	private final ArrayList<String> checked = new ArrayList<String>();
	private Button confirm;

	public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
		ImgSelActivity.config = config;
		activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ArrayList<String> paths = new ArrayList<String>();
		File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files)
				paths.add(file.getAbsolutePath());
		}
		checked.addAll(config.imgList);
		final int size = getResources().getDisplayMetrics().widthPixels / 3;
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 0, paths) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView img = convertView != null ? (ImageView) convertView : new ImageView(getContext());
				img.setLayoutParams(new AbsListView.LayoutParams(size, size));
				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				img.setPadding(8, 8, 8, 8);
				// a checked picture is framed in blue
				img.setBackgroundColor(checked.contains(paths.get(position)) ? Color.BLUE : Color.TRANSPARENT);
				config.loader.displayImage(getContext(), paths.get(position), img);
				return img;
			}
		};
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener((parent, view, position, id) -> {
			String path = paths.get(position);
			if (!checked.remove(path) && checked.size() < config.maxNum)
				checked.add(path);
			adapter.notifyDataSetChanged();
			showCount();
		});
		confirm = new Button(this);
		confirm.setOnClickListener(v -> {
			setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", checked));
			finish();
		});
		showCount();
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(confirm);
		root.addView(grid);
		setContentView(root);
	}

	private void showCount() {
		confirm.setText("确定(" + checked.size() + "/" + config.maxNum + ")");
	}
}
