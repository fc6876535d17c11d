/*
 * Long-press handler that calls game.OnLevelHidden_Click with a null view, returning true so the
 * press counts as consumed.
 */
package com.norritec.game;

import android.view.View;

class LevelHiddenLongClickListener implements View.OnLongClickListener {
    private final ActivityGame game;

    LevelHiddenLongClickListener(ActivityGame game) {
        this.game = game;
    }

    @Override
    public boolean onLongClick(View v) {
        game.OnLevelHidden_Click(null);
        return true;
    }
}
