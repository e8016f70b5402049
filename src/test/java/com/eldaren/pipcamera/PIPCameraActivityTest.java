/*
 * Robolectric tests for PIPCameraActivity. Each test places a one-colour photo in the
 * application's pip image, sets the activity up and idles the main looper. It then reads pixels of
 * the composite view (imageviewId) and the foreground view (ivMov) and compares them with the
 * photo's colour within a tolerance. The photo must be stored before setupActivity, because the
 * activity reads it when it starts; with a null photo it asks the gallery for one instead. The
 * static helpers open, pixel, near and tapItem are also called by PIPCameraMaterialActivityTest.
 * Tests that load stored materials or filter make AsyncTask work run inline, so its results exist
 * as soon as the triggering call returns.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.prefs.PreferenceUtils;
import com.eldaren.pipcamera.databinding.ActivityPipBinding;
import com.eldaren.pipcamera.db.DBManage;
import com.eldaren.pipcamera.entity.PipEntity;
import com.lyrebirdstudio.sticker.StickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class PIPCameraActivityTest extends AppTestBase {

    /**
     * Defaults to a 400 x 300 photo, wider than it is high.
     */
    static PIPCameraActivity open(int color) {
        return open(color, 400, 300);
    }

    static PIPCameraActivity open(int color, int width, int height) {
        // With a single colour, any pixel of the photo should still read as that colour after
        // blurring or scaling, so the tests need no reference image.
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        BaseApplication.getApp().setPipImage(photo);
        PIPCameraActivity activity = Robolectric.setupActivity(PIPCameraActivity.class);
        // Runs whatever the activity posted to the main looper while it was being created, so
        // callers see the settled views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Works only while the view holds a BitmapDrawable: a null drawable or another drawable type
     * makes this throw instead of returning a colour.
     */
    static int pixel(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    /**
     * True when red, green and blue are each within 39 of the expected value and the pixel is
     * fully opaque. For example, 0xFFD81010 against Color.RED differs by 39, 16 and 16 and passes,
     * while a transparent pixel fails whatever its colour. The margin absorbs blurring and JPEG
     * loss.
     */
    static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40 && Color.alpha(color) == 255;
    }

    /**
     * Idles first so the list has laid out and bound its holders; findViewHolderForAdapterPosition
     * gives null for an unbound position, and the click would throw. The second idle lets the work
     * posted by the click finish.
     */
    static void tapItem(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithTheFrameListAndTheFirstFrameSelected() {
        PIPCameraActivity activity = open(Color.RED);
        RecyclerView list = activity.getBinding().pipRecyler;
        // Two frames are listed when no material is stored.
        assertEquals(2, list.getAdapter().getItemCount());
        int theme = activity.getResources().getColor(R.color.theme_color);
        // The selected row is marked by a ColorDrawable background in the theme colour, and the
        // other row has a different colour.
        assertEquals(theme, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertNotEquals(theme, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        // The frame tab starts selected; the filter test shows that it is deselected when the
        // filter tab opens.
        assertTrue(activity.getBinding().buttonPip.isSelected());
        // saveWritesThePictureAndOpensTheSaveScreen clicks this same view to save.
        assertEquals("保存", ((TextView) activity.getRightView(0)).getText().toString());
    }

    @Test
    public void theFrameMaskCutsItsWindowOutOfTheBlurredPhoto() {
        PIPCameraActivity activity = open(Color.RED);
        ImageView composite = activity.getBinding().imageviewId;
        // The composite is as wide as the screen, and the points below are fractions of that
        // width, so the checks hold on any screen size.
        int w = ((BitmapDrawable) composite.getDrawable()).getBitmap().getWidth();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, w);
        // Near the corner, outside the frame's window, the blurred photo still shows.
        assertTrue(near(pixel(composite, 4, 4), Color.RED));
        // The square's centre is fully transparent under the first frame, because its mask cuts a
        // window there.
        assertEquals(0, Color.alpha(pixel(composite, w / 2, w / 2)));
        // For w = 480 this reads (240, 90). That point is photo under the first frame but falls
        // inside the second frame's window after the tap below, so the two masks differ there.
        assertTrue(near(pixel(composite, w / 2, w * 3 / 16), Color.RED));

        tapItem(activity.getBinding().pipRecyler, 1);
        assertEquals(0, Color.alpha(pixel(composite, w / 2, w * 3 / 16)));
        // For w = 480 this is (60, 60), which stays outside the second frame's window.
        assertTrue(near(pixel(composite, w / 8, w / 8), Color.RED));
        int theme = activity.getResources().getColor(R.color.theme_color);
        // Selection follows the tap: the tapped row takes the theme colour and the first row loses
        // it.
        assertEquals(theme, ((ColorDrawable) activity.getBinding().pipRecyler.getChildAt(1).getBackground()).getColor());
        assertNotEquals(theme, ((ColorDrawable) activity.getBinding().pipRecyler.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void aPortraitPhotoIsScaledByItsWidthToCoverTheSquare() {
        // A 100 x 400 photo scaled by width becomes w wide and 4w high; for w = 480 the factor is
        // 4.8, giving 480 x 1920, which covers the square. Scaling by height would leave it only w
        // / 4 wide.
        ImageView composite = open(Color.RED, 100, 400).getBinding().imageviewId;
        int w = ((BitmapDrawable) composite.getDrawable()).getBitmap().getWidth();
        // Pixels just inside the right edge and the bottom edge are still photo, so no uncovered
        // band is left on either side.
        assertTrue(near(pixel(composite, w - 2, w / 8), Color.RED));
        assertTrue(near(pixel(composite, w / 8, w - 2), Color.RED));
    }

    @Test
    public void aStoredMaterialComesBackInTheFrameList() {
        // AsyncTask background work now runs inside execute, so work started by the calls below is
        // done when they return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Both entities use the id "7". The read-back shows the second one's dx, and the list
        // below grows by only one, so the second insert replaced the first.
        DBManage.getInstance(app()).insertPIPCamera("7", new PipEntity(1, 2, "i.png", "m.png", "s.png", "7"));
        DBManage.getInstance(app()).insertPIPCamera("7", new PipEntity(3, 4, "i.png", "m.png", "s.png", "7"));
        PipEntity stored = DBManage.getInstance(app()).getPIPCameraList().get(0);
        assertEquals(3, stored.dx);
        assertTrue(stored.isFromSdCard);
        PIPCameraActivity activity = open(Color.RED);
        // The two built-in frames plus the one stored material.
        assertEquals(3, activity.getBinding().pipRecyler.getAdapter().getItemCount());
        // Its files are not there: no composite is left to draw or to filter.
        tapItem(activity.getBinding().pipRecyler, 2);
        // Drawing onto a small offscreen canvas runs the view's draw path without a screen, and it
        // has to complete without throwing.
        activity.getBinding().imageviewId.draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        activity.getBinding().buttonPipFxFg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getBinding().imageviewId.getDrawable());
    }

    @Test
    public void aPickedPhotoIsComposedAndCanBeReplaced() throws Exception {
        // With no photo stored, the activity opens the gallery at once, and pick below answers
        // that request.
        BaseApplication.getApp().setPipImage(null);
        PIPCameraActivity activity = Robolectric.setupActivity(PIPCameraActivity.class);
        final ActivityPipBinding binding = activity.getBinding();
        pick(activity, photo("red.jpg", 60, 40, Color.RED, ExifInterface.ORIENTATION_NORMAL));
        // Both the composite and the foreground must hold a picture before pixels are read, or
        // pixel would throw on a null drawable.
        waitFor(() -> binding.imageviewId.getDrawable() != null && binding.ivMov.getDrawable() != null);
        assertTrue(near(pixel(binding.imageviewId, 4, 4), Color.RED));
        // After 2.5 s of main-looper time, the PIP_TOAST preference has been set to true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(PreferenceUtils.getPrefBoolean(app(), activity.PIP_TOAST, false));

        // Replace starts a second gallery request, and both views then switch to the new blue
        // photo.
        binding.buttonPipReplace.performClick();
        pick(activity, photo("blue.jpg", 60, 40, Color.BLUE, ExifInterface.ORIENTATION_NORMAL));
        waitFor(() -> near(pixel(binding.imageviewId, 4, 4), Color.BLUE));
        assertTrue(near(pixel(binding.ivMov, 10, 10), Color.BLUE));
    }

    /**
     * Takes the next activity started for a result, which must be a gallery request, and answers
     * it with RESULT_OK and the file's uri as data. It fails if the activity started none.
     */
    private static void pick(Activity activity, File file) {
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void filtersGoToTheForegroundTheBackgroundOrBoth() throws Exception {
        // Each filter task's background work runs at once, inside the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PIPCameraActivity activity = open(Color.RED);
        final ActivityPipBinding binding = activity.getBinding();
        // The filter tab shows the flipper's second child and deselects the frame tab.
        binding.buttonPipFilter.performClick();
        assertEquals(1, binding.pipViewFlipper.getDisplayedChild());
        assertFalse(binding.buttonPip.isSelected());
        // The foreground is targeted first, and ivMov then shows the unfiltered red photo.
        binding.buttonPipFxFg.performClick();
        waitFor(() -> binding.ivMov.getDrawable() != null && near(pixel(binding.ivMov, 1, 1), Color.RED));
        // The filter at position 3 maps red to cyan, so cyan in a view shows that the filter
        // reached it.
        tapItem(binding.pipFilterRecyclerView, 3);
        waitFor(() -> near(pixel(binding.ivMov, 1, 1), Color.CYAN));
        // The shown bitmap is kept: pressing the same target again must not recycle what ivMov
        // still draws, and must leave the composite red.
        Bitmap shown = ((BitmapDrawable) binding.ivMov.getDrawable()).getBitmap();
        binding.buttonPipFxFg.performClick();
        assertFalse(shown.isRecycled());
        assertTrue(near(pixel(binding.imageviewId, 4, 4), Color.RED));

        // Switching to the background moves the filter: the composite turns cyan and the
        // foreground goes back to red.
        binding.buttonPipFxBg.performClick();
        waitFor(() -> near(pixel(binding.imageviewId, 4, 4), Color.CYAN));
        assertTrue(near(pixel(binding.ivMov, 1, 1), Color.RED));
        // The active target button has the pressed ColorDrawable colour, and the previous target
        // loses it.
        int pressed = activity.getResources().getColor(R.color.pip_footer_button_color_pressed);
        assertEquals(pressed, ((ColorDrawable) binding.buttonPipFxBg.getBackground()).getColor());
        assertNotEquals(pressed, ((ColorDrawable) binding.buttonPipFxFg.getBackground()).getColor());

        // Both applies the chosen filter to the foreground and to the composite.
        binding.buttonPipFxBoth.performClick();
        waitFor(() -> near(pixel(binding.ivMov, 1, 1), Color.CYAN) && near(pixel(binding.imageviewId, 4, 4), Color.CYAN));
        // The frame tab brings the flipper back to its first child.
        binding.buttonPip.performClick();
        assertEquals(0, binding.pipViewFlipper.getDisplayedChild());
    }

    @Test
    public void stickersAreAddedAndBackClosesAnOpenGallery() {
        PIPCameraActivity activity = open(Color.RED);
        ActivityPipBinding binding = activity.getBinding();
        // Opening the sticker gallery hides the editor, as INVISIBLE so that it keeps its layout,
        // and removes the action bar.
        binding.buttonPipSticker.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, binding.layoutPipMain.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearActionBar).getVisibility());
        // Back with the gallery open only closes the gallery: the activity keeps running and the
        // editor shows again.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, binding.layoutPipMain.getVisibility());

        binding.buttonPipSticker.performClick();
        View gallery = activity.findViewById(R.id.sticker_grid_fragment_container);
        // The first grid cell is chosen and the gallery's Button confirms it; a StickerView is
        // then the container's first child.
        find(gallery, GridLayout.class).getChildAt(0).performClick();
        find(gallery, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.stickerViewContainer.getChildAt(0) instanceof StickerView);
        assertEquals(View.VISIBLE, binding.layoutPipMain.getVisibility());
        assertEquals(View.VISIBLE, binding.stickerViewContainer.getVisibility());
        // With no gallery open, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTextIsAddedInThePickedColour() {
        PIPCameraActivity activity = open(Color.RED);
        ViewGroup editor = activity.getBinding().photoEditorView;
        int before = editor.getChildCount();
        // Confirming an empty text adds no view.
        confirmText(activity, "", 0);
        assertEquals(before, editor.getChildCount());
        // Swatch 2 gives red, and the new TextView is appended after the existing children, at
        // index before.
        confirmText(activity, "Hello", 2);
        TextView text = (TextView) editor.getChildAt(before);
        assertEquals("Hello", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    /**
     * Opens the text dialog, finds it by tag, types the text, taps the swatch at the given index
     * and confirms with the dialog's Button. It relies on the dialog's layout: the root is a
     * ViewGroup whose child 1 is a LinearLayout of swatches.
     */
    private static void confirmText(PIPCameraActivity activity, String text, int swatch) {
        activity.getBinding().buttonPipText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("TextEditorDialogFragment");
        View root = dialog.getView();
        find(root, EditText.class).setText(text);
        ((LinearLayout) ((ViewGroup) root).getChildAt(1)).getChildAt(swatch).performClick();
        find(root, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveWritesThePictureAndOpensTheSaveScreen() throws Exception {
        PIPCameraActivity activity = open(Color.RED);
        // mkdirs makes DCIM, so that createNewFile can make Camera as a plain file; the first save
        // then has no folder to write into.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.getParentFile().mkdirs();
        assertTrue(camera.createNewFile());
        activity.getRightView(0).performClick();
        // A failed save shows the error toast, starts no screen and keeps the editor open.
        assertEquals("保存失败!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
        // Once the blocking file is deleted, the same click succeeds.
        assertTrue(camera.delete());
        activity.getRightView(0).performClick();
        Intent save = nextStarted();
        // The save screen receives the written file's path in the "path" extra.
        assertEquals(PIPCameraSaveActivity.class.getName(), save.getComponent().getClassName());
        File file = new File(save.getStringExtra("path"));
        // The name is wall_, eight digits, an underscore, six digits and .jpg, and the file sits
        // inside the Camera folder.
        assertTrue(file.getName().matches("wall_\\d{8}_\\d{6}\\.jpg"));
        assertEquals("Camera", file.getParentFile().getName());
        assertTrue(file.length() > 0);
        // The JPEG decodes to the photo's red near the corner, within near's tolerance for
        // compression.
        assertTrue(near(BitmapFactory.decodeFile(file.getPath()).getPixel(4, 4), Color.RED));
        assertEquals("已保存到相册!", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the editor.
        assertTrue(activity.isFinishing());
    }
}
