package com.norritec.more_app;

import java.util.ArrayList;

public class AppSection {
	//A section contains several app entry, like Finance section
	// contains Easy expense, ...
	
	String name = "";				//section name  like Electronics, Utilities...
	ArrayList entries = new ArrayList();	// list of app entries
	
	public AppSection(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	/**
	 * Keeps the given list itself, so later changes to it show through.
	 */
	public void setEntries( ArrayList entries)
	{
		this.entries = entries;
	}	
	
	public ArrayList getEntries()
	{
		return this.entries;
	}
	
	
	/**
	 * Walks the sections, subtracting each size until the index fits. For example, with sizes 2
	 * and 3, index 3 becomes section 1, offset 1. Empty sections are skipped. An index at or past
	 * the total runs off the list and throws.
	 */
	public static ListPosition findPosition( ArrayList sections, int index)
	{
		ListPosition item = new ListPosition();
		int i;
		
		i=0;
		//skip whole sections until the index falls inside one
		while (index >= ( (AppSection)sections.get( i) ).getEntries().size())
		{
			index -= ( (AppSection)sections.get( i) ).getEntries().size();
			i++;
		}
		item.offset = index;
		item.sectionIndex = i;
		return item;
	}
}
