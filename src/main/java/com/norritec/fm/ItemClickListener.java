/*
 * Forwards a tap in the context menu's list to the owning ContextMenuDialog, passing the tapped
 * row position as the action index.
 */
package com.norritec.fm;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ContextMenuDialog owner;

    ItemClickListener(ContextMenuDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        owner.onActionChosen(i);
    }
}
