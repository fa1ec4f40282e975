package com.lorritia.doghan.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorritia.doghan.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * A spinner with a message, shown while a request runs.
 */
public class LoadingDialogUtils {

    /**
     * Shows the dialog at once and returns it, so the caller can close it later.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context, R.style.CommonDialogStyle);
        dialog.setContentView(R.layout.dialog_loading);
        ScreenAdapterTools.getInstance().loadView(dialog.findViewById(android.R.id.content));
        TextView textView = dialog.findViewById(R.id.loading_tv);
        textView.setText(msg);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
