/*
 * Runs one game session on a 5x5 board. A swipe reaches move through the GestureDetector; move
 * snapshots the board, slides it through Puzzle, adds the merge gain to the score, adds a tile and
 * redraws. The fields level, score, step, levelWon and undoPuzzle are the session state. resetGame
 * and onActivityResult both rebuild the Puzzle and clear levelWon and undoPuzzle before
 * updateBoard draws. Dialog buttons go to small listener classes that call back into the public
 * methods here. High score, level and sound go through Myapp, and saved games go through
 * GameDataEx.
 */
package com.norritec.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norritec.data.GameDataEx;
import com.norritec.data.LongArrayUtil;
import com.norritec.data.Puzzle;
import com.norritec.data.UndoPuzzle;
import com.norritec.fm.fileManager_activity;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

/**
 * The game screen: a swipe slides and merges the tiles of the 5x5 Puzzle, then one tile is added.
 * Practice allows undo and saving; challenge and bonus offer neither.
 */
public class ActivityGame extends Activity implements View.OnClickListener {
    static final String TAG = "PUZZLE1";
    /**
     * Direction codes that SwipeGestureListener passes to move; any value other than 0, 1 or 2 is
     * handled as DOWN.
     */
    static final int LEFT = 0, RIGHT = 1, UP = 2, DOWN = 3;
    /**
     * Request codes that let onActivityResult tell a saved-game load from a file load.
     */
    static final int REQUEST_LOAD_GAME = 1001, REQUEST_LOAD_FILE = 1002;
    /**
     * Backgrounds of the tiles 2, 4, 8 ... 65536, as Activity_loadgame.renderBoard picks them.
     */
    static final int[] TILE_BORDERS = {R.drawable.border01, R.drawable.border02, R.drawable.border03,
            R.drawable.border04, R.drawable.border05, R.drawable.border06, R.drawable.border07,
            R.drawable.border08, R.drawable.border09, R.drawable.border10, R.drawable.border11,
            R.drawable.border12, R.drawable.border13, R.drawable.border14, R.drawable.border15,
            R.drawable.border16};

    Context context = this;
    Myapp app;
    Puzzle puzzle;
    /**
     * The board before the last move, in practice only; null when there is nothing to undo.
     */
    UndoPuzzle undoPuzzle;
    /**
     * step counts only swipes that changed the board. score adds up merge gains since the last
     * reset, but a load replaces it.
     */
    int level, score, step;
    /**
     * Set when the win dialog appears; nextLevel reads it to choose between advancing and
     * replaying.
     */
    boolean levelWon;

    /**
     * Cells are in row-major order: index i is row i / 5 and column i % 5 of the board.
     */
    TextView[] cells = new TextView[25];
    TextView levelView, targetView, scoreView, scoreDeltaView, highScoreView;
    Button undoButton, soundButton, menuButton;
    Spinner presetSpinner;
    GestureDetector gestureDetector;
    SoundPool soundPool;
    int soundId;
    /**
     * move plays the merge sound only while this is true, so swipes made before loading completes
     * are silent.
     */
    boolean soundPoolLoaded = false;

