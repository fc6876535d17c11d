package com.norritec.more_app;

/**
 * Result of AppSection.findPosition: which section, and which entry inside it.
 */
public class ListPosition
{
	public int offset;  //offset in a section
	public int sectionIndex;  //SectionIndex in array of section
	
	public ListPosition()
	{
		this.offset = 0;
		this.sectionIndex =0;
	}
}
