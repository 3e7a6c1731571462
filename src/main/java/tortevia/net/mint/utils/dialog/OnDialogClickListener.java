/*
 * Callback for an alert's single button, receiving the dialog and button.
 */
package tortevia.net.mint.utils.dialog;

import android.content.DialogInterface;

@FunctionalInterface
public interface OnDialogClickListener extends OnDialogListener {
    void onClick(DialogInterface dialog, int which);
}
