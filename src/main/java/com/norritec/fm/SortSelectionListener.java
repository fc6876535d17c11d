/*
 * Applies the sort chosen in a spinner to the activity's file list, shows a matching icon on the
 * filter button, and then refreshes the adapter.
 */
package com.norritec.fm;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class SortSelectionListener implements AdapterView.OnItemSelectedListener {
    final fileManager_activity activity;

    SortSelectionListener(fileManager_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Log.v("start selected", String.valueOf(pos));
        // The order toggle is read at selection time, so each sort uses whichever direction is
        // checked at that moment.
        boolean reverseOrder = activity.sortOrderToggle.isChecked();
        // Positions must follow the spinner order of name, extension, size and date; any other
        // position leaves the order and icon unchanged but still refreshes the list.
        switch (pos) {
            case 0:
                activity.sortByName(reverseOrder);
                activity.filterButton.setImageResource(DrawableIds.fm_sort_name);
                break;
            case 1:
                activity.sortByExtension(reverseOrder);
                activity.filterButton.setImageResource(DrawableIds.fm_sort_type);
                break;
            case 2:
                activity.sortBySize(reverseOrder);
                activity.filterButton.setImageResource(DrawableIds.fm_sort_size);
                break;
            case 3:
                activity.sortByDate(reverseOrder);
                activity.filterButton.setImageResource(DrawableIds.fm_sort_date);
                break;
        }
        // Runs for every selection, including positions without a matching case.
        activity.fileListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
