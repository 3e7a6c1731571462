/*
 * Lets callers configure an AlertDialog.Builder and return the built dialog.
 */
package tortevia.net.mint.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

public interface DialogDecorator {

    AlertDialog onDecorate(Context context, AlertDialog.Builder alertBuilder);
}
