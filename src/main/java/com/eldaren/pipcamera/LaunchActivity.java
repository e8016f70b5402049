/*
 * Splash screen that asks for storage and phone-state permissions before opening the main screen.
 * When every permission is granted, it moves on at once if BaseApplication reports that ads are to
 * be shown, and otherwise after a 2000 ms wait on a handler. A refusal shows a dialog whose only
 * button closes the screen. onDestroy drops any pending move.
 */
package com.eldaren.pipcamera;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldaren.pipcamera.databinding.ActivityLaunchBinding;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {

    private Handler handler = new Handler();

    /**
     * All three are requested together, and the answer is a single result for the whole set.
     */
    String[] permissions = new String[]{
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            READ_PHONE_STATE
    };

    private RxPermissions mRxPermissions = null;

    @Override
    protected void initViews() {
        toHomeActivity();
    }

    private void toHomeActivity(){

        mRxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when every permission in the array is granted, so refusing
        // any one of them leads to the dialog.
        mRxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {


                            // The 2000 ms wait is kept only when isShowAd is false.
                            if (BaseApplication.getApp().isShowAd()){
                                toMainActivity();
                            }else {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //跳转至 MainActivity
                                        toMainActivity();
                                    }
                                }, 2000);
                            }
                        } else {
                            // The app cannot carry on without these permissions, so confirming the
                            // dialog closes the screen.
                            new AlertDialog.Builder(LaunchActivity.this)
                                    .setMessage("请开启必要的权限")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }).show();
                        }
                    }
                });
    }

    /**
     * The splash finishes right after starting the main screen, so back from the main screen does
     * not return here.
     */
    private void toMainActivity() {
        PIPCameraMainActivity.start(getActivity());
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    /**
     * Leaving during the wait drops the pending move to the main screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
