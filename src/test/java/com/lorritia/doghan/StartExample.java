/*
 * Starts the app as the launcher would: it asks the package manager for the launch intent, builds
 * that activity with Robolectric and runs the main looper, and if that activity started another,
 * it builds and runs that one too. print then writes out the visible texts of the final screen and
 * of a still-showing latest dialog and renders both into one PNG. The StubBackend is started first
 * and stopped in finally, even when a step throws.
 */
package com.lorritia.doghan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorritia.doghan.stub.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from its launcher activity, as Android would start it, against the
 * stand-in backend; prints the screen it reaches and saves it as target/start-screen.png.
 * Run with: mvn -B -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // The backend runs before the activity is built, so the screen's first requests can reach
        // it.
        StubBackend backend = StubBackend.startForApp();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // asSubclass throws ClassCastException if the launch component is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // 50 steps of 100 ms give 5 s of looper time, and the real 20 ms sleep per step lets
            // answers from other threads arrive in between.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // peek leaves the intent in place and only one hop is followed, so a further start by
            // the second activity is not built.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            // The second wait runs only when a second activity was built.
            for (int i = 0; i < 50 && next != null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // This may be a dialog of the first activity; print draws it only if it is still
            // showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            print(activity, dialog);
        } finally {
            backend.stop();
        }
    }

    private void print(Activity activity, Dialog dialog) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // 720x1280 px is the configured 360dp x 640dp at xhdpi's 2x density.
        int width = 720, height = 1280;
        StringBuilder texts = new StringBuilder();
        collect(screen, texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(screen, canvas, width, height);
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTexts = new StringBuilder();
            View dialogView = dialog.getWindow().getDecorView();
            collect(dialogView, dialogTexts);
            System.out.println("Dialog: " + dialog.getClass().getSimpleName());
            System.out.println("Dialog texts: " + dialogTexts);
            // Dims the already drawn screen with semi-transparent black before the dialog goes on
            // top.
            canvas.drawColor(0x99000000);
            // The dialog may be at most 9/10 of the width, 648 px; a dialog measured 600 px wide
            // is then shifted (720 - 600) / 2 = 60 px from the left.
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            canvas.save();
            canvas.translate((width - dialogView.getMeasuredWidth()) / 2f, (height - dialogView.getMeasuredHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        // The relative path resolves against the working directory, and FileOutputStream fails if
        // target does not exist there.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    /**
     * Paints white first, then forces the view to exactly the bitmap's size whatever its layout
     * params ask.
     */
    private static void draw(View view, Canvas canvas, int width, int height) {
        canvas.drawColor(Color.WHITE);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(canvas);
    }

    /**
     * Walks depth-first in child order, skips invisible or gone views together with their whole
     * subtree, and joins non-empty texts with " | ".
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
