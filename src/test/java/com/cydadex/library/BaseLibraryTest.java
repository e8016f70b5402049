/*
 * Tests shared library parts through the app: the title bar that wraps a screen, the generated
 * bindings of every library layout, and the download manager against a local file server. The
 * title test drives a real activity. The layout test inflates each binding by reflection. The
 * download test serves a temporary folder and collects listener calls in a list that waitFor
 * polls.
 */
package com.cydadex.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.cydadex.library.databinding.ActionbarLayoutBinding;
import com.cydadex.library.databinding.ActivityGridBinding;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.databinding.ActivityRecyclerListBinding;
import com.cydadex.library.databinding.AppUpdateLayoutBinding;
import com.cydadex.library.databinding.DialogCommentLayoutBinding;
import com.cydadex.library.databinding.DialogImageSelectBinding;
import com.cydadex.library.databinding.DialogOfflineTrainCommentBinding;
import com.cydadex.library.databinding.GridMenuItemBinding;
import com.cydadex.library.databinding.ImageDetailActivityBinding;
import com.cydadex.library.databinding.ImageSelectGridItemBinding;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.utils.FileUtils;
import com.eldaren.pipcamera.AppTestBase;
import com.eldaren.pipcamera.PIPCameraMaterialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import materialserver.MaterialServer;

public class BaseLibraryTest extends AppTestBase {

    @Test
    public void aTitleScreenShowsItsTitleGoesBackAndSwitchesToTheProgressBar() {
        PIPCameraMaterialActivity activity = Robolectric.setupActivity(PIPCameraMaterialActivity.class);
        // The title bar layout is the content view's first child, and the screen's own layout sits
        // inside its content area, as the next assertion checks.
        ActionbarLayoutBinding bar = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("素材", bar.textTitle.getText().toString());
        assertSame(bar.layoutContent, activity.getBinding().getRoot().getParent());
        ProgressBar progress = find(bar.getRoot(), ProgressBar.class);
        assertEquals(View.VISIBLE, bar.linearViewGroup.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        // Setting the flag to false must make the button row INVISIBLE and show the progress bar
        // once the main looper has run.
        activity.getViewModel().mBoolShowLayout.set(false);
        // The views follow the observable only after the pending rebind has run on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, bar.linearViewGroup.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The bar's left area acts as back and must finish the activity.
        bar.linearLeftLayout.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyLibraryLayoutInflatesWithItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(app());
        Class<?>[] types = {ActionbarLayoutBinding.class, ActivityGridBinding.class, ActivityListBinding.class,
                ActivityRecyclerListBinding.class, AppUpdateLayoutBinding.class, DialogCommentLayoutBinding.class,
                DialogImageSelectBinding.class, DialogOfflineTrainCommentBinding.class, GridMenuItemBinding.class,
                ImageDetailActivityBinding.class, ImageSelectGridItemBinding.class};
        for (Class<?> type : types) {
            // Every binding class has a static inflate(LayoutInflater), invoked here with no
            // instance.
            ViewDataBinding binding = (ViewDataBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // Inflating through the binding tags its root, so the lookup must return the same
            // object.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            for (Field field : type.getFields()) {
                // Only public View fields are checked; each must hold a view of its declared type,
                // which also fails on null, and the message names the class and field.
                if (View.class.isAssignableFrom(field.getType())) {
                    assertTrue(type.getSimpleName() + "." + field.getName(), field.getType().isInstance(field.get(binding)));
                }
            }
        }
    }

    @Test
    public void aDownloadWritesTheFileOrReportsAFailure() throws Exception {
        File root = Files.createTempDirectory("served").toFile();
        FileWriter writer = new FileWriter(new File(root, "hello.txt"));
        writer.write("hello");
        writer.close();
        // The server serves the files under root, and its base URL plus a file name is the
        // download address.
        MaterialServer server = MaterialServer.start(root);
        try {
            final List<String> events = new ArrayList<>();
            DownloadManage.OnDownloadListener listener = new DownloadManage.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    events.add(path);
                }

                @Override
                public void onDownloadFailed() {
                    events.add("failed");
                }

                @Override
                public void onDownloading(int progress) {
                    events.add("progress " + progress);
                }
            };
            // a/b is not created beforehand, so a success here shows that the download made the
            // parent folders.
            String dest = new File(app().getFilesDir(), "a/b/hello.txt").getPath();
            DownloadManage.getInstance().download(server.baseUrl() + "hello.txt", dest, listener);
            // The listener may be called from a background thread or through the main looper;
            // waitFor idles the looper and polls up to 500 times, 20 ms apart.
            waitFor(() -> events.contains(dest));
            assertEquals("hello", FileUtils.readTxtFile(dest));
            // A finished download must also have reported progress 100.
            assertTrue(events.contains("progress 100"));
            String missing = new File(app().getFilesDir(), "missing.txt").getPath();
            DownloadManage.getInstance().download(server.baseUrl() + "missing.txt", missing, listener);
            // The name is absent from the served folder, so the request must end in
            // onDownloadFailed.
            waitFor(() -> events.contains("failed"));
            // The failed path must never be reported as a success.
            assertFalse(events.contains(missing));
        } finally {
            server.stop();
        }
    }
}
