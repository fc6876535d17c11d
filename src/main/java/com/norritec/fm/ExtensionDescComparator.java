/*
 * Orders FileEntry objects folders first, then by extension in reverse case-insensitive order.
 */
package com.norritec.fm;

import java.util.Comparator;

/**
 * Comparator used to sort the files by descending extension name.
 */
public class ExtensionDescComparator implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        return this.compareByExtensionDesc((FileEntry)object, (FileEntry)object2);
    }

    public int compareByExtensionDesc(FileEntry obj, FileEntry obj2) {
            if (obj.directory == obj2.directory) {
                // Negating the ascending comparison reverses it; for example, txt against csv
                // becomes negative, so txt comes first, and a name with no dot is compared whole.
                return -obj.name.substring(obj.name.lastIndexOf(".") + 1).compareToIgnoreCase(obj2.name.substring(obj2.name.lastIndexOf(".") + 1));
            }
            return obj.directory ? -1 : 1;
    }
}
