/*
 * Static file-system helpers used by the listeners: listing a folder into FileEntry rows,
 * deleting, renaming and existence checks. loadFiles fills a caller-owned list in place, so every
 * holder of that list sees the new contents at once. renamePath reports its outcome as an integer
 * code rather than a boolean.
 */
package com.norritec.fm;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class FileUtils {


    public static boolean isExternalStorageMounted() {
        // A read-only mount ("mounted_ro") returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    static public void loadFiles(String uppermostFolder, String filetype,
                                 ArrayList<String> ignoreFiles, ArrayList<FileEntry> FileItems) {
        // The filter is a comma-separated list, each part compared whole against getExtension's
        // result ignoring case; the exact string "*.*" turns filtering off.
        String[] FileExts = filetype.split(",");
        // Cleared first, so a folder that cannot be listed ends with the list empty.
        FileItems.clear();

        // check if directory exist
        File f = new File(uppermostFolder);
        if (!f.exists()) {
            // A missing folder is created along with its parents before it is listed.
            f.mkdirs();
        }

        // read contents at uppermostFolder and search for directories
        File[] FileList = f.listFiles();
        File file;

        // listFiles returns null when the path is not a listable directory; that case is only
        // logged.
        if (FileList == null) {
            Log.v("SDCard", "FileList[] =null");
        } else {
            for (int i = 0; i < FileList.length; i++) {
                file = FileList[i];
                String name = file.getName();
                boolean bResult = true;

                //check if file match file filter extension
                if (filetype.compareToIgnoreCase("*.*") != 0) {
                    String ext = FileNameUtils.getExtension(name);
                    bResult = false;
                    for (int j = 0; j < FileExts.length; j++) {
                        if (ext.compareToIgnoreCase(FileExts[j]) == 0) {
                            bResult = true;
                            break;
                        }
                    }
                }

                //check if file inside the ignore list (e.g. sdcard config)
                for (int j = 0; j < ignoreFiles.size(); j++) {
                    if (name.compareToIgnoreCase(ignoreFiles.get(j)) == 0) {
                        bResult = false;
                        break;
                    }
                }

                // Folders are added regardless of the extension filter and ignore list, but only
                // when they can be listed and read; the entry records how many children they hold.
                if (new File(file.getAbsolutePath()).isDirectory()) {
                    File f2 = new File(file.getAbsolutePath());
                    File[] files2 = f2.listFiles();
                    if ((files2 != null) && (f2.canRead() == true)) {
                        FileEntry fe = new FileEntry();
                        fe.setDirectory(name, file.lastModified(), files2.length);
                        FileItems.add(fe);
                    }
                } else if (bResult) {
                    FileEntry fe = new FileEntry();
                    fe.setFile(name, file.lastModified(), file.length());
                    FileItems.add(fe);
                }
            }
        }
    }

    /**
     * Returns false for a missing path without trying; File.delete also returns false for a
     * non-empty folder.
     */
    public static boolean deleteFile(String path) {
        if (!fileExists(path)) {
            return false;
        }
        File file = new File(path);
        return file.delete();
    }

    /**
     * Rename a path to a new name (file or directory rename)
     *
     * @param oldPath existing path
     * @param newPath target path
     * @return 0=ok -1=src does not exist -2=dest already exist -3=rename failed
     */
    public static int renamePath(String oldPath, String newPath) {

        if (!fileExists(oldPath)) {
            return -1;
        }

        // Checked first, so an existing target gets -2 instead of being handed to renameTo.
        if (fileExists(newPath)) {
            return -2;
        }

        if (!new File(oldPath).renameTo(new File(newPath))) {
            return -3;
        }
        return 0;
    }


    /**
     * True for files and folders alike.
     */
    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * False both for a missing path and for a plain file.
     */
    public static boolean isDirectory(String path) {
        File file = new File(path);
        return file.isDirectory();
    }
}
