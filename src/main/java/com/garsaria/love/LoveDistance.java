/*
 * Shows a dialog with the score from the launching intent's int extra "score" (0 when absent). Its
 * positive button stores the trimmed phone number in a static field and starts a plain thread.
 * That thread uploads the score, fetches the score list and posts back to the UI thread to replace
 * the content with a ListView of that list. Network calls stay off the main thread and view
 * changes stay on it.
 */
package com.garsaria.love;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The game's activity: the engine hands over the round's score as the int extra "score"; the
 * player submits it with a phone number and then sees the score list.
 */
public class LoveDistance extends Activity {

	private static final String TAG = "LoveDistance";
	
	public static Activity DEFAULT_ACTIVITY;
	public static String deviceID;
	public static String phoneNum;
	/** 游戏服务器地址 */
	public static String SERVER = "http://localhost:8080/";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DEFAULT_ACTIVITY = this;
		deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		final int score = getIntent().getIntExtra("score", 0);
		
		//提交分数对话框
		View submit = LayoutInflater.from(this).inflate(R.layout.gb_gs_lo_submit, null);
		((TextView) submit.findViewById(R.id.gb_gs_tv_score)).setText(String.valueOf(score));
		final EditText phone = submit.findViewById(R.id.gb_gs_et_phoneNumber);
		
		new AlertDialog.Builder(this)
			.setTitle("提交分数")
			.setView(submit)
			.setPositiveButton("提交", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					// Read at click time so it holds what was typed; trim turns " 13800000000 "
					// into the bare number before it goes into the query.
					phoneNum = phone.getText().toString().trim();
					new Thread() {
						public void run() {
							showScoreList(score);
						}
					}.start();
				}
			})
			.show();
	}
	
	/** 上传分数，取回分数列表并显示；在后台线程里调用 */
	void showScoreList(int score) {
		GSJson gsJson = new GSJson();
		// SERVER must end with a slash because paths are appended as is; Uri.encode keeps a & or +
		// in the number from splitting the query.
		gsJson.uploadScore(SERVER + "uploadScore?phoneNumber=" + Uri.encode(phoneNum) + "&gameScore=" + score);
		// Fetched only after the upload call returns, so the list can already contain this score.
		final ArrayList<HashMap<String, String>> list = gsJson.getScoreDataList(gsJson.getJsonData(SERVER + "scoreList"));
		Log.d(TAG, "分数列表: " + list.size());
		
		runOnUiThread(new Runnable() {
			
			public void run() {
				ListView listView = new ListView(LoveDistance.this);
				listView.setAdapter(new ScoreAdapter(list));
				setContentView(listView);
			}
		});
	}
}
