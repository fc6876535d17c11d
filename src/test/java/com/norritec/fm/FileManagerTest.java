/*
 * Drives fileManager_activity through Robolectric over a fixed folder on the emulated external
 * storage. The tests check listing, filtering, sorting, the saved sort choice, the long-press
 * rename and delete menu, and the open and save result contract. Every test starts from files(),
 * which writes small files with chosen byte sizes and modification times so each sort order has
 * exactly one expected answer. The helpers build the launching intent, lay the list out so its
 * rows exist, and drain the main looper after every click, because the activity posts its dialogs
 * and list updates. FileUtils and FileNameUtils are checked directly at the end.
 */
package com.norritec.fm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.norritec.number65536.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The file manager as ActivityGame (TYPE 0), Activity_about (2, json) and Activity_loadgame_byFile (2, txt) start it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class FileManagerTest {
    /**
     * Absolute path of the test folder; files() sets it, and it serves both as the starting-path
     * extra and as the base of every expected path.
     */
    String root;

    @Before
    public void files() throws Exception {
        // Storage must read as mounted before the activity starts; otherwise the activity finishes
        // at once, as withoutStorageCancelsAndFinishes shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory() + "/Number65536";
        // mkdirs also creates root itself, so every write below has a parent folder.
        new File(root + "/sub").mkdirs();
        // sizes: c.json < a.txt < b.txt < e.png; dates: e.png < b.txt < c.json < a.txt
        write("c.json", 1, 3000);
        write("a.txt", 2, 4000);
        write("b.txt", 3, 2000);
        // config.txt is the largest and newest file in root, yet no expected listing in either
        // folder contains it, so a listing that showed it would fail every order check.
        write("config.txt", 4, 5000);
        // sub holds three files, which is the child count loadFiles reports for it. Its two listed
        // files differ in time, inner.txt at 1000 s and a2.txt at 500 s, so a date sort inside sub
        // has one answer.
        write("sub/inner.txt", 5, 1000);
        write("sub/config.txt", 6, 1000);
        write("sub/a2.txt", 7, 500);
        // A real PNG of 96 by 64 pixels; it is not square, so the thumbnail check below proves
        // scaling to a square icon.
        Bitmap red = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(root + "/e.png")) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // e.png must be larger than b.txt's 3 bytes for the size order in the comment above to
        // hold.
        assertTrue(new File(root + "/e.png").length() > 3);
        // 1000_000 ms is 1000 s, earlier than every other file in root, which puts e.png first in
        // date-ascending order.
        new File(root + "/e.png").setLastModified(1000_000L);
    }

    /**
     * Writes size zero bytes under root and sets the modification time to seconds times 1000,
     * because File.setLastModified takes milliseconds; the name may include a subfolder that must
     * already exist.
     */
    void write(String name, int size, long seconds) throws Exception {
        try (FileOutputStream out = new FileOutputStream(root + "/" + name)) {
            out.write(new byte[size]);
        }
        new File(root + "/" + name).setLastModified(seconds * 1000);
    }

    /**
     * Builds the intent the way the app's callers do and runs the activity through create, start
     * and resume via setup(). TYPE picks the mode: the tests show 0 for browsing with the
     * long-press menu, 1 for saving and 2 for opening. FILTER limits the listed files to one
     * extension; without it, root lists every file except config.txt.
     */
    ActivityController<fileManager_activity> controller(int type, String filter) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), fileManager_activity.class);
        i.putExtra("TYPE", type);
        if (filter != null) i.putExtra("FILTER", filter);
        if ("json".equals(filter)) i.putExtra("TITLE", "65536"); // as Activity_about
        i.putExtra("DEF_FILE_OR_PATH", root);
        i.putExtra("FLAG", 1);
        i.putExtra("APP_ICON_ID", R.drawable.ic_launcher);
        i.putExtra("APP_NAME", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        i.putExtra("SDCARD_FOLDER", "Number65536");
        return Robolectric.buildActivity(fileManager_activity.class, i).setup();
    }

    fileManager_activity start(int type, String filter) {
        return controller(type, filter).get();
    }

    /**
     * Reads the names straight from the adapter in adapter order, so the string shows the current
     * sort with folders included, for example "[sub, a.txt, b.txt, c.json, e.png]".
     */
    static String names(fileManager_activity a) {
        List<String> n = new ArrayList<>();
        for (int i = 0; i < a.fileListView.getAdapter().getCount(); i++) {
            n.add(((FileEntry) a.fileListView.getAdapter().getItem(i)).name);
        }
        return n.toString();
    }

    /**
     * Returns the row view that shows name. A ListView creates its child views only during layout,
     * so the list is first measured and laid out at 480 by 2000 pixels. Child i is then paired
     * with adapter position i, which holds while the list is not scrolled.
     */
    static View row(fileManager_activity a, String name) {
        ListView lv = a.fileListView;
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 2000);
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (((FileEntry) lv.getItemAtPosition(i)).name.equals(name)) return lv.getChildAt(i);
        }
        throw new AssertionError(name + " not in " + names(a));
    }

    /**
     * Clicks the row through the ListView so the activity's item-click listener gets the real
     * position, then runs the posted work so the folder change or the copied name is visible.
     */
    static void tap(fileManager_activity a, String name) {
        View v = row(a, name);
        a.fileListView.performItemClick(v, a.fileListView.getPositionForView(v), 0);
        idle();
    }

    /**
     * Clicks a view by id and drains the looper; used for the up, sort, toggle and open/save
     * buttons.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs the tasks queued on the main looper, so posted list updates and dialogs happen before
     * the next assertion reads them.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selecting without animation, then idling, lets the selection listener's re-sort land before
     * the names are read.
     */
    static void sortBy(fileManager_activity a, int pos) {
        a.sortSpinner.setSelection(pos, false);
        idle();
    }

    /**
     * Presses the positive button of the newest dialog and returns that dialog. After the click,
     * getLatestAlertDialog may already return a follow-up dialog, such as the rename failure
     * message.
     */
    static AlertDialog pressOk() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return d;
    }

    /**
     * Message text of the newest dialog; callers rely on the preceding action having just opened
     * it.
     */
    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void listsFoldersFirstShowsThumbnailsAndChangesFolder() {
        fileManager_activity a = start(0, null);
        // With no filter, the folder comes first and the files follow by name.
        assertEquals("[sub, a.txt, b.txt, c.json, e.png]", names(a));
        ImageView icon = row(a, "e.png").findViewById(ViewIds.imageView1);
        Bitmap thumb = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // The thumbnail edge is 48 density-independent pixels converted to pixels, and both sides
        // match it although the source is 96 by 64.
        int side = (int) (48 * a.getResources().getDisplayMetrics().density);
        assertEquals(side, thumb.getWidth());
        assertEquals(side, thumb.getHeight());
        // LEGACY graphics: NATIVE decodeFile needs --add-opens java.base/java.io, which the pom lacks
        String made = shadowOf(thumb).getDescription();
        // The shadow's description records the decode from the file at its full 96 by 64 size,
        // proving the icon came from the picture itself.
        assertTrue(made, made.startsWith("Bitmap for file:" + root + "/e.png at (0,0) with width 96 and height 64"));

        // Tapping a folder row enters it, and the path label follows; config.txt is hidden inside
        // sub as well.
        tap(a, "sub");
        assertEquals(root + "/sub", a.pathLabel.getText().toString());
        assertEquals("[a2.txt, inner.txt]", names(a));
        click(a, ViewIds.ibtn_updir);
        assertEquals(root, a.pathLabel.getText().toString());
        assertEquals("[sub, a.txt, b.txt, c.json, e.png]", names(a));

        // Open mode with the json filter lists the folder plus only c.json, and the TITLE extra
        // becomes the window title.
        a = start(2, "json");
        assertEquals("[sub, c.json]", names(a));
        assertEquals("65536", a.getTitle().toString());
    }

    @Test
    public void sortsBySizeAndDateBothWaysAndKeepsTheOrder() {
        fileManager_activity a = start(0, null);
        // There are four sort keys; their spinner positions 0 to 3 are the values sortBy passes
        // and SortPreferences stores.
        assertEquals(4, a.sortSpinner.getCount());
        assertEquals(Arrays.asList("Name", "Extension", "Size", "Date"), Arrays.asList(
                a.sortSpinner.getItemAtPosition(0), a.sortSpinner.getItemAtPosition(1),
                a.sortSpinner.getItemAtPosition(2), a.sortSpinner.getItemAtPosition(3)));
        // Size ascending: c.json 1 byte, a.txt 2, b.txt 3, e.png larger; sub stays on top.
        sortBy(a, 2);
        assertEquals("[sub, c.json, a.txt, b.txt, e.png]", names(a));
        // The sort button flips the direction just as the toggle does, giving size descending.
        click(a, ViewIds.ibtn_sort);
        assertEquals("[sub, e.png, b.txt, a.txt, c.json]", names(a));
        // The toggle flips the direction back to ascending.
        click(a, ViewIds.tb_sortOrder);
        assertEquals("[sub, c.json, a.txt, b.txt, e.png]", names(a));
        // Date ascending: e.png 1000 s, b.txt 2000, c.json 3000, a.txt 4000.
        sortBy(a, 3);
        assertEquals("[sub, e.png, b.txt, c.json, a.txt]", names(a));
        click(a, ViewIds.tb_sortOrder);
        assertEquals("[sub, a.txt, c.json, b.txt, e.png]", names(a));
        // The descending date order carries into sub: inner.txt at 1000 s comes before a2.txt at
        // 500 s.
        tap(a, "sub");
        assertEquals("[inner.txt, a2.txt]", names(a));
        click(a, ViewIds.ibtn_updir);
        assertEquals("[sub, a.txt, c.json, b.txt, e.png]", names(a));
        // Sorting by extension while still descending gives txt, png, json, with the two txt files
        // still a before b.
        sortBy(a, 1);
        assertEquals("[sub, a.txt, b.txt, e.png, c.json]", names(a));
    }

    @Test
    public void keepsSortKeyAndDirectionWhenDestroyed() {
        // Keeps the controller so the same activity can be taken through pause, stop and destroy.
        ActivityController<fileManager_activity> c = controller(0, null);
        sortBy(c.get(), 3);
        click(c.get(), ViewIds.ibtn_sort);
        // Destroying the activity must have written the key and the direction to SortPreferences,
        // which the next start reads.
        c.pause().stop().destroy();
        assertEquals(3, SortPreferences.getSortMode(RuntimeEnvironment.getApplication()));
        assertFalse(SortPreferences.getSortAscending(RuntimeEnvironment.getApplication()));
        fileManager_activity a = start(0, null);
        // The new activity restores spinner position 3 and an unchecked toggle, which here means
        // descending, and lists the files in that order.
        assertEquals(3, a.sortSpinner.getSelectedItemPosition());
        assertFalse(a.sortOrderToggle.isChecked());
        assertEquals("[sub, a.txt, c.json, b.txt, e.png]", names(a));
    }

    /**
     * Long-presses a.txt, picks Rename at position 1 of the menu list, types the new name and
     * confirms; the caller reads the outcome from the newest dialog or from the disk.
     */
    static void renameA(fileManager_activity a, String to) {
        row(a, "a.txt").performLongClick();
        idle();
        ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.lv)).performItemClick(null, 1, 1);
        idle();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.et_newFilename)).setText(to);
        pressOk();
    }

    @Test
    public void longPressRenamesAndDeletes() {
        fileManager_activity a = start(0, null);
        row(a, "a.txt").performLongClick();
        idle();
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.lv);
        // The long-press menu offers View, Rename and Delete at positions 0 to 2.
        assertEquals(Arrays.asList("View", "Rename", "Delete"), Arrays.asList(menu.getItemAtPosition(0),
                menu.getItemAtPosition(1), menu.getItemAtPosition(2)));
        menu.performItemClick(null, 1, 1);
        idle();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = rename.findViewById(ViewIds.et_newFilename);
        // The rename box starts out holding the current name.
        assertEquals("a.txt", input.getText().toString());
        input.setText("b.txt");
        pressOk();
        // Renaming onto an existing file is refused with its own message and leaves both files as
        // they were, with b.txt still 3 bytes.
        assertEquals(a.getString(StringIds.fm_FAIL_RENAME_DST_EXIST), message());
        assertTrue(new File(root + "/a.txt").exists());
        assertEquals(3, new File(root + "/b.txt").length());
        // A target inside a folder that does not exist makes the rename itself fail, which shows
        // the general failure message.
        renameA(a, "nosuch/a.txt");
        assertEquals(a.getString(StringIds.fm_FAIL_TO_RENAME), message());
        assertTrue(new File(root + "/a.txt").exists());

        // A free name succeeds: the 2 bytes move to z.txt, and the list re-sorts by name with
        // z.txt last.
        renameA(a, "z.txt");
        assertFalse(new File(root + "/a.txt").exists());
        assertEquals(2, new File(root + "/z.txt").length());
        assertEquals("[sub, b.txt, c.json, e.png, z.txt]", names(a));

        // Delete sits at position 2 of the menu. It asks for confirmation naming the file, and
        // only the OK press removes the file from the disk and from the list.
        row(a, "c.json").performLongClick();
        idle();
        ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.lv)).performItemClick(null, 2, 2);
        idle();
        assertTrue(message().contains("c.json"));
        pressOk();
        assertFalse(new File(root + "/c.json").exists());
        assertEquals("[sub, b.txt, e.png, z.txt]", names(a));
    }

    @Test
    public void openModeReturnsAnExistingFileOnly() {
        // Type 2 with the txt filter is open mode: sub plus the two txt files.
        fileManager_activity a = start(2, "txt");
        assertEquals("[sub, a.txt, b.txt]", names(a));
        tap(a, "a.txt");
        // Tapping a file copies its name into the filename box.
        assertEquals("a.txt", a.filenameInput.getText().toString());
        // Deleting the file after choosing it shows that the open button checks existence at press
        // time: a message with the name and the not-found text appears, and the activity stays
        // open.
        new File(root + "/a.txt").delete();
        click(a, ViewIds.btn_opensave);
        assertTrue(message().contains("a.txt"));
        assertTrue(message().contains(a.getString(StringIds.fm_FILENOTFOUND)));
        assertFalse(a.isFinishing());
        pressOk();
        // An existing file finishes the activity with RESULT_OK and its full path in FILENAME.
        tap(a, "b.txt");
        click(a, ViewIds.btn_opensave);
        assertResult(a, Activity.RESULT_OK, root + "/b.txt");
    }

    @Test
    public void saveModeAddsTheExtensionAndAsksBeforeOverwriting() {
        fileManager_activity a = start(1, "txt");
        // Type 1 save mode appends the filter's extension to a bare name and finishes with the
        // full path, here root/slot.txt, for a file that does not exist yet.
        a.filenameInput.setText("slot");
        click(a, ViewIds.btn_opensave);
        assertResult(a, Activity.RESULT_OK, root + "/slot.txt");

        a = start(1, "txt");
        // "a" becomes a.txt, which exists, so a prompt with the name plus the overwrite text comes
        // first; OK then returns that path.
        a.filenameInput.setText("a");
        click(a, ViewIds.btn_opensave);
        assertFalse(a.isFinishing());
        assertEquals("a.txt " + a.getString(StringIds.fm_OVERWRITE), message());
        pressOk();
        assertResult(a, Activity.RESULT_OK, root + "/a.txt");

        a = start(2, "txt");
        // Back in open mode still finishes with RESULT_OK, but with an empty FILENAME.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertResult(a, Activity.RESULT_OK, "");
    }

    /**
     * Checks that the activity is finishing, the result code, and the FILENAME extra; an empty
     * string is expected when no file was chosen.
     */
    static void assertResult(Activity a, int code, String filename) {
        assertTrue(a.isFinishing());
        assertEquals(code, shadowOf(a).getResultCode());
        assertEquals(filename, shadowOf(a).getResultIntent().getStringExtra("FILENAME"));
    }

    @Test
    public void withoutStorageCancelsAndFinishes() {
        // With storage removed, open mode never shows a list: the activity finishes during setup
        // with RESULT_CANCELED and an empty FILENAME.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        fileManager_activity a = start(2, "txt");
        assertResult(a, Activity.RESULT_CANCELED, "");
    }

    @Test
    public void loadFilesAndFileNameRules() {
        // The ignore entry is upper case while the file is config.txt, so the ignore check does
        // not depend on case.
        ArrayList<String> ignore = new ArrayList<>(Arrays.asList("CONFIG.TXT"));
        ArrayList<FileEntry> list = new ArrayList<>();
        // A stale entry placed here beforehand is gone afterwards, so loadFiles clears the list
        // before filling it.
        list.add(new FileEntry());
        // The filter is a comma-separated list of extensions compared without regard to case, as
        // TXT matching a.txt shows.
        FileUtils.loadFiles(root, "json,TXT", ignore, list);
        List<String> n = new ArrayList<>();
        for (FileEntry f : list) n.add(f.name + (f.directory ? "/" + f.childCount : ":" + f.size));
        // Sorts by natural order so the check does not depend on the order loadFiles returns.
        n.sort(null);
        assertEquals("[a.txt:2, b.txt:3, c.json:1, sub/3]", n.toString());
        // A missing folder is created and yields an empty list.
        FileUtils.loadFiles(root + "/new", "*.*", ignore, list);
        assertTrue(list.isEmpty());
        assertTrue(new File(root + "/new").isDirectory());

        // The extension is whatever follows the last dot, even across a slash as in a.b/c, and it
        // is empty when there is no dot.
        assertEquals("txt", FileNameUtils.getExtension("/x/a.b.txt"));
        assertEquals("b/c", FileNameUtils.getExtension("a.b/c"));
        assertEquals("", FileNameUtils.getExtension("/x/name"));
        // getFileName returns the part after the last slash, and an empty string for a name
        // without a slash.
        assertEquals("a.txt", FileNameUtils.getFileName("/x/a.txt"));
        assertEquals("", FileNameUtils.getFileName("a.txt"));
        // getParentPath drops the last slash and what follows it, so /a gives an empty string, and
        // so does a name without a slash.
        assertEquals("/x", FileNameUtils.getParentPath("/x/a.txt"));
        assertEquals("", FileNameUtils.getParentPath("/a"));
        assertEquals("", FileNameUtils.getParentPath("a"));
        // getParentPathKeepRoot instead keeps / for top-level paths and for / itself, and returns
        // a name without a slash unchanged.
        assertEquals("/x", FileNameUtils.getParentPathKeepRoot("/x/a"));
        assertEquals("/", FileNameUtils.getParentPathKeepRoot("/a"));
        assertEquals("/", FileNameUtils.getParentPathKeepRoot("/"));
        assertEquals("a", FileNameUtils.getParentPathKeepRoot("a"));
    }
}
