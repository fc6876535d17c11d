/*
 * Shows the game's level-select screen: six numbered level images unlocked up to the app's current
 * level, a single bonus row once the app reports completion, and three mode icons with a
 * description. Clicks reach onClick, which routes them to per-level and per-mode handlers; a level
 * starts ActivityGame with a "LEVEL" extra. State lives in the Myapp application object fetched in
 * onCreate, so onCreate must run before any refresh or handler. The level seen at onCreate is kept
 * and compared on Back to decide whether to persist a new high level.
 */
package com.norritec.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norritec.data.GameMode;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

public class ActivityLevel extends Activity implements View.OnClickListener {
    ImageView iv1, iv2, iv3, iv4, iv5, iv6;
    ImageView iv7;
    LinearLayout ll_bonus, ll_1_6;

    ImageView iv_practice, iv_challenge, iv_bonus;
    TextView tv_desc;
    Myapp app;
    /**
     * Initialised to the activity itself; used wherever a Context is needed, including the Myapp
     * lookup.
     */
    Context context = this;
    String TAG = "PUZZLE1";
    /**
     * Highest level at onCreate; saveAndExit saves only when the app's level has passed it.
     */
    int last_high_level = 1;
    //---------------------------------------------------------------- Custom method

    public void bindViews() {
        // Results are used unguarded, so every id must exist in the layout set in onCreate, and
        // bindViews has to run after setContentView.
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        iv4 = (ImageView) findViewById(R.id.iv4);
        iv5 = (ImageView) findViewById(R.id.iv5);
        iv6 = (ImageView) findViewById(R.id.iv6);
        iv7 = (ImageView) findViewById(R.id.iv7);
        ll_bonus = (LinearLayout) this.findViewById(R.id.ll_bonus);
        ll_1_6 = (LinearLayout) this.findViewById(R.id.ll_level1_6);

        iv_practice = (ImageView) findViewById(R.id.iv_practice);
        iv_challenge = (ImageView) findViewById(R.id.iv_challenge);
        iv_bonus = (ImageView) findViewById(R.id.iv_bonus);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        iv_practice.setOnClickListener(this);
        iv_challenge.setOnClickListener(this);
        iv_bonus.setOnClickListener(this);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        iv7.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each comparison is by reference against the bound views, and the checks are independent
        // ifs, all evaluated on every click.
        if (v == iv_practice)
            OnBtnPractice_Click(v);
        if (v == iv_challenge)
            OnBtnChallenge_Click(v);
        if (v == iv_bonus)
            OnBtnBonus_Click(v);
        if (v == iv1)
            OnBtn2048_Click(v);
        if (v == iv2)
            OnBtn4096_Click(v);
        if (v == iv3)
            OnBtn8192_Click(v);
        if (v == iv4)
            OnBtn16384_Click(v);
        if (v == iv5)
            OnBtn32768_Click(v);
        if (v == iv6)
            OnBtn65536_Click(v);
        if (v == iv7)
            OnBtnBonusA_Click(v);

    }

    //---------------------------------------------------------------- On create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bindViews();
        // Myapp is the application object; getLevel, isCompleted and getGameMode are all read from
        // it.
        app = (Myapp) context.getApplicationContext();

