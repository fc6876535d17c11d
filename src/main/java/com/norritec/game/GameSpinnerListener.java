/*
 * Reacts to a spinner selection inside ActivityGame by loading a preset into the activity's puzzle
 * or by clearing saved game preferences, and then redraws the board. Each selection position maps
 * to at most one action. The board refresh follows every selection, whatever the position.
 */
package com.norritec.game;

import android.view.View;
import android.widget.AdapterView;

import com.norritec.misc.SettingsHelper;

class GameSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ActivityGame activity;

    GameSpinnerListener(ActivityGame activity) { this.activity = activity; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 and any position above 14 match no case, so they load nothing and only
        // refresh the board; positions 1 to 13 each load the preset of the same number.
        switch (pos) {
            case 1:
                this.activity.puzzle.loadPresetOne();
                break;
            case 2:
                this.activity.puzzle.loadPresetTwo();
                break;
            case 3:
                this.activity.puzzle.loadPresetThree();
                break;
            case 4:
                this.activity.puzzle.loadPresetFour();
                break;
            case 5:
                this.activity.puzzle.loadPresetFive();
                break;
            case 6:
                this.activity.puzzle.loadPresetSix();
                break;
            case 7:
                this.activity.puzzle.loadPresetSeven();
                break;
            case 8:
                this.activity.puzzle.loadPresetEight();
                break;
            case 9:
                this.activity.puzzle.loadPresetNine();
                break;
            case 10:
                this.activity.puzzle.loadPresetTen();
                break;
            case 11:
                this.activity.puzzle.loadPresetEleven();
                break;
            case 12:
                this.activity.puzzle.loadPresetTwelve();
                break;
            case 13:
                this.activity.puzzle.loadPresetThirteen();
                break;
            case 14:
                // Position 14 removes the saved game keys from the shared preferences instead of
                // changing the puzzle.
                SettingsHelper.clearGamePrefs(this.activity.context);
                break;
        }
        // Runs after every branch, so the board view shows whatever the selection changed.
        this.activity.updateBoard();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
