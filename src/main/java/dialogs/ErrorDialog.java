/*
 * Caller code fills the public fields, then calls show(). Changes made after that appear only once
 * refresh() copies them onto the live dialog.
 */
package dialogs;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * The app's error dialog (the splash screen's offline message), shown as a DialogX MessageDialog on
 * the current activity. The caller sets the fields; refresh() passes them on to the dialog once it
 * is shown, and show() builds the dialog from them.
 */
public final class ErrorDialog {
    /** Icon type of an error: the title shows the alert icon. */
    public static final int ICON_ERROR = 2;

    public boolean cancelable;
    public ErrorDialog dialogRef;
    /** -1 keeps the dialog style's own width. */
    public float width;
    public CharSequence title;
    public CharSequence message;
    public int iconType;
    public CharSequence retryText;
    public OnDialogButtonClickListener<MessageDialog> retryListener;
    public MessageDialog dialog;

    /**
     * Does nothing until show() has built the dialog.
     */
    public void refresh() {
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(cancelable);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Only ICON_ERROR sets a title icon. Other values leave whatever icon the dialog has.
        if (iconType == ICON_ERROR) {
            dialog.setTitleIcon(android.R.drawable.ic_dialog_alert);
        }
        dialog.setOkButton(retryText, retryListener);
    }

    public void show() {
        // Each call builds a new dialog and replaces the field. A refresh() after that touches
        // only the newest dialog.
        dialog = MessageDialog.build();
        refresh();
        dialog.show();
    }
}
