/*
 * Caches a row's child views so that MoreAppAdapter can skip repeated findViewById lookups on
 * recycled rows.
 */
package com.norritec.more_app;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder
{
	TextView titleView;
	TextView descriptionView;
	TextView sectionNameView;
	ImageView iconView;		
	LinearLayout sectionLayout;
	LinearLayout dataLayout;
	
}
