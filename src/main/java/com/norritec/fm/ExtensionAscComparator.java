/*
 * Orders FileEntry objects folders first, then by the text after the last dot, ignoring case.
 */
package com.norritec.fm;

import java.util.Comparator;

/**
 * Comparator used to sort the files by ascending extension name.
 */
public class ExtensionAscComparator implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        return this.compareByExtension((FileEntry)object, (FileEntry)object2);
    }

    public int compareByExtension(FileEntry obj, FileEntry obj2) {
            if (obj.directory == obj2.directory) {
                // With no dot, lastIndexOf gives -1, so the whole name is compared; for example,
                // README and a.txt compare readme with txt.
                return obj.name.substring(obj.name.lastIndexOf(".") + 1).compareToIgnoreCase(obj2.name.substring(obj2.name.lastIndexOf(".") + 1));
            }
            return obj.directory ? -1 : 1;
    }
}
