/*
 * Drives Activity_about under Robolectric. Its buttons share the app, rate it and open more apps,
 * and a long press on the app name opens a password dialog. The correct password, which is the
 * current time, opens a second dialog. That dialog copies discount.json to external storage,
 * deletes it, restores it through fileManager_activity, and sets the challenge-mode score and
 * level. openJsonDialog builds the password from the clock and returns that second dialog, so
 * every step of the file test reopens it first.
 */
package com.norritec.discount;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.norritec.data.GameData;
import com.norritec.data.GameMode;
import com.norritec.fm.fileManager_activity;
import com.norritec.more_app.Activity_moreapp;
import com.norritec.number65536.Myapp;
import com.norritec.number65536.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    final Myapp app = (Myapp) RuntimeEnvironment.getApplication();

    @Test
    public void showsVersionAndOpensShareRateAndMoreApps() {
        Activity_about activity = Robolectric.buildActivity(Activity_about.class).setup().get();
        // The label is the VERSION string, then " : ", then the version name.
        assertEquals(app.getString(R.string.VERSION) + " : 1.0", activity.tv_ver.getText().toString());

        activity.btn_share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the store details path for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.norritec.number65536"));

        activity.btn_rate.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.norritec.number65536", rate.getDataString());

        // The more-apps button starts Activity_moreapp by its class name.
        activity.btn_moreapp.performClick();
        assertEquals(Activity_moreapp.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Long press on the app name, type the entry into the password dialog and press OK. */
    static AlertDialog enterPassword(Activity_about activity, String entry) {
        // The long press must be consumed (return true), or no password dialog would open.
        assertTrue(activity.tv_appname.performLongClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(entry);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted work on the main looper, so the dismissal and any dialog opened after it
        // have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    static AlertDialog openJsonDialog(Activity_about activity) throws InterruptedException {
        while (Calendar.getInstance().get(Calendar.SECOND) == 59) Thread.sleep(100);
        Calendar now = Calendar.getInstance();
        // The password is the current hour and minute as four digits; at 14:05 it is "1405".
        String hhmm = String.format("%02d%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        AlertDialog password = enterPassword(activity, hhmm);
        AlertDialog json = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that is new and showing is the only sign that the password was accepted.
        assertNotSame(password, json);
        assertTrue(json.isShowing());
        return json;
    }

    @Test
    public void wrongPasswordOnlyClosesTheDialog() {
        Activity_about activity = Robolectric.buildActivity(Activity_about.class).setup().get();
        AlertDialog password = enterPassword(activity, "9999");
        // A wrong entry opens no second dialog, so the latest dialog is still the password dialog.
        assertSame(password, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void jsonDialogCopiesDeletesAndRestoresTheFileAndSetsChallengeScore() throws Exception {
        // Marks external storage as mounted so the copy to storage can take place.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File storageDir = new File(app.getStorageDir());
        // mkdirs returns false when the directory already exists, so either outcome is accepted.
        assertTrue(storageDir.mkdirs() || storageDir.isDirectory());
        File local = new File(app.getFilesDir(), "discount.json");
        File onStorage = new File(storageDir, "discount.json");
        // Seeds the app's own discount.json, which the dialog buttons then copy, delete and
        // restore.
        Files.write(local.toPath(), "{\"myapp\":[]}".getBytes("UTF-8"));
        Activity_about activity = Robolectric.buildActivity(Activity_about.class).setup().get();

        openJsonDialog(activity).findViewById(R.id.btn_copyto_SD).performClick();
        assertEquals("{\"myapp\":[]}", new String(Files.readAllBytes(onStorage.toPath()), "UTF-8"));

        AlertDialog json = openJsonDialog(activity);
        // Delete closes the dialog and removes the local file.
        json.findViewById(R.id.btn_delete).performClick();
        assertFalse(json.isShowing());
        assertFalse(local.exists());

        openJsonDialog(activity).findViewById(R.id.btn_restore_from_SD).performClick();
        // Restore asks fileManager_activity for a file, with TYPE 2 and FILTER "json", and waits
        // for its result.
        Intent fm = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(fileManager_activity.class.getName(), fm.getComponent().getClassName());
        assertEquals(2, fm.getIntExtra("TYPE", 0));
        assertEquals("json", fm.getStringExtra("FILTER"));
        // An OK result carrying FILENAME copies that file back to the local discount.json.
        shadowOf(activity).receiveResult(fm, Activity.RESULT_OK,
                new Intent().putExtra("FILENAME", onStorage.getAbsolutePath()));
        assertEquals("{\"myapp\":[]}", new String(Files.readAllBytes(local.toPath()), "UTF-8"));
        openJsonDialog(activity).findViewById(R.id.btn_restore_from_SD).performClick();
        // A cancelled result with no data must leave the restored local file in place.
        shadowOf(activity).receiveResult(fm, Activity.RESULT_CANCELED, null);
        assertTrue(local.exists());

        // Starts in practice mode to show that the dialog sets the challenge-mode values
        // regardless of the current mode.
        app.setGameMode(app, GameMode.MODE_PRACTICE);
        json = openJsonDialog(activity);
        ((EditText) json.findViewById(R.id.et_score)).setText("4321");
        ((EditText) json.findViewById(R.id.et_level)).setText("5");
        json.findViewById(R.id.btn_set_score).performClick();
        assertFalse(json.isShowing());
        // Switching modes reloads from storage, so practice still reads 0 and challenge reads the
        // values just set.
        app.setGameMode(app, GameMode.MODE_PRACTICE);
        assertEquals(0, app.getScore());
        app.setGameMode(app, GameMode.MODE_CHALLENGE);
        assertEquals(4321, app.getScore());
        assertEquals(5, app.getLevel());
        // A new GameData that loads from storage proves the values were saved, not just held in
        // memory.
        GameData fresh = new GameData(GameMode.MODE_CHALLENGE);
        fresh.loadState(app);
        assertEquals(4321, fresh.getScore());
        assertEquals(5, fresh.getLevel());
    }
}
