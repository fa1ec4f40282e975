/*
 * Shows a non-cancelable, centred dialog with a caller-supplied message and a confirm button, and
 * pressing the button calls the registered SureSelectCallback. The caller then drives the progress
 * area: startProgress swaps the button for the progress view, setProgressBarValue updates the bar
 * and percent text, and retryStart brings the button back and zeroes the progress.
 */
package com.lorritia.doghan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritia.doghan.R;
import com.lorritia.doghan.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class VerDialog extends Dialog {
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.tv_yi)
    TextView tvYi;
    private SureSelectCallback mSureSelectCallback;

    public VerDialog(Context context, String tv) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_ver);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        setCancelable(false);
        // Binding needs the inflated layout, so it must follow setContentView. tvYi is null until
        // this runs, which is why setText comes after it.
        ButterKnife.bind(this);
        DialogUtil.setGravity(this, Gravity.CENTER);
        tvYi.setText(tv);

    }

    @OnClick({R.id.tvSure})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSure) {
            mSureSelectCallback.selectSure();
        }
    }

    public void setSureSelectCallback(SureSelectCallback sureSelectCallback) {
        // A null argument is ignored, so any earlier callback stays registered.
        if (sureSelectCallback != null) {
            this.mSureSelectCallback = sureSelectCallback;
        }
    }

    public void startProgress() {
        tvSure.setVisibility(View.GONE);
        findViewById(R.id.progress_view).setVisibility(View.VISIBLE);
    }

    public void retryStart() {
        findViewById(R.id.progress_view).setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setText("重试");
        // Resetting both the bar and the text means a later startProgress shows 0% rather than the
        // last value reached before the failure.
        progressBar.setProgress(0);
        progressText.setText("0%");
    }

    public void setProgressBarValue(int progressBarValue) {
        progressBar.setProgress(progressBarValue);
        progressText.setText(progressBarValue + "%");
    }

    public interface SureSelectCallback {
        void selectSure();
    }
}
