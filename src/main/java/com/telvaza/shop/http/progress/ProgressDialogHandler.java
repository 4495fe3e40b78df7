/*
 * Creates a ProgressDialog lazily and drives it through main-looper messages, so callers on any
 * thread can post show or dismiss requests. A show while a dialog already exists does nothing. A
 * dismiss clears the reference, so the next show builds a new dialog. When the dialog is
 * cancelled, the listener's onCancelProgress runs.
 */
package com.telvaza.shop.http.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telvaza.shop.R;

/**
 * Shows (message 1) and dismisses (message 2) the loading dialog of a request. Cancelling the
 * dialog tells the listener, which stops the request.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressDialog pd;
    private Context context;
    private boolean cancelable;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        // Tied to the main looper, so the dialog is always created and dismissed on the UI thread,
        // whichever thread sends the message.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        if (pd == null) {
            pd = new ProgressDialog(context);
            pd.setMessage(context.getString(R.string.loading));
            // When cancelable is false, the user cannot cancel the dialog, so onCancelProgress
            // cannot fire from the user.
            pd.setCancelable(cancelable);
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mProgressCancelListener.onCancelProgress();
                }
            });
            pd.show();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
