/*
 * Handles taps on list rows. It maps the flat index to its AppEntry through findPosition over the
 * activity's sections, the same mapping the adapter uses, and stores that entry as selectedApp. It
 * then sends an ACTION_VIEW intent for the entry's market URL; if no activity can handle it, a
 * long toast shows an error string instead.
 */
package com.norritec.more_app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

class MoreAppItemClickListener implements AdapterView.OnItemClickListener {
	private final ListView listView;
	final Activity_moreapp activity;
	
	MoreAppItemClickListener(Activity_moreapp activity, ListView listview) {
		  this.activity = activity;
	      this.listView = listview;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id) {
		this.listView.getItemAtPosition(index);
		
		Log.v("Listview", "select " + index);
		
		ListPosition pos =  AppSection.findPosition(this.activity.sections, index);
		AppSection section =   (AppSection) this.activity.sections.get( pos.sectionIndex);
		AppEntry app = (AppEntry) section.getEntries().get( pos.offset);
		this.activity.selectedApp = app;
					
		 Uri uri = Uri.parse(app.url);	          
         Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
         try
         {
         	// ActivityNotFoundException is thrown when no installed app handles the market URI.
         	activity.context.startActivity(goToMarket);
         }
         catch (ActivityNotFoundException e)
         {
         	Toast toast= Toast.makeText(activity.context, activity.getString( R.string.MOREAPP_CANNOT_LAUNCH_GOOGLE_PLAY), Toast.LENGTH_LONG);          
           	toast.show();
         }	
	}

}
