/*
 * Home screen that sends each tile tap to a feature: the picture-in-picture editor, a camera
 * capture, image pickers or a store page. A camera shot is written to a cache file and compressed
 * by Tiny. It is then turned upright from its EXIF orientation and handed to PIPCameraActivity
 * through the application object. Gallery picks come back through onActivityResult and are passed
 * to CollageActivity as parallel path and rotation arrays. A second back press within two seconds
 * finishes the screen, and a one-time rating prompt is scheduled on resume and cancelled on pause
 * through the shared handler.
 */
package com.eldaren.pipcamera;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.lyrebirdstudio.collagelib.CollageActivity;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.configs.APPConfigs;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.IntentUtils;
import com.cydadex.library.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldaren.pipcamera.databinding.ActivityPipCameraBinding;
import com.eldaren.pipcamera.viewmodel.PIPCameraMainViewModel;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PIPCameraMainActivity extends MTitleBaseActivity<PIPCameraMainViewModel, ActivityPipCameraBinding> {
    private final String SHARE_STATE = "share_state";

    /**
     * The rating prompt currently built, or null; run() dismisses any earlier one before making a
     * new dialog, and both buttons clear it.
     */
    private AlertDialog dialog = null;
    /**
     * Created while the activity is constructed on the main thread, so the delayed prompt runs on
     * the main thread, where a dialog can be shown.
     */
    private Handler handler = new Handler();
    /**
     * Request codes tell onActivityResult which launch a result belongs to; results for PIN_TU,
     * MEITU and JIAN_TIEBO are all read as Phoenix picks.
     */
    public final int CAMERA_REQUEST_CODE = 2;
    public final int PIN_TU_REQUEST_CODE = 3;
    public final int MEITU_REQUEST_CODE = 4;
    public final int JIAN_TIEBO_REQUECT_CODE = 5;
    /**
     * Target file for the camera shot, set by openCamera and read back in onActivityResult.
     */
    private File mImageFile = null;
    private RxPermissions mRxPermissions = null;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PIPCameraMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip_camera;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isCreateTitle() {
        return false;
    }

    @Override
    protected void initViews() {
        setViewModel(new PIPCameraMainViewModel());
        showAd();
    }

    /**
     * The copy is RGB_565 because FaceDetector only accepts that format, and mutable because
     * markFaces draws onto it with a Canvas.
     */
    public Bitmap loadFaceBitmap() {
        return BitmapFactory.decodeResource(getResources(),
                R.mipmap.face).copy(Bitmap.Config.RGB_565, true);
    }

    /**
     * Runs Android's face detector for at most one face, outlines it on the given bitmap in place
     * and shows that bitmap in the view, so the bitmap must be RGB_565 and mutable, as
     * loadFaceBitmap produces. The outline is a square with sides equal to eyesDistance, centred
     * on the mid-point between the eyes, with a 10-pixel circle at each side. For example,
     * mid-point (200,150) and eye distance 60 give the square 170..230 by 120..180 and circles at
     * (170,150) and (230,150).
     */
    public void markFaces(Bitmap bitmap, ImageView imageView) {
        FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1);
        FaceDetector.Face[] faces = new FaceDetector.Face[1];

        faceDetector.findFaces(bitmap, faces);

        // findFaces leaves any slot it did not fill as null, so a picture with no face logs a null
        // entry and draws nothing.
        for (int i = 0; i < faces.length; i++) {
            FaceDetector.Face face = faces[i];
            Log.d("FaceDet", "Face [" + face + "]");

            if (face != null) {
                Log.d("FaceDet", "Face [" + i + "] - Confidence [" + face.confidence() + "]");

                PointF midPoint = new PointF();
                face.getMidPoint(midPoint);

                RectF faceRect = new RectF();
                faceRect.left = midPoint.x - face.eyesDistance() / 2;
                faceRect.right = midPoint.x + face.eyesDistance() / 2;
                faceRect.top = midPoint.y - face.eyesDistance() / 2;
                faceRect.bottom = midPoint.y + face.eyesDistance() / 2;

                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(2);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLUE);
                canvas.drawCircle(faceRect.left, midPoint.y, 10, paint);
                canvas.drawCircle(faceRect.right, midPoint.y, 10, paint);
                canvas.drawRect(faceRect, paint);

                imageView.setImageBitmap(bitmap);


            }
        }

    }

    @Override
    protected void setListener() {
        // All six tiles share one listener, which branches on the view id.
        getBinding().linearPip.setOnClickListener(onClickListener);
        getBinding().linearPipCamera.setOnClickListener(onClickListener);
        getBinding().linearPingTu.setOnClickListener(onClickListener);
        getBinding().linearMeiTu.setOnClickListener(onClickListener);
        getBinding().linearJianTieBo.setOnClickListener(onClickListener);
        getBinding().linearBiZhiDaQuan.setOnClickListener(onClickListener);
    }

    private void showAd() {
        BaseApplication.getApp().isShowAd();
    }

    private void openGallery(int requestCode, int maxPickNumber) {
        // Opens the Phoenix image picker for up to maxPickNumber images; the picked list comes
        // back to onActivityResult under requestCode and is read with Phoenix.result.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                .maxPickNumber(maxPickNumber)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(3)// 每行显示个数
                .enablePreview(false)// 是否开启预览
                .enableCamera(false)// 是否开启拍照
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(false)// 是否开启压缩
                .compressPictureFilterSize(1024)//多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)//多少kb以下的视频不压缩
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .start(getActivity(), 1, requestCode);
    }

    private void openCamera() {
        // Asks for the camera permission first; the answer arrives in accept, and only a grant
        // launches the capture intent.
        mRxPermissions = new RxPermissions(this);
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if (granted) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app writes the full-size photo to pip.jpg in the app cache,
                        // replacing any earlier shot, and onActivityResult reads it back from
                        // there.
                        mImageFile = new File(FileUtils.getCacheFilesDir(getApplication(),
                                APPConfigs.SYSTEM_CACHE_NAME), "pip.jpg");
                        // From Android 7 on, a file URI handed to another app throws, so the file
                        // is shared through the FileProvider authority instead.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, AndroidUtil.isNougatOrLater() ? FileProvider.getUriForFile(getApplication(), APPConfigs.APP_FILE_AUTHORITIES_NAME, mImageFile) : Uri.fromFile(mImageFile));
                        startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    } catch (Exception e) {
                        // Any failure while building the URI or starting the camera, such as no
                        // app handling the capture intent, ends in this toast.
                        ToastUtils.showToast(getString(R.string.not_camera));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.permission_setting_hint));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed launch is ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
                // The photo is read back from mImageFile, set in openCamera. A screen recreated
                // while the camera was open has lost the field; the camera wrote the same file.
                if (mImageFile == null) {
                    mImageFile = new File(FileUtils.getCacheFilesDir(getApplication(), APPConfigs.SYSTEM_CACHE_NAME), "pip.jpg");
                }
                // Tiny decodes and compresses the photo with default options, and the callback
                // passes the result to rotateBitmap along with the file path, whose EXIF tag gives
                // the rotation.
                Tiny.getInstance().source(mImageFile).asBitmap().withOptions(options).compress(new BitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap) {
                        rotateBitmap(mImageFile.getPath(), bitmap);
                    }
                });
            } else if (requestCode == PIN_TU_REQUEST_CODE) {
                // Phoenix.result reads the picked entries from the returned intent; a missing or
                // empty list opens nothing.
                List<MediaEntity> medias = Phoenix.result(data);
                if (medias != null && medias.size() > 0) {
                    onGalleryOkImageArray(medias, false, false);
                }
            } else if (requestCode == MEITU_REQUEST_CODE) {
                List<MediaEntity> medias = Phoenix.result(data);
                if (medias != null && medias.size() > 0) {
                    onGalleryOkImageArray(medias, false, false);
                }
            } else if (requestCode == JIAN_TIEBO_REQUECT_CODE) {
                List<MediaEntity> medias = Phoenix.result(data);
                if (medias != null && medias.size() > 0) {
                    // Only this request opens the collage screen in scrapbook mode.
                    onGalleryOkImageArray(medias, true, false);
                }
            }
        }
    }

    /**
     * Builds two parallel arrays, so index i of the path list and of the degree list describe the
     * same image, then starts CollageActivity with them and the two mode flags. Callers pass a
     * non-empty list; an empty one would still start the screen, with empty arrays.
     */
    public void onGalleryOkImageArray(List<MediaEntity> imageList, boolean isScrapBook, boolean isShape) {
        String[] photoIdList = new String[imageList.size()];
        int[] photoOrientationList = new int[imageList.size()];
        for (int i = 0; i < imageList.size(); i++) {
            photoIdList[i] = imageList.get(i).getLocalPath();
            photoOrientationList[i] = readPictureDegree(photoIdList[i]);
        }


        Intent intent = new Intent(getActivity(), CollageActivity.class);
        intent.putExtra("photo_id_list", photoIdList);
        intent.putExtra("photo_orientation_list", photoOrientationList);
        intent.putExtra("is_scrap_book", isScrapBook);
        intent.putExtra("is_shape", isShape);
        startActivity(intent);
    }

    /**
     * Maps the EXIF orientation tag of the file at path to a clockwise rotation of 0, 90, 180 or
     * 270 degrees. Undefined, normal and mirrored orientations give 0. A file whose EXIF cannot be
     * read also gives 0, because the IOException is only logged.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        return degree;
    }

    /**
     * Rotates the compressed bitmap by the EXIF degree, stores it on the application object for
     * PIPCameraActivity and starts that screen. At 90 degrees a 4000x3000 bitmap becomes
     * 3000x4000. If the bitmap is null, getWidth throws, the catch below logs it and the editor is
     * not opened.
     */
    private void rotateBitmap(String path, Bitmap bitmap) {
        try {
            int degree = readPictureDegree(path);
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            BaseApplication.getApp().setPipImage(bitmap);
            PIPCameraActivity.start(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.linearPip) {
                PIPCameraActivity.start(getActivity());
            } else if (id == R.id.linearPipCamera) {
                openCamera();

            } else if (id == R.id.linearPingTu) {
                // The collage and scrapbook tiles go through ImageSelectActivity rather than the
                // Phoenix picker; the two calls differ only in the second flag.
                ImageSelectActivity.start(getActivity(), false, false, false);
            } else if (id == R.id.linearMeiTu) {
                // Single-image pick; the result arrives under MEITU_REQUEST_CODE.
                openGallery(MEITU_REQUEST_CODE, 1);
            } else if (id == R.id.linearJianTieBo) {
                ImageSelectActivity.start(getActivity(), false, true, false);
            } else if (id == R.id.linearBiZhiDaQuan) {
                // Opens the store page through a market URI; when no app on the device handles it,
                // the catch shows a toast instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.annwyn.image.eldaren"));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplication(), "您的手机上没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * show it.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Double press to exit: a back release more than 2000 ms after the stored time shows the
        // hint, records the time and consumes the event. A press at 10000 ms after a start of 0
        // shows the hint. Another at 11500 ms comes 1500 ms later, so finish() runs and the event
        // still goes on to super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                ToastUtils.showToast("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    //未评价时延迟弹出评价提示
    @Override
    protected void onResume() {
        super.onResume();
        // The prompt is scheduled only when the share count is exactly 1 and the user has not
        // chosen to rate; it appears 2500 ms after the screen resumes.
        if ((BaseApplication.getApp().getShareCount() == 1) && (!PreferenceUtils.getPrefBoolean(this, SHARE_STATE, false))) {
            handler.postDelayed(runnable, 2500);
        }
    }

    // A prompt still pending when the screen leaves is dropped; onResume posts it again.
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    /**
     * Builds the non-cancellable rating dialog after dismissing any earlier one. It sets the share
     * count to 2, so the check for 1 in onResume fails from then on if the count reads back as
     * set. Choosing to rate also stores SHARE_STATE, which blocks the prompt on later launches,
     * while declining only clears the dialog field.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            BaseApplication.getApp().setShareCount(2);
            dialog = new AlertDialog.Builder(PIPCameraMainActivity.this).create();
            dialog.setCancelable(false);
            dialog.setMessage("请给我们一个5星好评吧!犒劳我们几个月的熬夜 ≧◇≦");
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "去评价", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IntentUtils.goAppShop(PIPCameraMainActivity.this, getPackageName(), "");
                    PreferenceUtils.setPrefBoolean(getApplication(), SHARE_STATE, true);
                    PIPCameraMainActivity.this.dialog = null;
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PIPCameraMainActivity.this.dialog = null;
                }
            });
            dialog.show();
        }
    };

}
