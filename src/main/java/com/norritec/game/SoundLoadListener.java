/*
 * Sets the owning ActivityGame's soundPoolLoaded flag to true on every SoundPool load callback,
 * whatever sampleId or status is reported.
 */
package com.norritec.game;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final ActivityGame activity;

    SoundLoadListener(ActivityGame activity) { this.activity = activity; }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundPoolLoaded = true;
    }
}
