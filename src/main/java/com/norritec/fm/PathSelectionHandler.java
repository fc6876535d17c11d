package com.norritec.fm;

/**
 * Callback for a ContextMenuDialog. Only a result of 0 applies the chosen path; any other value is
 * ignored.
 */
class PathSelectionHandler implements ResultCallback {
    final fileManager_activity activity;
    private final ContextMenuDialog pathSource;
    private final int requestCode;

    PathSelectionHandler(fileManager_activity activity, ContextMenuDialog pathSource, int requestCode) {
        this.activity = activity;
        this.pathSource = pathSource;
        this.requestCode = requestCode;
    }

    @Override
    public void onResult(String tag, int ok) {
        if (ok == 0) {
            activity.handleItemAction(pathSource.getResult(), requestCode);
        }
    }
}
