/*
 * Orders FileEntry objects for ascending date sorts: folders before files, then older modified
 * times before newer ones.
 */
package com.norritec.fm;

import java.util.Comparator;

public class DateAscComparator implements Comparator
{

	@Override
	public int compare(Object arg0, Object arg1) 
	{
		FileEntry o1= (FileEntry)arg0;
		FileEntry o2= (FileEntry)arg1;
		return compareByDate(o1,o2);
	}
	
	/**
	 * directory first, then sort by last modified ascending
	 */
	public int compareByDate(FileEntry e1, FileEntry e2)
	{
		// Starts at 1 so that a file compared with a folder sorts after it.
		int result = 1;
		if (e1.directory == e2.directory)
		{
			if (e1.modified > e2.modified)
				result = 1;
			else if (e1.modified == e2.modified)
				result = 0;
			else
				result = -1;
		}
		else
		{
			if (e1.directory == true)
				result = -1;
		}
		
		return result;
	}

}
