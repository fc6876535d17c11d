package com.norritec.misc;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class FileHelper {

    /*
         Return true if external storage is available
         Return false if external storage is not available
    */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /*
         Create a folder on external storage
    */
    public static boolean createFolder(String folder_name) {
        boolean bRet = true;

        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/" + folder_name);
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e("puzzle", "Problem creating folder");
            bRet = false;
        }
        if (folder.exists() && folder.isDirectory()) Log.v("puzzle", "Folder created =" + folder.getAbsolutePath());
        return bRet;
    }

    /* delete file
    *  return : true if file has been deleted
    *  false : if file not found or delete fail.
    * */
    public static boolean deleteFile(String f) {
        if (fileExists(f) == false) return false;
        File src = new File(f);
        return src.delete();
    }

    public static int renameFile(String old_path, String new_path) {
        if (fileExists(old_path) == false) return -1;       //file not found
        if (fileExists(new_path) == true) return -2;        //dest file exists

        File from = new File(old_path);
        File to = new File(new_path);
        if (from.renameTo(to) == false) return -3;          //rename failed
        return 0;
    }

    public static boolean fileExists(String f) {
        File src = new File(f);
        return src.exists();
    }
}
