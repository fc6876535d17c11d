/*
 * Receives the closing result of a ContextMenuDialog and forwards the chosen action to
 * fileManager_activity for one list position.
 */
package com.norritec.fm;

/**
 * Callback for a ContextMenuDialog. Only a result of 0 applies the chosen action to the file at
 * position; any other value is ignored.
 */
class ItemActionHandler implements ResultCallback {
    final fileManager_activity activity;
    private final ContextMenuDialog menu;
    private final int position;

    ItemActionHandler(fileManager_activity activity, ContextMenuDialog menu, int position) {
        this.activity = activity;
        this.menu = menu;
        this.position = position;
    }

    @Override
    public void onResult(String tag, int ok) {
        // The menu's choice is read only when the callback runs, so the dialog must still hold its
        // result at that moment.
        if (ok == 0) {
            activity.handleItemAction(menu.getResult(), position);
        }
    }
}
