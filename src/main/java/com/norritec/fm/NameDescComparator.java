/*
 * Orders FileEntry objects with folders before files, then by full name in reverse alphabetical
 * order, ignoring case.
 */
package com.norritec.fm;

import java.util.Comparator;

/**
 * Comparator used to sort the files by descending name.
 */
public class NameDescComparator implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        return this.compareByNameDesc((FileEntry)object, (FileEntry)object2);
    }

    public int compareByNameDesc(FileEntry obj1, FileEntry obj2) {
            if (obj1.directory == obj2.directory) {
                // Negating the result puts Banana before apple; the folder-first rule below is not
                // reversed.
                return - obj1.name.compareToIgnoreCase(obj2.name);
            }
            return obj1.directory ? -1 : 1;
    }



}
