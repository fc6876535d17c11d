/*
 * Created in ActivityGame.onCreate for its GestureDetector, which receives every touch from
 * onTouchEvent; each fling becomes one call to move.
 */
package com.norritec.game;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a fling into a move: the longer axis of the swipe picks the direction.
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ActivityGame activity;

    SwipeGestureListener(ActivityGame activity) { this.activity = activity; }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture; without that, the detector would not go on to report
        // the fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // e1 can be null when the detector never saw the down event; the fling is then ignored.
        if (e1 == null) return false;
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // For example, dx 120 and dy -40 give RIGHT. A tie in length goes to the vertical branch.
        if (Math.abs(dx) > Math.abs(dy)) {
            this.activity.move(dx > 0 ? ActivityGame.RIGHT : ActivityGame.LEFT);
        } else {
            this.activity.move(dy > 0 ? ActivityGame.DOWN : ActivityGame.UP);
        }
        return true;
    }
}
