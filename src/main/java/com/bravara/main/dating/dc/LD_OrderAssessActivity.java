/*
 * Lets a user rate an order on five criteria, write a text review and attach up to five pictures,
 * or lets a manager view that review and post a reply, depending on the "TYPE" intent extra.
 * onCreate configures the screen for the chosen mode and starts asynchronous BusCenter requests,
 * each tagged with a request code. successHandle routes each reply by that code to fill the views
 * or continue the submit chain. In user mode, submitting either saves directly or first uploads
 * the pictures and saves once the upload answers. picList drives the picture grid, and mSelectPath
 * mirrors the chosen pictures for the image selector.
 */
package com.bravara.main.dating.dc;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.fragmenttabhost_njlg.R;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bravara.main.dating.dc.bean.AssessBean;
import com.bravara.main.dating.dc.bean.AssessData;
import com.bravara.main.dating.dc.bean.AssessDetail;
import com.bravara.main.dating.dc.bean.UploadImgBean;
import com.bravara.main.pingtai.dsfw.BaseActivity;
import com.bravara.main.pingtai.dsfw.net.BusCenter;
import com.bravara.utils.Loading;
import com.bravara.utils.MyGridView;
import com.bravara.utils.MyImageLoader;
import com.bravara.utils.PublicUtils;
import com.bravara.utils.ToastUtil;

import java.util.ArrayList;

import library.imgsel.ImgSelActivity;
import library.imgsel.ImgSelConfig;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.dc_orderassess)
public class LD_OrderAssessActivity extends BaseActivity {

	private MyAdapter adapter;
	/**
	 * Request codes passed to each ResultHandler; successHandle switches on them to tell which
	 * network call has answered.
	 */
	private static final int LOAD_ASSESS_ITEM = 1001;
	private static final int UPLOAD_IMG = 1002;
	private static final int SAVE_ASSESS = 1003;
	private static final int LOAD_ASSESS_DETAIL = 1004;
	private static final int MANAGER_REPLY = 1005;// 物管回复

	@ViewInject(R.id.assess_picter_list)
	private MyGridView list;// 图片列表
	@ViewInject(R.id.assess_desc_input)
	private EditText content;// 用户评价内容
	@ViewInject(R.id.assess_desc_content)
	private TextView userMemo;// 用户评价内容

	@ViewInject(R.id.orderassess_item1)
	private TextView item1;
	@ViewInject(R.id.orderassess_item2)
	private TextView item2;
	@ViewInject(R.id.orderassess_item3)
	private TextView item3;
	@ViewInject(R.id.orderassess_item4)
	private TextView item4;
	@ViewInject(R.id.orderassess_item5)
	private TextView item5;

	@ViewInject(R.id.order_assess_desc1)
	private TextView assDesc1;
	@ViewInject(R.id.order_assess_desc2)
	private TextView assDesc2;
	@ViewInject(R.id.order_assess_desc3)
	private TextView assDesc3;
	@ViewInject(R.id.order_assess_desc4)
	private TextView assDesc4;
	@ViewInject(R.id.order_assess_desc5)
	private TextView assDesc5;

	@ViewInject(R.id.orderassess_rating1)
	private RatingBar rating1;
	@ViewInject(R.id.orderassess_rating2)
	private RatingBar rating2;
	@ViewInject(R.id.orderassess_rating3)
	private RatingBar rating3;
	@ViewInject(R.id.orderassess_rating4)
	private RatingBar rating4;
	@ViewInject(R.id.orderassess_rating5)
	private RatingBar rating5;

	@ViewInject(R.id.manage_reply)
	private LinearLayout manager_replay;
	@ViewInject(R.id.reply_input)
	private EditText reply_input;
	@ViewInject(R.id.reply_text)
	private TextView reply_text;
	@ViewInject(R.id.assess_content_title)
	private TextView cTitle;
	@ViewInject(R.id.assess_second_title)
	private TextView sTitle;

