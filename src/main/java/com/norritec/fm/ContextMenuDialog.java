/*
 * Shows a cancelable list dialog offering view, rename and delete, records which row was tapped as
 * a result code, dismisses itself and notifies the registered callback. Callers must call init
 * before show, and setCallback before a row can be chosen. The callback carries no payload, so the
 * receiver reads the choice through getResult.
 */
package com.norritec.fm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ContextMenuDialog {
    /**
     * Row positions in the list built by show; they must match the order of the labels array
     * there.
     */
    static final int VIEW = 0;
    static final int RENAME = 1;
    static final int DELETE = 2;
    //result code
    static final int R_VIEW = 1000;
    static final int R_RENAME = 1001;
    static final int R_DELETE = 1002;
    Context context;
    Activity activity;
    String title;
    ArrayAdapter adapter ;
    ListView listView;
    AlertDialog dialog;
    private ResultCallback callback;
    /**
     * Stays 0 until a row is chosen; cancelling the dialog leaves it unchanged.
     */
    int result = 0;

    public void setCallback(ResultCallback callback)
    {
        this.callback = callback;
    }

    public void init(Context c, Activity a, String t) {
        context = c;
        title = t;
        activity = a;
    }

    public void show() {
        String[] arr = {context.getString(StringIds.fm_VIEW), context.getString(StringIds.fm_RENAME), context.getString(StringIds.fm_DELETE)};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The rows live in a list view inside this inflated layout, found by ViewIds.lv, rather
        // than being set as builder items.
        View dialogView = inflater.inflate(LayoutIds.alertdialog_view_rename, null);
        builder.setView(dialogView);
        //construct adapter
        listView = dialogView.findViewById(ViewIds.lv);
        adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, arr);
        listView.setAdapter(adapter);
        // Taps reach onActionChosen through ItemClickListener with the tapped row position.
        listView.setOnItemClickListener(new ItemClickListener(this));
        dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * An index outside 0 to 2 leaves result unchanged but still dismisses and notifies.
     */
    public void onActionChosen(int index) {
        switch (index) {
            case VIEW:
                result = R_VIEW;
                break;
            case RENAME:
                result = R_RENAME;
                break;
            case DELETE:
                result = R_DELETE;
                break;
        }
        dialog.dismiss();
        // The arguments are fixed placeholders, so the listener must call getResult; a tap on the
        // second row, for example, yields 1001.
        callback.onResult("", 0);
    }

    public int getResult() {
        return result;
    }
}
