/*
 * Displays a saved picture whose file path arrives as an intent extra, and lets the user share it.
 * start puts the path into the intent; initData reads it into mPath and decodes the file into the
 * image view. The title bar's share text, added in initViews and looked up in setListener as the
 * first right-hand view, wraps the same path in a FileProvider URI and hands it to a chooser.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.configs.APPConfigs;
import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.pipcamera.databinding.ActivityPipcameraSaveBinding;

import java.io.File;

/**
 * Shows the picture the editor saved. Sharing it counts on the application, which lets the main
 * screen's rating prompt appear after the first share.
 */
public class PIPCameraSaveActivity extends MTitleBaseActivity<ViewModel, ActivityPipcameraSaveBinding> {
    /**
     * The one key that both start and initData use for the picture's file path.
     */
    private static final String EXTRA_PATH = "path";
    /**
     * Set in initData; the share click reads it, so sharing depends on initData having run first.
     */
    private String mPath;

    public static void start(Activity activity, String path) {
        Intent intent = new Intent();
        intent.setClass(activity, PIPCameraSaveActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pipcamera_save;
    }

    @Override
    protected void initViews() {
        setViewModel(new ViewModel());
        setToolBarTitle("已保存");
        addRigthText("分享", R.color.theme_color);
    }

    @Override
    protected void setListener() {
        getRightView(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A content URI from the app's FileProvider authority lets the receiving app open
                // a private file; the read-grant flag added below gives it access.
                Uri uri = FileProvider.getUriForFile(getApplication(), APPConfigs.APP_FILE_AUTHORITIES_NAME,
                        new File(mPath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "分享"));
                // The count rises as soon as the chooser opens, whether or not the user picks a
                // target.
                BaseApplication.getApp().setShareCount(BaseApplication.getApp().getShareCount() + 1);
            }
        });
    }

    @Override
    public void initData() {
        mPath = getIntent().getStringExtra(EXTRA_PATH);
        // decodeFile returns null for a missing or unreadable file, and the view then shows
        // nothing.
        getBinding().imageSave.setImageBitmap(BitmapFactory.decodeFile(mPath));
    }
}
