/*
 * Handles a tap on a row of the file manager's list by reading and writing the owning activity's
 * fields directly. A folder row extends currentFolder, updates the path label, reloads the listing
 * through FileUtils and re-runs the activity's sort-order handler. A file row either opens the
 * file in another app or, in the other dialog mode, copies its name into the filename box.
 */
package com.norritec.fm;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FileListItemClickListener implements AdapterView.OnItemClickListener {
    final fileManager_activity activity;

    FileListItemClickListener(fileManager_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.fileListView.getItemAtPosition(position);
        Log.v("Listview", "select " + position);

        FileEntry entry = activity.getFileItem(position);
        if (entry.directory) {
            // The root check avoids a doubled slash: "/" plus "sdcard" gives "/sdcard", while
            // "/sdcard" plus "Download" gives "/sdcard/Download".
            if (activity.currentFolder.equalsIgnoreCase("/")) {
                activity.currentFolder += entry.name;
            } else {
                activity.currentFolder += "/" + entry.name;
            }
            activity.pathLabel.setText(activity.currentFolder);
            ArrayList extFilter = new ArrayList();
            extFilter.add("config.txt");
            FileUtils.loadFiles(activity.currentFolder, activity.fileFilter, extFilter, activity.fileArrayList);

            // Runs after the reload and with a null view, so that handler must not use its view
            // argument.
            activity.OnAscendToggleBtn_Click(null);
        } else {
            // dialogType 0 opens the file; any other value only copies the tapped name into
            // filenameInput.
            if (activity.dialogType == 0) {
                String filenameWithDirectory;
                if (activity.currentFolder.equalsIgnoreCase("/")) {
                    filenameWithDirectory = activity.currentFolder + entry.name;
                } else {
                    filenameWithDirectory = activity.currentFolder + "/" + entry.name;
                }

                Uri path = Uri.fromFile(new File(filenameWithDirectory));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // This is the lowercased text after the last dot. With no dot, lastIndexOf gives
                // -1, so the whole path is taken and usually maps to no MIME type.
                String ext = filenameWithDirectory.substring(filenameWithDirectory.lastIndexOf(".") + 1).toLowerCase();
                String type = mime.getMimeTypeFromExtension(ext);
                intent.setDataAndType(path, type);

                PackageManager pm = activity.getPackageManager();
                List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
                // Checks that some activity can handle the intent before showing the chooser;
                // otherwise a message dialog reports that the file cannot be opened.
                if (!resInfo.isEmpty()) {
                    Intent choice = Intent.createChooser(intent, activity.getString(StringIds.fm_CHOOSE_APP));
                    activity.startActivity(choice);
                } else {
                    MessageDialogHelper.showMessage(activity.context, activity.app_name, activity.getString(StringIds.fm_CANNOT_OPEN_FILE), activity.app_icon_id);
                }
            } else {
                activity.filenameInput.setText(entry.name);
            }
        }

    }
}
