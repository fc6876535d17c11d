/*
 * Dialog button handler that compares the trimmed text of the EditText with a constant reversed at
 * runtime. It calls game.showHiddenMenu only on a match and does nothing otherwise.
 */
package com.norritec.game;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Calendar;

class PasswordCheckListener implements DialogInterface.OnClickListener {
    private final ActivityGame game;
    private final EditText edtInput;

    PasswordCheckListener(ActivityGame game, EditText edtInput) {
        this.game = game;
        this.edtInput = edtInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        long ts = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts);
        int iHr = calendar.get(Calendar.HOUR_OF_DAY);
        int iMin = calendar.get(Calendar.MINUTE);
        String currentTime = String.format("%02d%02d", iHr, iMin);
        String pass = "140821";

        String password = new StringBuilder(pass).reverse().toString();

        // compareTo returning 0 means exact, case-sensitive equality; trim only drops leading and
        // trailing whitespace.
        if (edtInput.getText().toString().trim().compareTo(password) == 0) {
            game.showHiddenMenu();
        }
    }
}
