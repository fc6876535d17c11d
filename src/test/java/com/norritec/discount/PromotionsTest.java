/*
 * Drives Activity_discount under Robolectric against a discount.json in the app's files directory.
 * Entries are built relative to today with day, entry and json. The first test checks which
 * promotions are listed, how a row is laid out and the store link it opens. The second checks the
 * update menu: with no network, against a local HttpServer reached through proxy system
 * properties, after a dropped connection, and when the file cannot be written. The last test
 * covers the checkbox that turns promotions off when the user presses back.
 */
package com.norritec.discount;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norritec.misc.SettingsHelper;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    final Myapp app = (Myapp) RuntimeEnvironment.getApplication();

    /**
     * Returns the date offset days from today, in yyyy-MM-dd form; an offset of -1 is yesterday.
     */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Builds one promotion object using the exact keys the reader looks up, including the price
     * key spelled "Orginal_price". It starts three days ago and ends endOffset days from today.
     */
    static String entry(String pkg, int endOffset, String name, boolean english) {
        return "{\"Package\":\"" + pkg + "\",\"StartTime\":\"" + day(-3) + "\",\"EndTime\":\"" + day(endOffset)
                + "\",\"Orginal_price\":2.99,\"Discount_price\":0.99,\"Name\":\"" + name
                + "\",\"Description\":\"" + name + " desc\",\"English\":" + english + "}";
    }

    /**
     * Wraps the entries in the top-level "myapp" array.
     */
    static String json(String... entries) {
        return "{\"myapp\":[" + String.join(",", entries) + "]}";
    }

    File jsonFile() {
        return new File(app.getFilesDir(), "discount.json");
    }

    void write(File f, String text) throws Exception {
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    @Test
    public void listShowsCurrentEnabledPromotionsAndOpensTheirStorePage() throws Exception {
        // Three entries: one current and enabled, one that ended yesterday, and one current but
        // not English. Only the first should be listed.
        write(jsonFile(), json(entry("com.example.eecalculatorpro", 10, "EE calculator", true),
                entry("com.example.archerypro", -1, "Expired", true),
                entry("com.example.quadraticpro", 10, "Disabled", false)));
        Robolectric.buildActivity(com.norritec.number65536.Activity_main.class).setup();   // reads discount.json
        Activity_discount activity = Robolectric.buildActivity(Activity_discount.class).setup().get();
        assertEquals(1, activity.lv.getAdapter().getCount());
        // A non-empty list shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        View row = activity.lv.getAdapter().getView(0, null, activity.lv);
        assertEquals("EE calculator", ((TextView) row.findViewById(R.id.moreapp_title)).getText().toString());
        assertEquals("EE calculator desc", ((TextView) row.findViewById(R.id.moreapp_desc_tv)).getText().toString());
        // The icon is picked by package name.
        assertEquals(R.drawable.moreapp_eecalculator,
                shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
        // The period is the start date and the end date joined by " ~ ".
        assertEquals(day(-3) + " ~ " + day(10), ((TextView) row.findViewById(R.id.tv_promotion_period)).getText().toString());
        TextView full = row.findViewById(R.id.tv_orgPrice);
        assertEquals("USD 2.99", full.getText().toString());
        // The full price is shown with "USD " in front and struck through.
        assertTrue((full.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("0.99", ((TextView) row.findViewById(R.id.tv_discountPrice)).getText().toString());
        assertEquals("10 days left", ((TextView) row.findViewById(R.id.tv_dateLeft)).getText().toString());

        activity.lv.performItemClick(row, 0, 0);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.eecalculatorpro", market.getDataString());

        // From here on, starting an activity that nothing resolves fails, so the same click now
        // shows the cannot-launch toast.
        shadowOf(app).checkActivities(true);
        activity.lv.performItemClick(row, 0, 0);
        assertEquals(app.getString(R.string.MOREAPP_CANNOT_LAUNCH_GOOGLE_PLAY), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateNeedsNetworkThenDownloadsAndReloadsTheList() throws Exception {
        Activity_discount activity = Robolectric.buildActivity(Activity_discount.class).setup().get();
        // An empty list opens the no-promotion dialog at start-up.
        AlertDialog noPromotion = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.NO_PROMOTION), message(noPromotion));
        noPromotion.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.menu_update);
        assertEquals(app.getString(R.string.NO_INTERNET), message(ShadowAlertDialog.getLatestAlertDialog()));
        // Without a network the update stops at the message and never creates the file.
        assertFalse(jsonFile().exists());

        final byte[] served = json(entry("com.example.eecalculatorpro", 5, "One", true),
                entry("com.example.quadraticpro", 6, "Two", true)).getBytes("UTF-8");
        // One-element arrays let the server lambda see changes the test makes later.
        final byte[][] body = {served};
        final boolean[] drop = {false};
        final String[] asked = new String[2];
        // Stand-in promotions server on this machine; the proxy settings below point promo.example at it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            asked[0] = ex.getRequestURI().getPath();
            asked[1] = ex.getRequestHeaders().getFirst("Host");
            // A length of 0 sends the body chunked, so the body can be swapped without knowing its
            // size.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(body[0]);
            if (drop[0]) {
                ex.getResponseBody().flush();
                throw new java.io.IOException("connection dropped");
            }
            ex.close();
        });
        server.start();
        // These proxy settings send the plain-HTTP request to the local server. The Host header
        // still names the host that was asked for.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            shadowOf(cm).setActiveNetworkInfo(
                    org.robolectric.shadows.ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
            update(activity);
            assertEquals("/uploads/discount.json", asked[0]);
            assertEquals("promo.example", asked[1]);
            // A successful download writes discount.json and reloads both the list and the
            // adapter.
            assertTrue(jsonFile().exists());
            assertEquals(2, app.discountList.size());
            assertEquals(2, activity.lv.getAdapter().getCount());
            assertEquals("com.example.quadraticpro", app.discountList.get(1).getPackageId());

            // The connection drops after the first line: the saved promotions stay.
            byte[] saved = Files.readAllBytes(jsonFile().toPath());
            body[0] = "{\"myapp\":[\n{\"Package\":".getBytes("UTF-8");
            drop[0] = true;
            update(activity);
            // After the dropped download the saved file is byte-for-byte unchanged, and the list
            // keeps its two entries.
            assertArrayEquals(saved, Files.readAllBytes(jsonFile().toPath()));
            assertEquals(2, app.discountList.size());

            // A write that fails is told in a toast, and the download still ends.
            body[0] = served;
            drop[0] = false;
            jsonFile().delete();
            // A directory in the file's place makes the write fail.
            jsonFile().mkdir();
            update(activity);
            assertNotNull(ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    /**
     * Clicks update, expects the progress dialog, and then polls for up to 10 seconds. Each poll
     * idles the main looper so the result posted by the background download can run and close the
     * dialog.
     */
    static void update(Activity_discount activity) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.menu_update);
        assertTrue(activity.progressDialog.isShowing());
        long end = System.currentTimeMillis() + 10000;
        while (activity.progressDialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("download did not finish", activity.progressDialog.isShowing());
    }

    @Test
    public void backWithTheBoxTickedTurnsPromotionsOff() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity_discount activity = Robolectric.buildActivity(Activity_discount.class).setup().get();
        // Back with the box unticked finishes the activity at once and leaves promotions on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue(SettingsHelper.getShowSalesPromotion(app, app));

        activity = Robolectric.buildActivity(Activity_discount.class).setup().get();
        assertEquals(View.VISIBLE, activity.cb.getVisibility());
        // Ticking the box and pressing back turns promotions off and writes config.txt under the
        // storage directory. It also shows the PROMOTION_METHOD dialog, and the activity only
        // finishes after OK.
        activity.cb.performClick();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(SettingsHelper.getShowSalesPromotion(app, app));
        assertTrue(new File(app.getStorageDir(), "config.txt").exists());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.PROMOTION_METHOD), message(dialog));
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(Activity_discount.class).setup().get();
        // Once promotions are off, the checkbox is hidden on the next start.
        assertEquals(View.GONE, activity.cb.getVisibility());
    }
}
