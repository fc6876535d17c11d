package com.norritec.fm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norritec.imageloader.ThumbnailLoader;

import java.util.ArrayList;

/**
 * Adapter used to construct the list view that is used for displaying the
 * files and directories in the current path. Each item in the list contains
 * an icon, the name of the file, the modified date and the file size.
 */
public class FileListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    ArrayList items;
    public ThumbnailLoader thumbnails;
    /**
     * Used to build thumbnail paths. It must be set before rows are drawn, because an empty value
     * gives "/name".
     */
    String currentPath = "";

    public FileListAdapter(Context context, ArrayList fileArrayList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = fileArrayList;
        this.thumbnails = new ThumbnailLoader(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        int len = this.items.size();
        if (location < 0 || location >= len) {
            return null;
        }
        return items.get(location);
    }

    @Override
    public long getItemId(int id) {
        // The position is used as the id, so ids change whenever the list is re-sorted.
        return id;
    }

    @Override
    public View getView(int location, View convertView, ViewGroup parent) {
        FileRowHolder holder;
        // Rows are reused: a new row stores its views in a FileRowHolder tag, and a reused row
        // gets them back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.fm_listfile_detail, null);
            holder = new FileRowHolder();
            // locate icon , filename and file date in the file row
            holder.nameView = (TextView) convertView.findViewById(ViewIds.tv_filename2);
            holder.dateView = (TextView) convertView.findViewById(ViewIds.tv_filedate);
            holder.iconView = (ImageView) convertView.findViewById(ViewIds.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (FileRowHolder) convertView.getTag();
        }

        // Update file row view
        FileEntry f = this.getItemAt(location);
        // The text after the last dot, or the whole name when there is no dot. It is compared
        // without case.
        String last_extension = f.name.substring(f.name.lastIndexOf(".") + 1);
        if (f.directory) {
            holder.nameView.setText(f.name);
            holder.dateView.setText(f.childCount + " " + this.context.getString(StringIds.fm_ITEMS) + " , " + f.getModifiedText());
            // Use the default folder icon for the imageview
            holder.iconView.setImageResource(DrawableIds.fm_folder);
        } else {
            holder.nameView.setText(f.name);
            holder.dateView.setText(f.formatSize() + " , " + f.getModifiedText());
            // if bmp, jpg, png files, generate and display a thumbnail
            if ((last_extension.compareToIgnoreCase("jpg") == 0)
                    || (last_extension.compareToIgnoreCase("png") == 0)
                    || (last_extension.compareToIgnoreCase("bmp") == 0)) {
                // Use the thumbnail of the image for the imageview
                // should be current+filename
                String full_path = this.currentPath + "/" + f.name;
                this.thumbnails.loadThumbnail(full_path, holder.iconView);
            } else {
                // icon chosen by extension
                if (last_extension.compareToIgnoreCase("CSV") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_csv);
                } else if (last_extension.compareToIgnoreCase("gpx") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_gpx);
                } else if (last_extension.compareToIgnoreCase("kml") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_kml);
                } else if (last_extension.compareToIgnoreCase("nmea") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_nmea);
                } else if (last_extension.compareToIgnoreCase("mp3") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_music);
                } else if (last_extension.compareToIgnoreCase("mp4") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_movie);
                } else if (last_extension.compareToIgnoreCase("pdf") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_pdf);
                } else if (last_extension.compareToIgnoreCase("db") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_db);
                } else if (last_extension.compareToIgnoreCase("zip") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_zip);
                } else if (last_extension.compareToIgnoreCase("json") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_json);
                } else if (last_extension.compareToIgnoreCase("tsv") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_tsv);
                } else if (last_extension.compareToIgnoreCase("jpg") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_picture);
                } else if (last_extension.compareToIgnoreCase("jpeg") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_picture);
                } else if (last_extension.compareToIgnoreCase("png") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_picture);
                } else if (last_extension.compareToIgnoreCase("txt") == 0) {
                    holder.iconView.setImageResource(DrawableIds.fm_txt);
                } else {
                    holder.iconView.setImageResource(DrawableIds.fm_file_unknown);
                }
            }
        }
        return convertView;
    }

    /***
     * Returns the file entry at the given position, or null if it is out of range.
     * @param id
     * @return
     */
    public FileEntry getItemAt(int id) {
        int len = this.items.size();
        if (id < 0 || id >= len) {
            return null;
        }
        return (FileEntry) items.get(id);
    }

    /**
     * Update the filelist base adapter with the current path.
     * It is used to load thumbnails (if any) in the view of
     * each item (file) in the list.
     *
     * @param path : the current path of the files in the listview.
     */
    public void setCurrentPath(String path) {
        this.currentPath = path;
    }

}
