/*
 * Drives LD_OrderAssessActivity under Robolectric against a local CanteenServer. The tests cover
 * diner mode, with no TYPE, where the user rates, comments, picks pictures and submits, and
 * MANAGER mode, which views the saved assessment and replies. Each test seeds five copies of
 * back.png named p0..p4 in the Pictures folder, and ImgSelActivity lists them in sorted order, so
 * a picked index names a file. Replies arrive off the main thread, so waitFor polls while idling
 * the main looper, and tap spaces clicks apart.
 */
package com.bravara.main.dating.dc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import canteen.CanteenServer;
import com.bravara.utils.Constants;
import com.example.fragmenttabhost_njlg.R;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import library.imgsel.ImgSelActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The assessment screen as the order list starts it, against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class LD_OrderAssessActivityTest {

	private CanteenServer server;
	private File pictures;

	@Before
	public void setUp() throws Exception {
		// The server listens on the port of BASE_ADDRESS, so the app's own URLs reach it
		// unchanged; a fresh server per test holds no assessments.
		server = new CanteenServer(URI.create(Constants.BASE_ADDRESS).getPort());
		// ImgSelActivity lists this folder sorted by name, so p0..p4 take picker positions 0..4
		// and a later name such as q.png comes after them.
		pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		for (int i = 0; i < 5; i++)
			Files.copy(Paths.get("src/main/res/drawable/back.png"), new File(pictures, "p" + i + ".png").toPath());
	}

	@After
	public void tearDown() {
		// Tests that replace the server reassign this field, so the stop reaches the server that
		// is running.
		server.stop();
	}

	@Test
	public void dinerOpensNewOrder() throws Exception {
		// With no TYPE extra the screen opens in the diner's view.
		LD_OrderAssessActivity a = open("N1", null);
		// The point names come from the assess-item request, so the test waits for them instead of
		// reading them at once.
		waitFor(() -> text(a, R.id.orderassess_item1).equals("菜品口味"));
		assertEquals("送餐速度", text(a, R.id.orderassess_item5));
		assertEquals("订单评价", text(a, R.id.title_text));
		assertEquals("提交", text(a, R.id.title_right));
		assertEquals(View.VISIBLE, a.findViewById(R.id.assess_desc_input).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.manage_reply).getVisibility());
		assertEquals("", text(a, R.id.order_assess_desc1));
		// the grid holds the add cell alone, which shows the 80 px add image, not the 64 px failure one
		ImageView add = cell(a, 0);
		assertEquals(1, grid(a).getCount());
		// The add image loads asynchronously, so its drawable is polled for.
		waitFor(() -> add.getDrawable() instanceof BitmapDrawable);
		assertEquals(80, ((BitmapDrawable) add.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void movingRatingBarShowsScore() throws Exception {
		LD_OrderAssessActivity a = open("N1", null);
		((RatingBar) a.findViewById(R.id.orderassess_rating3)).setRating(4);
		// The score text follows the bar with no request involved, so it is read without waiting.
		assertEquals("4.0分", text(a, R.id.order_assess_desc3));
	}

	@Test
	public void submitWithoutPictures() throws Exception {
		LD_OrderAssessActivity a = open("N2", null);
		((TextView) a.findViewById(R.id.assess_desc_input)).setText("太短了");
		// The comment is under 10 characters, so submit should stop with a toast before any
		// request.
		tap(a.findViewById(R.id.title_right));
		assertEquals("请输入至少10个字的评价", ShadowToast.getTextOfLatestToast());
		// An empty detail body shows that nothing was saved for N2.
		assertEquals(0, get("cyfw/cyfwWcf/GetPjInfo/N2").length);
		// assessed submits again with a comment that passes; its rating of 4 on the first point
		// comes back as S1 4.0, while the unrated second point stays 0.0.
		assessed("N2");
		String detail = new String(get("cyfw/cyfwWcf/GetPjInfo/N2"), StandardCharsets.UTF_8);
		assertTrue(detail, detail.contains("\"S1\":4.0") && detail.contains("\"S2\":0.0"));
		assertTrue(detail, detail.contains("\"PjDesc\":\"饭菜很好吃，送得也很快。\""));
	}

	@Test
	public void saveRefusedWithoutOrderNumber() throws Exception {
		// With no NO extra the order number is null, and the refused save ends in the save-failed
		// toast.
		submit(open(null, null));
		waitFor(() -> "评价失败,请重新提交".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void submitWithPicturesUploadsThemFirst() throws Exception {
		// Picking p0 and p1 makes the screen upload them first and then save the returned URLs in
		// PjUrl.
		assessed("N3", 0, 1);
		String detail = new String(get("cyfw/cyfwWcf/GetPjInfo/N3"), StandardCharsets.UTF_8);
		// The regex pulls the PjUrl value out of the JSON text; with two pictures it is two URLs
		// joined by one comma.
		String urls = detail.replaceAll(".*\"PjUrl\":\"([^\"]*)\".*", "$1");
		assertEquals(2, urls.split(",").length);
		// Every URL must serve p0's bytes, because all five files are copies of back.png.
		for (String url : urls.split(","))
			assertArrayEquals(Files.readAllBytes(new File(pictures, "p0.png").toPath()), get(url));
	}

	@Test
	public void uploadWithoutPictureIsRefused() throws Exception {
		// q.png is empty and sorts after p4, so it is at picker position 5.
		new File(pictures, "q.png").createNewFile();
		LD_OrderAssessActivity a = open("N4", null);
		pick(a, 5);
		submit(a);
		// Uploading the empty file is expected to end in the picture-upload toast.
		waitFor(() -> "图片上传失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void picturesPickedShowBeforeAddCellAndStayChecked() throws Exception {
		LD_OrderAssessActivity a = open("N5", null);
		// Two picked pictures plus the add cell make three cells, with the pictures first.
		pick(a, 0, 1);
		assertEquals(3, grid(a).getCount());
		assertTrue(((String) grid(a).getItemAtPosition(0)).endsWith("p0.png"));
		assertTrue(((String) grid(a).getItemAtPosition(2)).startsWith("drawable://"));
		// Tapping the add cell reopens the picker with both paths already checked, so its button
		// reads 2 of the maximum 5.
		cell(a, 2).performClick();
		ImgSelActivity picker = Robolectric.buildActivity(ImgSelActivity.class,
				shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
		assertEquals("确定(2/5)", ((TextView) root(picker).getChildAt(0)).getText().toString());
	}

	@Test
	public void removingPictureAsksFirstAndBringsBackAddCell() throws Exception {
		LD_OrderAssessActivity a = open("N6", null);
		// Five pictures fill the grid, so the add cell is gone and position 4 holds p4.
		pick(a, 0, 1, 2, 3, 4);
		assertEquals(5, grid(a).getCount());
		assertTrue(((String) grid(a).getItemAtPosition(4)).endsWith("p4.png"));
		// In the diner's view, tapping a picture asks before removing it.
		cell(a, 1).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确认移除已添加图片吗？", shadowOf(dialog).getMessage().toString());
		// The negative button cancels, so all five stay.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling lets the dialog's click run before the grid is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, grid(a).getCount());
		assertTrue(((String) grid(a).getItemAtPosition(1)).endsWith("p1.png"));
		cell(a, 1).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Removing p1 shifts p2 into position 1, and with four pictures left the add cell returns
		// as the fifth cell.
		assertEquals(5, grid(a).getCount());
		assertTrue(((String) grid(a).getItemAtPosition(1)).endsWith("p2.png"));
		assertTrue(((String) grid(a).getItemAtPosition(4)).startsWith("drawable://"));
	}

	@Test
	public void dinerReopensAssessedOrder() throws Exception {
		assessed("N12", 0, 1);
		LD_OrderAssessActivity a = open("N12", null);
		// The saved URLs load back into the diner's grid as two picture cells plus the add cell.
		waitFor(() -> grid(a).getCount() == 3);
		// Reloaded pictures are server URLs, not local paths.
		assertTrue(((String) grid(a).getItemAtPosition(0)).startsWith("http://127.0.0.1"));
		assertTrue(((String) grid(a).getItemAtPosition(2)).startsWith("drawable://"));
		cell(a, 0).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A reloaded picture can be removed too, leaving one picture and the add cell.
		assertEquals(2, grid(a).getCount());
		assertTrue(((String) grid(a).getItemAtPosition(1)).startsWith("drawable://"));
	}

	@Test
	public void managerSeesAssessment() throws Exception {
		assessed("N7", 0, 1);
		// TYPE MANAGER opens the read-only detail view.
		LD_OrderAssessActivity m = open("N7", "MANAGER");
		// The first point's rating of 4 shows as its score once the detail arrives.
		waitFor(() -> text(m, R.id.order_assess_desc1).equals("4.0分"));
		assertEquals("评价详情", text(m, R.id.title_text));
		assertEquals("菜品口味", text(m, R.id.orderassess_item1));
		// Indicator bars keep the manager from changing scores.
		assertTrue(((RatingBar) m.findViewById(R.id.orderassess_rating1)).isIndicator());
		assertEquals(View.GONE, m.findViewById(R.id.assess_desc_input).getVisibility());
		assertEquals("饭菜很好吃，送得也很快。", text(m, R.id.assess_desc_content));
		// Two picture cells and no add cell, since the manager can't add pictures.
		assertEquals(2, grid(m).getCount());
		assertTrue(((String) grid(m).getItemAtPosition(0)).startsWith("http://127.0.0.1"));
		assertEquals(View.VISIBLE, m.findViewById(R.id.reply_input).getVisibility());
		assertEquals("提交", text(m, R.id.title_right));
	}

	@Test
	public void managerTapsPictureToSeeItLarge() throws Exception {
		assessed("N8", 0);
		LD_OrderAssessActivity m = open("N8", "MANAGER");
		waitFor(() -> grid(m).getCount() == 1);
		// In manager mode a tap opens the picture large instead of offering removal.
		cell(m, 0).performClick();
		Intent shown = shadowOf(m).getNextStartedActivity();
		assertEquals(grid(m).getItemAtPosition(0), shown.getStringExtra("url"));
		ImageDisplayActivity display = Robolectric.buildActivity(ImageDisplayActivity.class, shown).setup().get();
		ImageView img = (ImageView) ((ViewGroup) display.findViewById(android.R.id.content)).getChildAt(0);
		// ImageDisplayActivity fetches the picture from the server asynchronously, so its drawable
		// is polled for.
		waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
		assertEquals(48, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void managerReplyIsShownInBothModes() throws Exception {
		// An assessment without pictures, so only the reply is under test.
		assessed("N9");
		LD_OrderAssessActivity m = open("N9", "MANAGER");
		waitFor(() -> text(m, R.id.title_right).equals("提交"));
		// An empty reply is refused with a toast before any request.
		tap(m.findViewById(R.id.title_right));
		assertEquals("请输入回复内容...", ShadowToast.getTextOfLatestToast());
		((TextView) m.findViewById(R.id.reply_input)).setText("感谢您的评价");
		tap(m.findViewById(R.id.title_right));
		waitFor(() -> "回复成功!".equals(ShadowToast.getTextOfLatestToast()));
		// A successful reply closes the screen.
		assertTrue(m.isFinishing());
		// Reopening in both modes checks that the saved reply shows as text and can't be entered
		// again.
		for (String type : new String[] { "MANAGER", "USER" }) {
			LD_OrderAssessActivity again = open("N9", type);
			waitFor(() -> text(again, R.id.reply_text).equals("感谢您的评价"));
			assertEquals(View.GONE, again.findViewById(R.id.reply_input).getVisibility());
			assertEquals(View.VISIBLE, again.findViewById(R.id.manage_reply).getVisibility());
			// an assessment without pictures adds no picture cell, only the diner's add cell
			assertEquals(type.equals("USER") ? 1 : 0, grid(again).getCount());
		}
	}

	/** The service may send an empty picture field, or a picture at an https address. */
	@Test
	public void pictureFieldAsServiceSendsIt() throws Exception {
		String[] pjUrls = { "", "https://canteen.example/p.png" };
		for (int i = 0; i < pjUrls.length; i++) {
			// Saves directly through the service, without the screen, so PjUrl holds exactly these
			// values.
			post("cyfw/cyfwWcf/SavePj", "{\"BookID\":\"P" + i + "\",\"PjUrl\":\"" + pjUrls[i]
					+ "\",\"E1\":1,\"E2\":1,\"E3\":1,\"E4\":1,\"E5\":1}");
			LD_OrderAssessActivity m = open("P" + i, "MANAGER");
			waitFor(() -> text(m, R.id.order_assess_desc1).equals("1.0分"));
			// The empty field gives no picture cell and the https URL gives one, so the count
			// equals i.
			assertEquals(i, grid(m).getCount());
			if (i > 0)
				assertEquals(pjUrls[i], grid(m).getItemAtPosition(0));
		}
	}

	@Test
	public void replyRefusedWhenServiceLostAssessment() throws Exception {
		assessed("N10");
		LD_OrderAssessActivity m = open("N10", "MANAGER");
		waitFor(() -> text(m, R.id.title_right).equals("提交"));
		// The new server has lost the saved assessment, so the reply should fail while the screen
		// still shows it.
		server.stop();
		server = new CanteenServer(URI.create(Constants.BASE_ADDRESS).getPort());
		((TextView) m.findViewById(R.id.reply_input)).setText("感谢您的评价");
		tap(m.findViewById(R.id.title_right));
		waitFor(() -> "回复失败,请重新提交".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void failedRequestClosesDialogAndTellsUser() throws Exception {
		LD_OrderAssessActivity a = open("N11", null);
		// With the server down, submit meets a connection failure.
		server.stop();
		submit(a);
		// The progress dialog shows while the request is pending.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// BaseActivity's default failure hook shows the network toast, and the dialog must be
		// closed by then.
		waitFor(() -> "请求失败,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A new server lets tearDown stop a running one.
		server = new CanteenServer(URI.create(Constants.BASE_ADDRESS).getPort());
	}

	/** A diner rates the first point 4, writes a comment, picks these pictures and submits. */
	private LD_OrderAssessActivity assessed(String no, int... picked) throws Exception {
		LD_OrderAssessActivity a = open(no, null);
		// pick does nothing for no indexes, so assessed without indexes saves without pictures.
		pick(a, picked);
		submit(a);
		waitFor(() -> "评价成功!".equals(ShadowToast.getTextOfLatestToast()));
		// Success is expected to close the screen.
		assertTrue(a.isFinishing());
		return a;
	}

	/**
	 * Rates only the first point, leaving the other four at 0, and writes a comment long enough to
	 * pass the length check.
	 */
	private static void submit(LD_OrderAssessActivity a) throws InterruptedException {
		((RatingBar) a.findViewById(R.id.orderassess_rating1)).setRating(4);
		((TextView) a.findViewById(R.id.assess_desc_input)).setText("饭菜很好吃，送得也很快。");
		tap(a.findViewById(R.id.title_right));
	}

	/** xUtils' click events drop a tap that comes within 300 ms of the one before. */
	private static void tap(View view) throws InterruptedException {
		Thread.sleep(300);
		view.performClick();
	}

	/** Taps the add cell, checks these pictures in the picker and confirms. */
	private static void pick(LD_OrderAssessActivity a, int... picked) {
		if (picked.length == 0)
			return;
		// The add cell is last while fewer than five pictures are shown, so its position is the
		// count minus one.
		cell(a, grid(a).getCount() - 1).performClick();
		// Robolectric records the request instead of starting the picker, so the picker is built
		// from that intent by hand.
		Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
		ImgSelActivity picker = Robolectric.buildActivity(ImgSelActivity.class, request).setup().get();
		for (int position : picked)
			((GridView) root(picker).getChildAt(1)).performItemClick(null, position, position);
		// The first child is the confirm button, which sets the result and finishes.
		root(picker).getChildAt(0).performClick();
		// Feeds the picker's result back to the screen the way onActivityResult would deliver it.
		shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	private static LD_OrderAssessActivity open(String no, String type) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), LD_OrderAssessActivity.class);
		// NO and TYPE pick the order and the mode; a null value is put too and reads back as null.
		return Robolectric.buildActivity(LD_OrderAssessActivity.class, it.putExtra("NO", no).putExtra("TYPE", type))
				.setup().get();
	}

	private static ViewGroup root(android.app.Activity activity) {
		// The content frame's first child is the layout the activity set.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static GridView grid(LD_OrderAssessActivity a) {
		return a.findViewById(R.id.assess_picter_list);
	}

	private static ImageView cell(LD_OrderAssessActivity a, int position) {
		// Builds a fresh cell from the adapter instead of one on screen, so its click listeners
		// and content follow the adapter's current data.
		return grid(a).getAdapter().getView(position, null, grid(a)).findViewById(R.id.assess_picture);
	}

	private static String text(LD_OrderAssessActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static byte[] get(String url) throws Exception {
		// Relative paths are resolved against BASE_ADDRESS; saved picture URLs are used as they
		// are.
		try (InputStream in = new URL(url.startsWith("http") ? url : Constants.BASE_ADDRESS + url).openStream()) {
			return in.readAllBytes();
		}
	}

	private static void post(String path, String json) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(Constants.BASE_ADDRESS + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
		// Reading the response code sends the request and checks that the service accepted it.
		assertEquals(200, c.getResponseCode());
	}

	private static void waitFor(BooleanSupplier done) throws Exception {
		// Polls at most 200 times with 50 ms sleeps, about 10 seconds, idling the main looper each
		// time so callbacks posted there run.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The final check fails the test if the condition never held.
		assertTrue(done.getAsBoolean());
	}
}
