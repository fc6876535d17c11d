package com.norritec.fm;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Helper used to show a simple message dialog with an OK button.
 */
public class MessageDialogHelper {
    /***
     * Method is used to display the message.
     * @param context
     * @param title
     * @param msg
     * @param app_icon_id
     */
    public static void showMessage(Context context, String title, String msg, int app_icon_id)
    {
        AlertDialog.Builder dialog_menu = new AlertDialog.Builder(context);
        dialog_menu.setTitle(title);
        dialog_menu.setMessage(msg);
        if (app_icon_id!=0) dialog_menu.setIcon(app_icon_id);
        dialog_menu.setPositiveButton(context.getResources().getString(StringIds.fm_OK), new CancelOnClickListener());
        // Not cancellable, so only the OK button closes the dialog.
        dialog_menu.setCancelable(false);
        dialog_menu.show();
    }
}
