/*
 * Clears the game's score-delta text when its animation ends, so the shown change disappears once
 * played; the start and repeat callbacks do nothing.
 */
package com.norritec.game;

import android.view.animation.Animation;

class AnimationEndClearListener implements Animation.AnimationListener {
    private final ActivityGame game;

    AnimationEndClearListener(ActivityGame game) {
        this.game = game;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        game.scoreDeltaView.setText("");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
