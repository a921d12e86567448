package app.data;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import r4.k_2;

/**
 * kind 0 shows a progress dialog and starts a worker thread given this listener and that dialog;
 * any other kind cancels the clicked dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ImageActionListener owner;
    public final int kind;


    public DialogButtonListener(ImageActionListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ProgressDialog progressDialog = new ProgressDialog(owner.activity);
                progressDialog.setMessage("Waiting...");
                progressDialog.show();
                new Thread(new k_2(this, 2, progressDialog)).start();
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
