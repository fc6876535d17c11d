/*
 * Feeds the discount list into a list view. Each row shows one DiscountData and, when one matches
 * its package id, the icon of an appData from the second list. getView recycles rows through a
 * DiscountViewHolder kept in the view tag, and findAppData does the package lookup. Both
 * ArrayLists are stored as passed, so later changes the caller makes to them are seen by the next
 * getView call.
 */
package com.norritec.discount;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norritec.number65536.R;

import java.util.ArrayList;

public class DiscountAdapter extends BaseAdapter {
    private  LayoutInflater inflater;
    ArrayList discounts;
    ArrayList appDataList;

    public DiscountAdapter(Context c,  ArrayList discount_list, ArrayList appdatalist)
    {
        inflater=LayoutInflater.from(c);
        discounts = discount_list;
        appDataList = appdatalist;

    }
    @Override
    public int getCount() {
        return discounts.size();
    }

    @Override
    public Object getItem(int i) {
        return discounts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id only names the same item while the list order
        // is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View convertview, ViewGroup viewGroup) {
        View v = convertview;
        DiscountViewHolder holder;

        // Only a freshly inflated row needs its child views looked up; a recycled row carries its
        // holder in the tag set below.
        if(convertview ==null)
        {
            v = inflater.inflate(R.layout.listadapter_discount, null);
            holder = new DiscountViewHolder();
            holder.title = (TextView) v.findViewById(R.id.moreapp_title);
            holder.description = (TextView) v.findViewById(R.id.moreapp_desc_tv);
            holder.icon = (ImageView) v.findViewById(R.id.imageView1);
            holder.periodText = (TextView) v.findViewById(R.id.tv_promotion_period);
            holder.originalPrice = (TextView) v.findViewById(R.id.tv_orgPrice);
            holder.discountPrice = (TextView) v.findViewById(R.id.tv_discountPrice);
            holder.daysLeft = (TextView) v.findViewById(R.id.tv_dateLeft);

            v.setTag(holder);

        }
        else {
            holder = (DiscountViewHolder) v.getTag();
        }

        DiscountData dd = (DiscountData) discounts.get(i);
        appData app =findAppData(i);

        holder.title.setText( dd.name);
        holder.description.setText(dd.description);
        // The icon is cleared when no appData matches, so a recycled row does not keep the
        // previous item's icon.
        if (app != null)
            holder.icon.setImageResource(app.iconRes);
        else
            holder.icon.setImageBitmap(null);
        holder.periodText.setText(dd.getStartDate() + " ~ " + dd.getEndDate());
        holder.originalPrice.setText("USD "+ dd.getPriceText());
        // Strike-through is OR-ed into the existing flags, which has no further effect when a
        // recycled row already has it.
        holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        holder.discountPrice.setText((dd.getPromoPriceText()));
        holder.daysLeft.setText(dd.getDaysLeft());

        return v;
    }

    /**
     * Linear search for the first appData whose packageName equals the discount's package id,
     * ignoring case, so an id that differs only in letter case still matches. Returns null when
     * nothing matches.
     */
    public appData findAppData(int i)
    {
        appData ad = null;
        appData tmp;
        int k;


        DiscountData dd = (DiscountData) discounts.get(i);
        for(k=0;k<appDataList.size();k++)
        {
            tmp = (appData) appDataList.get(k);
            if(dd.getPackageId().compareToIgnoreCase(tmp.packageName)==0)
            {
                ad = tmp;
                break;
            }
        }


        return ad;
    }


}