    public void bindViews() {
        levelView = (TextView) findViewById(R.id.tv_level);
        targetView = (TextView) findViewById(R.id.tv_target);
        scoreView = (TextView) findViewById(R.id.tv_score);
        scoreDeltaView = (TextView) findViewById(R.id.tv_delta);
        highScoreView = (TextView) findViewById(R.id.tv_highscore);

        int[] cellIds = new int[]{R.id.tv_num01, R.id.tv_num02, R.id.tv_num03,
                R.id.tv_num04, R.id.tv_num05, R.id.tv_num06, R.id.tv_num07,
                R.id.tv_num08, R.id.tv_num09, R.id.tv_num10, R.id.tv_num11,
                R.id.tv_num12, R.id.tv_num13, R.id.tv_num14, R.id.tv_num15,
                R.id.tv_num16, R.id.tv_num17, R.id.tv_num18, R.id.tv_num19,
                R.id.tv_num20, R.id.tv_num21, R.id.tv_num22, R.id.tv_num23,
                R.id.tv_num24, R.id.tv_num25};
        for (int i = 0; i < 25; i++) {
            cells[i] = (TextView) findViewById(cellIds[i]);
        }

        undoButton = (Button) findViewById(R.id.btn_undo);
        soundButton = (Button) findViewById(R.id.btn_sound);
        menuButton = (Button) findViewById(R.id.btn_menu);
        presetSpinner = (Spinner) findViewById(R.id.spinner_preset);

        undoButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        // A long press on the level label is the way into LevelHiddenLongClickListener.
        levelView.setOnLongClickListener(new LevelHiddenLongClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs rather than else-if; the three views are distinct, so at most one
        // branch runs.
        if (v == undoButton)
            undoMove();
        if (v == soundButton)
            askSound();
        if (v == menuButton)
            showMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bindViews();
        app = (Myapp) context.getApplicationContext();

        // The level defaults to 1 when the starting intent carries no LEVEL extra.
        level = getIntent().getIntExtra("LEVEL", 1);
        // Undo is hidden outside practice; move also keeps no snapshot there, so undoMove finds
        // nothing.
        if (!app.gameData.isPracticeMode()) {
            undoButton.setVisibility(View.GONE);
        }
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        // load runs asynchronously: soundId is usable right away, but playback waits on
        // soundPoolLoaded.
        soundId = soundPool.load(context, R.raw.merge, 1);

        // Cells are sized before resetGame, so the first updateBoard already draws into cells of
        // their final size.
        setupCellSizes();
        resetGame();
    }

    @Override
    protected void onDestroy() {
        // The pool can't play after release, and every later move reaches soundPool.play only
        // through the soundPoolLoaded check.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every touch first; its listener's onDown returns true, so the fling
        // that follows is reported.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled, so Back and Menu act once per press, and every other event
        // goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    confirmExit();
                    return true;
                case KeyEvent.KEYCODE_MENU:
                    showMenu();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Cells are a fifth of 90% of the screen width, as in Activity_loadgame.
     */
    public void setupCellSizes() {
        // On a 1080-pixel-wide screen: 1080 * 0.90 / 5 = 194.4, truncated to 194 pixels per side.
        int side = (int) (getResources().getDisplayMetrics().widthPixels * 0.90f / 5f);
        float scale = getResources().getDisplayMetrics().density;
        // One LayoutParams instance is shared by all 25 cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
        for (TextView cell : cells) {
            cell.setLayoutParams(params);
            // The text size is a quarter of the side in dp: at density 3, 194 / 3 / 4 ≈ 16 dp.
            cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, side / scale / 4f);
        }
    }

    //---------------------------------------------------------------- game

    public void resetGame() {
        puzzle = new Puzzle(level);
        puzzle.setInitialTile(level, app.getGameMode().ordinal());
        // Every new board starts with two random tiles on top of the initial tile.
        puzzle.addRandomTiles(2);
        score = 0;
        step = 0;
        levelWon = false;
        // The undo snapshot is cleared so a new game can't step back into the old board.
        undoPuzzle = null;
        updateBoard();
    }

    /**
     * One swipe. A swipe that slides and merges nothing adds no tile.
     */
    public void move(int direction) {
        // The snapshot is taken before sliding, so undo restores the board as the player saw it
        // before this swipe.
        UndoPuzzle before = new UndoPuzzle();
        before.setState(puzzle.getBoard(), step, level);
        switch (direction) {
            case LEFT:
                puzzle.moveLeft();
                break;
            case RIGHT:
                puzzle.moveRight();
                break;
            case UP:
                puzzle.moveUp();
                break;
            default:
                puzzle.moveDown();
                break;
        }
        // If nothing moved and nothing merged, the swipe is ignored: no tile is added and step,
        // score and the undo snapshot keep their values.
        if (puzzle.getMoveCount() == 0 && puzzle.getMergeScore() == 0) {
            return;
        }
        if (app.gameData.isPracticeMode()) {
            // The snapshot is kept only past the no-op check, so a swipe that changes nothing
            // never replaces an undo that could still be used.
            undoPuzzle = before;
        }
        step++;
        int gain = puzzle.getMergeScore();
        score += gain;
        if (gain > 0) {
            showScoreDelta(gain);
        }
        // Level 6 aims at 65536, which Puzzle never reports as won there.
        boolean completed = false;
        if (level == 6) {
            for (int i = 0; i < 25; i++) {
                // A cell counts only if it merged in this move and now holds 65536, so a 65536
                // that is already on the board doesn't end the level again.
                if (puzzle.getMergedCells()[i / 5][i % 5] && puzzle.getBoard()[i / 5][i % 5] == 65536) {
                    completed = true;
                }
            }
        }
        puzzle.addRandomTiles(1);
        if (app.gameData.sound && soundPoolLoaded) {
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
        // The best score is stored after every move that changes the board, not only when the game
        // ends.
        saveHighScore();
        updateBoard();

        // Win is checked before game over, so a move that both wins and blocks the board shows
        // only the win dialog. Neither dialog can be cancelled, so play waits for a button.
        if (puzzle.isWon() || completed) {
            levelWon = true;
            new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.app_name))
                    .setIcon(R.drawable.ic_launcher)
                    .setMessage("You made " + Puzzle.targetForLevel(level, app) + " !")
                    .setPositiveButton("Continue", new ContinueClickListener(this))
                    .setCancelable(false)
                    .show();
        } else if (puzzle.isGameOver()) {
            new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.app_name))
                    .setIcon(R.drawable.ic_launcher)
                    .setMessage("Game over")
                    .setPositiveButton("Retry", new RetryClickListener(this))
                    .setNegativeButton(getString(R.string.EXIT), new GameOverExitListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    public void showScoreDelta(int gain) {
        scoreDeltaView.setText("+" + gain);
        // Slides the delta label 30 pixels up over 800 ms; AnimationEndClearListener is told when
        // the animation ends.
        Animation anim = new TranslateAnimation(0, 0, 0, -30);
        anim.setDuration(800);
        anim.setAnimationListener(new AnimationEndClearListener(this));
        scoreDeltaView.startAnimation(anim);
    }

    public void saveHighScore() {
        // Writes only when this session's score beats the stored one, so the calls from move and
        // finishGame are cheap when there is no new best.
        if (score > app.getScore()) {
            app.setScore(score);
            app.saveScore(context);
        }
    }

    public void undoMove() {
        // There is only one level of undo: the snapshot is cleared after use, so a second tap does
        // nothing until the next move.
        if (undoPuzzle == null) {
            return;
        }
        puzzle.setBoard(undoPuzzle.getBoard());
        step = undoPuzzle.getStep();
        undoPuzzle = null;
        updateBoard();
    }

    /**
     * After a win the next level is unlocked and started; otherwise the same level starts again.
     */
    public void nextLevel() {
        if (levelWon) {
            level++;
            // The unlocked level is stored only when it is higher, so replaying an earlier level
            // never lowers it.
            if (level > app.getLevel()) {
                app.setLevelAndSave(context, level);
            }
        }
        resetGame();
    }

    public void finishGame() {
        saveHighScore();
        finish();
    }

    public void updateBoard() {
        long[][] values = puzzle.getBoard();
        for (int i = 0; i < 25; i++) {
            long lVal = values[i / 5][i % 5];
            cells[i].setTextColor(puzzle.colorForValue(lVal));
            int border = R.drawable.border_black;
            // -1 marks an empty cell; it gets the plain border and no text.
            if (lVal == -1) {
                border = R.drawable.border;
            }
            // Tile 2 << k takes TILE_BORDERS[k]: 2 is index 0, 1024 is index 9 and 65536 is index
            // 15. Any other value keeps border_black.
            for (int k = 0; k < TILE_BORDERS.length; k++) {
                if (lVal == (2L << k)) {
                    border = TILE_BORDERS[k];
                }
            }
            cells[i].setBackgroundResource(border);
            if (lVal == -1) {
                cells[i].setText("");
            } else if (lVal <= 65536) {
                cells[i].setText("" + lVal);
            } else {
                cells[i].setText(puzzle.tileLabel(lVal));
            }
        }
        levelView.setText("Level " + level);
        targetView.setText("Target " + Puzzle.targetForLevel(level, app));
        scoreView.setText("Score " + score);
        highScoreView.setText(app.gameData.getModeName() + " best " + app.getScore());
    }

    //---------------------------------------------------------------- sound

    public void askSound() {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.app_name))
                .setMessage("Sound on?")
                .setPositiveButton("Yes", new PromptYesListener(this))
                .setNegativeButton("No", new PromptNoListener(this))
                .show();
    }

    public void setSoundOn(boolean on) {
        // This is the flag that move checks before playing; saveSound stores it so it lasts past
        // this session.
        app.gameData.sound = on;
        app.gameData.saveSound(context);
    }

    //---------------------------------------------------------------- menu and dialogs

    public void showMenu() {
        View view = getLayoutInflater().inflate(R.layout.dialog_menu, null);
        // The dialog is created rather than shown at once, so each button's listener can hold it
        // and dismiss it before acting.
        AlertDialog dlg = new AlertDialog.Builder(context)
                .setTitle(getString(R.string.app_name))
                .setView(view)
                .create();
        view.findViewById(R.id.btn_save).setOnClickListener(new SaveMenuClickListener(this, dlg));
        view.findViewById(R.id.btn_load).setOnClickListener(new LoadMenuClickListener(this, dlg));
        view.findViewById(R.id.btn_exit).setOnClickListener(new ExitMenuClickListener(this, dlg));
        view.findViewById(R.id.btn_fm).setOnClickListener(new FileManagerMenuClickListener(this, dlg));
        view.findViewById(R.id.btn_loadfile).setOnClickListener(new LoadFileMenuClickListener(this, dlg));
        view.findViewById(R.id.btn_reset).setOnClickListener(new ResetClickListener(this, dlg));
        // Saved games belong to practice.
        if (!app.gameData.isPracticeMode()) {
            view.findViewById(R.id.btn_save).setVisibility(View.GONE);
            view.findViewById(R.id.btn_load).setVisibility(View.GONE);
            view.findViewById(R.id.btn_loadfile).setVisibility(View.GONE);
        }
        dlg.show();
    }

    public void confirmSaveGame() {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.app_name))
                .setMessage("Save this game?")
                .setPositiveButton("Yes", new SaveConfirmListener(this))
                .setNegativeButton("No", new DialogCancelListener(this))
                .show();
    }

    public void confirmExit() {
        // Both the Back key and the menu's exit entry lead here.
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.EXIT))
                .setMessage("Leave this game?")
                .setPositiveButton("Yes", new ExitConfirmListener(this))
                .setNegativeButton("No", new ExitCancelListener(this))
                .show();
    }

    public void OnBtnReset_Click(View v) {
        // The level restarts only through ResetConfirmListener, which calls resetGame.
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.app_name))
                .setMessage("Start this level again?")
                .setPositiveButton("Yes", new ResetConfirmListener(this))
                .setNegativeButton("No", new ResetCancelListener(this))
                .show();
    }

    public void OnLevelHidden_Click(View v) {
        View view = getLayoutInflater().inflate(R.layout.dialog_password, null);
        // The field is handed to PasswordCheckListener together with the OK button.
        EditText et_password = (EditText) view.findViewById(R.id.et_password);
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.app_name))
                .setView(view)
                .setPositiveButton(getString(R.string.OK), new PasswordCheckListener(this, et_password))
                .setNegativeButton(getString(R.string.CANCEL), new PasswordCancelListener(this))
                .show();
    }

    /**
     * The preset spinner: none, the 13 presets, clear saved data.
     */
    public void showHiddenMenu() {
        // The listener is attached before the spinner becomes visible, so the first selection
        // already reaches it.
        presetSpinner.setOnItemSelectedListener(new GameSpinnerListener(this));
        presetSpinner.setVisibility(View.VISIBLE);
    }

    //---------------------------------------------------------------- saved games and files

    public void saveGame() {
        // A fresh GameDataEx writes the score, the board and the level through app.
        new GameDataEx().save(app, context, score, puzzle.getBoard(), level);
        Log.v(TAG, "saved level=" + level + " score=" + score);
        Toast.makeText(context, "Game saved", Toast.LENGTH_SHORT).show();
    }

    public void startLoadGame() {
        startActivityForResult(new Intent(context, Activity_loadgame.class), REQUEST_LOAD_GAME);
    }

    public void openLoadFromFile() {
        startActivityForResult(new Intent(context, Activity_loadgame_byFile.class), REQUEST_LOAD_FILE);
    }

    public void openFileManager() {
        Intent intent = new Intent(context, fileManager_activity.class);
        // The bundle's keys configure fileManager_activity. The file manager is started without a
        // result, so nothing here reacts when it closes.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 0);
        bundle.putString("DEF_FILE_OR_PATH", app.getStorageDir());
        bundle.putInt("FLAG", 1);
        bundle.putInt("APP_ICON_ID", R.drawable.ic_launcher);
        bundle.putString("APP_NAME", getString(R.string.app_name));
        bundle.putString("SDCARD_FOLDER", "Number65536");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed return leaves the current game as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_LOAD_GAME) {
            GameDataEx saved = new GameDataEx();
            saved.load(app, context);
            // A saved game that was never started also leaves the current game untouched.
            if (!saved.isStarted()) {
                return;
            }
            level = saved.getLevel();
            score = saved.getScore();
            puzzle = new Puzzle(level);
            puzzle.setBoard(saved.getGrid());
        } else if (requestCode == REQUEST_LOAD_FILE && data != null) {
            // The level falls back to the current one and the score to 0 when the extras are
            // missing; the long score is cast to int.
            level = data.getIntExtra("Level", level);
            score = (int) data.getLongExtra("Score", 0);
            puzzle = new Puzzle(level);
            // Puzzle1D holds the board as one flat array; reshape with 5 turns it into the grid
            // form that setBoard takes.
            puzzle.setBoard(LongArrayUtil.reshape(5, data.getLongArrayExtra("Puzzle1D")));
        } else {
            return;
        }
        // Both load paths end here: a loaded board starts not won and with nothing to undo.
        levelWon = false;
        undoPuzzle = null;
        updateBoard();
    }
}
