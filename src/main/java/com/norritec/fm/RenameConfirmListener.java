/*
 * Applies a rename when the user confirms: it reads the new name from the text field, renames the
 * source within the current folder and, on success, updates the list row. Failures leave the list
 * untouched and show one of two messages.
 */
package com.norritec.fm;

import android.content.DialogInterface;
import android.widget.EditText;

class RenameConfirmListener implements DialogInterface.OnClickListener {
    final fileManager_activity activity;
    private final EditText input;
    private final String sourcePath;
    private final FileEntry entry;
    private final int position;

    RenameConfirmListener(fileManager_activity activity, EditText input, String sourcePath, FileEntry entry, int position) {
        this.activity = activity;
        this.input = input;
        this.sourcePath = sourcePath;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString();
        // The target joins the current folder and the raw typed text, e.g. folder /sdcard/Docs and
        // name b.txt give /sdcard/Docs/b.txt; the source path was fixed when the dialog was built.
        String targetPath = new StringBuilder(String.valueOf(activity.currentFolder)).append("/").append(name).toString();
        int result = FileUtils.renamePath(sourcePath, targetPath);
        if (result == 0) {
            // The old path goes first and the new path second.
            activity.scanFile(new String[]{sourcePath, targetPath});
            // The same FileEntry object is renamed in place and stored back at its row, so its
            // size and dates are kept.
            entry.name = name;
            activity.setFileItem(position, entry);
            activity.OnAscendToggleBtn_Click(null);
            return;
        }
        // -2 means the target already exists. -1 (source gone) and -3 (rename failed)
        // get the generic message.
        if (result == -2) {
            MessageDialogHelper.showMessage(activity.context, activity.app_name, activity.getString(StringIds.fm_FAIL_RENAME_DST_EXIST), activity.app_icon_id);
        } else {
            MessageDialogHelper.showMessage(activity.context, activity.app_name, activity.getString(StringIds.fm_FAIL_TO_RENAME), activity.app_icon_id);
        }
    }
}
