/*
 * Robolectric tests for PIPCameraMaterialActivity, run against a local MaterialServer whose base
 * url is placed in the activity's static MATERIAL_BASE_URL. A tap on a material downloads its
 * conf.json, mask, shade and icon into the app's files and returns RESULT_OK; the editor then
 * lists the new frame and draws with it. Broken or missing materials must give an error toast,
 * keep the screen open and store nothing. Each test serves its own folder, and the server is
 * stopped after each test.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.cydadex.library.utils.FileUtils;
import com.eldaren.pipcamera.db.DBManage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import materialserver.MaterialServer;

public class PIPCameraMaterialActivityTest extends AppTestBase {

    private MaterialServer server;

    private void serve(File root) throws Exception {
        server = MaterialServer.start(root);
        // MATERIAL_BASE_URL is static and outlives the test, so each test points it at its own
        // server before opening the screen.
        PIPCameraMaterialActivity.MATERIAL_BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTapDownloadsTheMaterialAndTheEditorListsIt() throws Exception {
        // The materials are served from the stubs/materials folder, relative to the working
        // directory.
        serve(new File("stubs/materials"));
        PIPCameraActivity editor = PIPCameraActivityTest.open(Color.RED);
        editor.getBinding().pipOnlineOpenLib.performClick();
        ShadowActivity.IntentForResult library = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(editor.PIP_CAMERA_MATERIAL, library.requestCode);
        // The screen is built from the editor's own request intent, so it sees exactly what the
        // editor sent.
        final PIPCameraMaterialActivity activity = Robolectric.buildActivity(PIPCameraMaterialActivity.class,
                library.intent).setup().get();
        RecyclerView list = activity.getBinding().mRecyclerView;
        // The served list holds ten materials.
        assertEquals(10, list.getAdapter().getItemCount());
        // In these tests a list position equals the material id, so position 1 is saved under the
        // files folder "1".
        PIPCameraActivityTest.tapItem(list, 1);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("下载成功!", ShadowToast.getTextOfLatestToast());
        // All four files of the material must exist and be non-empty.
        for (String name : new String[]{"conf.json", "mask.png", "shade.png", "icon.png"}) {
            assertTrue(name, new File(FileUtils.getFilesDir(app(), "1"), name).length() > 0);
        }

        // Feeding the result back makes the editor reload its list: the two built-in frames plus
        // the new one.
        shadowOf(editor).receiveResult(library.intent, Activity.RESULT_OK, null);
        assertEquals(3, editor.getBinding().pipRecyler.getAdapter().getItemCount());
        PIPCameraActivityTest.tapItem(editor.getBinding().pipRecyler, 2);
        int w = editor.getResources().getDisplayMetrics().widthPixels;
        // The downloaded mask cuts a transparent window at the centre, while the corner still
        // shows the red photo.
        assertEquals(0, Color.alpha(PIPCameraActivityTest.pixel(editor.getBinding().imageviewId, w / 2, w / 2)));
        assertTrue(PIPCameraActivityTest.near(PIPCameraActivityTest.pixel(editor.getBinding().imageviewId, 4, 4), Color.RED));
    }

    @Test
    public void aBrokenMaterialShowsTheErrorToast() throws Exception {
        File root = Files.createTempDirectory("materials").toFile();
        // Material 5 lacks dx, 6 is complete but its image files are not served, and 7 points its
        // mask outside its folder with ../; ids 8 and 9 get no folder at all.
        conf(root, 5, "{\"dy\":0,\"maskUrl\":\"m.png\",\"shadeUrl\":\"s.png\",\"iconUrl\":\"i.png\"}");
        conf(root, 6, "{\"dx\":0,\"dy\":0,\"maskUrl\":\"m.png\",\"shadeUrl\":\"s.png\",\"iconUrl\":\"i.png\"}");
        conf(root, 7, "{\"dx\":0,\"dy\":0,\"maskUrl\":\"../m.png\",\"shadeUrl\":\"s.png\",\"iconUrl\":\"i.png\"}");
        serve(root);
        // The array is indexed by material id: 5, 7 and 9 expect the first text and 6 the second;
        // slots 0 to 4 and 8 are never read.
        String[] toasts = {null, null, null, null, null, "下载出错!", "下载失败!", "下载出错!", null, "下载出错!"};
        // The loop runs ids 5, 6, 7 and 9, because after 7 the step is 2 and 8 is skipped.
        for (int id = 5; id <= 9; id += id == 7 ? 2 : 1) {
            // Toasts are reset for each id, so waitFor sees only the toast from this tap.
            ShadowToast.reset();
            PIPCameraMaterialActivity activity = Robolectric.setupActivity(PIPCameraMaterialActivity.class);
            PIPCameraActivityTest.tapItem(activity.getBinding().mRecyclerView, id);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("material " + id, toasts[id], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // None of the failed downloads was stored.
        assertTrue(DBManage.getInstance(app()).getPIPCameraList().isEmpty());
    }

    /**
     * Writes json as conf.json in pip_style_<id> under root, the folder where these tests place
     * each material for the server.
     */
    private static void conf(File root, int id, String json) throws Exception {
        File dir = new File(root, "pip_style_" + id);
        dir.mkdirs();
        FileWriter writer = new FileWriter(new File(dir, "conf.json"));
        writer.write(json);
        writer.close();
    }
}
