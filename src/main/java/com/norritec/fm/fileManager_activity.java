package com.norritec.fm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user pick a file to save or open, or browse as a plain file manager. The result goes
 * back to the calling activity in the "FILENAME" extra.
 */
public class fileManager_activity extends Activity {
    int dialogType;

    Context context = this;
    final String configFileName = "config.txt";      // this file is not shown in file manager
    String currentFolder;
    String sdcard_folder = "";
    String app_name = "";
    int app_icon_id;     //id in /res/drawable
    String prefFilename = "filemgr";
    String selected_filename;
    ArrayList fileArrayList = new ArrayList();        // arraylist for the file/folder information. Used to construct the listview.
    // Views
    Spinner storageLocationSpinner;
    ListView fileListView;
    EditText filenameInput;
    Spinner sortSpinner;
    ToggleButton sortOrderToggle;
    Button extensionButton;
    Button openSaveButton;
    TextView filenameLabel;
    ImageButton filterButton;
    // go up 1 directory
    ImageButton upDirButton;
    TextView pathLabel;
    FileListAdapter fileListAdapter;
    // Parameters passed from calling mainActivity
    String dialogTitle;
    String fileFilter;
    String defFileorPath;
    /**
     * Only 0 is treated as a file; any other value treats DEF_FILE_OR_PATH as a folder.
     */
    int launchFlag;    // 0=file, 1=path
    boolean hideLocationSpinner;
    // sort settings read from the preferences at start
    int savingSortOrder;
    boolean savingSortOrder_ascend;
    // Constants for sorting mode
    public final int sortByNameMode = 0;

    public final int sortByExtensionMode = 1;
    public final int sortBySizeMode = 2;
    public final int sortByDateMode = 3;

    /**
     * Method bind the views of the activity to its corresponding properties.
     * These views are displayed to user so that they can perform certain tasks.
     */
    public void bindViews() {
        // Bind spinner to sort the files
        this.sortSpinner = (Spinner) this.findViewById(ViewIds.spinnerSort);
        // Listview to show all files in current directory
        fileListView = (ListView) findViewById(ViewIds.lv_filelist);
        // Bind toggle to choose order for the sorting
        this.sortOrderToggle = (ToggleButton) this.findViewById(ViewIds.tb_sortOrder);
        // Binding text and edit views for filename input
        this.filenameLabel = (TextView) this.findViewById(ViewIds.tv_filename2);
        this.filenameInput = (EditText) this.findViewById(ViewIds.et_filename2);
        this.openSaveButton = (Button) this.findViewById(ViewIds.btn_opensave);
        this.extensionButton = (Button) this.findViewById(ViewIds.btn_extension);
        this.storageLocationSpinner = (Spinner) this.findViewById(ViewIds.spinner_folder);
        this.pathLabel = (TextView) this.findViewById(ViewIds.tv_path);

        this.filterButton = (ImageButton) this.findViewById(ViewIds.ibtn_filter);
        this.upDirButton = (ImageButton) this.findViewById(ViewIds.ibtn_updir);
    }

