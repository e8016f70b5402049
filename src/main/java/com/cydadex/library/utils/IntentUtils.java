package com.cydadex.library.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Intents to other apps.
 */
public class IntentUtils {

    /**
     * Opens the app's page in an app store (marketPackage's, when given); a toast says so when
     * no store is installed.
     */
    public static void goAppShop(Activity activity, String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // A null or empty marketPackage leaves the intent open to any installed store.
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("您的手机上没有安装Android应用市场");
        }
    }
}
