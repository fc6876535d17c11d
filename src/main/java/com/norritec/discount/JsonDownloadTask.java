/*
 * Refreshes the saved discount.json from a fixed web address while a non-cancelable progress
 * dialog blocks the activity. onPreExecute shows the dialog and empties the buffer. doInBackground
 * reads the response into sb_JSON and writes it to the app's files folder only when something was
 * read. onPostExecute dismisses the dialog, removes a zero-length file and asks the activity to
 * reload its promotions. The buffer is shared across these steps, so their order matters.
 */
package com.norritec.discount;

import android.os.AsyncTask;
import android.util.Log;

import com.norritec.misc.FileHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

class JsonDownloadTask extends AsyncTask<String, Integer, Void> {
    final Activity_discount activity;

    long elapsedTime;
    long startTime;
    int selectedIndex=0;
    int cnt_A=0,cnt_B=0;
    StringBuilder sb_JSON;

    JsonDownloadTask(Activity_discount activity) {
        this.activity = activity;
        sb_JSON = new StringBuilder();
    }

    @Override
    protected void onPreExecute() {
        selectedIndex=0;
        activity.progressDialog.setTitle("Loading ...");
        activity.progressDialog.setMessage("");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        startTime = System.currentTimeMillis();
        // The buffer starts this download empty, so only text read now can reach the file.
        sb_JSON.delete(0,sb_JSON.length());
    }

    @Override
    protected Void doInBackground(String... params) {
        String url = params[0];
        download();

        // An empty buffer, from a dropped or empty download, leaves the existing file untouched.
        if (sb_JSON.length()!=0)
        {
            String json_filename = activity.app.getFilesPath(activity.context) + "/" + "discount.json";
            JsonFileWriter.writeTextFile(activity.context, json_filename, sb_JSON);
        }
        return null;
    }

    public void download() {
        try {
            // Create a URL for the desired page
            URL url = new URL("http://promo.example/uploads/discount.json");
            // Read all the text returned by the server
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(url.openStream()));
            String str;
            while ((str = in.readLine()) != null) {
                // Lines are stored with CR LF endings, the same way DiscountJsonReader rebuilds
                // text.
                sb_JSON.append(str+"\r\n");
            }
            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A broken download is dropped, so that the saved discount.json is kept.
            sb_JSON.setLength(0);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {

    }

    @Override
    protected void onPostExecute(Void result) {
        elapsedTime = System.currentTimeMillis() - startTime;

        activity.progressDialog.dismiss();
        Log.v("puzzle", "Download JSON completed !");

        //now read again
        String json_filename = activity.app.getFilesPath(activity.context) + "/" + "discount.json";
        if (FileHelper.fileExists(json_filename)) {
            File f = new File(json_filename);
            // A zero-length file is deleted so the reload does not try to parse an empty document.
            if (f.length()==0)
                f.delete();
        }

        activity.reloadPromotions();
    }
}
