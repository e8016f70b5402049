/*
 * Stand-in for the RxPermissions library's RxPermissions: asks for runtime permissions and
 * reports the answer through an RxJava Observable.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Requests permissions for a FragmentActivity through a headless fragment added to it.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits true at once when all permissions are already granted; otherwise asks the system and
     * emits whether all were granted once the answer comes, then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        // An empty permission list leaves granted true, so this stub emits true at once, unlike
        // RxPermissions, which rejects an empty list with an IllegalArgumentException.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        return Observable.create(emitter -> {
            FragmentManager manager = activity.getSupportFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.emitter = emitter;
            fragment.requestPermissions(permissions, REQUEST_CODE);
        });
    }

    /**
     * The headless fragment that receives the system's answer.
     */
    public static class PermissionsFragment extends Fragment {

        private ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> e = emitter;
            emitter = null;
            e.onNext(granted);
            e.onComplete();
        }
    }
}
