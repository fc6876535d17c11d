/*
 * Holds drawable resource ids as plain int constants for the file manager screens: toolbar and
 * button backgrounds, navigation and sort controls, and one icon per file kind. Each value is
 * handed as-is to resource lookups. It must equal the id the installed package assigns to that
 * drawable, or the lookup resolves to another resource or fails.
 */
package com.norritec.fm;

// drawable resource ids used by the file manager module
public final class DrawableIds {

    public static final int toolbar_background        = 2130837777;
    public static final int button2_selector          = 2130837635;
    public static final int ic_launcher_fm            = 2130837700;
    public static final int pic48                     = 2130837770;

    public static final int fm_up         = 2130837694;
    public static final int fm_folder_up  = 2130837677;
    public static final int fm_filter     = 2130837675;
    public static final int fm_sort_asc   = 2130837686;
    public static final int fm_sort_desc  = 2130837688;

    /**
     * Two icon sets name the same four sort keys, fm_sort_* and fm_by*. They have distinct values,
     * so swapping one set for the other changes the image shown.
     */
    public static final int fm_sort_name  = 2130837689;
    public static final int fm_sort_size  = 2130837690;
    public static final int fm_sort_date  = 2130837687;
    public static final int fm_sort_type  = 2130837691;

    public static final int fm_bydate     = 2130837668;
    public static final int fm_byname     = 2130837669;
    public static final int fm_bysize     = 2130837670;
    public static final int fm_bytype     = 2130837671;

    // file type icons
    public static final int fm_folder       = 2130837676;
    /**
     * Each file kind has its own id, so adding a kind needs both a new constant and a matching
     * drawable in the package.
     */
    public static final int fm_json         = 2130837679;
    public static final int fm_picture      = 2130837685;
    public static final int fm_gpx          = 2130837678;
    public static final int fm_csv          = 2130837672;
    public static final int fm_kml          = 2130837680;
    public static final int fm_db           = 2130837673;
    public static final int fm_file_unknown = 2130837674;
    public static final int fm_movie        = 2130837681;
    public static final int fm_music        = 2130837682;
    public static final int fm_nmea         = 2130837683;
    public static final int fm_pdf          = 2130837684;
    public static final int fm_tsv          = 2130837692;
    public static final int fm_txt          = 2130837693;
    public static final int fm_word         = 2130837695;
    public static final int fm_zip          = 2130837696;
}
