/*
 * Orders FileEntry objects newest first, keeping folders ahead of files.
 */
package com.norritec.fm;

import java.util.Comparator;

/**
 * Comparator used by sortByDate for descending order: folders first, then by modified time.
 */
public class DateDescComparator implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        return compareByDateDesc((FileEntry)object, (FileEntry)object2);
    }

    public int compareByDateDesc(FileEntry obj, FileEntry obj2)
    {
            if (obj.directory == obj2.directory)
            {
                // When obj is not newer, equal times give 0 and an older time gives 1 so it sorts
                // after; for example, times 5 and 9 return 1.
                if (obj.modified <= obj2.modified)
                {
                    return (obj.modified == obj2.modified) ? 0:1;
                }
                return -1;
            }
            // When one entry is a folder and the other a file, the folder sorts first.
            return obj.directory ? -1:1;
    }


}
