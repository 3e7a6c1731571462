/*
 * Callback for confirm dialogs; isCancel is true for the negative button.
 */
package tortevia.net.mint.utils.dialog;

import android.content.DialogInterface;

@FunctionalInterface
public interface OnDialogConfirmListener extends OnDialogListener {
    void onConfirm(DialogInterface dialog, int which, boolean isCancel);
}
