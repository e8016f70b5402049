/*
 * Lets the user set a photo inside a picture-in-picture frame and save the composed screen as a
 * JPEG. The photo comes from the application object or from a one-picture Phoenix gallery pick
 * loaded through Glide, and frames are listed in a horizontal RecyclerView fed by the view model.
 * Picking a frame or getting a new photo calls makeMaskImage. That method blurs a square copy of
 * the photo and cuts the frame's mask out of it, while the frame's shade image becomes the
 * background of mFrameIv. The working bitmaps live in shared fields that recycledAllBitmap frees
 * before each rebuild and again in onDestroy.
 */
package com.eldaren.pipcamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dasu.blur.DBlur;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.myandroid.views.MultiTouchListener;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.eldaren.pipcamera.adapter.PIPCameraAdapter;
import com.eldaren.pipcamera.databinding.ActivityPipBinding;
import com.eldaren.pipcamera.entity.PipEntity;
import com.eldaren.pipcamera.viewmodel.PIPCameraViewModel;
import com.eldaren.pipcamera.viewmodel.callbacks.PIPCameraViewModelCallBacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

public abstract class ImageEditActivity extends MTitleBaseActivity<PIPCameraViewModel, ActivityPipBinding>{


    /**
     * These are working bitmaps for makeMaskImage. recycledAllBitmap frees mask, result and
     * bitmapBlur before each rebuild.
     */
    private Bitmap mask, result, shade, bitmapBlur;
    /**
     * Preference key for a flag that is set once, 2500 ms after the first successful gallery pick.
     */
    public final String PIP_TOAST = "pipToast";
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a return from the
     * material screen.
     */
    public final int  REQUEST_CODE_CHOOSE = 0;
    public final int  PIP_CAMERA_MATERIAL = 1;
    private Animation slideLeftIn, slideLeftOut, slideRightIn, slideRightOut;
    /**
     * The photo being framed, read from BaseApplication; while it is null, choosing a frame only
     * records it.
     */
    private Bitmap artworkBitmap = null;
    /**
     * Stays null until a frame is chosen from the list or through the view model callback.
     */
    private PipEntity currentPipEntity = null;
    private Handler handler = new Handler();
    /**
     * Blur radius handed to DBlur for the background copy of the photo.
     */
    private int blurRadius = 2;

    private void initAnim(){
        slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
    }

    @Override
    public void initData() {
        getViewModel().init();
    }

