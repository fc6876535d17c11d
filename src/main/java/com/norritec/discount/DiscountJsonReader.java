/*
 * Loads the saved discount JSON and turns it into the app's list of active promotions.
 * readTextFile returns a file's whole text. parseDiscounts rebuilds app.discountList from a JSON
 * object whose "myapp" array holds one object per promotion, and it keeps only entries that are
 * enabled and not expired.
 */
package com.norritec.discount;

import com.norritec.misc.FileHelper;
import com.norritec.number65536.Myapp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscountJsonReader  {
    /**
     * Returns an empty string when the file is missing. On a read error it prints the message and
     * returns whatever lines were read before the error.
     */
    public static String readTextFile(String file_path) {
        String content = "";
        StringBuilder sb = new StringBuilder();

        if (FileHelper.fileExists(file_path) == false) {
            return content;
        }

        try {
            File f = new File(file_path);
            InputStream in_s = new FileInputStream(f);

            BufferedReader reader = new BufferedReader(new InputStreamReader(in_s, "UTF8"));
            //build the textstring
            String str;
            while ((str = reader.readLine()) != null) {
                // Each line is re-terminated with CR LF, so a file holding the lines a and b comes
                // back as a, CR LF, b, CR LF.
                sb.append(str+ "\r\n");
            }
            reader.close();

        } catch (UnsupportedEncodingException e) {
            System.out.println(e.getMessage());
        } catch (IOException e) {
            System.out.println(e.getMessage());
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

        content = sb.toString();
        return content;
    }

    public static void parseDiscounts(Myapp app, String json_str)
    {
        // The list is cleared first, so bad JSON leaves it either empty or holding only the
        // entries added before the failing element.
        app.discountList.clear();

        JSONObject objModels = null;
        JSONArray  jsonMainArr = new JSONArray();
        try {
            // Parse JSON file
            objModels = new JSONObject(json_str);

            jsonMainArr = objModels.getJSONArray("myapp");

            // loop though each object
            for (int i = 0; i < jsonMainArr.length(); i++)
            {
                // Every key must be present with the right type; one missing or mistyped key
                // throws JSONException and stops the loop at that element.
                JSONObject e = jsonMainArr.getJSONObject(i);
                DiscountData dd = new DiscountData(
                        e.getString("Package"),
                        e.getString("StartTime"),
                        e.getString("EndTime"),
                        e.getDouble("Orginal_price"),
                        e.getDouble("Discount_price"),
                        e.getString("Name"),
                        e.getString("Description"),
                        e.getBoolean("English"));

                boolean expired = dd.checkExpired();
                boolean enabled = dd.isEnabled();
                if ((expired==false) && (enabled==true))
                {
                    app.discountList.add(dd);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
