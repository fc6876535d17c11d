/*
 * Holds one promotion: a package id, start and end dates as yyyy-MM-dd text, full and promo
 * prices, a name, a description and flags. The full constructor parses the dates into calendars,
 * start at 09:00 and end at midnight, and computes the expired flag once rather than on each read.
 * writeToParcel and the Parcel constructor must agree on field order, and the calendars travel as
 * epoch milliseconds.
 */
package com.norritec.discount;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DiscountData implements Parcelable
{
	String packageId = "";
	String startDate = "";  //   yyyy-MM-dd
	String endDate = "";    // yyyy-MM-dd
	/**
	 * Both calendars start at the current time; a date that fails to parse leaves them there.
	 */
	Calendar startCalendar = Calendar.getInstance();
	Calendar endCalendar = Calendar.getInstance();
	double fullPrice;
	double promoPrice;
	String description = "";
	String name = "";
	boolean enabled;
	boolean expired = false;


	//default constructor
	public DiscountData()
	{
		packageId = "";
		startDate = "";
		endDate = "";
		description = "";
		name = "";
		expired = false;
		fullPrice = 2.99;
		promoPrice = 0.99;
	}



	//constructor for Parcelable method
	public DiscountData(Parcel in)
	{
		packageId = in.readString();
		startDate = in.readString();
		endDate = in.readString();
		fullPrice = in.readDouble();
		promoPrice = in.readDouble();
		description = in.readString();

		// Booleans travel as ints, 1 for true as writeToParcel writes them; any other value reads
		// as false.
		if(in.readInt()==1)
			enabled=true;
		else enabled=false;

		name = in.readString();

		if (in.readInt()==1)
			expired = true;
		else expired = false;

		// read calendar data
		long start_millisec = in.readLong();
		long end_millisec = in.readLong();
		startCalendar = Calendar.getInstance();
		startCalendar.setTimeInMillis(start_millisec);

		endCalendar = Calendar.getInstance();
		endCalendar.setTimeInMillis(end_millisec);
	}

	// normal constructor
	public DiscountData(String packageid,String start,String end,double fprice,double pprice,String name,String description,boolean enabled)
	{
		this.packageId = packageid;
		this.startDate = start;
		this.endDate = end;
		this.fullPrice = fprice;
		this.promoPrice = pprice;
		this.name = name;
		this.description  =description;
		this.enabled = enabled;
		// The dates are parsed before checkExpired runs, but checkExpired parses endDate itself
		// rather than reading endCalendar.
		parseStartDate();
		parseEndDate();
		this.expired = checkExpired();

	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(packageId);
		dest.writeString(startDate);
		dest.writeString(endDate);
		dest.writeDouble(fullPrice);
		dest.writeDouble(promoPrice);
		dest.writeString(description);
		dest.writeInt(enabled?1:0);
		dest.writeString(name);
		dest.writeInt(expired?1:0);

		// write calendar data
		long start_millisec = startCalendar.getTimeInMillis();
		long end_millisec = endCalendar.getTimeInMillis();
		dest.writeLong(start_millisec);
		dest.writeLong(end_millisec);

	}

	// to make CREATOR an instance, we need the newArray() and createFromParcel() function. separate class DiscountDataCreator is used.
	public static final Parcelable.Creator CREATOR = new DiscountDataCreator();

	/////////////////////////////////////////////////////////////////////////////////////////////////

	private void parseStartDate()
	{
		//  start date fixed to 09:00:00
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// A fixed 09:00:00 is appended, so the start calendar lands at 9 a.m. in the device time
		// zone.
		String s = startDate + " 09:00:00";
		Date today = null;

		try
		{
			today = sdf.parse(s);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
		if (today==null)
			startCalendar = Calendar.getInstance();    //set default value to today if parsing error
		else
			startCalendar.setTimeInMillis(today.getTime());
	}

	private void parseEndDate()
	{
		// end date fixed to 00:00:00
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Parsed without a time, so endCalendar sits at the midnight that begins the end date.
		String s = endDate;
		Date today = null;

		try {
			today = sdf.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (today==null)
			endCalendar = Calendar.getInstance();  //set default value to today if parsing error
		else
			endCalendar.setTimeInMillis(today.getTime());
	}


	public String getPackageId() {
		return packageId;
	}

	public String getPriceText() {
		// Formats with the default locale, so some devices show 2.99 as 2,99.
		return String.format("%.2f",fullPrice);
	}

	public String getPromoPriceText() {
		return String.format("%.2f",promoPrice);
	}


	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}


	public boolean isEnabled(){
		return enabled;
	}




	/**
	 * A promotion counts as expired as soon as its end date begins, since the parsed value is that
	 * day's midnight: an end date of tomorrow is not expired today, but it is from midnight on. An
	 * unparsable endDate leaves endtime at 0, so it always counts as expired.
	 */
	public boolean checkExpired()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String s = endDate;
		Date today = null;

		try
		{
			today = sdf.parse(s);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}

		long endtime = 0;

		if (today!=null)
		endtime = today.getTime();
		long longCurrentTime = System.currentTimeMillis();

		if (longCurrentTime > endtime)
		{
			return true;
		} else
		{
			return false;
		}
	}

	public String getDaysLeft()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String s = endDate + String.format(" 23:59:59");
		Date today = null;

		try
		{
			today = sdf.parse(s);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
		long endtime = 0;
		if (today!=null)
		endtime = today.getTime();

		long longCurrentTime = System.currentTimeMillis();
		// Integer division truncates toward zero: 36 hours before 23:59:59 of the end date gives
		// 1, the final partial day gives 0, and past dates give negative counts; unparsable text
		// measures from epoch 0, which gives a large negative number.
		long days = (endtime - longCurrentTime) / (1000 * 60 * 60 * 24);

		return days + " days left";
	}
}
