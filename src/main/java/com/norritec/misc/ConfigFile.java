/*
 * Reads and writes typed settings in a text file on external storage. The file is UTF-16LE after a
 * two-byte byte-order mark, with one entry per line as name=type,value followed by CRLF. Each
 * getter takes the raw text after the '=' from readConfigLine and returns the value only when the
 * type tag matches, otherwise its default. Each setter builds the type,value text and passes it to
 * writeEntry, which makes sure the file exists and then either appends a line or rewrites the file
 * through a temporary copy. Names match ignoring case.
 */
package com.norritec.misc;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ConfigFile {
    static int TYPE_UNKNOWN = 0;
    static int TYPE_STRING = 1;
    static int TYPE_INT = 2;
    static int TYPE_BOOLEAN = 3;
    static int TYPE_LONG = 4;

    /**
     * Scans lines from the start and returns the trimmed text between the first '=' and any second
     * '=' of the first line whose trimmed name equals variable_name ignoring case, or an empty
     * string if no line matches or reading fails.
     */
    private static String readConfigLine(Context context, String config_name, String variable_name) {
        String ret_line = "";
        byte[] sig = new byte[2];
        try {
            File file = new File(config_name);
            FileInputStream fIn = new FileInputStream(file);
            // Discards the first two bytes, the byte-order mark written by ensureFile and
            // rewriteEntry, so the UTF-16LE decoder starts at the first character.
            fIn.read(sig, 0, 2);
            BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn, "UTF-16LE"));
            String aDataRow = "";
            while ((aDataRow = myReader.readLine()) != null) {
                String[] sTmp = aDataRow.split("=");
                // Lines with no '=' or nothing after it are not entries and are passed over.
                if (sTmp.length < 2) continue;
                if (variable_name.compareToIgnoreCase(sTmp[0].trim()) == 0) {
                    ret_line = sTmp[1].trim();
                    break;
                }
            }

            myReader.close();
            fIn.close();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return ret_line;

    }

    public static String getString(Context context, String config_name, String variable_name, String default_val) {
        String sRet = default_val;
        if (FileHelper.isExternalStorageMounted() == false) return default_val;
        if (FileHelper.fileExists(config_name) == false) return default_val;

        String s = readConfigLine(context, config_name, variable_name);
        // Example: the stored line LaunchCount=int,4 gives s = int,4 and the parts int and 4. An
        // empty s, or a value holding a comma, does not give exactly two parts, so the default
        // comes back.
        String[] sTmp = s.split(",");
        if (sTmp.length != 2) return default_val;

        String type = sTmp[0].trim();
        String val = sTmp[1].trim();
        // A type tag other than string leaves the default in place.
        if (type.compareToIgnoreCase("string") == 0) {
            sRet = val;
        }

        return sRet;
    }



    public static int getInt(Context context, String config_name, String variable_name, int default_val) {
        int iRet = default_val;
        if (FileHelper.isExternalStorageMounted() == false) return default_val;
        if (FileHelper.fileExists(config_name) == false) return default_val;

        String s = readConfigLine(context, config_name, variable_name);
        String[] sTmp = s.split(",");
        if (sTmp.length != 2) return default_val;

        String type = sTmp[0].trim();
        String val = sTmp[1].trim();
        if (type.compareToIgnoreCase("int") == 0) {
            // An int tag with digits that cannot be parsed still falls back to default_val.
            iRet = AppUtil.parseIntOrDefault(val, default_val);
        }

        return iRet;
    }

    public static boolean getBoolean(Context context, String config_name, String variable_name, boolean default_val) {
        boolean bRet = default_val;
        if (FileHelper.isExternalStorageMounted() == false) return default_val;
        if (FileHelper.fileExists(config_name) == false) return default_val;

        String s = readConfigLine(context, config_name, variable_name);
        String[] sTmp = s.split(",");
        if (sTmp.length != 2) return default_val;

        String type = sTmp[0].trim();
        String val = sTmp[1].trim();
        if (type.compareToIgnoreCase("boolean") == 0) {
            // Only the words true and false, in any letter case, are accepted; any other text
            // under a boolean tag gives the default.
            if (val.compareToIgnoreCase("true") == 0) {
                bRet = true;
            } else if (val.compareToIgnoreCase("false") == 0) {
                bRet = false;
            } else {
                bRet = default_val;
            }
        }

        return bRet;
    }

    public static long getLong(Context context, String config_name, String variable_name, long default_val) {
        long lRet = default_val;
        if (FileHelper.isExternalStorageMounted() == false) return default_val;
        if (FileHelper.fileExists(config_name) == false) return default_val;

        String s = readConfigLine(context, config_name, variable_name);
        String[] sTmp = s.split(",");
        if (sTmp.length != 2) return default_val;

        String type = sTmp[0].trim();
        String val = sTmp[1].trim();
        if (type.compareToIgnoreCase("long") == 0) {
            lRet = AppUtil.parseLongOrDefault(val, default_val);
        }

        return lRet;
    }

    /**
     * Always creates the Number65536 folder under external storage, whatever folder config_name
     * points into. If the file is missing, it then creates it holding only the byte-order mark; an
     * existing file is left as it is.
     */
    private static void ensureFile(Context context, String config_name) {
        FileHelper.createFolder("Number65536");
        if (FileHelper.fileExists(config_name) == false) {
            //first time create config file
            try {
                File file = new File(config_name);
                file.createNewFile();
                FileOutputStream fOut = new FileOutputStream(file);
                fOut.write(new byte[]{(byte) 0xFF, (byte) 0xFE});     // UTF-16LE byte-order mark, which the readers skip
                fOut.close();
            } catch (Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Uses the same line scan as readConfigLine, but only reports whether some line with a value
     * carries the name; a read failure shows a toast and counts as not found.
     */
    private static boolean hasKey(Context context, String config_name, String variable_name) {
        boolean bFound = false;
        byte[] sig = new byte[2];

        try {

            File file = new File(config_name);
            FileInputStream fIn = new FileInputStream(file);
            fIn.read(sig, 0, 2);
            BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn, "UTF-16LE"));
            String aDataRow = "";
            aDataRow = myReader.readLine();
            while (aDataRow != null) {
                String[] sTmp = aDataRow.split("=");
                if (sTmp.length < 2) {
                    aDataRow = myReader.readLine();
                    continue;
                }
                String key = sTmp[0].trim();
                if (variable_name.compareToIgnoreCase(key) == 0) {
                    bFound = true;
                    break;
                }
                aDataRow = myReader.readLine();
            }

            myReader.close();
            fIn.close();

        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            bFound = false;
        }
        return bFound;
    }

    public static void putString(Context context, String config_name, String variable_name, String v) {
        if (FileHelper.isExternalStorageMounted() == false) return;
        // The text is stored as given; getString returns it only when it holds no comma, and
        // reading keeps only the part before any '='.
        String value = "string," + v;
        writeEntry(context, config_name, variable_name, value);
    }

    public static void putInt(Context context, String config_name, String variable_name, int v) {
        if (FileHelper.isExternalStorageMounted() == false) return;
        // Example: v = 42 produces the value int,42, which is stored as the line name=int,42.
        String value = String.format("int," + "%d", v);
        writeEntry(context, config_name, variable_name, value);
    }

    public static void putBoolean(Context context, String config_name, String variable_name, boolean v) {
        String s = "";
        if (FileHelper.isExternalStorageMounted() == false) return;
        if (v) {
            s = "true";
        } else {
            s = "false";
        }
        String value = String.format("boolean," + "%s", s);
        writeEntry(context, config_name, variable_name, value);
    }

    public static void putLong(Context context, String config_name, String variable_name, long v) {
        if (FileHelper.isExternalStorageMounted() == false) return;

        String value = String.format("long," + "%d", v);
        writeEntry(context, config_name, variable_name, value);
    }

    /**
     * Write path shared by all four setters. The file is created first so that hasKey can open it.
     * A name already present is rewritten in place rather than appended a second time.
     */
    private static void writeEntry(Context context, String config_name, String variable_name, String s) {
        if (FileHelper.isExternalStorageMounted() == false) return;
        ensureFile(context, config_name);
        if (hasKey(context, config_name, variable_name)) {
            rewriteEntry(context, config_name, variable_name, s);
        } else {
            appendEntry(context, config_name, variable_name, s);
        }
    }

    /**
     * Opens the file in append mode and writes name=value with CRLF in UTF-16LE. No byte-order
     * mark is written here; the one ensureFile wrote at the start of the file is the only one.
     */
    private static void appendEntry(Context context, String config_name, String variable_name, String s) {
        byte[] sig = new byte[2];
        sig[0] = (byte) 0xFF;
        sig[1] = (byte) 0xFE;

        try {

            File file = new File(config_name);
            FileOutputStream fOut = new FileOutputStream(file, true);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut, "UTF-16LE");
            myOutWriter.append(variable_name);
            myOutWriter.append("=");
            myOutWriter.append(s);
            myOutWriter.append("\r\n");
            myOutWriter.close();
            fOut.close();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /* rewrite a variable in the file
        example :
            LastGameScore=38
            LastGameLevel=A
            LastGameHighNumber=7

         variable_name=LastGameScore,  s = 100 (new score)
     */
    private static void rewriteEntry(Context context, String config_name, String variable_name, String s) {
        // The copy is written next to the config file as config.tmp, so the final rename stays
        // within one folder.
        String tmp_file = AppUtil.getParentPath(config_name) + "/config.tmp";

        byte[] sig = new byte[2];

        try {
            File file = new File(tmp_file);
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            fOut.write(new byte[]{(byte) 0xFF, (byte) 0xFE});     // UTF-16LE byte-order mark, which the readers skip
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut, "UTF-16LE");

            File file_src = new File(config_name);
            FileInputStream fIn = new FileInputStream(file_src);
            fIn.read(sig, 0, 2);
            BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn, "UTF-16LE"));
            String aDataRow;
            aDataRow = myReader.readLine();
            while (aDataRow != null) {
                String[] sTmp = aDataRow.split("=");

                // Only lines that contain both a name and a value are copied, so blank or
                // malformed lines are dropped from the rewritten file.
                if (sTmp.length >= 2) {
                    String key = sTmp[0].trim();

                    // Every line whose name matches, ignoring case, is replaced with the exact
                    // variable_name spelling and the new value; all other lines are copied
                    // unchanged.
                    if (variable_name.compareToIgnoreCase(key) == 0) {
                        // replace
                        aDataRow = variable_name + "=" + s;
                    }
                    myOutWriter.append(aDataRow + "\r\n");
                }
                aDataRow = myReader.readLine();
            }

            // All streams are closed before the delete and rename, so the new contents are flushed
            // to config.tmp first.
            myReader.close();
            fIn.close();
            myOutWriter.close();
            fOut.close();


            //delete the original file. change temp file to destination file
            boolean bDeleted = FileHelper.deleteFile(config_name);
            // The rename runs only after the original is gone, because renameFile refuses an
            // existing destination; if the delete fails, the original stays and config.tmp is left
            // behind.
            if (bDeleted) {
                FileHelper.renameFile(tmp_file, config_name);
            }

        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
