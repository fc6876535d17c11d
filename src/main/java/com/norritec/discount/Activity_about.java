/*
 * Shows the about screen with the version text and share, rate and more-apps buttons, and keeps a
 * maintenance path behind a long click on the app name. The long click opens a password dialog. A
 * correct entry, checked by PasswordConfirmListener, opens a second dialog whose buttons delete
 * the private discount.json, copy it to external storage, pick a replacement through the file
 * manager activity, or set the challenge score and level. The file manager answers through
 * onActivityResult, which copies the chosen file into the private folder.
 */
package com.norritec.discount;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norritec.applinks.AppLinks;
import com.norritec.data.GameMode;
import com.norritec.fm.fileManager_activity;
import com.norritec.misc.AppUtil;
import com.norritec.misc.FileHelper;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

import java.io.File;

public class Activity_about extends Activity implements View.OnClickListener {

	/**
	 * Request code sent with the file manager intent; onActivityResult matches the literal 1000,
	 * so the two must stay equal.
	 */
	final int requestCode=1000;
	Context context = this;
	Myapp app;
	Button btn_share, btn_rate,btn_moreapp;

	TextView tv_ver, tv_appname;

	/**
	 * Matches by view identity against the fields set in bindViews; a view that is none of the
	 * three buttons is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v == btn_share) {
			OnBtnShare_Click(v);
		}

		if (v == btn_rate) {
			OnBtnRate_Click(v);
		}

		if (v == btn_moreapp) {
			OnBtnMoreApp_Click(v);
		}


	}

	/**
	 * Must run after setContentView, because findViewById searches the inflated layout.
	 */
	public void bindViews()
	{
		tv_ver = (TextView) findViewById(R.id.tv_appver);
		tv_appname = (TextView) findViewById(R.id.tv_appname);

		btn_share = (Button) findViewById(R.id.btn_share);
		btn_rate = (Button) findViewById(R.id.btn_rate);
		btn_moreapp = (Button) findViewById(R.id.btn_moreapp);

		btn_share.setOnClickListener(this);
		btn_rate.setOnClickListener(this);
		btn_moreapp.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		bindViews();
		app = (Myapp) context.getApplicationContext();

		// Stays empty if the package lookup fails, so the label then shows nothing after the
		// colon.
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.v("get version", e.getMessage());
		}

		tv_ver.setText(context.getString(R.string.VERSION)+ " : " + versionName);


