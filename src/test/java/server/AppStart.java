package server;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start of the app on this machine (README "Start"): the replacement backend on loopback, the
 * app under Robolectric from its launcher activity with api.base pointing at the server, the splash
 * run out; prints the screen that came up with its visible texts and writes the window to
 * target/start.png. Not a test: the class name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Relative path, so it resolves against the working directory of the run.
     */
    static final String PNG = "target/start.png";

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            System.out.println("Replacement backend: " + driver.server.getBaseUrl());
            Activity activity = driver.launch();
            System.out.println("Launcher activity: " + activity.getClass().getName());
            // Three seconds lets the splash's timer run out.
            driver.advance(Duration.ofSeconds(3));
            // Whatever the splash opens, and what that opens in turn, is started here.
            activity = driver.follow(activity);
            View decor = activity.getWindow().getDecorView();

            System.out.println("Activity on screen: " + activity.getClass().getName());
            System.out.println("Visible texts:");
            for (String text : AppDriver.visibleTexts(decor)) {
                System.out.println("  " + text);
            }
            // The list also keeps dialogs already dismissed, hence the isShowing check.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("Dialog on top (" + dialog.getClass().getName() + "):");
                    for (String text : AppDriver.visibleTexts(dialog.getWindow().getDecorView())) {
                        System.out.println("  " + text);
                    }
                }
            }
            File png = new File(PNG);
            writePng(decor, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            driver.stop();
        }
    }

    /** Draws the window and the dialogs shown on it (over a dimmed window, centred) into a PNG. */
    private static void writePng(View decor, File file) throws Exception {
        // The decor must already be laid out: createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // ARGB_8888 starts transparent; white stands in for the window background under parts that
        // draw nothing.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            View view = dialog.getWindow().getDecorView();
            // Alpha 0x99 is 153 of 255, about 60% black, laid over everything drawn so far,
            // earlier dialogs included.
            canvas.drawColor(0x99000000);
            // Save and restore keep one dialog's offset from shifting the next.
            int save = canvas.save();
            // Centres the dialog; for example, a 720 px wide decor and a 600 px wide dialog give
            // an x offset of 60.
            canvas.translate((decor.getWidth() - view.getWidth()) / 2f, (decor.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
        // Creates target/ when it is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
