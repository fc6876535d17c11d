/*
 * Moves the file browser one level up from the activity's current folder, then shows the new path,
 * reloads the shared file list and calls the sort handler.
 */
package com.norritec.fm;

import android.view.View;

import java.util.ArrayList;

class ChangeFolderClickListener implements View.OnClickListener {
    final fileManager_activity activity;

    ChangeFolderClickListener(fileManager_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String parentPath = FileNameUtils.getParentPathKeepRoot(activity.currentFolder);
        // When the parent path equals the current one, compared ignoring case, nothing changes and
        // no reload happens.
        if (!parentPath.equalsIgnoreCase(activity.currentFolder)) {
            activity.currentFolder = parentPath;
            activity.pathLabel.setText(activity.currentFolder);
            // Position 0 is the entry StorageSelectionListener returns on, so this reset does not
            // load a second folder.
            activity.storageLocationSpinner.setSelection(0);
            ArrayList<String> ignoreFiles = new ArrayList<>();
            ignoreFiles.add("config.txt");
            // config.txt is hidden by name, ignoring case; loadFiles clears and refills the
            // activity's list in place.
            FileUtils.loadFiles(activity.currentFolder, activity.fileFilter, ignoreFiles, activity.fileArrayList);
            activity.OnAscendToggleBtn_Click(null);
        }
    }
}
