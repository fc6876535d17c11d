/*
 * Turns the list of AppSection objects into one flat sequence of rows for a ListView. getCount
 * adds up the entry counts. getItem and getView turn a flat index into a section and offset
 * through AppSection.findPosition. getView reuses recycled row views through a ViewHolder stored
 * in the view tag, and shows a section header only on the first row of each section.
 */
package com.norritec.more_app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MoreAppAdapter extends BaseAdapter {
	
	ArrayList sections = new ArrayList();
	/**
	 * This is scratch state that every getItem and getView call overwrites; it carries nothing
	 * between calls.
	 */
	ListPosition position = new ListPosition();
	private LayoutInflater inflater;
	
	public MoreAppAdapter(Context context, ArrayList al)
	{
		inflater = LayoutInflater.from(context);
		this.sections = al;
	}
	

	@Override
	public int getCount() {
		int n;
	    int i;
	    
	    n=0;
	    for (i=0;i<sections.size();i++)
	    {
	    	// For example, sections with 2 and 3 entries give 5 rows.
	    	n += ( (AppSection)sections.get(i)).getEntries().size();
	    }
	    return n;
	}

	@Override
	public Object getItem(int index) {
		position = null;
		// With section sizes 2 and 3, index 3 skips the first section (3-2=1) and resolves to
		// section 1, offset 1.
		this.position = AppSection.findPosition(sections, index);
		return  ( (AppSection)sections.get( position.sectionIndex) ).getEntries().get(position.offset);
		
		
	}

	@Override
	public long getItemId(int index) {
		// The id is just the flat row index.
		return index;
	}	

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is offered; its child views are looked up
		// once and cached in the tag.
		if (convertView==null)
		{
			convertView = inflater.inflate(R.layout.moreapp_list_moreapp,null);
			
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.moreapp_title);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.moreapp_desc_tv);
			holder.iconView = (ImageView)convertView.findViewById(R.id.imageView1);
			holder.sectionLayout =(LinearLayout) convertView.findViewById(R.id.ll_section);
			holder.dataLayout = (LinearLayout) convertView.findViewById(R.id.ll_data);
			holder.sectionNameView = (TextView) convertView.findViewById(R.id.tv_sectionname);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		
		position = null;
		this.position = AppSection.findPosition(sections, index);		
		AppEntry entry = (AppEntry) ( (AppSection)sections.get( position.sectionIndex) ).getEntries().get(position.offset);
		
		//first entry in a new section
		if (position.offset ==0)
		{
			// The header shows only on a section's first row; the else branch must hide it,
			// because a recycled view may still show a header from an earlier row.
			holder.sectionLayout.setVisibility( View.VISIBLE);
			holder.dataLayout.setVisibility( View.VISIBLE);
			holder.titleView.setText(entry.title);
			holder.descriptionView.setText( entry.description);
			holder.iconView.setImageResource( entry.iconResId);
			holder.sectionNameView.setText( ( (AppSection)sections.get( position.sectionIndex) ).getName() );
		}
		else
		{
			holder.sectionLayout.setVisibility( View.GONE);
			holder.dataLayout.setVisibility( View.VISIBLE);
			holder.titleView.setText(entry.title);
			holder.descriptionView.setText( entry.description);
			holder.iconView.setImageResource( entry.iconResId);			
		}
		
		
		
		
		return convertView;
		
		
	}

}
