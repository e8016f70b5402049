/*
 * Gives every Robolectric test in the app a common base: a per-test reset of static state, a
 * polling wait that pumps the main looper, a depth-first view search, the next started intent and
 * generated JPEG photos. Subclasses call these static helpers from their tests. setUpStorage runs
 * before each test, because static fields keep what an earlier test's application put there.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.eldaren.pipcamera.db.DBManage;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * What the app's tests share: waiting for background work, the started intents, test photos.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Puts the public folders (DCIM) under the external storage root, as on a device, and drops
     * what an earlier test's application left in static fields: the FileProvider's roots and the
     * open database.
     */
    @Before
    public void setUpStorage() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Clearing this private map by reflection makes FileProvider build its roots again from
        // the current test's application.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // With the singleton nulled, DBManage.getInstance opens the database again from the
        // current application.
        Field database = DBManage.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, giving background threads time.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 tries with 20 ms sleeps give at least ten seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after each idle, so main-looper work posted from another
            // thread has run before the check.
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * The first view of that type under root (depth first).
     */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when root holds no view of the type.
        return null;
    }

    protected static Intent nextStarted() {
        // Each call removes the intent it returns, so successive calls step through the started
        // activities and end in null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * A w x h JPEG of one colour with the given EXIF orientation.
     */
    protected static File photo(String name, int w, int h, int color, int orientation) throws Exception {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        // The orientation tag is written after the JPEG is saved, rewriting the file's EXIF in
        // place.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }
}
