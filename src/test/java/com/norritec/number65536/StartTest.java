/*
 * Finds the launcher activity from the manifest the way a home screen would, starts it, and checks
 * the start screen by its visible texts and by the activity each button opens. collectTexts walks
 * the decor view tree depth-first, skipping hidden subtrees. The native graphics mode lets the
 * window be drawn into a real bitmap, which is saved as a PNG.
 */
package com.norritec.number65536;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command: starts the launcher activity as a phone's launcher would, prints the texts it
 * shows and saves a screenshot of its window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherShowsTheStartScreenAndOpensEachScreen() throws Exception {
        // setPackage limits the query to this app's activities; exactly one may declare the
        // launcher category.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // asSubclass throws ClassCastException if the declared launcher class is not an Activity.
        Class<? extends Activity> start = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so the
        // decor view is laid out and has the width and height the bitmap needs.
        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        System.out.println("Start screen shows: " + texts);
        assertTrue(texts.containsAll(Arrays.asList("65536", "Play", "Promotions", "Leaderboard", "About", "More apps")));

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");

        String[][] opens = {{"btn_play", "com.norritec.game.ActivityLevel"},
                {"btn_promotion", "com.norritec.discount.Activity_discount"},
                {"btn_leaderboard", "com.norritec.leaderboard.Activity_leaderboard"},
                {"btn_about", "com.norritec.discount.Activity_about"},
                {"btn_moreapp", "com.norritec.more_app.Activity_moreapp"}};
        for (String[] pair : opens) {
            // Ids are looked up by name at run time. getIdentifier gives 0 for an unknown name,
            // findViewById then gives null, and performClick fails with NullPointerException.
            int id = activity.getResources().getIdentifier(pair[0], "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            // getNextStartedActivity takes one intent off the queue per call, so each assertion
            // sees only the activity started by its own click.
            assertEquals(pair[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    static void collectTexts(View view, List<String> texts) {
        // Invisible and gone views return early, so nothing inside them is collected either.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
