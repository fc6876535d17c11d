/*
 * Prepares and shows the start screen. onCreate fills Myapp's more-apps list and, when
 * discount.json exists in the app's files directory, parses its promotions into app. It may then
 * ask for a rating and, when the setting allows and promotions exist, open Activity_discount
 * straight away. The button handlers start the other screens, and Back goes to the exit dialog
 * that DialogHelper shows.
 */
package com.norritec.number65536;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.norritec.applinks.AppLinks;
import com.norritec.discount.Activity_about;
import com.norritec.discount.Activity_discount;
import com.norritec.discount.DiscountJsonReader;
import com.norritec.discount.MoreAppsList;
import com.norritec.game.ActivityLevel;
import com.norritec.leaderboard.Activity_leaderboard;
import com.norritec.misc.AppUtil;
import com.norritec.misc.DialogHelper;
import com.norritec.misc.FileHelper;
import com.norritec.misc.SettingsHelper;

/**
 * Start screen: play, promotions, leaderboard, about and more apps. It may ask for a rating and
 * open the promotions by itself; Back asks to exit.
 */
public class Activity_main extends Activity implements View.OnClickListener {
    Context context = this;
    Myapp app;
    Button btn_play, btn_promotion, btn_leaderboard, btn_about, btn_moreapp;

    public void bindViews() {
        btn_play = (Button) findViewById(R.id.btn_play);
        btn_promotion = (Button) findViewById(R.id.btn_promotion);
        btn_leaderboard = (Button) findViewById(R.id.btn_leaderboard);
        btn_about = (Button) findViewById(R.id.btn_about);
        btn_moreapp = (Button) findViewById(R.id.btn_moreapp);

        btn_play.setOnClickListener(this);
        btn_promotion.setOnClickListener(this);
        btn_leaderboard.setOnClickListener(this);
        btn_about.setOnClickListener(this);
        btn_moreapp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs; the five buttons are distinct views, so at most one branch runs
        // per click.
        if (v == btn_play)
            startActivity(new Intent(context, ActivityLevel.class));
        if (v == btn_promotion)
            startActivity(new Intent(context, Activity_discount.class));
        if (v == btn_leaderboard)
            startActivity(new Intent(context, Activity_leaderboard.class));
        if (v == btn_about)
            startActivity(new Intent(context, Activity_about.class));
        if (v == btn_moreapp)
            AppLinks.moreApp(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bindViews();
        app = (Myapp) context.getApplicationContext();
        // Filled at every start, since the exit dialog empties them and the process may live on.
        MoreAppsList.fillMoreApps(app.appList);
        // The promotions file is looked up in app.getFilesPath; when it is absent, parsing is
        // skipped.
        String f = app.getFilesPath(this) + "/" + "discount.json";
        if (FileHelper.fileExists(f)) {
            DiscountJsonReader.parseDiscounts(app, DiscountJsonReader.readTextFile(f));
        }

        if (AppUtil.shouldShowRateDialog(context)) {
            // Rate and Later share one RateDialogListener, which tells them apart by the button it
            // receives.
            RateDialogListener listener = new RateDialogListener(context);
            new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.app_name))
                    .setIcon(R.drawable.ic_launcher)
                    .setMessage("Do you like this game? Please rate it.")
                    .setPositiveButton("Rate", listener)
                    .setNegativeButton("Later", listener)
                    .setCancelable(false)
                    .show();
        }
        // Both conditions must hold: the setting must allow it, and the JSON step above must have
        // left at least one promotion. The new screen opens over this one, with the rating dialog,
        // if shown, underneath.
        if (SettingsHelper.getShowSalesPromotion(app, context) && app.discountList.size() != 0) {
            startActivity(new Intent(context, Activity_discount.class));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Back is taken; the exit dialog replaces the default finish, and
        // every other key goes on as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showExitDialog(app, this);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
