/*
 * Tests DiscountData's date rules, DiscountJsonReader's handling of a bad entry or bad text, and
 * the Parcel round trips of DiscountData and appData. Dates come from PromotionsTest.day, so every
 * case is relative to today and the test works on any day. Each ending(offset) promotion started
 * 30 days ago and ends offset days from today. This lets the expiry and days-left checks cover the
 * day before the end day, the end day itself and later days.
 */
package com.norritec.discount;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.norritec.number65536.Myapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscountRulesTest {
    static DiscountData ending(int offset, boolean enabled) {
        return new DiscountData("com.example.pkg", PromotionsTest.day(-30), PromotionsTest.day(offset),
                2.99, 0.99, "Name", "Description", enabled);
    }

    @Test
    public void expiresAtTheStartOfTheEndDayAndCountsWholeDaysLeft() {
        assertTrue(ending(-1, true).checkExpired());
        // The end day itself already counts as expired (midnight at its start).
        assertTrue(ending(0, true).checkExpired());
        // Even while expired on its end day, the promotion reports "0 days left" rather than a
        // negative count.
        assertEquals("0 days left", ending(0, true).getDaysLeft());
        assertFalse(ending(1, true).checkExpired());
        assertEquals("1 days left", ending(1, true).getDaysLeft());
        assertFalse(ending(10, true).checkExpired());
        assertEquals("10 days left", ending(10, true).getDaysLeft());
    }

    @Test
    public void parseKeepsEntriesBeforeAnEntryWithAMissingKey() {
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        // Renaming one key in the middle entry makes it invalid.
        String bad = PromotionsTest.entry("com.example.b", 5, "B", true).replace("\"Description\"", "\"Desc\"");
        DiscountJsonReader.parseDiscounts(app, PromotionsTest.json(PromotionsTest.entry("com.example.a", 5, "A", true),
                bad, PromotionsTest.entry("com.example.c", 5, "C", true)));
        // Parsing stops at the invalid entry: A is kept, and C, which is valid, is dropped as
        // well.
        assertEquals(1, app.discountList.size());
        assertEquals("com.example.a", app.discountList.get(0).getPackageId());

        // Text that is not JSON leaves an empty list, so the entry kept by the previous parse is
        // gone too.
        DiscountJsonReader.parseDiscounts(app, "not json");
        assertTrue(app.discountList.isEmpty());
    }

    @Test
    public void parcelRoundTripsKeepEveryField() {
        // The end date lies in the past, so the object is expired. That state must come back from
        // the parcel.
        DiscountData in = new DiscountData("com.example.pkg", "2020-01-02", "2020-03-04", 4.5, 1.25, "Name", "Description", false);
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        p.setDataPosition(0);
        DiscountData out = (DiscountData) DiscountData.CREATOR.createFromParcel(p);
        assertEquals("com.example.pkg", out.packageId);
        assertEquals("2020-01-02", out.startDate);
        assertEquals("2020-03-04", out.endDate);
        assertEquals(4.5, out.fullPrice, 0);
        assertEquals(1.25, out.promoPrice, 0);
        assertEquals("Name", out.name);
        assertEquals("Description", out.description);
        assertFalse(out.enabled);
        assertTrue(out.expired);
        // The calendars must match the originals, and start and end must still differ.
        assertEquals(in.startCalendar.getTimeInMillis(), out.startCalendar.getTimeInMillis());
        assertEquals(in.endCalendar.getTimeInMillis(), out.endCalendar.getTimeInMillis());
        assertNotEquals(out.startCalendar.getTimeInMillis(), out.endCalendar.getTimeInMillis());

        p = Parcel.obtain();
        // Round-trips an app entry: its package name and icon resource id must both come back.
        new appData("com.example.app", 1234).writeToParcel(p, 0);
        p.setDataPosition(0);
        appData app = (appData) appData.CREATOR.createFromParcel(p);
        assertEquals("com.example.app", app.packageName);
        assertEquals(1234, app.iconRes);
    }
}
