package com.norritec.discount;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class JsonFileWriter {
    /**
     * Writes the text as UTF-8. Returns 0 on success, or -3 after showing the error message in a
     * toast on the main thread, as the download task calls this from its background thread.
     */
    public  static int writeTextFile(final Context context, String json_filename, StringBuilder sb_content)
    {
        int status=0;
        try
        {
            File root = new File(json_filename);
            // createNewFile does nothing if the file exists. The output stream below truncates it.
            root.createNewFile();
            FileOutputStream fOut = new FileOutputStream(root);

            OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut, "UTF-8");
            BufferedWriter br = new BufferedWriter(myOutWriter);
            br.append(sb_content.toString());


            br.close();
            myOutWriter.close();

            fOut.close();

        }
        catch(final Exception e)
        {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            status = -3;
        }


        return status;
    }

}
