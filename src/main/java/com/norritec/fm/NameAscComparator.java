/*
 * Orders FileEntry objects with folders before files, then alphabetically by full name, ignoring
 * case.
 */
package com.norritec.fm;

import java.util.Comparator;

/**
 * Comparator used to sort the files by ascending name.
 */
public class NameAscComparator implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        return this.compareByName((FileEntry)object, (FileEntry)object2);
    }

    public int compareByName(FileEntry obj1, FileEntry obj2) {
            if (obj1.directory == obj2.directory) {
                // Case is ignored here, so apple and Banana put apple first.
                return obj1.name.compareToIgnoreCase(obj2.name);
            }
            return obj1.directory ? -1 : 1;
    }
}
