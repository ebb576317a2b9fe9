/*
 * Runs LoveDistance end to end under Robolectric against a fresh GameServerStub for each test.
 * Each test enters a number in the score dialog, presses submit and checks the rows of the
 * ListView that replaces the content.
 */
package com.garsaria.love;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoveDistanceTest {

	GameServerStub server;

	@Before
	public void startServer() throws Exception {
		server = new GameServerStub();
		// SERVER is static, so each test points it at its own stub before the activity starts.
		LoveDistance.SERVER = server.url();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void submitShowsScoreListWithOwnRowInRed() throws Exception {
		// Seeds a better score for another number so the submitted 300 ranks second.
		new GSJson().uploadScore(server.url() + "uploadScore?phoneNumber=13900000000&gameScore=500");

		ListView list = submit(300, " 13800000000 ");

		assertEquals(2, list.getChildCount());
		assertRow(list.getChildAt(0), "1", "13900000000", "500", Color.BLACK);
		// Only the row of the submitted number is red; the number shows without the spaces typed
		// around it.
		assertRow(list.getChildAt(1), "2", "13800000000", "300", Color.RED);
	}

	@Test
	public void unreachableServerGivesEmptyList() throws Exception {
		// Closing the socket frees the port, so the request most likely finds nothing listening
		// there.
		try (ServerSocket free = new ServerSocket(0)) {
			LoveDistance.SERVER = "http://localhost:" + free.getLocalPort() + "/";
		}

		assertEquals(0, submit(300, "13800000000").getAdapter().getCount());
	}

	/** 启动 LoveDistance，输入号码并提交，等分数列表出现 */
	static ListView submit(int score, String phone) throws InterruptedException {
		LoveDistance activity = Robolectric.buildActivity(LoveDistance.class, new Intent().putExtra("score", score)).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(String.valueOf(score), ((TextView) dialog.findViewById(R.id.gb_gs_tv_score)).getText().toString());
		((EditText) dialog.findViewById(R.id.gb_gs_et_phoneNumber)).setText(phone);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		ViewGroup content = activity.findViewById(android.R.id.content);
		// Polls up to 200 times 50 ms; idling the main looper runs the Runnable that the
		// background thread posted through runOnUiThread.
		for (int i = 0; i < 200 && !(content.getChildAt(0) instanceof ListView); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ListView list = (ListView) content.getChildAt(0);
		// Rows are created only by measure and layout, so getChildCount would stay 0 without them.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	static void assertRow(View row, String position, String phone, String score, int color) {
		String[] texts = {position, phone, score};
		int[] ids = {R.id.gb_gs_tv_myposition, R.id.gb_gs_tv_myphonenumber, R.id.gb_gs_tv_myscore};
		for (int i = 0; i < ids.length; i++) {
			TextView t = row.findViewById(ids[i]);
			assertEquals(texts[i], t.getText().toString());
			assertEquals(color, t.getCurrentTextColor());
		}
	}
}