    /**
     * Method write the sorting order to the SharePreferences for later retrieval.
     * For example, if the app is being shut down, the user selected preferences is
     * then written to the SharePreference.
     */
    @Override
    public void onDestroy() {
        // Writes only the sort settings that changed since startup. Each write commits the
        // preferences file at once.
        super.onDestroy();
        // check if anything changed
        int now_index = this.sortSpinner.getSelectedItemPosition();
        if (now_index != savingSortOrder) {
            SortPreferences.setSortMode(context, now_index);
        }
        boolean now_assend = this.sortOrderToggle.isChecked();
        if (now_assend != savingSortOrder_ascend) {
            SortPreferences.setSortAscending(context, now_assend);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * Sets the title, the extension button and the visible controls for the dialog type:
     * 1 = save, 2 = open, anything else = plain file manager.
     *
     * @param typ
     */
    public void applyDialogMode(int typ) {
        // Runs only after onCreate has replaced null extras with defaults, because
        // fileFilter.split and dialogTitle.length would fail on null.
        if (hideLocationSpinner == true) {
            this.storageLocationSpinner.setVisibility(View.GONE);
        }
        FileNameUtils.getExtension(defFileorPath);
        String filters[] = fileFilter.split(",");
        // If the first filter is not "*.*", the button shows the comma-separated filter list. For
        // example, "csv,txt" is shown as "csv,txt".
        if (filters[0].compareToIgnoreCase("*.*") != 0) {
            String s = "";
            for (int i = 0; i < filters.length; i++) {
                if (i != 0) {
                    s += ",";
                }
                s = s + filters[i];
            }
            extensionButton.setText(s);
        } else {
            extensionButton.setText("*.*");
        }
        switch (typ) {
            case 1: // save mode
                // use the default title if no title was given
                if (dialogTitle.length() == 0) {
                    setTitle(StringIds.fm_SAVE);
                } else {
                    setTitle(dialogTitle);
                }
                // Change button text to "Save"
                openSaveButton.setText(this.getString(StringIds.fm_SAVE));
                break;
            case 2: // open mode
                // use the default title if no title was given
                if (dialogTitle.length() == 0) {
                    setTitle(StringIds.fm_OPEN);
                } else {
                    setTitle(dialogTitle);
                }
                // Change button text to "Open"
                openSaveButton.setText(this.getString(StringIds.fm_OPEN));
                // disable filename input.
                this.filenameInput.setEnabled(false);
                break;
            default:
                // Change title to "File manager"
                setTitle(StringIds.fm_FILE_MANAGER);
                // Hide filename components
                filenameLabel.setVisibility(View.GONE);
                filenameInput.setVisibility(View.GONE);
                openSaveButton.setVisibility(View.GONE);
                extensionButton.setVisibility(View.GONE);
                // Hide the filename layout group
                LinearLayout filename_layout = (LinearLayout) this.findViewById(ViewIds.layout_filename);
                filename_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the launch parameters from the intent extras, sets up the dialog mode
     * and the views, and lists the starting folder.  The activity finishes at once
     * if the external storage is not available.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fm_listfile);
        // Calling activity can get filename from result code "RESULT_OK" and get "FILENAME" with value = ''
        setResult(RESULT_CANCELED);
        //
        bindViews();

        // With no external storage, the activity returns an empty FILENAME with RESULT_CANCELED
        // and stops before reading any extras.
        if (FileUtils.isExternalStorageMounted() == false) {
            Toast.makeText(context, StringIds.fm_SDCardNotFound, Toast.LENGTH_LONG).show();
            Intent i = new Intent();
            i.putExtra("FILENAME", "");
            setResult(RESULT_CANCELED, i);
            finish();
            return;
        }

        hideLocationSpinner = false;

        // Read in the extras and the initialization.
        Bundle extras = getIntent().getExtras();
        this.dialogTitle = extras.getString("TITLE");
        this.dialogType = extras.getInt("TYPE");
        this.fileFilter = extras.getString("FILTER");
        this.defFileorPath = extras.getString("DEF_FILE_OR_PATH");
        this.launchFlag = extras.getInt("FLAG");
        this.app_icon_id = extras.getInt("APP_ICON_ID");
        this.app_name = extras.getString("APP_NAME");
        this.sdcard_folder = extras.getString("SDCARD_FOLDER");

        // Null extras become empty strings or "*.*" here. applyDialogMode and the path building
        // below depend on these values being non-null.
        if (app_name == null) {
            app_name = "";
        }
        if (sdcard_folder == null) {
            sdcard_folder = "";
        }
        this.hideLocationSpinner = extras.getBoolean("HideLocationSpinner");

        if (this.fileFilter == null) {
            fileFilter = "*.*";
        }
        if (defFileorPath == null) {
            defFileorPath = "";
            currentFolder = "";
        }
        if (dialogTitle == null) {
            dialogTitle = "";
        }
        applyDialogMode(dialogType);
        savingSortOrder_ascend = SortPreferences.getSortAscending(context);
        sortOrderToggle.setChecked(this.savingSortOrder_ascend);
        this.updateSortIcon();

        // With no default, the listing starts at the storage root plus sdcard_folder. An empty
        // sdcard_folder leaves a trailing "/".
        if (this.defFileorPath.length() == 0) // no file loaded, just start at top sdcard
        {
            currentFolder = Environment.getExternalStorageDirectory().toString() + "/" + sdcard_folder;
            selected_filename = "";
        } else {
            // A default file opens its parent folder and pre-fills its name. A default that is a
            // folder is opened directly. Either one falls back to the storage root if the folder
            // does not exist.
            if (launchFlag == 0) {
                //defaultFilename is a filename
                currentFolder = FileNameUtils.getParentPath(defFileorPath);
                selected_filename = FileNameUtils.getFileName(defFileorPath);
                if (FileUtils.isDirectory(currentFolder) == false) {
                    currentFolder = Environment.getExternalStorageDirectory().toString() + "/" + sdcard_folder;
                }
            } else {
                //defaultFilename is a path
                currentFolder = defFileorPath;
                selected_filename = "";
                if (FileUtils.isDirectory(currentFolder) == false) {
                    currentFolder = Environment.getExternalStorageDirectory().toString() + "/" + sdcard_folder;
                }
            }
        }
        pathLabel.setText(currentFolder);
        if (selected_filename.length() != 0) {
            filenameInput.setText(selected_filename);
        }

        // ---- Setup FileList listview to show the files and folders in the directory
        ArrayList exfiles = new ArrayList();
        // Names in this list are left out of the listing, so the config file never appears.
        exfiles.add(configFileName);
        FileUtils.loadFiles(currentFolder, fileFilter, exfiles, fileArrayList);

        // The adapter keeps a reference to fileArrayList, not a copy. The list must be sorted and
        // changed in place, never replaced, or the view will not see the changes.
        fileListAdapter = new FileListAdapter(this, fileArrayList);
        fileListView.setAdapter(fileListAdapter);

        // Sorts the first listing with the saved order and the spinner's current position, and
        // gives the adapter the folder used for thumbnail paths.
        this.OnAscendToggleBtn_Click(null);
        //
        fileListView.setOnItemClickListener(new FileListItemClickListener(this));

        this.savingSortOrder = SortPreferences.getSortMode(context);
        // The saved sort mode is selected before the listener is attached.
        sortSpinner.setSelection(savingSortOrder);
        sortSpinner.setOnItemSelectedListener(new SortSelectionListener(this));
        //
        upDirButton.setOnClickListener(new ChangeFolderClickListener(this));
        //---- Update dropdown list storage location
        storageLocationSpinner.setOnItemSelectedListener(new StorageSelectionListener(this));
        // Bind events of other buttons
        filterButton.setOnClickListener(new OpenSortSpinnerListener(this));

        // needs a longClick on filelist item
        fileListView.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    void scanFile(String[] filenames) {
        // The MediaScannerConnection wants to have an array of paths to scan.
        MediaScanListener client = new MediaScanListener(this);

        MediaScannerConnection.scanFile(this, filenames, null, client);
    }

    /**
     * Method updates the order of the arraylist whenever the ascend toggle button is clicked.
     * The arraylist is then used to reconstruct the list view.
     *
     * @param view
     */
    public void OnAscendToggleBtn_Click(View view) {
        // Sorts fileArrayList in place and then refreshes the adapter. A spinner position outside
        // 0..3 leaves the order unchanged.
        boolean up = this.sortOrderToggle.isChecked();
        switch (this.sortSpinner.getSelectedItemPosition()) {
            case sortByNameMode: // name
                this.sortByName(up);
                break;
            case sortByExtensionMode: // extension
                this.sortByExtension(up);
                break;
            case sortByDateMode: // date
                this.sortByDate(up);
                break;
            case sortBySizeMode: // size
                this.sortBySize(up);
                break;
        }
        this.fileListAdapter.setCurrentPath(currentFolder);
        this.fileListAdapter.notifyDataSetChanged();
    }

    /**
     * Method is invoked when the save or open button is clicked.  An empty filename does nothing.
     * <p/>
     * Save mode: if the filename matches none of the filter extensions, the first filter
     * extension is appended.  If the file already exists, the user is asked whether to
     * overwrite it; otherwise the full path is returned to the caller.
     * <p/>
     * Open mode: if the file exists, the full path is returned to the caller; otherwise
     * a "file not found" message is shown.
     *
     * @param view
     */
    public void OnLoadSaveBtn_Click(View view) {
        String filename = filenameInput.getText().toString();
        String new_filename;

        // An empty filename does nothing, so no result is set and the activity stays open.
        if (filename.length() == 0) {
            return;
        }

        // In save mode, a name whose extension matches none of the filters gets the first filter
        // appended. Filters are bare extensions compared without case. For example, with filter
        // "csv,txt", "data" becomes "data.csv" and "data.TXT" is kept. A "*.*" entry ahead of any
        // match stops anything from being appended.
        if (dialogType == 1) {
            String str_ext = FileNameUtils.getExtension(filename);
            String fext[];
            int ok = 1;
            fext = fileFilter.split(",");
            for (int i = 0; i < fext.length; i++) {
                if (fext[i].compareToIgnoreCase("*.*") == 0) {
                    ok = 0;
                    break;
                } else if (fext[i].compareToIgnoreCase(str_ext) == 0) {
                    ok = 0;
                    break;
                }
            }
            if (ok == 1) {
                filename += "." + fext[0];
            }
        }


        // go to confirm page if the file exists.  User can choose overwrite or cancel.
        if (currentFolder.equalsIgnoreCase("/")) {
            new_filename = currentFolder + filename;
        } else {
            new_filename = currentFolder + "/" + filename;
        }
        boolean new_exist;
        new_exist = FileUtils.fileExists(new_filename);

        // Only dialog types 1 and 2 act on the path. Any other type computes it and returns.
        if (dialogType == 1)  // Save mode
        {
            if (new_exist == true) {
                // An existing file is not returned until the user confirms the overwrite in this
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(this.app_name);
                if (this.app_icon_id != 0) {
                    builder.setIcon(this.app_icon_id);
                }
                builder.setMessage(filename + " " + getString(StringIds.fm_OVERWRITE));
                builder.setPositiveButton(getString(StringIds.fm_OK), new PathConfirmListener(this, new_filename));
                builder.setNegativeButton(getString(StringIds.fm_CANCEL), new CancelPromptListener(this));
                builder.show();
            } else {
                this.returnSavedFile(new_filename);
            }
        } else if (dialogType == 2) // open mode
        {
            if (new_exist == false) {
                String msg = "";
                msg += filename + "\r\n" + getString(StringIds.fm_FILENOTFOUND);
                MessageDialogHelper.showMessage(context, app_name, msg, app_icon_id);
            } else {
                returnOpenedFile(new_filename);
            }
        }
    }



    /*********************************************************************************************
     *
     *                                RETURN RESULT RELATED
     */


    /***
     * Method return the file to caller as RESULT_OK
     *
     * @param full_path
     */
    public void returnSavedFile(String full_path) {
        Intent i = new Intent();
        i.putExtra("FILENAME", full_path);
        this.setResult(RESULT_OK, i);
        finish();
    }

    /***
     * Method return the file to caller as RESULT_OK
     *
     * @param full_path
     */
    public void returnOpenedFile(String full_path) {
        Intent i = new Intent();
        i.putExtra("FILENAME", full_path);
        this.setResult(RESULT_OK, i);
        finish();
    }

    /***
     * Returns an empty filename to the caller as RESULT_OK
     */
    public void returnNoFile() {
        Intent i = new Intent();
        i.putExtra("FILENAME", "");
        this.setResult(RESULT_OK, i);
        finish();
    }

    /*********************************************************************************************
     *
     *                                SORTING BY ARRAYLIST RELATED
     */

    /***
     * @param event
     * @return The back button returns "" filename to the calling activity
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keycode = event.getKeyCode();
        switch (event.getAction()) {
            // Only the key-down of Back is consumed. Every other key and action goes to the
            // default handling.
            case KeyEvent.ACTION_DOWN:
                switch (keycode) {
                    case KeyEvent.KEYCODE_BACK:
                        returnNoFile();
                        return true;
                }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns the file entry at the given index, or null if the index is out of range.
     *
     * @param index
     * @return
     */
    public FileEntry getFileItem(int index) {
        int len = this.fileArrayList.size();
        if (index < 0 || index >= len) {
            return null;
        }
        return (FileEntry) this.fileArrayList.get(index);
    }

    /**
     * Removes the file at a given index.
     *
     * @param index the file at this index will be removed.
     */
    public void removeFileItem(int index) {
        // An index out of range is ignored. The adapter is not notified here, so the caller must
        // refresh the list.
        int len = this.fileArrayList.size();
        if (index < 0 || index >= len) {
            return;
        }
        this.fileArrayList.remove(index);
    }

    /**
     * Replace file at this index with a new file.
     *
     * @param location : the index of the file in the file list.
     */
    public void setFileItem(int location, FileEntry fe) {
        // An index out of range is ignored. The caller must refresh the adapter to show the new
        // entry.
        int len = this.fileArrayList.size();
        if (location < 0 || location >= len) {
            return;
        }
        this.fileArrayList.set(location, fe);
    }

    /**
     * Method is used to sort the files and folders in the arraylist
     * by name and order specified by the user.
     *
     * @param ascend
     */
    public void sortByName(boolean ascend) {
        if (ascend) {
            Collections.sort(fileArrayList, new NameAscComparator());
        } else {
            Collections.sort(fileArrayList, new NameDescComparator());
        }
    }

    /***
     * Same as sortByName, except the sorting is based on modified date.
     * @param ascend
     */
    public void sortByDate(boolean ascend) {
        if (ascend) {
            Collections.sort(fileArrayList, new DateAscComparator());
        } else {
            Collections.sort(fileArrayList, new DateDescComparator());
        }
    }

    /***
     * Same as sortByName, except the sorting is based on size.
     * @param ascend
     */
    public void sortBySize(boolean ascend) {
        if (ascend) {
            Collections.sort(fileArrayList, new SizeAscComparator());
        } else {
            Collections.sort(fileArrayList, new SizeDescComparator());
        }
    }

    /***
     * Same as sortByName, except the sorting is based on extension name.
     * @param ascend
     */
    public void sortByExtension(boolean ascend) {
        if (ascend) {
            Collections.sort(fileArrayList, new ExtensionAscComparator());
        } else {
            Collections.sort(fileArrayList, new ExtensionDescComparator());
        }
    }


    /*********************************************************************************************
     *
     *                                FILE RELATED
     */


    /**
     * Method is used to return the sd card path.
     *
     * @return
     */
    public String getRootPath() {
        String root_path;
        // An empty sdcard_folder gives the storage directory with no trailing "/".
        if (sdcard_folder.length() == 0) {
            root_path = Environment.getExternalStorageDirectory().toString();
        } else {
            root_path = Environment.getExternalStorageDirectory().toString() + "/" + sdcard_folder;
        }
        return root_path;
    }

    /*********************************************************************************************
     *
     *                                CONTEXT MENU RELATED
     */

    void openFile(String fname) {
        File file = new File(fname);
        Uri u = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // mime type from the file extension
        String extension = fname.substring(fname.lastIndexOf(".") + 1).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        //
        intent.setDataAndType(u, mime);
        PackageManager manager = getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(intent, 0);

        // The chooser opens only if at least one activity can handle the intent. Otherwise a
        // message is shown.
        if (info.isEmpty() == false) {
            startActivity(Intent.createChooser(intent, this.getString(StringIds.CHOOSE_APP)));
        } else {
            MessageDialogHelper.showMessage(context, dialogTitle, this.getString(StringIds.fm_CANNOT_OPEN_FILE), 0);
        }
    }

    /**
     * Method is click listener for sort button, by clicking the sort button, sorting is performed using the toggle btn status ( ascending/descending)
     *
     * @param view
     */
    public void OnBtnSort_Click(View view) {
        boolean now_toggle = this.sortOrderToggle.isChecked();
        // Flips the toggle first, so the icon and the resort both use the new order.
        this.sortOrderToggle.setChecked(!now_toggle);
        this.updateSortIcon();
        this.OnAscendToggleBtn_Click(null);
    }

    /**
     * Method is used to set the sorting icon.
     * If current state is ascending, the icon that displays will be sorting in ascending order and vice versa.
     */
    public void updateSortIcon() {
        int ascend_res = DrawableIds.fm_sort_asc;
        int descend_res = DrawableIds.fm_sort_desc;
        ImageButton imgSortBy = (ImageButton) this.findViewById(ViewIds.ibtn_sort);
        if (this.sortOrderToggle.isChecked()) {
            imgSortBy.setImageResource(ascend_res);
        } else {
            imgSortBy.setImageResource(descend_res);
        }
    }

    /**
     * Method is used to show the context menu of each file item in the listview.
     * the menu has menu item which are open, rename and delete.
     *
     * @param fpos
     */
    public void showItemActions(int fpos) {
        // fpos must be a valid index, because the entry's name is read with no null check.
        FileEntry f = getFileItem(fpos);
        ContextMenuDialog dlg = new ContextMenuDialog();
        dlg.init(this.context, this, f.name);
        dlg.show();
        dlg.setCallback(new ItemActionHandler(this, dlg, fpos));
    }

    /**
     * Method is used to determine which file is been selected by the user.
     * Based on the selection, various actions are performed like open, rename and delete.
     *
     * @param sel_id  - The id of the menu item to determine the selection.
     * @param fpos    - Position of the file in the listview in the dialog
     */
    public void handleItemAction(int sel_id, int fpos) {
        FileEntry f = getFileItem(fpos);
        String fname = currentFolder + "/" + f.name;
        // Any other id does nothing.
        switch (sel_id) {
            case ContextMenuDialog.R_VIEW:
                this.openFile(fname);
                break;
            case ContextMenuDialog.R_RENAME:
                this.renameFile(fpos);
                break;
            case ContextMenuDialog.R_DELETE:
                this.deleteFile(fpos);
                break;
        }
    }

    /**
     * Method is used to rename the selected file in the list view.
     *
     * @param fpos - Position of the file in the listview in the dialog
     */
    public void renameFile(int fpos) {
        FileEntry f = getFileItem(fpos);
        String fname = currentFolder + "/" + f.name;
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        final View renameView = View.inflate(this, LayoutIds.fm_rename_details, null);
        final EditText et_filename;
        et_filename = (EditText) renameView.findViewById(ViewIds.et_newFilename);
        et_filename.setText(f.name);
        // Pre-selects the name before the last dot, so typing replaces the base name and keeps the
        // extension. For example, "a.txt" selects "a". A name with no dot is selected whole.
        int exp_index = f.name.lastIndexOf(".");
        if (exp_index == -1) {
            et_filename.setSelection(0, et_filename.length());
        } else {
            et_filename.setSelection(0, exp_index);
        }
        dialog.setTitle(this.getString(StringIds.fm_RENAME));
        if (this.app_icon_id != 0) {
            dialog.setIcon(this.app_icon_id);
        }
        dialog.setView(renameView);
        dialog.setPositiveButton(context.getResources().getString(StringIds.fm_OK),
                new RenameConfirmListener(this, et_filename, fname, f, fpos));
        dialog.setCancelable(true);
        AlertDialog alert = dialog.create();
        alert.show();
        // Keeps the keyboard open while the rename dialog is shown.
        alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Method is used to delete the selected file in the list view.
     *
     * @param fpos - Position of the file in the listview in the dialog
     */
    public void deleteFile(int fpos) {
        FileEntry f = getFileItem(fpos);
        String fname = currentFolder + "/" + f.name;
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(this.getString(StringIds.fm_DELETE));
        if (this.app_icon_id != 0) {
            dialog.setIcon(this.app_icon_id);
        }
        // The file name appears after a blank line, below the confirmation text.
        dialog.setMessage(this.getString(StringIds.fm_DEL_CONFRIM) + "\r\n\r\n" + f.name);
        dialog.setCancelable(true);
        dialog.setPositiveButton(this.getString(StringIds.fm_OK),
                new DeleteConfirmListener(this, fname, fpos));
        dialog.setNegativeButton(this.getString(StringIds.fm_CANCEL),
                new CancelDialogListener(this));
        AlertDialog alert = dialog.create();
        alert.show();
    }

}
