/*
 * Shows a saved game's board in a read-only 5x5 grid and asks whether to resume it. onCreate binds
 * the views, sets the result to canceled and builds a level-1 Puzzle as a fallback. It then sizes
 * the cells and lets loadSavedGame swap in the stored level, score and grid when GameDataEx
 * reports a started game. renderBoard paints whatever board the puzzle holds. Yes returns
 * RESULT_OK and No returns RESULT_CANCELED, with no Intent data attached to either result.
 */
package com.norritec.game;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norritec.data.GameDataEx;
import com.norritec.data.Puzzle;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

public class Activity_loadgame extends Activity implements OnClickListener {
	static final String logTag = "PUZZLE1";
	static final String logTagPuzzle = "PUZ_2";

	/**
	 * Row-major cell views: the cell for row i, column j sits at index i*5+j, filled in the order
	 * of the tv_num01..tv_num25 ids.
	 */
	TextView[] cells = new TextView[25];
	TextView messageView;
	Button yesButton, noButton;

	/**
	 * Replaced by puzzle.getBoard() on each renderBoard call, so it always mirrors the board that
	 * was last drawn.
	 */
	long[][] values = new long[5][5];
	Context context = this;
	Myapp app;
	int level;
	int score;
	Puzzle puzzle;

	/**
	 * Must run after setContentView, because findViewById only finds views in the inflated layout,
	 * and setupCellSizes and renderBoard both index into cells.
	 */
	public void bindViews() {
		messageView = (TextView) findViewById(R.id.tv_msg);

		int[] cellIds = new int[] { R.id.tv_num01, R.id.tv_num02, R.id.tv_num03,
				R.id.tv_num04, R.id.tv_num05, R.id.tv_num06, R.id.tv_num07,
				R.id.tv_num08, R.id.tv_num09, R.id.tv_num10, R.id.tv_num11,
				R.id.tv_num12, R.id.tv_num13, R.id.tv_num14, R.id.tv_num15,
				R.id.tv_num16, R.id.tv_num17, R.id.tv_num18, R.id.tv_num19,
				R.id.tv_num20, R.id.tv_num21, R.id.tv_num22, R.id.tv_num23,
				R.id.tv_num24, R.id.tv_num25 };
		int cellIndex = 0;
		for (int viewId : cellIds) {
			cells[cellIndex++] = (TextView) findViewById(viewId);
		}
		noButton = (Button) findViewById(R.id.btn_no);
		noButton.setOnClickListener(this);
		yesButton = (Button) findViewById(R.id.btn_yes);
		yesButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
        // At most one branch fires, since the two buttons are distinct view objects.
        if ( v==noButton) OnBtnLoadGameNo_Click(v);
        if ( v==yesButton) OnBtnLoadGameYes_Click(v);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loadgame);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		bindViews();
		app = (Myapp) context.getApplicationContext();
		// Canceled is set up front so that leaving with Back, without pressing a button, reports
		// no load.
		setResult(RESULT_CANCELED);
		level = 1;
		// Default board so renderBoard has something to draw when no started game is stored.
		puzzle = new Puzzle(level);
		// Sizing must come after bindViews, because it writes layout params into every entry of
		// cells.
		setupCellSizes();
		loadSavedGame();
		renderBoard();
	}

	/**
	 * If the stored data is not started, level stays 1, score stays 0, the default puzzle is kept,
	 * and the message view keeps its layout text.
	 */
	public void loadSavedGame() {
        GameDataEx gameData = new GameDataEx();
		gameData.load(app, context);
        if (gameData.isStarted()) {
			level = gameData.getLevel();
			score = gameData.getScore();
			// This local grid only reaches the field values through the puzzle: renderBoard reads
			// it back with getBoard().
			long[][] values = gameData.getGrid();
			puzzle = new Puzzle(level);
			puzzle.setBoard(values);
			messageView.setText("Do you want the load game data\r\n(level " + level + " , score "
					+ score + ") ?");
		}
	}

	/**
	 * Cell edge in pixels is 90% of the display width split over 5 columns; for example 1080 *
	 * 0.90 / 5 = 194.4, truncated to 194. Text size is that edge converted to dp and quartered:
	 * with density 3.0, 194 / 3.0 / 4 ≈ 16.2 dp.
	 */
	public void setupCellSizes() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float fDPIX = dm.xdpi;
		float fDPIY = dm.xdpi;
		Display display = getWindowManager().getDefaultDisplay();
		@SuppressWarnings("deprecation")
		final int iWidth = display.getWidth();
		@SuppressWarnings("deprecation")
		final int iHeight = display.getHeight();
		final float scale = getResources().getDisplayMetrics().density;
		Log.v(logTag, "DPI=" + fDPIX + "x" + fDPIY);
		Log.v(logTag, "display =" + iWidth + "x" + iHeight);
		Log.v(logTag, "scale =" + scale);

		int iMaxDP = (int) ((float) (iWidth * 0.90) / (float) (5f));
		Log.v(logTag, "iMaxDP=" + iMaxDP);
		// A single LayoutParams instance is shared by all 25 cells, so they all get the same
		// square size.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				iMaxDP, iMaxDP);
		for (int i = 0; i < 25; i++) {
			cells[i].setLayoutParams(params);
			cells[i].setTextSize(
					TypedValue.COMPLEX_UNIT_DIP,
					(float) ((iMaxDP / scale) / 4f));
		}
	}

	/**
	 * For each cell, the text colour comes from the puzzle. The background is picked by exact
	 * value: -1 uses the plain border, and the powers of two from 2 to 65536 map to border01 to
	 * border16. A board row is also logged as 5-wide columns.
	 */
	public void renderBoard() {
		values = puzzle.getBoard();
		String status = "";
		for (int i = 0; i < 5; i++) {
			String s = "";
			for (int j = 0; j < 5; j++) {
				long lVal = values[i][j];
				cells[i * 5 + j].setTextColor(puzzle.colorForValue(lVal));
				// Example: 2048 is 2 to the 11th, so it falls through to border11.
				if (lVal == -1) {
					cells[i * 5 + j].setBackgroundResource(R.drawable.border);
				} else if (lVal == 2) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border01);
				} else if (lVal == 4) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border02);
				} else if (lVal == 8) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border03);
				} else if (lVal == 16) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border04);
				} else if (lVal == 32) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border05);
				} else if (lVal == 64) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border06);
				} else if (lVal == 128) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border07);
				} else if (lVal == 256) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border08);
				} else if (lVal == 512) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border09);
				} else if (lVal == 1024) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border10);
				} else if (lVal == 2048) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border11);
				} else if (lVal == 4096) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border12);
				} else if (lVal == 8192) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border13);
				} else if (lVal == 16384) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border14);
				} else if (lVal == 32768) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border15);
				} else if (lVal == 65536) {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border16);
				} else {
					cells[i * 5 + j]
							.setBackgroundResource(R.drawable.border_black);
				}
				if (lVal == -1) {
					cells[i * 5 + j].setText("");
					s = "     ";
				} else {
					// Values up to 65536 print as plain decimals; larger ones, for example 131072,
					// take their text from puzzle.tileLabel.
					if (lVal <= 65536) {
						cells[i * 5 + j].setText("" + lVal);
					} else {
						cells[i * 5 + j].setText(puzzle.tileLabel(lVal));
					}
					// %5d pads to width 5, and the five spaces for an empty cell keep the logged
					// columns aligned.
					s = String.format("%5d", lVal);
				}
				status = status + s + " | ";
			}
			Log.v(logTagPuzzle, status);
			// Reset so each log line holds exactly one board row.
			status = "";
		}
		Log.v(logTagPuzzle, "-------------------------------");
	}

	public void OnBtnLoadGameYes_Click(View v) {
		setResult(RESULT_OK);
		finish();
	}

	public void OnBtnLoadGameNo_Click(View v) {
		setResult(RESULT_CANCELED);
		finish();
	}

}
