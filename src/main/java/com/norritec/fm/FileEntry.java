package com.norritec.fm;

public class FileEntry
{
	/**
	 * One list row. For a folder, size is 0 and childCount holds its entry count.
	 */
	public String name; //name of file or folder name
	public long size;
	public long modified; //last modifiedt time, in msec
	public String sizeText;   ///for format size
	public boolean directory;
	public long childCount;     // # of files inside this folder

	/**
	 * Uses binary units: 1536 gives "1.5 kB", 1048576 gives "1.0 MB", and 1023 gives "1023 B".
	 */
	public String formatSize()
	{
		if (size >= (1 << 30))
			return String.format("%.1f GB", (double) size / (1 << 30));
		if (size >= (1 << 20))
			return String.format("%.1f MB", (double) size / (1 << 20));
		if (size >= (1 << 10))
			return String.format("%.1f kB", (double) size / (1 << 10));
		return String.format("%d B", size);
	}

	public void setFile(String name,long date,long size)
	{
		this.name=name;
		this.modified = date;
		this.size=size;
		// Always in kB, whatever the size: 512 bytes gives "0.5 kB".
		this.sizeText = String.format("%.1f kB", (double) size / (1 << 10));
		this.directory=false;
	}

	public void setDirectory(String name, long date, long childCount)
	{
		this.name=name;
		this.modified = date;
		this.size=0;  //no need for directory	
		this.sizeText = "";
		this.childCount=childCount;
		this.directory=true;
	}

	public String getModifiedText()
	{
		// Formatted in the device's default locale and time zone.
		java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance();
		return df.format(modified);
	}
}
