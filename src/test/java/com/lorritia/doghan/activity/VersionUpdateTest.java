/*
 * Tests the upgrade flow from StartActivity. With a newer version on the stub backend, a returning
 * user sees an upgrade dialog and nothing else is started. Confirming downloads the APK with a
 * progress bar, then asks to allow unknown-source installs with request code 1000. An OK result
 * hands the file to the installer through the FileProvider. A failed download shows a toast and
 * turns the button into a retry.
 */
package com.lorritia.doghan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.stub.StubBackend;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.io.File;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VersionUpdateTest extends AppTest {

    /** A returning user with granted permissions, and a newer version whose APK is at apkUrl. */
    private StartActivity updateDialog(String apkUrl) {
        StubBackend.Version v = new StubBackend.Version();
        v.versionCode = 2;
        v.apkUrl = apkUrl;
        backend.versions.add(v);
        Hawk.put("isfirst", "1");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity activity = open(StartActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本升级", ((TextView) dialog.findViewById(R.id.tv_yi)).getText().toString());
        // The dialog keeps StartActivity in place: no screen has been started yet.
        assertNull(nextStarted());
        return activity;
    }

    @Test
    public void confirmDownloadsWithProgressAndAsksToAllowInstalls() throws Exception {
        // Uses the seeded version's own apkUrl, so the download succeeds.
        StartActivity activity = updateDialog(backend.versions.get(0).apkUrl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tvSure));
        // Confirming swaps the button for the progress view at once.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress_view).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvSure).getVisibility());

        // The permission request starts only after the download ends, which is why the bar already
        // reads 100 and the text 100%.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.progress_text)).getText().toString());
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, ask.requestCode);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
        assertEquals(Uri.parse("package:" + app().getPackageName()), ask.intent.getData());
        nextStarted(); // the same start, as the application records it
        // The download is saved as installApp.apk in the app's external download folder.
        File apk = new File(activity.getExternalFilesDir("/download/"), "installApp.apk");
        assertTrue(apk.length() > 0);

        // Allowed: the seed's APK is this app's, so it goes to the installer through the FileProvider.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The read grant lets the installer open the provider URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("com.lorritia.doghan.fileProvider", install.getData().getAuthority());
        // Opening the provider URI gives a file of the downloaded APK's length, so the URI points
        // at that file.
        assertEquals(apk.length(), app().getContentResolver().openFileDescriptor(install.getData(), "r").getStatSize());
    }

    @Test
    public void failedDownloadOffersRetry() {
        // A path the backend does not serve makes the download fail.
        updateDialog("/media/missing.apk");
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tvSure));
        waitFor(() -> "下载失败".equals(lastToast()));
        TextView sure = dialog.findViewById(R.id.tvSure);
        assertEquals(View.VISIBLE, sure.getVisibility());
        assertEquals("重试", sure.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.progress_view).getVisibility());
        // After a failure, neither the permission screen nor the installer is started.
        assertNull(nextStarted());
    }
}
