package com.synovia.crmmobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The start: starts the API server stand-in, runs SplashActivity under Robolectric (the app's
 * host here), follows the screens it opens (skipping the first-run walkthrough) and saves a
 * screenshot of each screen it stops on to target/start-<Activity>.png.
 * Run with: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows each started activity until a screen starts none.
        while (true) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The walkthrough is the only screen where starting nothing means the screen is
            // waiting for user input rather than being the end.
            if (next == null && activity instanceof WalktoughActivity) {
                screenshot(activity);
                // The first run stops on the walkthrough: skip it as a user would.
                activity.findViewById(R.id.bt_lewati).performClick();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            System.out.println("Start: " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            // The class is loaded by the name in the intent's component. The intent itself is
            // passed on, so its extras reach the next screen.
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            idleMainLooper();
        }
        System.out.println("Start: reached " + activity.getClass().getSimpleName() + ", screenshot in " + screenshot(activity));
        server.stop();
    }

    private static String screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor view must already be laid out.
        // Native graphics mode makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/start-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
