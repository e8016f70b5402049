/*
 * Robolectric tests for PIPCameraMainActivity, the menu screen. Each entry must start the right
 * screen or system request, and each result that comes back (camera capture, gallery pick, refused
 * permission) must lead to the editor, the collage screen or a toast. The camera path stores the
 * decoded, turned photo in the application's pip image before it starts PIPCameraActivity. The
 * last test shares from PIPCameraSaveActivity and checks that the application's share count and
 * the share_state preference make the main screen show the rating dialog until it is answered
 * positively. The methods readPictureDegree, loadFaceBitmap and markFaces are also called
 * directly.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.prefs.PreferenceUtils;
import com.lyrebirdstudio.collagelib.CollageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class PIPCameraMainActivityTest extends AppTestBase {

    private final PIPCameraMainActivity activity = Robolectric.setupActivity(PIPCameraMainActivity.class);

    @Test
    public void theMenuOpensTheEditorAndThePickers() {
        // The menu screen hides the shared action bar.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.linearActionBar).getVisibility());
        activity.getBinding().linearPip.performClick();
        assertEquals(PIPCameraActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The next two entries both open ImageSelectActivity and differ only in the boolean extra
        // "key2": false for linearPingTu and true for linearJianTieBo. Each default is the
        // opposite value, so a missing extra fails.
        activity.getBinding().linearPingTu.performClick();
        Intent collage = nextStarted();
        assertEquals(ImageSelectActivity.class.getName(), collage.getComponent().getClassName());
        assertFalse(collage.getBooleanExtra("key2", true));
        activity.getBinding().linearJianTieBo.performClick();
        assertTrue(nextStarted().getBooleanExtra("key2", false));
    }

    @Test
    public void theCameraPhotoOpensTheEditorTurnedByItsExifDegrees() throws Exception {
        // With CAMERA granted, the click goes straight to the capture request instead of a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        activity.getBinding().linearPipCamera.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given a content uri rather than a file uri.
        assertEquals("content", output.getScheme());
        // A 40 x 20 photo tagged ROTATE_90 is moved to cache/pip.jpg under the cache directory,
        // where the activity reads the capture from.
        File camera = photo("camera.jpg", 40, 20, Color.RED, ExifInterface.ORIENTATION_ROTATE_90);
        File pip = new File(app().getCacheDir(), "cache/pip.jpg");
        assertTrue(camera.renameTo(pip));
        // The result intent is null, so the activity has to read its own output file rather than
        // the result data.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitFor(() -> BaseApplication.getApp().getPipImage() != null);
        Bitmap bitmap = BaseApplication.getApp().getPipImage();
        // Turning 40 x 20 by 90 degrees gives 20 x 40, so a height greater than the width shows
        // that the EXIF turn was applied.
        assertTrue(bitmap.getHeight() > bitmap.getWidth());
        assertEquals(PIPCameraActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A screen recreated while the camera was open still reads the photo.
        BaseApplication.getApp().setPipImage(null);
        // This activity never started the capture, so it handles the result from the fixed cache
        // path alone, not from state kept by the first activity.
        shadowOf(Robolectric.setupActivity(PIPCameraMainActivity.class)).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitFor(() -> BaseApplication.getApp().getPipImage() != null);
    }

    @Test
    public void aRefusedCameraShowsTheSettingHint() {
        // Without the grant, the click requests the permission; a DENIED answer must show the
        // setting hint toast.
        activity.getBinding().linearPipCamera.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.permission_setting_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickOpensTheCollageWithItsPathAndOrientation() throws Exception {
        activity.getBinding().linearMeiTu.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The pick must carry MEITU_REQUEST_CODE for its result to reach the collage branch.
        assertEquals(activity.MEITU_REQUEST_CODE, pick.requestCode);
        File file = photo("pick.jpg", 30, 20, Color.BLUE, ExifInterface.ORIENTATION_ROTATE_180);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent collage = nextStarted();
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        assertArrayEquals(new String[]{file.getPath()}, collage.getStringArrayExtra("photo_id_list"));
        // ROTATE_180 becomes 180 in the orientation list, with one entry per path.
        assertArrayEquals(new int[]{180}, collage.getIntArrayExtra("photo_orientation_list"));
        // The default here is true, so a missing extra fails.
        assertFalse(collage.getBooleanExtra("is_scrap_book", true));
    }

    @Test
    public void readPictureDegreeKnowsOnlyTheThreeTurns() throws Exception {
        // Only the three turns are mapped: a horizontal flip and a file that cannot be read both
        // give 0 without throwing.
        assertEquals(270, PIPCameraMainActivity.readPictureDegree(
                photo("a.jpg", 8, 8, Color.RED, ExifInterface.ORIENTATION_ROTATE_270).getPath()));
        assertEquals(0, PIPCameraMainActivity.readPictureDegree(
                photo("b.jpg", 8, 8, Color.RED, ExifInterface.ORIENTATION_FLIP_HORIZONTAL).getPath()));
        assertEquals(0, PIPCameraMainActivity.readPictureDegree("/no/such/file.jpg"));
    }

    @Test
    public void theFaceMarkerRunsOverAMutableRgb565Copy() {
        // loadFaceBitmap returns a mutable RGB_565 bitmap 200 pixels wide, and markFaces must run
        // over it into a new ImageView without throwing.
        Bitmap face = activity.loadFaceBitmap();
        assertEquals(Bitmap.Config.RGB_565, face.getConfig());
        assertTrue(face.isMutable());
        assertEquals(200, face.getWidth());
        activity.markFaces(face, new ImageView(activity));
    }

    @Test
    public void theWallpaperEntryOpensTheStoreOrSaysThereIsNone() {
        // The first click starts a market VIEW intent. checkActivities(true) then makes
        // Robolectric refuse intents that nothing resolves, so the second click ends in the
        // no-store toast, and checking is turned off again afterwards.
        activity.getBinding().linearBiZhiDaQuan.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.annwyn.image.eldaren", store.getDataString());
        shadowOf(app()).checkActivities(true);
        activity.getBinding().linearBiZhiDaQuan.performClick();
        shadowOf(app()).checkActivities(false);
        assertEquals("您的手机上没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        // Back is handled in onKeyUp: a first press shows the exit hint and keeps the screen open.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Thread.sleep moves the clock past the two-second window, so the next press counts as a
        // first press again; the third press falls inside the window and finishes the activity.
        Thread.sleep(2100);
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShareBringsTheRatingPromptOnce() throws Exception {
        // The photo is placed in DCIM/Camera as wall_1.jpg, the folder and name pattern the editor
        // saves under.
        File saved = photo("saved.jpg", 20, 20, Color.GREEN, ExifInterface.ORIENTATION_NORMAL);
        File dcim = new File(Environment.getExternalStoragePublicDirectory("DCIM"), "Camera/wall_1.jpg");
        dcim.getParentFile().mkdirs();
        assertTrue(saved.renameTo(dcim));
        // The save screen gets the file through the "path" extra and shows the image from it.
        PIPCameraSaveActivity save = Robolectric.buildActivity(PIPCameraSaveActivity.class,
                new Intent().putExtra("path", dcim.getPath())).setup().get();
        assertNotNull(((ImageView) save.findViewById(R.id.imageSave)).getDrawable());
        // Sharing starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying a content uri as
        // its stream, and it raises the share count to 1.
        save.getRightView(0).performClick();
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals(1, BaseApplication.getApp().getShareCount());

        // After 2.5 s, a main screen with share count 1 shows the rating dialog and raises the
        // count to 2.
        PIPCameraMainActivity main = Robolectric.setupActivity(PIPCameraMainActivity.class);
        AlertDialog dialog = prompt();
        assertEquals(2, BaseApplication.getApp().getShareCount());
        // The negative button leaves share_state false.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceUtils.getPrefBoolean(app(), "share_state", false));

        // With the count back at 1, the positive button sets share_state and opens the store page
        // for this app's own package.
        BaseApplication.getApp().setShareCount(1);
        Robolectric.setupActivity(PIPCameraMainActivity.class);
        prompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceUtils.getPrefBoolean(app(), "share_state", false));
        assertEquals("market://details?id=" + app().getPackageName(), nextStarted().getDataString());

        // Once share_state is set, count 1 no longer brings the dialog. ShadowDialog is reset
        // first, so a null latest dialog after 3 s means none was shown.
        BaseApplication.getApp().setShareCount(1);
        ShadowDialog.reset();
        Robolectric.setupActivity(PIPCameraMainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Waits 2.5 s of looper time for the delayed dialog, fails unless it has the expected message,
     * and returns it so that a button can be pressed.
     */
    private static AlertDialog prompt() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请给我们一个5星好评吧!犒劳我们几个月的熬夜 ≧◇≦",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }
}
