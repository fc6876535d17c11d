/*
 * Opens the action menu for the long-pressed row through the activity; returning true marks the
 * long press as handled, so no ordinary click follows it.
 */
package com.norritec.fm;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final fileManager_activity activity;

    ItemLongClickListener(fileManager_activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        activity.showItemActions(pos);
        return true;
    }
}
