/*
 * Positive-button handler for the about screen's password dialog. It accepts only the current
 * local time as four digits, the hour in 24-hour form followed by the minute, and then opens the
 * maintenance dialog.
 */
package com.norritec.discount;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Formatter;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
    private final EditText et_password;
    final Activity_about activity;

    PasswordConfirmListener(Activity_about activity, EditText et_password) {
        this.activity = activity;
        this.et_password = et_password;
    }

    public void onClick(DialogInterface dialog, int which) {
        long longCurrentTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(longCurrentTime);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        Formatter fmt = new Formatter();
        // Zero-padded, so 9:05 gives 0905 and 21:30 gives 2130; the time is read when OK is
        // pressed.
        fmt.format("%02d" + "%02d", hour, min);

        // The trimmed input must match exactly; anything else does nothing.
        String inputPassword = et_password.getText().toString().trim();

        if (inputPassword.compareTo(fmt.toString()) == 0) {
            activity.showJsonDialog();
        }
    }
}
