/*
 * Turns a tap on a discount row into a call to the activity's openMarketPage with the tapped row's
 * position; the view and id are ignored.
 */
package com.norritec.discount;

import android.view.View;
import android.widget.AdapterView;

class DiscountItemClickListener implements AdapterView.OnItemClickListener{
    final Activity_discount activity ;
    DiscountItemClickListener(Activity_discount act)
    {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.openMarketPage(i);
    }

}
