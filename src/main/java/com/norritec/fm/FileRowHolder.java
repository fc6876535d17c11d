package com.norritec.fm;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * File row holder is used to associate the file row to a single
 * file entry in the array list of files. The file row consist of the
 * icon, the name, the date last modified and the size of the file.
 */
class FileRowHolder {
    TextView nameView;
    TextView dateView;
    ImageView iconView;
}
