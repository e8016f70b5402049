/*
 * Runs the app from its launch screen to the main screen and prints every visible text of each.
 * The local material server has to start first, and its URL goes into the material screen's static
 * base URL. print walks the window's view tree through texts, which skips hidden subtrees and
 * collects TextView texts in depth-first order.
 */
package com.eldaren.pipcamera;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

import materialserver.MaterialServer;

/**
 * The app's start under Robolectric, its host here (the README's start command): the material
 * server stand-in runs, the permissions are granted, LaunchActivity arrives at the main screen
 * and what each screen shows is printed.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Files are served from stubs/materials, a path relative to the working directory the
        // tests run in.
        MaterialServer server = MaterialServer.start(new File("stubs/materials"));
        // The material screen reads this static field, so it must be set before any screen opens
        // it.
        PIPCameraMaterialActivity.MATERIAL_BASE_URL = server.baseUrl();
        System.out.println("Material server: " + server.baseUrl());
        // Granting the launch permissions up front lets the launch screen go on without its
        // refusal dialog.
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, CAMERA);
        print(Robolectric.setupActivity(LaunchActivity.class));
        // Two seconds of looper time lets the launch screen's delayed start of the main screen
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The launch screen's start is only recorded, so the main screen is built here from that
        // same intent.
        Intent main = nextStarted();
        assertEquals(PIPCameraMainActivity.class.getName(), main.getComponent().getClassName());
        print(Robolectric.buildActivity(PIPCameraMainActivity.class, main).setup().get());
        server.stop();
    }

    private static void print(Activity activity) {
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println(activity.getClass().getSimpleName() + " shows:" + shown);
    }

    private static void texts(View view, StringBuilder shown) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their texts print as well.
        if (view instanceof TextView) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
