/*
 * Static helpers that build and show AlertDialogs. Every alert and confirm overload fills in
 * defaults and falls through to a six-argument form, which wraps its arguments in a
 * SimpleDialogDecorator. alert(Context, DialogDecorator) then hands a fresh builder to the
 * decorator, shows the returned dialog unless it is already showing, and returns it. Alerts get
 * one positive button defaulting to "OK"; confirms get positive and negative buttons defaulting to
 * "YES" and "NO".
 */
package tortevia.net.mint.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Dialog Utility for opening dialogs
 * <p>
 * @implNote To build a more advanced dialog use
 * {@link #alert(Context, DialogDecorator)} by passing a {@link DialogDecorator}
 */
public class DialogUtil {

    public static AlertDialog alert(@NonNull Context context, @NonNull CharSequence message) {
        return alert(context, null, message);
    }

    public static AlertDialog alert(@NonNull Context context, CharSequence title, @NonNull CharSequence message) {
        return alert(context, title, message, "OK");
    }

    public static AlertDialog alert(@NonNull Context context, CharSequence title, @NonNull CharSequence message,
                                    CharSequence positiveButtonText) {
        return alert(context, title, message, positiveButtonText, null);
    }

    public static AlertDialog alert(@NonNull Context context, @NonNull CharSequence message,
                                    OnDialogClickListener onDialogClickListener) {
        return alert(context, null, message, "OK", onDialogClickListener);
    }

    public static AlertDialog alert(@NonNull Context context, @NonNull CharSequence message,
                                    CharSequence positiveButtonText, OnDialogClickListener onDialogClickListener ) {
        return alert(context, null, message, positiveButtonText, onDialogClickListener);
    }

    public static AlertDialog alert(@NonNull Context context, CharSequence title, @NonNull CharSequence message,
                                    CharSequence positiveButtonText, OnDialogClickListener onDialogClickListener) {

        // The negative text is null here, which is harmless because the TYPE_ALERT branch only
        // sets a positive button.
        return alert(context, new SimpleDialogDecorator(SimpleDialogDecorator.TYPE_ALERT, onDialogClickListener, message,
                positiveButtonText, null, title));
    }

    public static AlertDialog confirm(@NonNull Context context, @NonNull CharSequence message,
                                      OnDialogConfirmListener onDialogConfirmListener) {
        return confirm(context, null, message, onDialogConfirmListener);
    }

    public static AlertDialog confirm(@NonNull Context context, CharSequence title, @NonNull CharSequence message,
                                      OnDialogConfirmListener onDialogConfirmListener) {
        return confirm(context, title, message, "YES", "NO", onDialogConfirmListener);
    }

    public static AlertDialog confirm(@NonNull Context context, @NonNull CharSequence message,
                                      CharSequence positiveButtonText, CharSequence negativeButtonText,
                                      OnDialogConfirmListener onDialogConfirmListener) {
        return confirm(context, null, message, positiveButtonText, negativeButtonText,
                onDialogConfirmListener);
    }

    public static AlertDialog confirm(@NonNull Context context, CharSequence title, @NonNull CharSequence message,
                                      CharSequence positiveButtonText, CharSequence negativeButtonText,
                                      OnDialogConfirmListener onDialogConfirmListener) {

        return alert(context, new SimpleDialogDecorator(SimpleDialogDecorator.TYPE_CONFIRM, onDialogConfirmListener,
                message, positiveButtonText, negativeButtonText, title));
    }

    /**
     * Any DialogDecorator can be passed directly; the builder uses the same context the decorator
     * receives, and show is skipped if the decorator already showed the dialog.
     */
    public static AlertDialog alert(@NonNull Context context, @NonNull DialogDecorator dialogDecorator) {
        AlertDialog dialog = dialogDecorator.onDecorate(context, new AlertDialog.Builder(context));
        if (!dialog.isShowing()) dialog.show();
        return dialog;
    }

    private static class SimpleDialogDecorator implements DialogDecorator {
        /**
         * Selects which buttons onDecorate adds; any value other than TYPE_ALERT takes the confirm
         * branch.
         */
        static final int TYPE_ALERT = 0x00, TYPE_CONFIRM = 0x01;

        private final int alertType;
        /**
         * Holds an OnDialogClickListener for alerts or an OnDialogConfirmListener for confirms;
         * onDecorate casts it by alertType, so the pairing set up by DialogUtil's factory methods
         * must hold.
         */
        private final OnDialogListener dialogListener;
        private final CharSequence message, positiveButtonText, negativeButtonText, title;

        SimpleDialogDecorator(int alertType, @Nullable OnDialogListener dialogListener,
                              @NonNull CharSequence message, @NonNull CharSequence positiveButtonText,
                              @Nullable CharSequence negativeButtonText,
                              @Nullable CharSequence title) {
            this.alertType = alertType;
            this.dialogListener = dialogListener;
            this.message = message;
            this.positiveButtonText = positiveButtonText;
            this.negativeButtonText = negativeButtonText;
            this.title = title;
        }

        @Override
        public AlertDialog onDecorate(Context context, AlertDialog.Builder alertBuilder) {
            // setTitle receives null when no title was given, as in the message-only overloads.
            alertBuilder.setTitle(title);
            alertBuilder.setMessage(message);

            // With no listener, the alert's button just dismisses the dialog; a supplied listener
            // replaces that default.
            if (alertType == TYPE_ALERT) {
                OnDialogClickListener onDialogClickListener = (dialog, which) -> dialog.dismiss();
                if (dialogListener != null) {
                    //noinspection ConstantConditions
                    onDialogClickListener = (OnDialogClickListener) dialogListener;
                }
                // The method reference binds to the listener when this line runs, so the variable
                // need not be effectively final.
                alertBuilder.setPositiveButton(positiveButtonText, onDialogClickListener::onClick);

            } else {
                // A no-op default lets both buttons call the listener without null checks.
                OnDialogConfirmListener onDialogConfirmListener = (dialog, which, cancelled) -> {
                };
                if (dialogListener != null) {
                    onDialogConfirmListener = (OnDialogConfirmListener) dialogListener;
                }
                // The lambdas below need an effectively final variable, and the reassigned one
                // above is not.
                OnDialogConfirmListener finalOnDialogConfirmListener = onDialogConfirmListener;
                // Positive passes isCancel false and negative passes true, so pressing "NO" calls
                // onConfirm(dialog, which, true).
                alertBuilder.setPositiveButton(positiveButtonText, (dialog, which) ->
                        finalOnDialogConfirmListener.onConfirm(dialog, which, false));

                alertBuilder.setNegativeButton(negativeButtonText, (dialog, which) ->
                        finalOnDialogConfirmListener.onConfirm(dialog, which, true));
            }

            // The dialog is created but not shown; DialogUtil.alert shows it.
            return alertBuilder.create();
        }
    }
}
