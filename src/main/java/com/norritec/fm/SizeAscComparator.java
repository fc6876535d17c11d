package com.norritec.fm;

import java.util.Comparator;

/**
 * Comparator used by sortBySize for ascending order: folders first, then by size.
 */
public class SizeAscComparator implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        return this.compareBySize((FileEntry)object, (FileEntry)object2);
    }

    public int compareBySize(FileEntry obj, FileEntry obj2) {
        if (obj.directory == obj2.directory) {
            if (obj.size <= obj2.size) {
                return obj.size == obj2.size ? 0 : -1;
            }
            return 1;
        }
            return obj.directory ? -1:1;
    }
}
