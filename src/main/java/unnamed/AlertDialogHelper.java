package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds a confirmation dialog from plain params and shows it.
 */
public class AlertDialogHelper {

    public static class Params {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }

    public static class Builder {
        public final Context context;
        public final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(params.mTitle)
                    .setMessage(params.mMessage)
                    .setCancelable(params.mCancelable)
                    .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
                    .setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener)
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
