/*
 * Caches one row's seven child views so recycled rows skip repeated findViewById lookups.
 */
package com.norritec.discount;

import android.widget.ImageView;
import android.widget.TextView;

class DiscountViewHolder
{
    TextView title;
    TextView description;

    ImageView icon;
    TextView periodText;
    TextView originalPrice;
    TextView discountPrice;
    TextView daysLeft;
}
