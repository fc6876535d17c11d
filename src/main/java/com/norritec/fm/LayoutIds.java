/*
 * Holds layout resource ids as int constants for the file manager's list rows, rename dialog and
 * main screen; each must match the installed package's id for that layout.
 */
package com.norritec.fm;

// layout ids used by the file manager module
public final class LayoutIds {

    public static final int fm_rename_details       = 2130903074;
    public static final int fm_listfile_detail      = 2130903073;
    public static final int listfile_detail         = 2130903081;

    public static final int activity_fm_saf         = 2130903064;
    public static final int fm_listfile             = 2130903072;
    public static final int alertdialog_view_rename = 2130903068;
}
