/*
 * Empty marker type shared by both dialog listener kinds.
 */
package tortevia.net.mint.utils.dialog;

public interface OnDialogListener {
}
