package com.norritec.more_app;

/**
 * One row of the list.
 */
public class AppEntry {
	public int iconResId;			//icon bitmap resource id
	public String title = "";		//app title
	public String description = "";	//app description
	/**
	 * The full market URI built by Activity_moreapp.addApp and parsed on click.
	 */
	public String url = "";			//app url
	public String tag = "";
	
	public AppEntry(int iconResId, String title, String description, String url)
	{
		this.iconResId = iconResId;
		this.title = title;
		this.description = description;
		this.url = url;		
	}
}
