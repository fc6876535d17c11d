/*
 * Switches the browser to a storage location picked from a spinner, then shows the new path,
 * reloads the shared file list and calls the sort handler.
 */
package com.norritec.fm;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.ArrayList;

class StorageSelectionListener implements AdapterView.OnItemSelectedListener {
    final fileManager_activity activity;

    StorageSelectionListener(fileManager_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 is skipped, which lets ChangeFolderClickListener reset the spinner to it
        // without a reload.
        if (pos == 0) {
            return;
        }
        if (pos == 1) {
            // Position 1 is the activity's own root path.
            activity.currentFolder = activity.getRootPath();
        } else if (pos == 2) {
            // Position 2 is the external storage root; every position from 3 up goes to the public
            // Downloads folder.
            activity.currentFolder = new File(Environment.getExternalStorageDirectory().toString()).toString();
        } else {
            activity.currentFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        }
        activity.pathLabel.setText(activity.currentFolder);
        ArrayList<String> ignoreFiles = new ArrayList<>();
        ignoreFiles.add("config.txt");
        // Reloaded with config.txt hidden by name, as the parent-folder button does.
        FileUtils.loadFiles(activity.currentFolder, activity.fileFilter, ignoreFiles, activity.fileArrayList);
        activity.OnAscendToggleBtn_Click(null);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
