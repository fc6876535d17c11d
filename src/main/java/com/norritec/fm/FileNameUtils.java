/*
 * Static string helpers that split '/'-separated paths at their last dot or slash, plus an int
 * parser with a fallback.
 */
package com.norritec.fm;

/**
 * Small helpers for splitting file paths and parsing numbers.
 */
public class FileNameUtils {
    /**
     * Returns the text after the last dot, or empty if there is none: "a.tar.gz" gives "gz".
     */
    public static String getExtension(String path) {
        int i = path.lastIndexOf(".");
        String ext = "";
        if (i != -1) {
            ext = path.substring(i+1);
        }
        return ext;
    }

    /**
     * Returns the text after the last slash; a path without a slash gives "", not the path itself.
     */
    public static String getFileName(String path) {
        int i = path.lastIndexOf("/");
        String name = "";
        if (i != -1) {
            name = path.substring(i+1, path.length());
        }
        return name;
    }

    /**
     * Parse an integer, returning a fallback when the string is not a valid int
     */
    public static int parseIntOrDefault(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }


    /**
     * Returns the text before the last slash: "/a/b" gives "/a", but "/sdcard" gives "" and a
     * slash-free path also gives "".
     */
    public static String getParentPath(String path) {
        int i = path.lastIndexOf("/");
        String parent = "";
        if (i != -1) {
            parent = path.substring(0, i );
        }
        return parent;
    }

    /**
     * Like getParentPath but keeps the root: "/sdcard" gives "/", "/a/b" gives "/a", and a
     * slash-free path is returned unchanged.
     */
    public static String getParentPathKeepRoot(String path) {
        int i = path.lastIndexOf("/");
        String parent = path;
        if (i != -1) {
            if (i != 0)
                parent = path.substring(0, i);
            else
                parent = path.substring(0, i + 1);
        }
        return parent;
    }
}
