// Stand-in for versionchecklib v2's DownloadBuilder (com.allenliu.versionchecklib), which no registry serves: the custom dialog if the listener gives one, else title and content with a button that opens the download URL.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

public class DownloadBuilder {
    private final UIData mUiData;
    private CustomVersionDialogListener mCustomVersionDialogListener;

    public DownloadBuilder(UIData uiData) {
        mUiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        mCustomVersionDialogListener = listener;
        return this;
    }

    // Nothing is downloaded here, so there is no earlier download to redo.
    public DownloadBuilder setForceRedownload(boolean force) {
        return this;
    }

    public void executeMission(final Context context) {
        Dialog custom = mCustomVersionDialogListener == null ? null
                : mCustomVersionDialogListener.getCustomVersionDialog(context, mUiData);
        if (custom != null) {
            custom.show();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(mUiData.title)
                .setMessage(mUiData.content)
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUiData.downloadUrl)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
