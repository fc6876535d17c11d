package com.norritec.more_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /** Section names in row order, read from the headers the rows show; also checks non-first rows hide it. */
    static List<String> headers(ListView lv) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = lv.getAdapter();
        View row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing the previous row back as convertView checks that a reused row gets its
            // header visibility and title reset; otherwise a header from an earlier row would leak
            // into later ones.
            row = adapter.getView(i, row, lv);    // reuses the previous row, as the ListView recycles
            // A row counts as a section's first row when its ll_section block is visible.
            boolean header = row.findViewById(R.id.ll_section).getVisibility() == View.VISIBLE;
            AppEntry entry = (AppEntry) adapter.getItem(i);
            assertEquals(entry.title, ((TextView) row.findViewById(R.id.moreapp_title)).getText().toString());
            if (header) names.add(((TextView) row.findViewById(R.id.tv_sectionname)).getText().toString());
            else assertEquals(View.GONE, row.findViewById(R.id.ll_section).getVisibility());
        }
        return names;
    }

    @Test
    public void listsNonEmptySectionsWithHeadersAndOpensTheStorePage() {
        Activity_moreapp activity = Robolectric.buildActivity(Activity_moreapp.class).setup().get();
        ListView lv = activity.findViewById(R.id.moreapp_lv);
        // Only sections with entries get a header, and they appear in this order.
        assertEquals(Arrays.asList("Utilities", "Sports", "Data Logger", "Finance", "Electronics", "Game", "Maths", "Misc."),
                headers(lv));
        // Headers live inside the first row of their section, so the 23 rows are entries only.
        assertEquals(23, lv.getAdapter().getCount());

        lv.performItemClick(null, 5, 5);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.nmeapaserpro", market.getDataString());

        // With checkActivities on, starting an intent that no installed activity resolves throws,
        // so the next click takes the failure path that shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        lv.performItemClick(null, 22, 22);
        // Row 22 is the last of the 23. The entry is still recorded as selected even though the
        // store could not be opened.
        assertEquals("market://details?id=com.example.creditcardverifier", activity.selectedApp.url);
        assertEquals(activity.getString(R.string.MOREAPP_CANNOT_LAUNCH_GOOGLE_PLAY), ShadowToast.getTextOfLatestToast());

        // EN_APP false asks for the full list rather than the English-only one, which adds at
        // least one more section; its header is expected at index 5, the sixth.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), Activity_moreapp.class).putExtra("EN_APP", false);
        activity = Robolectric.buildActivity(Activity_moreapp.class, all).setup().get();
        assertEquals(5, headers((ListView) activity.findViewById(R.id.moreapp_lv)).indexOf("\u9999\u6e2f"));
    }

    /**
     * Builds a section named "s" plus its size, holding that many entries titled t0, t1 and so on,
     * with the other fields empty.
     */
    static AppSection section(int size) {
        AppSection s = new AppSection("s" + size);
        ArrayList entries = new ArrayList();
        for (int i = 0; i < size; i++) entries.add(new AppEntry(0, "t" + i, "", ""));
        s.setEntries(entries);
        return s;
    }

    @Test
    public void findPositionWalksAcrossSectionsSkippingEmptyOnes() {
        ArrayList sections = new ArrayList(Arrays.asList(section(2), section(0), section(3)));
        // With section sizes 2, 0 and 3, flat index 2 is past the first section's two entries and
        // the empty section adds none, so it lands at section 2, offset 0; index 4 gives section
        // 2, offset 2.
        int[][] expected = {{0, 0}, {0, 1}, {2, 0}, {2, 1}, {2, 2}};
        for (int index = 0; index < expected.length; index++) {
            ListPosition p = AppSection.findPosition(sections, index);
            assertEquals("section of " + index, expected[index][0], p.sectionIndex);
            assertEquals("offset of " + index, expected[index][1], p.offset);
        }
    }
}
