/*
 * Lists the promotions held in the app's discountList through a DiscountAdapter, and
 * openMarketPage opens a promoted app's store page by list position. A menu action starts
 * JsonDownloadTask when a network is available. reloadPromotions parses the private discount.json
 * into the app again and refreshes the list. The back key is intercepted, so a checked box can
 * turn off future promotion display before the screen closes.
 */
package com.norritec.discount;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.norritec.misc.AppUtil;
import com.norritec.misc.DialogHelper;
import com.norritec.misc.FileHelper;
import com.norritec.misc.SettingsHelper;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

public class Activity_discount extends Activity
{
	Context context = this;
	Myapp app;
	ListView lv;
	CheckBox cb;
	DiscountAdapter adapter;
	ProgressDialog progressDialog;

	public void bindViews()
	{
		lv = (ListView) findViewById(R.id.listView1);
		cb = (CheckBox) findViewById(R.id.checkBox1);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		bindViews();
		app = (Myapp) context.getApplicationContext();

		// The adapter gets app.discountList and app.appList; openMarketPage looks up positions in
		// the same discountList.
		adapter = new DiscountAdapter(this,app.discountList,app.appList);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new DiscountItemClickListener(this));
		progressDialog = new ProgressDialog(context);

		// An empty list gets a message right away, but the screen stays open.
		if(app.discountList.size()==0)
		{
			DialogHelper.showMessageDialog(context,getString(R.string.app_name),getString(R.string.NO_PROMOTION));
		}

		// When the stored setting already has promotions off, the opt-out box is hidden.
		if (false == SettingsHelper.getShowSalesPromotion(app, context)) {
			cb.setVisibility(View.GONE);
		}


	}

	public void openMarketPage(int position)
	{
		// Builds a market details URI from the package id at position; if no installed app handles
		// it, the ActivityNotFoundException becomes a toast.
		Uri uri = Uri.parse("market://details?id=" + app.discountList.get(position).packageId);
		Intent i = new Intent(Intent.ACTION_VIEW,uri);
		try{
			context.startActivity(i);
		}catch (ActivityNotFoundException e){
			Toast.makeText(context,
					getString(R.string.MOREAPP_CANNOT_LAUNCH_GOOGLE_PLAY),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_discount, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		switch (id)
		{
			// Only the update item is handled here; other items go to the superclass.
			case R.id.menu_update:
				checkForUpdate();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void checkForUpdate()
	{
		// Without a network, only a message is shown and no download task starts.
		if (!AppUtil.isNetworkConnected(context)) {
			DialogHelper.showMessageDialog(context, getString(R.string.app_name),
					getString(R.string.NO_INTERNET));
			} else {
				new JsonDownloadTask(this).execute("");
			}
	}

	public void reloadPromotions()
	{
		// Does nothing when the private file is missing; otherwise it reads the text, lets
		// DiscountJsonReader parse it into the app, asks the adapter to redraw, and repeats the
		// empty-list message if nothing was parsed.
		String f = app.getFilesPath(context) + "/" + "discount.json";
		if (FileHelper.fileExists(f))
		{
			String data = DiscountJsonReader.readTextFile(f);
			DiscountJsonReader.parseDiscounts(app,data);
			adapter.notifyDataSetChanged();

			if(app.discountList.size()==0)
			{
				DialogHelper.showMessageDialog(context,getString(R.string.app_name),getString(R.string.NO_PROMOTION));
			}
		}

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		switch (event.getAction())
		{
			case KeyEvent.ACTION_DOWN:
				switch (event.getKeyCode())
				{
					// Consuming the back key-down sends every back press through
					// exitWithPromotionCheck instead of the default finish.
					case KeyEvent.KEYCODE_BACK:
						exitWithPromotionCheck();
						return (true);
				}
				break;
		}
		return super.dispatchKeyEvent(event);
	}

	public void exitWithPromotionCheck() {
		// A checked box stores the opt-out and shows a non-cancelable notice whose OK goes to
		// ExitDialogListener; with the box unchecked, the activity finishes at once.
		if (cb.isChecked() == true) {
			SettingsHelper.setShowSalesPromotion(app, context, false);
			new AlertDialog.Builder(context)
					.setTitle(getString(R.string.app_name))
					.setIcon(R.drawable.ic_launcher)
					.setMessage(getString(R.string.PROMOTION_METHOD))
					.setPositiveButton(context.getResources().getString(R.string.OK), new ExitDialogListener(this))
					.setCancelable(false).show();
		} else {
			Activity_discount.this.finish();
		}
	}



}
