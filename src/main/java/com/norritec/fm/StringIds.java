/*
 * Holds string resource ids as int constants for the file manager's labels, prompts and messages.
 * Two sets share names, one prefixed fm_ and one not, each with its own values. The list click
 * listener reads the fm_ set through getString. A value that is not an id in the installed package
 * makes getString throw Resources.NotFoundException rather than return a default.
 */
package com.norritec.fm;

// string ids used by the file manager module
public final class StringIds {

    /**
     * These are unprefixed counterparts of fm_SORT, fm_RENAME and fm_DELETE. They are separate
     * ids, so the text shown depends on which set a caller uses.
     */
    public static final int SORT = 2131296279;
    public static final int RENAME = 2131296280;
    public static final int DELETE = 2131296281;

    public static final int FILE_DELETED = 2131296286;

    public static final int fm_SORT              = 2131296256;
    public static final int fm_RENAME            = 2131296257;
    public static final int fm_DELETE            = 2131296258;
    public static final int fm_SENDTO            = 2131296261;
    public static final int fm_FAIL_TO_RENAME    = 2131296262;
    public static final int fm_FAIL_TO_DELETE    = 2131296263;
    public static final int fm_FILE_DELETED      = 2131296264;
    public static final int fm_DEL_CONFRIM       = 2131296265;
    public static final int fm_OPEN              = 2131296266;
    public static final int fm_SAVE              = 2131296276;
    public static final int fm_FILENAME          = 2131296267;
    public static final int fm_FILE_MANAGER      = 2131296268;
    public static final int fm_FILENOTFOUND      = 2131296269;
    public static final int fm_OVERWRITE         = 2131296270;
    public static final int fm_FAIL_RENAME_DST_EXIST    = 2131296271;
    public static final int fm_ITEMS             = 2131296272;
    public static final int fm_OK                = 2131296273;
    public static final int fm_SDCardNotFound    = 2131296274;
    public static final int fm_CANCEL            = 2131296275;
    public static final int fm_VIEW              = 2131296277;
    /**
     * Title passed to Intent.createChooser when a tapped file is opened.
     */
    public static final int fm_CHOOSE_APP        = 2131296260;

    /**
     * Text of the message dialog shown when no installed app accepts the view intent for a tapped
     * file.
     */
    public static final int fm_CANNOT_OPEN_FILE  = 2131296259;

    /**
     * No value in the unprefixed set equals any fm_ value, so the two sets cannot be used
     * interchangeably.
     */
    public static final int FILENAME             = 2131296290;
    public static final int CHOOSE_APP           = 2131296278;
    public static final int CANNOT_OPEN_FILE     = 2131296282;
    public static final int FILE_MANAGER         = 2131296291;
    public static final int FILENOTFOUND         = 2131296292;
    public static final int CANCEL               = 2131296297;
    public static final int OVERWRITE            = 2131296293;
    public static final int FAIL_RENAME_DST_EXIST = 2131296294;
    public static final int ITEMS                = 2131296295;
    public static final int SDCardNotFound       = 2131296296;

    public static final int DEL_CONFRIM          = 2131296287;
    public static final int FAIL_TO_DELETE       = 2131296285;
    public static final int FAIL_TO_RENAME       = 2131296284;
    public static final int OPEN                 = 2131296289;
    public static final int SAVE                 = 2131296288;
    public static final int SENDTO               = 2131296283;
}
