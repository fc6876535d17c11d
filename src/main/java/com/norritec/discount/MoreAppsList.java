/*
 * Supplies a fixed catalogue of appData entries, each a package name paired with a drawable icon.
 * DiscountAdapter searches this catalogue to find the icon for a promotion.
 */
package com.norritec.discount;

import com.norritec.number65536.R;

import java.util.ArrayList;

public class MoreAppsList {
    /** fill up the morealpp array list **/
    public static void fillMoreApps(ArrayList<appData> appList)
    {
        // The list is cleared first, so repeated calls leave exactly these thirteen entries, in
        // this order, rather than duplicates.
        appList.clear();
        // Names are matched against each promotion's package id, ignoring case; a promotion with
        // no entry here is shown without an icon.
        appList.add(new appData("com.example.octo_balancepro", R.drawable.moreapp_octobalance72));
        appList.add(new appData("com.example.hkidverifierpro", R.drawable.moreapp_hkid72));
        appList.add(new appData("com.example.gpsloggerpro", R.drawable.moreapp_gpsloggerlite72));
        appList.add(new appData("com.example.nmeapaserpro", R.drawable.moreapp_nmeatool72));
        appList.add(new appData("com.example.gsensor_debugpro", R.drawable.moreapp_gsensordebug72));
        appList.add(new appData("com.example.securedeletepro", R.drawable.moreapp_sesuredel));
        appList.add(new appData("com.example.timer555calculatorpro", R.drawable.moreapp_timer_555));
        appList.add(new appData("com.example.eecalculatorpro", R.drawable.moreapp_eecalculator));
        appList.add(new appData("com.example.mybowlingpro", R.drawable.moerapp_bowling));
        appList.add(new appData("com.example.archerypro", R.drawable.moreapp_archery));
        appList.add(new appData("com.example.linearequationpro", R.drawable.moreapp_linearequation));
        appList.add(new appData("com.example.quadraticpro", R.drawable.moreapp_quadratic));
        appList.add(new appData("com.example.cubetimerpro", R.drawable.moreapp_cubetimer72));
    }
}
