/*
 * Tests the launch screen's two paths. With the storage and phone-state permissions granted, it
 * opens the main screen two seconds after start. With one refused, a dialog appears, and its
 * negative button leads to finishing without starting the main screen.
 */
package com.eldaren.pipcamera;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class LaunchActivityTest extends AppTestBase {

    @Test
    public void allGrantedOpensTheMainScreenAfterTwoSeconds() {
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        // 1900 ms is just short of the delay, so nothing may have started yet; 200 ms more crosses
        // two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(PIPCameraMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusalShowsTheDialogWhoseButtonCloses() {
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        // Nothing was granted, so onCreate must ask for the three permissions in this order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE},
                request.requestedPermissions);
        // The results are fed by hand, with the middle one denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请开启必要的权限", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Three seconds covers the two-second delay, so any start of the main screen would show up
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        // The only started intent is the permission request from onCreate, which the shadow
        // records as a started activity; the main screen never starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());
    }
}