		tv_appname.setOnLongClickListener( new AboutLongClickListener(this));

	}

	// Button click handler

	public void OnBtnShare_Click(View v) {
		AppLinks.shareApp(context);
	}

	public void OnBtnRate_Click(View v) {
		AppLinks.rateApp(context);
	}

	public void OnBtnMoreApp_Click(View v) {
		AppLinks.moreApp(context);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////

	public void showPasswordDialog() {
		LayoutInflater li = getLayoutInflater();
		final View viewDialog = li.inflate(R.layout.dialog_password, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				context);
		alertDialogBuilder.setTitle(getString(R.string.app_name));
		alertDialogBuilder.setView(viewDialog);

		final EditText et_password = (EditText) viewDialog.findViewById(R.id.et_password);

		// OK hands the entered text to PasswordConfirmListener, which opens the maintenance dialog
		// only on a match; any other entry just closes the dialog.
		alertDialogBuilder.setPositiveButton(
				context.getResources().getString(R.string.OK),new PasswordConfirmListener(this,et_password));

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}


	public void showJsonDialog() {
		LayoutInflater li = getLayoutInflater();
		final View viewDialog = li.inflate(R.layout.dialog_json, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				context);
		alertDialogBuilder.setTitle(getString(R.string.app_name));
		alertDialogBuilder.setView(viewDialog);

		Button btn_delete = (Button) viewDialog.findViewById(R.id.btn_delete);
		Button btn_copyto_SD = (Button) viewDialog
				.findViewById(R.id.btn_copyto_SD);

		Button btn_restore_from_SD = (Button) viewDialog
				.findViewById(R.id.btn_restore_from_SD);

		final EditText et_level = (EditText) viewDialog
				.findViewById(R.id.et_level);

		final EditText et_score = (EditText) viewDialog
				.findViewById(R.id.et_score);

		Button btn_set_score = (Button) viewDialog
				.findViewById(R.id.btn_set_score);

		// Switches the app to challenge mode before reading, so the fields start from the score
		// and level the app reports after that switch.
		app.setGameMode(context, GameMode.MODE_CHALLENGE);
		int sc = app.getScore();
		int lv = app.getLevel();
		et_level.setText(lv+"");
		et_score.setText(sc+"");


		// Created before the buttons are wired, because each listener receives this dialog so it
		// can cancel it before acting.
		final AlertDialog alertDialog =alertDialogBuilder.create();

		btn_delete.setOnClickListener(   new DeleteJsonListener(this,alertDialog) );

		btn_copyto_SD.setOnClickListener(   new CopyToSdListener(this,alertDialog) );

		btn_restore_from_SD.setOnClickListener(   new OpenFileManagerListener(this,alertDialog) );

		btn_set_score.setOnClickListener( new AboutOkClickListener(this,
				alertDialog,et_score, et_level) );

		alertDialog.show();
	}

	/**
	 * Sets the score in memory, stores the level through setLevelAndSave, then persists both score
	 * and level.
	 */
	public void applyChallengeSettings(int level, int score) {
		app.setScore(score);
		app.setLevelAndSave(context, level);
		app.saveScore(context);
		app.saveLevel(context);
	}

	/*
	Write current json file to SDcard
	 */
	public void copyJsonToSd(Context ctx) {
		// Source is the private copy and target is the app's storage directory, both under the
		// file name discount.json.
		String src = app.getFilesPath(ctx) + "/" + "discount.json";
		String dest = app.getStorageDir() + "/" + "discount.json";
		if (false == FileHelper.fileExists(src)) {
			Toast.makeText(ctx, "discount.json not in private folder",
					Toast.LENGTH_SHORT).show();
		}
		else{
			// copyFile reports success as 0; any other value stops here with a toast, before the
			// media scan.
			if (AppUtil.copyFile(new File(src), new File(dest)) != 0) {
				Toast.makeText(ctx, "Fail in copy process", Toast.LENGTH_SHORT).show();
				return;
			}
			// Asks the media scanner to index the new file so that it becomes visible to media
			// queries.
			scanFiles(new String[] { dest, dest });
			Toast.makeText(ctx, "discount.json is copied to SD ",
					Toast.LENGTH_SHORT).show();
		}
	}


	/*
	Open file manager activity
	 */
	public void openFileManager(Context ctx) {
		Intent i = new Intent(ctx,fileManager_activity.class);
		Bundle b = new Bundle();
		b.putInt("TYPE", 2);
		b.putString("FILTER","json");
		b.putString("TITLE",getString(R.string.app_name));
		// The starting path is the same storage directory that copyJsonToSd writes to.
		b.putString("DEF_FILE_OR_PATH", app.getStorageDir());
		b.putInt("FLAG", 1);
		b.putInt("APP_ICON_ID", R.drawable.ic_launcher);
		b.putString("APP_NAME", getString(R.string.app_name));
		b.putString("SDCARD_FOLDER", "Number65536");
		i.putExtras(b);
		// The pick comes back to onActivityResult with this request code.
		startActivityForResult(i, requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A missing result intent or FILENAME becomes "", which skips the restore below.
		String sel_filename = "";
		if (intent != null) sel_filename = intent.getStringExtra("FILENAME");
		if (sel_filename == null) sel_filename = "";

		// A restore runs only for request code 1000 with RESULT_OK and a non-empty file name; a
		// cancelled pick does nothing.
		switch (requestCode) {
		case 1000:
			if (resultCode == RESULT_OK) {
				if (sel_filename.equals("") == false) {
					restoreJsonFromSd(sel_filename);
				}
			}

			break;

		}
	}

	/*
	Copy SD json file into private folder
	 */
	public void restoreJsonFromSd(String filename) {
		// Checks that storage is mounted and then that the file exists, each failing with its own
		// toast before anything is copied.
		if (FileHelper.isExternalStorageMounted() == false) {
			Toast.makeText(context, R.string.SDCardNotFound, Toast.LENGTH_LONG)
					.show();
			return;
		}
		if (FileHelper.fileExists(filename) == false) {
			Toast.makeText(context, "JSON file is not found in SDcard",
					Toast.LENGTH_SHORT).show();
			return;
		}
		String src = filename;
		// Copies the chosen file to the private discount.json path; this method does not parse it,
		// so the data is read only when something such as reloadPromotions parses the file again.
		String dest = app.getFilesPath(context) + "/" + "discount.json";
		int result = AppUtil.copyFile(new File(src), new File(dest));
		if (result == 0) {
			Toast.makeText(context, "DB file is restored", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(context, "Fail in restore process",
					Toast.LENGTH_SHORT).show();
		}
	}

	 public void scanFiles(String[] path)
	 {
	 	// Null MIME types let the scanner infer the type from the file extension;
	 	// MediaScanListener receives the completion callbacks.
	 	MediaScannerConnection.scanFile(this,path,null,new MediaScanListener(this));
	 }
}
