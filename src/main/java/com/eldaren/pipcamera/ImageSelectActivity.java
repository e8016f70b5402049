/*
 * Hosts a picture-picking gallery fragment set up by three flags that arrive through the intent.
 * start packs the flags under fixed keys, and initData reads them back, with false when one is
 * absent, and adds the fragment into layout_image_fragment. Back presses go to the fragment while
 * it is visible.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.Intent;

import com.lyrebirdstudio.collagelib.CollageHelper;
import com.lyrebirdstudio.common_libs.CommonLibrary;
import com.lyrebirdstudio.gallerylib.GalleryFragment;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.pipcamera.databinding.ActivityImageSelectBinding;

public class ImageSelectActivity extends MTitleBaseActivity<ViewModel, ActivityImageSelectBinding> {

    public static void start(Activity sourceActivity, boolean singleMode, boolean isScrapbookActivity, boolean isShapePage)
    {
        Intent starter = new Intent();
        // The keys must match the ones initData reads; a flag left out there is read as false.
        starter.putExtra("key1", singleMode);
        starter.putExtra("key2", isScrapbookActivity);
        starter.putExtra("key3",isShapePage);
        starter.setClass(sourceActivity, ImageSelectActivity.class);
        sourceActivity.startActivity(starter);
    }

    @Override
    public void initData() {
        boolean singleMode = getIntent().getBooleanExtra("key1", false);
        boolean isScrapbookActivity = getIntent().getBooleanExtra("key2",false);
        boolean isShapePage = getIntent().getBooleanExtra("key3", false);
        // The fourth argument is true unless CommonLibrary reports the app as pro. The returned
        // fragment is kept so that onBackPressed can reach it.
        galleryFragment = CollageHelper.addGalleryFragment(this, R.id.layout_image_fragment,!CommonLibrary.isAppPro(this),null);
        galleryFragment.setCollageSingleMode(singleMode);
        galleryFragment.setIsScrapbook(isScrapbookActivity);
        galleryFragment.setIsShape(isShapePage);

        // Only the collage and shape modes get the MAX_COLLAGE limit; scrapbook mode keeps the
        // fragment's own limit.
        if (!isScrapbookActivity)
            galleryFragment.setLimitMax(GalleryFragment.MAX_COLLAGE);
    }

    public GalleryFragment galleryFragment;

    @Override
    public void onBackPressed() {
        // While the gallery is showing, it handles back itself and the screen stays open.
        // Otherwise back closes the screen.
        if (galleryFragment != null && galleryFragment.isVisible()) {
            galleryFragment.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void initViews() {
        setViewModel(new ViewModel());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_select;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }
}
