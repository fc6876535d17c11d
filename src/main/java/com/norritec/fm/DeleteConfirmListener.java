/*
 * Confirmation handler that deletes the captured path and, on success, drops the matching row from
 * the activity's list and refreshes the adapter.
 */
package com.norritec.fm;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final fileManager_activity activity;
    private final String path;
    private final int position;

    DeleteConfirmListener(fileManager_activity activity, String path, int position) {
        this.activity = activity;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing path or a failed delete shows an error message and leaves the list as it is.
        if (!FileUtils.deleteFile(path)) {
            MessageDialogHelper.showMessage(activity.context, activity.app_name, activity.getString(StringIds.fm_FAIL_TO_DELETE), activity.app_icon_id);
            return;
        }
        // The path fills both slots, the same shape RenameConfirmListener uses for its old and new
        // paths.
        activity.scanFile(new String[]{path, path});
        activity.removeFileItem(position);
        activity.fileListAdapter.notifyDataSetChanged();
    }
}
