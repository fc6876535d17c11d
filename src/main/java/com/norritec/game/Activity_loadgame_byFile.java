/*
 * Previews a board read from a text file chosen in a file manager activity, then hands it back to
 * the caller. onCreate shows a default level-1 board, and the menu item menu_loadfile starts
 * fileManager_activity for a result. onActivityResult passes the returned FILENAME to
 * loadFromFile, which reads the Level, Score and Puzzle keys through ConfigFile. It then rebuilds
 * values and the puzzle, updates the message and re-renders. Yes returns the flattened board with
 * its level and score, while No returns canceled.
 */
package com.norritec.game;

import android.content.Context;
import android.content.Intent;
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

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.norritec.data.LongArrayUtil;
import com.norritec.data.Puzzle;
import com.norritec.fm.fileManager_activity;
import com.norritec.misc.AppUtil;
import com.norritec.misc.ConfigFile;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

public class Activity_loadgame_byFile extends SherlockActivity implements OnClickListener {
	static final String logTag = "PUZZLE1";
	static final String logTagPuzzle = "PUZ_2";
	/**
	 * Tags the file manager request; onActivityResult matches the literal 1000, so both must
	 * change together.
	 */
	final int requestCode = 1000;
	/**
	 * Fallback for the Puzzle key when the file does not supply it.
	 */
	final String defaultPuzzleData = "-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1";

	TextView[] cells = new TextView[25];
	TextView messageView;
	Button yesButton, noButton;
	/**
	 * Kept as long here and written to the result with putLong.
	 */
	long score;
	/**
	 * The board that Yes returns: filled by loadFromFile, then replaced by puzzle.getBoard() in
	 * renderBoard.
	 */
	long[][] values = new long[5][5];
	Context context = this;
	Myapp app;
	int level;
	Puzzle puzzle;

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
        if ( v==noButton) OnBtnLoadGameNo_Click(v);
        if ( v==yesButton) OnBtnLoadGameYes_Click(v);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loadgame_byfile);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		bindViews();

		app = (Myapp) context.getApplicationContext();

		// Canceled by default so that Back or No reports nothing loaded.
		setResult(RESULT_CANCELED);
		level = 1;

		puzzle = new Puzzle(level);
		setupCellSizes();
		// Draws the default board before any file is picked; Yes at this point returns level 1,
		// score 0 and the default puzzle's board.
		renderBoard();
	}

	/**
	 * Cell edge is 90% of the display width over 5 in pixels, for example 720 * 0.90 / 5 = 129.6,
	 * giving 129. Text is a quarter of that edge in dp: with density 2.0, 129 / 2 / 4 ≈ 16.1 dp.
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
	 * Same value-to-drawable mapping as the cells need: -1 is empty, and 2 to 65536 use border01
	 * to border16. Other values get border_black, and values above 65536 take their text from
	 * tileLabel. Rows are logged as they are drawn.
	 */
	public void renderBoard() {
		values = puzzle.getBoard();
		String status = "";
		for (int i = 0; i < 5; i++) {
			String s = "";
			for (int j = 0; j < 5; j++) {
				long lVal = values[i][j];
				cells[i * 5 + j].setTextColor(puzzle.colorForValue(lVal));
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
					if (lVal <= 65536) {
						cells[i * 5 + j].setText("" + lVal);
					} else {
						cells[i * 5 + j].setText(puzzle.tileLabel(lVal));
					}
					s = String.format("%5d", lVal);
				}
				status = status + s + " | ";
			}
			Log.v(logTagPuzzle, status);
			status = "";
		}
		Log.v(logTagPuzzle, "-------------------------------");
	}

	public void OnBtnLoadGameYes_Click(View v) {
		// Uses the board as last rendered. The keys Score, Level and Puzzle1D must match the ones
		// the calling activity reads from the result.
		long[] puzzleData = LongArrayUtil.flatten(values);
		Bundle bundle = new Bundle();
		bundle.putLong("Score", score);
		bundle.putInt("Level", level);
		bundle.putLongArray("Puzzle1D", puzzleData);
		Intent intent = new Intent();
		intent.putExtras(bundle);

		setResult(RESULT_OK, intent);
		finish();
	}

	public void OnBtnLoadGameNo_Click(View v) {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
       // Adds the menu holding menu_loadfile, the only item onOptionsItemSelected acts on.
       getSupportMenuInflater().inflate(R.menu.activity_loadgame_byfile, menu);

		return true;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_loadfile:
			openFileManager();
			break;

		default:
			break;
		}
		// Falls through to the superclass even after handling menu_loadfile, so the selection is
		// not reported as consumed here.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Starts the file manager in app.getStorageDir(). The bundle keys are the ones
	 * fileManager_activity reads, and the chosen path comes back as the FILENAME extra.
	 */
	public void openFileManager() {
		Intent intent = new Intent(context, fileManager_activity.class);

		Bundle bundle = new Bundle();
		bundle.putInt("TYPE", 2);
		bundle.putString("FILTER", "txt");
		bundle.putString("DEF_FILE_OR_PATH", app.getStorageDir());
		bundle.putInt("FLAG", 1);
		bundle.putInt("APP_ICON_ID", R.drawable.ic_launcher);
		bundle.putString("APP_NAME", getString(R.string.app_name));
		bundle.putString("SDCARD_FOLDER", "Number65536");

		intent.putExtras(bundle);
		startActivityForResult(intent, requestCode);		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {		
		// Other request codes are ignored. A canceled result or null data leaves the current board
		// and message untouched.
		switch (requestCode) {
		case 1000:
			if (resultCode == RESULT_OK) {
				if( data != null) {
					String fullname = data.getStringExtra("FILENAME");
					loadFromFile(fullname);				
				}

			}
			break;
		}
	}
	
	public void loadFromFile(String fullname ) {
		// Edge length of the square board; 5 * 5 = 25 cells.
		int min_size = 5;
	
		// A missing Level key yields 6 and a missing Score yields 0; the long from ConfigFile is
		// narrowed to int.
		level = (int) ConfigFile.getLong(context, fullname, "Level", 6L);
		score = ConfigFile.getInt(context, fullname, "Score", 0);
		String sDef= defaultPuzzleData;		
		String sPuzzle= ConfigFile.getString(context, fullname, "Puzzle",sDef);
		
		
		// Board tokens are separated by ':' in row-major order. Tokens past the 25th are ignored.
		String []sp= sPuzzle.split(":");		
		// Caps the token count at 25, so a longer list cannot index past row 4.
		int len= Math.min(sp.length, min_size * min_size);
		// Clears every cell to -1 first, so a short list does not keep tiles from an earlier file.
		for (int i = 0; i < min_size; i++) {
			for (int j = 0; j < min_size; j++) {
				values[i][j] = -1;
			}
		}		
		//every 5 elements form one row
		for( int i=0;i<len;i++) {
			int row= i/5;
			int col=i%5;
			// Token i goes to row i/5 and column i%5; for example i=7 lands at row 1, column 2.
			// Input "2:4:8" fills row 0 with 2, 4, 8 and leaves the rest -1, and -1 is the
			// fallback passed for a token that does not parse.
			values[row][col]=(long) AppUtil.parseIntOrDefault(sp[i], -1);
		}

		

		
		// The puzzle is rebuilt for the loaded level before taking the board; renderBoard then
		// reads values back from it.
		puzzle = new Puzzle(level);
		puzzle.setBoard(values);
		messageView.setText("Do you want the load game data\r\n(level " + level + " , score " + score + ") ?");

		renderBoard();
		
	}
}