	/**
	 * Pictures already chosen, handed to the selector as its preselection and replaced by whatever
	 * the selector returns.
	 */
	private ArrayList<String> mSelectPath = new ArrayList<String>();
	private ArrayList<String> picList = new ArrayList<String>();
	private LayoutInflater inflater;
	private String mid;
	private ImgSelConfig config;
	private static final int REQUEST_CODE = 101;
	/**
	 * Directory the image selector is told to write its files into through filePath in genConfig.
	 */
	private String imageSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ydhq/cypic";
	private String userName;
	private String orderNum;
	/**
	 * Either "MANAGER" or "USER"; any other or missing extra is turned into "USER" in onCreate, so
	 * later equals calls on it never see null.
	 */
	private String type;
	private String userInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mid = PublicUtils.getUserData("MID", "passwordFile");
		userName = PublicUtils.getUserData("UserName", "passwordFile");
		orderNum = getIntent().getStringExtra("NO");
		type = getIntent().getStringExtra("TYPE");
		inflater = LayoutInflater.from(this);
		adapter = new MyAdapter();
		// Manager mode makes the ratings read-only, hides the input box and shows the stored
		// review text and the reply area instead.
		if (type != null && type.equals("MANAGER")) {
			setTitleImg(0, "评价详情", 0);
			rating1.setIsIndicator(true);
			rating2.setIsIndicator(true);
			rating3.setIsIndicator(true);
			rating4.setIsIndicator(true);
			rating5.setIsIndicator(true);
			sTitle.setVisibility(View.GONE);
			cTitle.setText("评价内容");
			content.setVisibility(View.GONE);
			userMemo.setVisibility(View.VISIBLE);
			manager_replay.setVisibility(View.VISIBLE);
		} else {
			type = "USER";
			setTitleImg(0, "订单评价", 0);
			setRightText("提交", com.jingchen.pulltorefresh.R.color.white);
			// Starts the grid with only the add button, so a new review shows a single tappable
			// tile.
			picList.add("drawable://" + R.drawable.tianjia_tupian);
			BusCenter.getInstance().loadAssessItem(new ResultHandler(LOAD_ASSESS_ITEM));
		}
		list.setAdapter(adapter);
		// Both modes load the saved review; for a user with no prior review the item names come
		// from loadAssessItem instead, and whichever reply arrives last sets item1 to item5.
		BusCenter.getInstance().loadAssessDetail(orderNum, new ResultHandler(LOAD_ASSESS_DETAIL));
		setTitleBg(R.color.red, com.jingchen.pulltorefresh.R.color.white);
	}

	@Override
	protected void successHandle(Object obj, int netNum) {
		Loading.dismiss();
		String result = (String) obj;
		// Loading has already been dismissed, so an empty reply just leaves the screen as it is.
		if (result == null || result.length() == 0)
			return;
		switch (netNum) {
		case LOAD_ASSESS_ITEM:
			AssessBean assess = new Gson().fromJson(result, AssessBean.class);
			item1.setText(assess.getE1());
			item2.setText(assess.getE2());
			item3.setText(assess.getE3());
			item4.setText(assess.getE4());
			item5.setText(assess.getE5());
			break;
		case UPLOAD_IMG:
			UploadImgBean upImg = new Gson().fromJson(result, UploadImgBean.class);
			// Errcode 0 means the pictures are stored; picurl is then sent along with the same
			// fields the no-picture path sends.
			if (upImg.getErrcode() == 0) {
				AssessData data = new AssessData();
				data.setPjUrl(upImg.getPicurl());
				data.setBookID(orderNum);
				data.setPjDesc(userInput);
				data.setUserName(userName);
				data.setMID(mid);
				// Ratings are sent as float strings, so 4 stars becomes "4.0" and 3.5 stars
				// becomes "3.5".
				data.setE1(String.valueOf(rating1.getRating()));
				data.setE2(String.valueOf(rating2.getRating()));
				data.setE3(String.valueOf(rating3.getRating()));
				data.setE4(String.valueOf(rating4.getRating()));
				data.setE5(String.valueOf(rating5.getRating()));
				BusCenter.getInstance().saveAssessData(data, new ResultHandler(SAVE_ASSESS));
			} else {
				ToastUtil.show("图片上传失败,请重试");
			}
			break;
		case SAVE_ASSESS:
			// Success is recognised only by an exact match with the serialized "ok" reply; any
			// other body counts as failure and keeps the screen open.
			if (result.equals("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\">ok</string>")) {
				ToastUtil.show("评价成功!");
				finish();
			} else {
				ToastUtil.show("评价失败,请重新提交");
			}
			break;
		case LOAD_ASSESS_DETAIL:
			AssessDetail detail = new Gson().fromJson(result, AssessDetail.class);
			item1.setText(detail.getE1());
			item2.setText(detail.getE2());
			item3.setText(detail.getE3());
			item4.setText(detail.getE4());
			item5.setText(detail.getE5());
			rating1.setRating((float) detail.getS1());
			rating2.setRating((float) detail.getS2());
			rating3.setRating((float) detail.getS3());
			rating4.setRating((float) detail.getS4());
			rating5.setRating((float) detail.getS5());
			// The stored pictures are one comma-separated string; a null field gives no pictures,
			// and empty pieces from stray commas are skipped below.
			String[] pic = detail.getPjUrl() == null ? new String[0] : detail.getPjUrl().split(",");
			String url;
			picList.remove("drawable://" + R.drawable.tianjia_tupian);// 添加按钮排在已有图片之后
			for (String string : pic) {
				if (string.length() == 0)// 没有图片
					continue;
				// Names without an http prefix are treated as relative and get the server's
				// picture base prepended.
				if (!string.startsWith("http")) {
					url = "http://campus-services.example//cyfw/" + string;
				} else {
					url = string;
				}
				picList.add(url);
				// Only a user keeps loaded pictures in mSelectPath, so they stay preselected in
				// the selector and rmPicDialog can remove them at matching positions.
				if (type.equals("USER"))
					mSelectPath.add(url);
			}
			// With five pictures the add button is dropped, keeping the user at the selector's
			// limit of five.
			if (type.equals("USER") && picList.size() < 5)
				picList.add("drawable://" + R.drawable.tianjia_tupian);
			adapter.notifyDataSetChanged();
			userMemo.setText(detail.getPjDesc());
			// A non-empty audit memo means a reply already exists, so it is shown as text and no
			// reply input is offered in either mode.
			if (detail.getAuditMemo() != null && detail.getAuditMemo().length() > 0) {// 已回复
				manager_replay.setVisibility(View.VISIBLE);
				reply_input.setVisibility(View.GONE);
				reply_text.setVisibility(View.VISIBLE);
				reply_text.setText(detail.getAuditMemo());
			} else {
				if (type.equals("MANAGER")) {
					setRightText("提交", com.jingchen.pulltorefresh.R.color.white);
					reply_input.setVisibility(View.VISIBLE);
					reply_text.setVisibility(View.GONE);
				}
			}
			break;
		case MANAGER_REPLY:
			if (result.equals("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\">ok</string>")) {
				ToastUtil.show("回复成功!");
				finish();
			} else {
				ToastUtil.show("回复失败,请重新提交");
			}
			break;
		}
	}

	@Override
	protected void faieldHandle(Object obj, int netNum) {
		super.faieldHandle(obj, netNum);
		Loading.dismiss();
	}

	@Override
	protected void rightClick() {
		if (type.equals("USER")) {// 用户进行提交
			userInput = content.getText().toString();
			// Reviews shorter than ten characters are refused before any dialog or request starts.
			if (userInput.length() < 10) {
				ToastUtil.show("请输入至少10个字的评价");
				return;
			}
			Loading.getdialog1(this, "提交中...");
			// Works on a copy so removing the add-button entry does not change the grid.
			ArrayList<String> pics = new ArrayList<String>(picList);
			pics.remove("drawable://" + R.drawable.tianjia_tupian);
			// Without pictures the review is saved at once; otherwise saving waits for the
			// UPLOAD_IMG reply.
			if (pics.size() == 0) {
				AssessData data = new AssessData();
				data.setBookID(orderNum);
				data.setPjDesc(userInput);
				data.setUserName(userName);
				data.setMID(mid);
				data.setE1(String.valueOf(rating1.getRating()));
				data.setE2(String.valueOf(rating2.getRating()));
				data.setE3(String.valueOf(rating3.getRating()));
				data.setE4(String.valueOf(rating4.getRating()));
				data.setE5(String.valueOf(rating5.getRating()));
				BusCenter.getInstance().saveAssessData(data, new ResultHandler(SAVE_ASSESS));
			} else {
				BusCenter.getInstance().uploadMutiImg(pics, new ResultHandler(UPLOAD_IMG));
			}
		} else {// 物管回复评价
			String reply = reply_input.getText().toString();
			if (reply.length() <= 0) {
				ToastUtil.show("请输入回复内容...");
				return;
			}
			Loading.getdialog1(this, "提交中...");
			// Manager path: needs non-empty reply text and sends it with the user name and order
			// number.
			BusCenter.getInstance().assessManagerReply(reply, userName, orderNum, new ResultHandler(MANAGER_REPLY));

		}
	}

	/**
	 * Builds the selector setup: multi-select up to five, camera allowed, square crop to 200 by
	 * 200, and mSelectPath as the preselected list.
	 */
	private void genConfig() {
		config = new ImgSelConfig.Builder(new MyImageLoader()).multiSelect(true).btnBgColor(Color.GRAY)
				.btnTextColor(Color.BLUE).statusBarColor(Color.parseColor("#3F51B5")).backResId(R.drawable.back)
				.title("图片").titleColor(Color.WHITE).titleBgColor(Color.parseColor("#3F51B5")).cropSize(1, 1, 200, 200)
				.needCrop(true).needCamera(true).maxNum(5).setImgList(mSelectPath).filePath(imageSavePath).build();
	}

	private void pictureSelect() {
		genConfig();
		ImgSelActivity.startActivity(this, config, REQUEST_CODE);
	}

	/**
	 * Feeds picList to the grid; each tile shows one picture or the add button.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return picList.size();
		}

		@Override
		public Object getItem(int position) {
			return picList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.dc_orderassess_item, null);
				holder.img = convertView.findViewById(R.id.assess_picture);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final String url = picList.get(position);
			// The listener is set again on every bind because recycled views must capture the
			// current position and URL.
			holder.img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// the user may add or remove pictures; a manager only views them
					if ("USER".equals(type)) {
						// Only the last tile, when it is the drawable entry, opens the selector;
						// any other tile asks to remove that picture.
						if (position + 1 == picList.size() && url.startsWith("drawable")) {
							pictureSelect();
						} else {
							rmPicDialog(position);
						}
					} else {
						Intent it = new Intent(ctx, ImageDisplayActivity.class);
						it.putExtra("url", url);
						startActivity(it);
					}
				}
			});
			// The view's tag remembers the URL it already shows, so a recycled view showing the
			// same URL is not reloaded.
			if (!url.equals(holder.img.getTag())) {
				holder.img.setTag(url);
				if (url.startsWith("http"))
					ImageLoader.getInstance().displayImage(url, holder.img,
							PublicUtils.buildImageLoader(R.drawable.shibai_xianligong));
				else {
					ImageLoader.getInstance().displayImage(url.startsWith("drawable://") ? url : "file://" + url, holder.img,
							PublicUtils.buildImageLoader(R.drawable.shibai_xianligong));
				}
			}
			return convertView;
		}

	}

	/**
	 * Fired for all five rating bars, including changes made by setRating when the saved review
	 * loads.
	 */
	@Event(value = { R.id.orderassess_rating1, R.id.orderassess_rating2, R.id.orderassess_rating3,
			R.id.orderassess_rating4, R.id.orderassess_rating5 }, type = RatingBar.OnRatingBarChangeListener.class)
	private void ratBtnClick(RatingBar ratingBar, float rating, boolean fromUser) {
		// The float rating is shown as it is, e.g. 4 stars gives "4.0分".
		String showText = rating + "分";
		switch (ratingBar.getId()) {
		case R.id.orderassess_rating1:
			assDesc1.setText(showText);
			break;
		case R.id.orderassess_rating2:
			assDesc2.setText(showText);
			break;
		case R.id.orderassess_rating3:
			assDesc3.setText(showText);
			break;
		case R.id.orderassess_rating4:
			assDesc4.setText(showText);
			break;
		case R.id.orderassess_rating5:
			assDesc5.setText(showText);
			break;
		}
	}

	static class ViewHolder {
		public ImageView img;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty return leaves the current pictures unchanged.
		if (requestCode == REQUEST_CODE && data != null) {
			if (RESULT_OK == resultCode) {
				// The selector's result fully replaces both lists; e.g. three chosen pictures give
				// a grid of four tiles with the add button.
				mSelectPath = data.getStringArrayListExtra("result");
				picList.clear();
				picList.addAll(mSelectPath);
				if (picList.size() < 5)
					picList.add("drawable://" + R.drawable.tianjia_tupian);
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void rmPicDialog(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认移除已添加图片吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Removes the same index from both lists, which relies on picList's pictures
				// lining up with mSelectPath ahead of the add button.
				picList.remove(position);
				mSelectPath.remove(position);
				// Dropping from five to four pictures brings the add button back, since it was
				// left out at the limit.
				if (mSelectPath.size() == 4) {
					picList.add("drawable://" + R.drawable.tianjia_tupian);
				}
				adapter.notifyDataSetChanged();
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