        last_high_level = app.getLevel();
        Log.v(TAG, "Last highest level=" + last_high_level);
    }
    //---------------------------------------------------------------- on resume

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so any level or mode change made while another activity was
        // in front shows on return.
        updateLevelImages();
        updateModeIcons();
    }

    public void updateLevelImages() {
        // The level count decides unlocks. With lv 3, iv1 to iv3 show level1 to level3 and iv4 to
        // iv6 show level_lock; lv 0 locks all six, and lv above 6 unlocks all.
        int lv = app.getLevel();
        if (!app.isCompleted())
        {
            ll_1_6.setVisibility(View.VISIBLE);
            ll_bonus.setVisibility(View.GONE);
            ImageView[] iv_list = {iv1, iv2, iv3, iv4, iv5, iv6};
            for (int i = 0; i < iv_list.length; i++) {
                if (i < lv)       //enabled level
                {
                    // i + 1 is the level number; the cases cover levels 1 to 6, the full array
                    // length.
                    switch (i + 1) {
                        case 1:
                            iv_list[i].setImageResource(R.drawable.level1);
                            break;
                        case 2:
                            iv_list[i].setImageResource(R.drawable.level2);
                            break;
                        case 3:
                            iv_list[i].setImageResource(R.drawable.level3);
                            break;
                        case 4:
                            iv_list[i].setImageResource(R.drawable.level4);
                            break;
                        case 5:
                            iv_list[i].setImageResource(R.drawable.level5);
                            break;
                        case 6:
                            iv_list[i].setImageResource(R.drawable.level6);
                            break;
                        default:
                            break;

                    }
                } else {
                    iv_list[i].setImageResource(R.drawable.level_lock);     //disabled level
                }
            }
        } else //last bonus level completed
        {
            // The completed state hides the six levels entirely and shows only the bonus row,
            // whatever lv is.
            ll_1_6.setVisibility((View.GONE));
            ll_bonus.setVisibility((View.VISIBLE));
        }


    }

    /**
     * Image N starts level N, from iv1 for level 1 to iv6 for level 6.
     */
    public void OnBtn2048_Click(View v) {
        startLevel(1);
    }

    public void OnBtn4096_Click(View v) {
        startLevel(2);
    }

    public void OnBtn8192_Click(View v) {
        startLevel(3);
    }

    public void OnBtn16384_Click(View v) {
        startLevel(4);
    }

    public void OnBtn32768_Click(View v) {
        startLevel(5);
    }

    public void OnBtn65536_Click(View v) {
        startLevel(6);
    }

    public void startLevel(int lv) {
        // Taps on locked levels do nothing: with getLevel 2, startLevel(3) returns without
        // starting ActivityGame.
        if (lv <= app.getLevel())       //is accessible?
        {
            Intent iGame = new Intent(context, ActivityGame.class);
            iGame.putExtra("LEVEL", lv);
            startActivity(iGame);
        }
    }

    //---------------------------------------------------------------- on key dispatch

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        // Only the key-down of Back is consumed; its key-up and all other keys go to the default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (code) {
                case KeyEvent.KEYCODE_BACK:
                    saveAndExit();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void saveAndExit() {
        int lv = app.getLevel();
        // Persists only on a gain: last_high_level 2 and current 4 saves, while equal or lower
        // skips; finish runs either way.
        if (lv > last_high_level) {
            app.saveLevel(context);
            Log.v(TAG, "high level =" + lv);
        }
        finish();
    }

    //-----------------------------------------------------------mode icon display
    public void updateModeIcons() {
        GameMode mode = app.getGameMode();

        //clear all
        iv_practice.setImageResource(R.drawable.icon_practice_off);
        // Resetting all three first means only the branch below leaves an icon lit.
        iv_challenge.setImageResource(R.drawable.icon_challenge_off);
        iv_bonus.setImageResource(R.drawable.icon_bonus_off);

        //show one of them
        if (mode == GameMode.MODE_PRACTICE) {
            iv_practice.setImageResource(R.drawable.icon_practice_on);
            tv_desc.setText("Allow undo\r\nSave game");
        } else if (mode == GameMode.MODE_CHALLENGE) {
            iv_challenge.setImageResource(R.drawable.icon_challenge_on);
            tv_desc.setText("No undo function\r\nNo save game function\r\nSave score in leaderboard");
        } else {
            iv_bonus.setImageResource(R.drawable.icon_bonus_on);
            tv_desc.setText("No undo function\r\nNo save game function\r\nSave score in leaderboard");
        }
    }

    public void OnBtnPractice_Click(View v) {
        // Each mode handler stores the mode via setGameMode with a Context, then repaints both the
        // levels and the icons.
        app.setGameMode(context, GameMode.MODE_PRACTICE);
        updateLevelImages();        //show or not show bonus level
        updateModeIcons();
    }

    public void OnBtnChallenge_Click(View v) {
        app.setGameMode(context, GameMode.MODE_CHALLENGE);
        updateLevelImages();    //show or not show bonus level
        updateModeIcons();
    }

    public void OnBtnBonus_Click(View v) {
        app.setGameMode(context, GameMode.MODE_BONUS);
        updateLevelImages();    //show or not show bonus level
        updateModeIcons();
    }

    public void OnBtnBonusA_Click(View v) {
        // Starts level 7 directly, skipping the getLevel check in startLevel, so it opens whenever
        // iv7 gets a click.
        Intent iGame = new Intent(context, ActivityGame.class);
        iGame.putExtra("LEVEL", 7);
        startActivity(iGame);
    }
}