    @Override
    protected void initViews() {
        // The view model must be set before any getViewModel call, including the adapter hand-off
        // below and the listeners set in setListener.
        setViewModel(new PIPCameraViewModel());
        addRigthText("保存", R.color.theme_color);
        getBinding().pipRecyler.setHasFixedSize(true);
        getBinding().pipRecyler.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager
                .HORIZONTAL, false));
        PIPCameraAdapter pipCameraAdapter = new PIPCameraAdapter();
        getBinding().pipRecyler.setAdapter(pipCameraAdapter);
        // The adapter is stored on the view model so that setListener can attach the item click
        // listener and getPIPCameraList can refresh it.
        getViewModel().mPIPCameraAdapter = pipCameraAdapter;
        initAnim();
        initPIPCamera();
    }

    private void initPIPCamera(){
        // A null stored photo means none has been picked yet, so the gallery opens straight away
        // instead of showing an empty editor.
        artworkBitmap = BaseApplication.getApp().getPipImage();
        if (artworkBitmap == null){
            // 打开相册
            openGallery();
        }else {
            getBinding().ivMov.setImageBitmap(artworkBitmap);
            getBinding().ivMov.setOnTouchListener(new MultiTouchListener());
        }
    }

    @Override
    protected void setListener() {
        getRightView(0).setOnClickListener(mSaveClickListener);
        getBinding().buttonPip.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipReplace.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipFilter.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipEmoji.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipSticker.setOnClickListener(mBtnClickListener);
        getBinding().pipOnlineOpenLib.setOnClickListener(mBtnClickListener);
        getViewModel().mPIPCameraAdapter.setOnItemClickListener(onPIPItemClickListener);
        getViewModel().setOnViewModelCallback(mPIPCameraViewModelCallBacks);
    }

    private void openGallery() {
        Phoenix.with()
                // 主题
                .theme(PhoenixOption.THEME_DEFAULT)
                // 设置要显示的照片类型
                .fileType(MimeType.ofImage())
                // 设置最大选择数量
                .maxPickNumber(1)
                // 设置最小选择数量
                .minPickNumber(0)
                // 设置每行显示个数
                .spanCount(3)
                // 是否可预览图片
                .enablePreview(false)
                // 是否显示拍照按钮
                .enableCamera(false)
                // 开启压缩的图片大小
                .compressPictureFilterSize(1024)
                // 开启压缩的视频大小
                .compressVideoFilterSize(2018)
                // 缩略图的高
                .thumbnailHeight(160)
                // 缩略图的宽
                .thumbnailWidth(160)
                //是否压缩
                .enableCompress(false)
                //禁止点击拍照、音效
                .enableClickSound(false)
                //设置入场动画
                .enableAnimation(true)
                .start(getActivity(), 1, REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {

                List<MediaEntity> mediaEntityList = Phoenix.result(data);

                // Glide is asked for a bitmap sized for a 900 by 800 target. It is stored on the
                // application first, so that initPIPCamera reads it back into artworkBitmap before
                // the frame is rebuilt.
                Glide.with(getApplication())
                        .asBitmap()
                        .load(mediaEntityList.get(0).getLocalPath())
                        .into(new SimpleTarget<Bitmap>(900, 800) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    BaseApplication.getApp().setPipImage(resource);
                                    initPIPCamera();
                                    makeMaskImage(currentPipEntity);
                                }

                            }
                        });
                // Only the first pick schedules the flag write; once it is true, later picks skip
                // the delayed task.
                if (!PreferenceUtils.getPrefBoolean(getApplication(), PIP_TOAST, false)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PreferenceUtils.setPrefBoolean(getApplication(), PIP_TOAST, true);
                        }
                    }, 2500);
                }
            } else if (requestCode == PIP_CAMERA_MATERIAL) {
                // Coming back from the material screen reloads the frame list, which may pick up
                // frames stored on the device.
                getViewModel().getPIPCameraList();
            }
        }
    }

    OnItemClickListener onPIPItemClickListener =  new OnItemClickListener() {
        @Override
        public void onItemClick(int postion, Object data) {
            // Marks the tapped item as selected, then goes through the same callback the view
            // model uses, so both paths set the frame in one place.
            getViewModel().mPIPCameraAdapter.setSelectItemPositeion(postion);
            mPIPCameraViewModelCallBacks.onSelectPIPCamera((PipEntity) data);
        }
    };

    PIPCameraViewModelCallBacks mPIPCameraViewModelCallBacks = new PIPCameraViewModelCallBacks() {
        @Override
        public void onSelectPIPCamera(PipEntity data) {
            // The frame is always recorded. The mask is built only once a photo exists, and a
            // later pick rebuilds it with this entity.
            currentPipEntity = data;
            if (artworkBitmap != null) {
                makeMaskImage(currentPipEntity);
            }
        }
    };

    private View.OnClickListener mSaveClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            // Writes the current layout to DCIM/Camera, passes the path on and closes the editor.
            // onDestroy then frees the bitmaps and clears the stored photo. A failed write keeps
            // the editor open.
            File newFile = captureImage();
            if (newFile == null) {
                return;
            }
            PIPCameraSaveActivity.start(getActivity(), newFile.getPath());
            finish();
        }
    };

    private View.OnClickListener mBtnClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            // Only the replace and online-library buttons lead anywhere: one opens the gallery
            // again, the other opens the material screen for a result.
            int id = view.getId();

            if (id == R.id.button_pip) {
            } else if (id == R.id.button_pip_replace) {
                openGallery();
            } else if (id == R.id.pip_online_open_lib) {
                PIPCameraMaterialActivity.start(getActivity(), PIP_CAMERA_MATERIAL);
            }
        }
    };

    private File captureImage() {
        RelativeLayout rl = findViewById(R.id.rl);
        // The capture is the size of the rl layout as laid out now, so the saved picture matches
        // what is on screen.
        Bitmap bitmap = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rl.draw(canvas);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera";
        File folder = new File(path);
        if (!folder.exists()) {//如果文件夹不存在
            folder.mkdirs();//创建文件夹
        }
        // Names carry the time only to the minute, so a second save within the same minute writes
        // over the first file.
        File newFile = new File(path ,"wall_" + DateUtils.getDate(new Date(), "yyyyMMdd_HHmm") + ".jpg");
        try (OutputStream fout = new FileOutputStream(newFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            // A media scan is run so that the gallery apps list the new JPEG.
            MediaScannerConnection.scanFile(this, new String[]{newFile.getPath()}, null, new MediaScannerConnection
                    .OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            ToastUtils.showToast("已保存到相册!");
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast("保存失败!");
            // Any failure while writing shows a toast and returns null, which the save listener
            // takes as a signal to stay open.
            return null;
        }
        return newFile;
    }

    public void makeMaskImage(PipEntity currentPipEntity) {
        // Frees the previous build first, once the view no longer shows it, so repeated frame
        // changes do not pile up bitmaps.
        getBinding().imageviewId.setImageDrawable(null);
        recycledAllBitmap();
        // Frames from the device are read from a folder named by the entity id. If the shade file
        // is missing, the method stops with the view already empty. If only the mask is missing,
        // the shade is shown but no cut-out is built.
        if (currentPipEntity.isFromSdCard) {
            File filesDir = new File(FileUtils.getFilesDir(getApplication(), currentPipEntity.id));
            File file = new File(filesDir.getPath(), currentPipEntity.shadeUrl);
            if (!file.exists()) {
                return ;
            }
            shade = BitmapFactory.decodeFile(file.getPath());
            getBinding().mFrameIv.setBackground(new BitmapDrawable(getResources(), shade));
            File maskFile = new File(filesDir.getPath(), currentPipEntity.maskUrl);
            if (!maskFile.exists()) {
                return ;
            }
            mask = BitmapFactory.decodeFile(maskFile.getPath());
        } else {
            shade = BitmapFactory.decodeResource(getResources(), currentPipEntity.shadeId);
            getBinding().mFrameIv.setBackgroundResource(currentPipEntity.shadeId);
            mask = BitmapFactory.decodeResource(getResources(), currentPipEntity.maskId);
        }

        int w = AndroidDevices.getScreenWidth(getApplication());
        // The output is a square with sides as long as the screen is wide; a 1080-pixel-wide
        // screen gives a 1080 by 1080 result.
        int h = w;
        result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The blurred copy comes from getResizedBitmap, which scales the photo so that its shorter
        // side fills the square.
        bitmapBlur = DBlur.source(getApplication(), getResizedBitmap(w, h)).radius(blurRadius).build().doBlurSync();
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT clears the destination wherever the source is opaque. Drawing the mask with this
        // paint over the blurred copy leaves holes in the mask's shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(bitmapBlur, 0, 0, null);
        Bitmap offsetMask = createNewMaskBitmap(shade.getWidth(), shade.getWidth(), mask, currentPipEntity);
        // The shifted mask is stretched to the full square so that it lines up with the blurred
        // copy drawn at 0,0.
        canvas.drawBitmap(Bitmap.createScaledBitmap(offsetMask,w, h, true), 0, 0, paint);
        paint.setXfermode(null);
        getBinding().imageviewId.setImageBitmap(result);
        getBinding().imageviewId.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * Any part of rawBitmap pushed past width x height by the offset is dropped.
     */
    private Bitmap createNewMaskBitmap(int width, int height, Bitmap rawBitmap, PipEntity currentPipEntity) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The mask is drawn shifted by dx and dy. A negative dx moves it left and trims its left
        // edge.
        canvas.drawBitmap(rawBitmap, currentPipEntity.dx, currentPipEntity.dy, null);
        return bitmap;
    }

    /**
     * Kept as a field only so that recycledAllBitmap can free the scaled copy between rebuilds.
     */
    Bitmap resizedBitmap;

    public Bitmap getResizedBitmap(int maxWidth, int maxHeight) {
        int width = artworkBitmap.getWidth();
        int height = artworkBitmap.getHeight();
        float scale;
        // Example: a 900 by 600 photo with targets of 1080 takes the else branch and gets a scale
        // of 1080/600 = 1.8, giving 1620 by 1080. The part past 1080 wide is clipped when it is
        // drawn onto the square result.
        if (width < height) {
            scale = (float)maxHeight / width;
        } else {
            scale = (float)maxWidth / height;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Kept in resizedBitmap so recycledAllBitmap can free it.
        resizedBitmap = Bitmap.createBitmap(artworkBitmap, 0, 0, width, height, matrix, false);

        return resizedBitmap;
    }

    private void recycledAllBitmap(){
        if (mask != null && !mask.isRecycled()){
            mask.recycle();
        }
        if (result != null && !result.isRecycled()) {
            result.recycle();
        }
        if (bitmapBlur != null && !bitmapBlur.isRecycled()) {
            bitmapBlur.recycle();
        }
        if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
            resizedBitmap.recycle();
        }
        // The fields are set to null after recycling so that the next rebuild and onDestroy see
        // nothing left to free.
        resizedBitmap = null;
        mask = null;
        result = null;
        bitmapBlur = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        recycledAllBitmap();
        if (artworkBitmap != null && !artworkBitmap.isRecycled()){
            artworkBitmap.recycle();
        }
        artworkBitmap = null;
        // Clearing the stored photo means the next editor opened starts with the gallery.
        BaseApplication.getApp().setPipImage(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip;
    }
}
