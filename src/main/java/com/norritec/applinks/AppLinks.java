/*
 * Builds and launches the intents behind the share, rate and more-apps actions. Each static method
 * takes the caller's Context, keeps no state, and starts an activity from that Context.
 */
package com.norritec.applinks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.norritec.more_app.Activity_moreapp;
import com.norritec.number65536.R;

/**
 * Share, rate and more apps, as the start, about and exit dialog offer them.
 */
public class AppLinks {
    public static void shareApp(Context context) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The link is built from the running package name, so it always points at the installed
        // app's own store page.
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(i, context.getString(R.string.app_name)));
    }

    /**
     * Opens the store app through a market: URI rather than a web page.
     */
    public static void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles market: URIs; the user only sees a long
            // message and nothing else is started.
            Toast.makeText(context, context.getString(R.string.MOREAPP_CANNOT_LAUNCH_GOOGLE_PLAY), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens this program's own Activity_moreapp screen, with no extras.
     */
    public static void moreApp(Context context) {
        context.startActivity(new Intent(context, Activity_moreapp.class));
    }
}
