/*
 * Exercises Activity_main at start and on back: a rate prompt driven by the launch count that
 * LaunchConfig keeps, a promotions screen opened when discount.json lists an offer, and an exit
 * dialog with Cancel, More apps and OK. Each launch() builds a fresh activity in the same process
 * and Myapp, so counts, settings, discountList and appList carry over between launches within a
 * test. AlertDialog button clicks are handled through the main looper, so it is idled before
 * results are checked.
 */
package com.norritec.number65536;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import com.norritec.misc.LaunchConfig;
import com.norritec.misc.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The start screen's rate prompt, promotions at start and exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static Activity_main launch() {
        // Clears the last recorded dialog so rateDialog only sees a dialog created by this launch.
        ShadowAlertDialog.reset();
        return Robolectric.buildActivity(Activity_main.class).setup().get();
    }

    static AlertDialog rateDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null both when no dialog was made and when the latest one has already been
        // dismissed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void rateIsAskedEveryThirdLaunchWhileOnline() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // counts in config.txt
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        launch();
        launch();
        // Launches one and two do not ask; the third does.
        assertNull(rateDialog());
        launch();
        rateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();    // Later
        shadowOf(Looper.getMainLooper()).idle();
        // After three launches and Later the count reads 4, not 3.
        assertEquals(4, LaunchConfig.getLaunchCount(app));
        launch();
        launch();
        // Launches four and five do not ask again.
        assertNull(rateDialog());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network reads as offline; the previous NetworkInfo is kept so it can be
        // restored.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        assertNull(rateDialog());                  // offline: not asked, asked again later
        shadowOf(cm).setActiveNetworkInfo(online);
        // The skipped offline prompt comes back on the very next online launch.
        Activity_main main = launch();
        rateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();    // Rate
        shadowOf(Looper.getMainLooper()).idle();
        // Rate stores a flag and opens the app's store page; after that, three more launches never
        // ask.
        assertTrue(LaunchConfig.getRateApp(app));
        assertEquals("market://details?id=com.norritec.number65536",
                shadowOf(main).getNextStartedActivity().getData().toString());
        launch();
        launch();
        launch();
        assertNull(rateDialog());
    }

    @Test
    public void promotionsOpenAtStartUnlessOptedOut() throws Exception {
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        // Writes one offer with the fields the promotion reader uses, whose start and end bracket
        // the current time so that it counts as active.
        Files.write(new File(app.getFilesDir(), "discount.json").toPath(), ("{\"myapp\":[{\"Package\":"
                + "\"com.example.eecalculatorpro\",\"StartTime\":\"2020-01-01\",\"EndTime\":\"2999-12-31\","
                + "\"Orginal_price\":2.99,\"Discount_price\":0.99,\"Name\":\"EE\",\"Description\":\"d\","
                + "\"English\":true}]}").getBytes("UTF-8"));
        Activity_main main = launch();
        assertEquals("com.norritec.discount.Activity_discount",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Exit empties the lists; the next start in the same process fills them again.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The positive button is OK, which exits.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        main = launch();
        assertEquals("com.norritec.discount.Activity_discount",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The relaunch reloaded both lists: one discount, and a non-empty app list.
        assertEquals(1, app.discountList.size());
        assertFalse(app.appList.isEmpty());

        // With the setting off, nothing is started at all, not even with the offer still on file.
        SettingsHelper.setShowSalesPromotion(app, app, false);
        main = launch();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backAsksToExitWithOkCancelAndMoreApps() {
        Myapp app = (Myapp) RuntimeEnvironment.getApplication();
        Activity_main main = launch();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel is the negative button, and it leaves the activity running.
        assertEquals("Cancel", exit.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The neutral button opens the more-apps screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.norritec.more_app.Activity_moreapp",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Checking that the list is non-empty first shows that its emptiness afterwards comes from
        // OK.
        assertFalse(app.appList.isEmpty());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.appList.isEmpty());
        assertTrue(main.isFinishing());
    }
}
