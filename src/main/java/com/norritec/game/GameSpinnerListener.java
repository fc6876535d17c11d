package com.norritec.game;

import android.view.View;
import android.widget.AdapterView;

import com.norritec.misc.SettingsHelper;

class GameSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ActivityGame activity;

    GameSpinnerListener(ActivityGame activity) { this.activity = activity; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch (pos) {
            case 1:
                this.activity.puzzle.selectOption1();
                break;
            case 2:
                this.activity.puzzle.selectOption2();
                break;
            case 3:
                this.activity.puzzle.selectOption3();
                break;
            case 4:
                this.activity.puzzle.selectOption4();
                break;
            case 5:
                this.activity.puzzle.selectOption5();
                break;
            case 6:
                this.activity.puzzle.selectOption6();
                break;
            case 7:
                this.activity.puzzle.selectOption7();
                break;
            case 8:
                this.activity.puzzle.selectOption8();
                break;
            case 9:
                this.activity.puzzle.selectOption9();
                break;
            case 10:
                this.activity.puzzle.selectOption10();
                break;
            case 11:
                this.activity.puzzle.selectOption11();
                break;
            case 12:
                this.activity.puzzle.selectOption12();
                break;
            case 13:
                this.activity.puzzle.selectOption13();
                break;
            case 14:
                SettingsHelper.clearGamePrefs(this.activity.context);
                break;
        }
        this.activity.updateBoard();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
