/*
 * Holds view ids as int constants for looking up widgets in the file manager layouts: sort and
 * filter controls, path label, file list, menu items, rename dialog fields and debug views. A
 * lookup with an id absent from the inflated layout gets null from findViewById, so each id must
 * match the layout it is used with.
 */
package com.norritec.fm;

// view ids used by the file manager module
public final class ViewIds {

    public static final int ibtn_filter    = 2131558494;
    public static final int spinnerSort    = 2131558493;
    public static final int tb_sortOrder   = 2131558496;
    public static final int ibtn_sort      = 2131558495;
    public static final int spinner_folder = 2131558573;
    public static final int tv_path        = 2131558575;
    public static final int lv_filelist    = 2131558576;

    public static final int lv              = 2131558502;
    public static final int menu_view       = 2131558639;
    public static final int menu_rename     = 2131558640;

    public static final int tv_filedate  = 2131558577;
    public static final int imageView1   = 2131558488;
    public static final int ibtn_updir   = 2131558574;

    // rename dialog
    public static final int layout_filename = 2131558503;
    /**
     * et_filename2 and et_newFilename are distinct ids, so code reading a filename must use the
     * one present in the layout it inflated.
     */
    public static final int et_filename2    = 2131558505;
    public static final int et_newFilename  = 2131558578;
    public static final int tv_filename2    = 2131558504;
    public static final int btn_extension   = 2131558506;
    public static final int btn_opensave    = 2131558507;

    public static final int cb_selected     = 2131558624;
    public static final int menu_delete     = 2131558641;

    public static final int LinearLayout1   = 2131558491;
    public static final int btn_updir       = 2131558500;
    public static final int button2         = 2131558497;
    public static final int ll_debug        = 2131558492;
    public static final int ll_listview     = 2131558501;
    public static final int tv_directory    = 2131558499;
    public static final int tv_log          = 2131558498;
}
