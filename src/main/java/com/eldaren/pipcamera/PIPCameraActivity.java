/*
 * Builds a picture-in-picture photo editor: one chosen picture is shown as a movable foreground,
 * and behind it a square composite is made by blurring a scaled copy of the same picture and
 * cutting a frame mask out of it. The picture is read from the application-wide holder in
 * BaseApplication, or picked from the gallery when the holder is empty; onActivityResult stores
 * the pick there and rebuilds. Choosing a frame or a new picture runs makeMaskImage, which frees
 * the previous bitmaps and rebuilds resultBitmap, and the filter listener then filters copies of
 * bitmapSource and resultBitmap in the background. Stickers and text are layered on top, and
 * saving draws the layout into a JPEG whose path is passed to the save screen. onDestroy frees the
 * bitmaps and empties the shared holder.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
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
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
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
import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;
import com.lyrebirdstudio.sticker.StickerGridItem;
import com.lyrebirdstudio.sticker.StickerLibHelper;
import com.lyrebirdstudio.sticker.StickerView;
import com.myandroid.views.MultiTouchListener;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.eldaren.pipcamera.adapter.FilterViewAdapter;
import com.eldaren.pipcamera.adapter.PIPCameraAdapter;
import com.eldaren.pipcamera.adapter.PIPCameraFilterViewAdapter;
import com.eldaren.pipcamera.databinding.ActivityPipBinding;
import com.eldaren.pipcamera.dialogs.TextEditorDialogFragment;
import com.eldaren.pipcamera.entity.PipEntity;
import com.eldaren.pipcamera.pipcameralib.LibUtility;
import com.eldaren.pipcamera.viewmodel.PIPCameraViewModel;
import com.eldaren.pipcamera.viewmodel.callbacks.PIPCameraViewModelCallBacks;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 画中画式照片拼接
 *
 * 图片处理方式如下：
 *  先高斯模糊背景图片，然后按掩膜合成一张图片即可。
 */
public class PIPCameraActivity
        extends MTitleBaseActivity<PIPCameraViewModel, ActivityPipBinding> {

    /**
     * No extras are put on the intent, so the editor takes its picture from the application holder
     * or, if that is empty, opens the gallery.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PIPCameraActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        getViewModel().init();
    }

    /*-----------------动画--------------*/
    private Animation slideLeftIn;
    private Animation slideLeftOut;
    private Animation slideRightIn;
    private Animation slideRightOut;

    /**
     * The flipper uses left-in with right-out when going back to the frame page, and right-in with
     * left-out when moving to the filter page.
     */
    private void initAnim() {
        slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
    }

    private FilterViewAdapter mFilterViewAdapter = null;

    @Override
    protected void initViews() {
        // Both adapters are stored on the view model, and setListener reaches them through it to
        // attach click listeners, so setListener relies on initViews having run first.
        setViewModel(new PIPCameraViewModel());
        addRigthText("保存", R.color.theme_color);
        getBinding().pipRecyler.setHasFixedSize(true);
        // Both strips scroll horizontally; a fixed size lets the list skip re-measuring itself
        // when its items change.
        getBinding().pipRecyler.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.HORIZONTAL, false));
        PIPCameraAdapter adapter = new PIPCameraAdapter();
        getBinding().pipRecyler.setAdapter(adapter);
        getViewModel().mPIPCameraAdapter = adapter;
        getBinding().pipFilterRecyclerView.setHasFixedSize(true);
        getBinding().pipFilterRecyclerView.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.HORIZONTAL, false));
        PIPCameraFilterViewAdapter filterAdapter = new PIPCameraFilterViewAdapter();
        // The filter strip holds thumbnail resource ids; the position tapped in it is later passed
        // as the filter index to EffectFragment.setFilter.
        filterAdapter.setData(new ArrayList<Integer>(Arrays.asList(LibUtility.filterResThumb)));
        getBinding().pipFilterRecyclerView.setAdapter(filterAdapter);
        getViewModel().mFilterViewAdapter = filterAdapter;
        // Raising the sticker container keeps stickers drawn above the composite and the
        // foreground.
        getBinding().stickerViewContainer.bringToFront();
        // The frame tab starts selected, matching flipper child 0, which is shown first.
        getBinding().buttonPip.setSelected(true);
        initAnim();
        // initFilter must come before setListener, which registers a listener on the mPhotoEditor
        // built here.
        initFilter();
        initPIPCamera();
    }

    private Handler handler = new Handler();
    private PhotoEditor mPhotoEditor;

    private void initFilter() {
        // The filter paints are static in EffectFragment, so they are built once and reused by
        // later activities.
        if (EffectFragment.sepiaPaint == null)
            EffectFragment.initPaints();
        // Text from the text dialog is added through this editor onto photoEditorView.
        mPhotoEditor = new PhotoEditor.Builder(this, getBinding().photoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build(); // build photo editor sdk
    }

    private void initPIPCamera() {
        // The holder is filled by onActivityResult and cleared in onDestroy. With no picture the
        // picker opens and both image views stay empty until a result arrives.
        bitmapSource = BaseApplication.getApp().getPipImage();
        if (bitmapSource == null) {
            openGallery();
        } else {
            getBinding().ivMov.setImageBitmap(bitmapSource);
            // A new touch listener is installed on each call, so the foreground can be moved again
            // after a picture is replaced.
            getBinding().ivMov.setOnTouchListener(new MultiTouchListener());
        }
    }

    /**
     * Preference key for a flag that is set to true 2500 ms after the first successful pick and
     * stays true afterwards.
     */
    public final String PIP_TOAST = "pipToast";

    @Override
    protected void setListener() {
        // Right view 0 is the save text added in initViews.
        getRightView(0).setOnClickListener(mSaveClickListener);
        getBinding().buttonPip.setOnClickListener(mBtnClickListener);
        getViewModel().mFilterViewAdapter.setOnItemClickListener(mFilterListener);
        getBinding().buttonPipReplace.setOnClickListener(mBtnClickListener);
        mPhotoEditor.setOnPhotoEditorListener(onPhotoEditorListener);
        getBinding().stickerViewContainer.setOnHierarchyChangeListener(mOnHierarchyChangeListener);
        getBinding().buttonPipFilter.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipEmoji.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipSticker.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipText.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipFxFg.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipFxBg.setOnClickListener(mBtnClickListener);
        getBinding().buttonPipFxBoth.setOnClickListener(mBtnClickListener);
        getBinding().pipOnlineOpenLib.setOnClickListener(mBtnClickListener);
        // Frame taps go through the same callback object as the view model's notifications, so
        // both paths end in onSelectPIPCamera.
        getViewModel().mPIPCameraAdapter.setOnItemClickListener(onPIPItemClickListener);
        getViewModel().setOnViewModelCallback(mPIPCameraViewModelCallBacks);
    }

    private void openGallery() {
        // Opens the picker for a single image with the camera and compression turned off; the
        // result returns to onActivityResult under REQUEST_CODE_CHOOSE.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                .maxPickNumber(1)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(3)// 每行显示个数
                .enablePreview(false)// 是否打开预览选项
                .enableCamera(false)// 是否打开相机
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(false)// 是否开启压缩
                .compressPictureFilterSize(1024) //多少kb以下的图片不压缩
                .compressVideoFilterSize(2018) //多少kb以下的视频不压缩
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .start(getActivity(), 1, REQUEST_CODE_CHOOSE);// 结果回调onActivityResult code
    }

    /**
     * Frees the four bitmaps that makeMaskImage creates. bitmapSource, shade, filterSource and
     * filterBlur are left alone. Callers should detach the bitmaps from views first; makeMaskImage
     * clears imageviewId before calling this.
     */
    private void recycledAllBitmap() {
        if (mask != null && !mask.isRecycled()) {
            mask.recycle();
        }
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }
        if (bitmapBlur != null && !bitmapBlur.isRecycled()) {
            bitmapBlur.recycle();
        }
        if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
            resizedBitmap.recycle();
        }
        // Nulling after recycle lets a second call, such as onDestroy after a rebuild, pass over
        // them without touching freed bitmaps.
        resizedBitmap = null;
        mask = null;
        resultBitmap = null;
        bitmapBlur = null;
    }

    /**
     * The two request codes let onActivityResult tell a gallery pick (0) from a return from the
     * material library (1).
     */
    public final int REQUEST_CODE_CHOOSE = 0;
    public final int PIP_CAMERA_MATERIAL = 1;

    /**
     * The foreground picture, also kept in the application holder; getResizedBitmap and the filter
     * task both read from it.
     */
    private Bitmap bitmapSource = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the current picture and frame as they were.
        if (resultCode == RESULT_OK) {
            if (REQUEST_CODE_CHOOSE == requestCode) {
                List<MediaEntity> result = Phoenix.result(data);
                // Only the first picked item is used. Glide decodes it asynchronously for a 900 by
                // 800 target, and the picture is stored in the holder before initPIPCamera reads
                // it back.
                Glide.with(getApplication()).asBitmap().load(result.get(0).getLocalPath()).into(new SimpleTarget<Bitmap>(900, 800) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        if (bitmap != null) {
                            BaseApplication.getApp().setPipImage(bitmap);
                            initPIPCamera();
                            // makeMaskImage reads fields of the entity, so this rebuild needs
                            // currentPipEntity to have been set by an earlier frame selection.
                            makeMaskImage(currentPipEntity);
                        }
                    }
                });
                // The flag is written only once, 2.5 seconds after the first pick; later picks
                // find it true and schedule nothing.
                if (!PreferenceUtils.getPrefBoolean(getApplication(), PIP_TOAST, false)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PreferenceUtils.setPrefBoolean(getApplication(), PIP_TOAST, true);
                        }
                    }, 2500);
                }
            } else if (requestCode == PIP_CAMERA_MATERIAL) {
                // Back from the material library, the frame list is loaded again through the view
                // model.
                getViewModel().getPIPCameraList();
            }
        }
    }

    /**
     * Blur radius handed to DBlur for every rebuild of the background.
     */
    private int blurRadius = 2;
    /**
     * resultBitmap is the square composite shown in imageviewId and the base for background
     * filtering; mask is the decoded cut-out, resizedBitmap the scaled source fed to the blur, and
     * bitmapBlur the blur output.
     */
    private Bitmap resultBitmap;
    private Bitmap mask;
    Bitmap resizedBitmap;
    private Bitmap bitmapBlur;

    /**
     * Frame image set as the background of mFrameIv; its width also sets the size of the canvas
     * the mask is drawn on.
     */
    private Bitmap shade;
    private PipEntity currentPipEntity = null;
    /**
     * The last filter position is kept so switching among foreground, background and both can
     * reapply it.
     */
    private int mFilterPosition = 0;

    /**
     * The tab whose id matches is shown pressed and the rest normal; an id outside the three
     * leaves all of them normal.
     */
    private void setTabBgForFxMode(int id) {
        int[] tabs = {R.id.button_pip_fx_fg, R.id.button_pip_fx_bg, R.id.button_pip_fx_both};
        for (int i = 0; i < tabs.length; i++) {
            int tabId = tabs[i];
            View tab = findViewById(tabId);
            if (tabId != id) {
                tab.setBackgroundResource(R.color.pip_footer_button_color_normal);
            } else {
                tab.setBackgroundResource(R.color.pip_footer_button_color_pressed);
            }
        }
    }

    /**
     * Draws the view rl and its children, as currently laid out, into a bitmap of the same size
     * and writes it as a JPEG. Returns the file, or null when writing fails.
     */
    private File captureImage() {
        RelativeLayout rl = findViewById(R.id.rl);
        // rl must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rl.draw(canvas);
        // Files go to the public DCIM/Camera folder, which is created when it does not exist.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() +
                "/Camera";
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        // The name is stamped to the second, so two saves within the same second share a name and
        // the later one overwrites the earlier.
        File photoFile = new File(path, "wall_" + DateUtils.getDate(new Date(), "yyyyMMdd_HHmmss") + ".jpg");
        try (OutputStream fout = new FileOutputStream(photoFile)) {
            // Quality 100 is the highest JPEG setting; try-with-resources closes the stream even
            // if compress fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            // The media scan makes the new file visible to gallery apps; its completion callback
            // does nothing.
            MediaScannerConnection.scanFile(this, new String[]{photoFile.getPath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            ToastUtils.showToast("已保存到相册!");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("保存失败!");
            return null;
        }
        return photoFile;
    }

    /*--------------------滤镜部分-----------------*/
    OnItemClickListener mFilterListener = new OnItemClickListener() {
        @Override
        public void onItemClick(final int position, Object itemData) {
            mFilterPosition = position;
            // Without a picture and its composite there is nothing to filter yet.
            if (bitmapSource == null || resultBitmap == null)
                return;
            // Each tap starts a new task; execute runs AsyncTasks one after another, so the fields
            // are swapped in tap order.
            new AsyncTask<Integer, String, Bitmap>() {
                // The previous filter's bitmaps, still shown until this task's are set.
                private Bitmap shownSource, shownBlur;

                @Override
                protected void onPostExecute(Bitmap result) {
                    // The result shown comes from the fields this task filled, since
                    // doInBackground returns null. The previous ones are freed once replaced.
                    getBinding().ivMov.setImageBitmap(filterSource);
                    getBinding().imageviewId.setImageBitmap(filterBlur);
                    if (shownBlur != null && !shownBlur.isRecycled())
                        shownBlur.recycle();
                    if (shownSource != null && !shownSource.isRecycled())
                        shownSource.recycle();
                    super.onPostExecute(result);
                }

                @Override
                protected Bitmap doInBackground(Integer... params) {
                    // The copies from the previous run are remembered so onPostExecute can free
                    // them after the views switch to the new ones.
                    shownBlur = filterBlur;
                    shownSource = filterSource;
                    // Copying from the unfiltered bitmapSource and resultBitmap on every run means
                    // filters replace one another instead of stacking: picking filter 3 after
                    // filter 2 shows only filter 3.
                    filterSource = bitmapSource.copy(Bitmap.Config.ARGB_8888, true);
                    filterBlur = resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    // FILTER_PIP_CAMERA_BOTH filters both layers, FOREGROUND only the movable
                    // picture, and BACKGROUND only the blurred composite.
                    if (filterPipCameraType == FILTER_PIP_CAMERA_BOTH) {
                        EffectFragment.setFilter(params[0], filterSource);
                        EffectFragment.setFilter(params[0], filterBlur);
                    } else if (filterPipCameraType == FILTER_PIP_CAMERA_FOREGROUND) {
                        EffectFragment.setFilter(params[0], filterSource);
                    }else if(filterPipCameraType == FILTER_PIP_CAMERA_BACKGROUND){
                        EffectFragment.setFilter(params[0], filterBlur);
                    }
                    return null;
                }
            }.execute(position);
        }
    };
    /**
     * Latest filtered copies, shown in ivMov and imageviewId in place of the unfiltered bitmaps.
     */
    private Bitmap filterSource;
    private Bitmap filterBlur;
    private final int FILTER_PIP_CAMERA_BOTH = 0;
    private final int FILTER_PIP_CAMERA_FOREGROUND = 1;
    private final int FILTER_PIP_CAMERA_BACKGROUND = 2;
    /**
     * Starts in both-layers mode until an fx tab is pressed.
     */
    private int filterPipCameraType = FILTER_PIP_CAMERA_BOTH;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pip;
    }

    ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            System.out.println("");
            // Adding a StickerView ends sticker picking, so the editing layout and title are shown
            // again.
            if (child instanceof StickerView) {
                setVisibilityOfCollage(View.VISIBLE);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            System.out.println("");
        }
    };

    OnPhotoEditorListener onPhotoEditorListener = new OnPhotoEditorListener() {
        @Override
        public void onEditTextChangeListener(View rootView, String text, int colorCode) {
            System.out.println("");
        }

        @Override
        public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
            System.out.println("");
        }

        @Override
        public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
            System.out.println("");
        }

        @Override
        public void onStartViewChangeListener(ViewType viewType) {
            System.out.println("");
        }

        @Override
        public void onStopViewChangeListener(ViewType viewType) {
            System.out.println("");
        }
    };

    /**
     * The adapter marks the tapped frame, and the item is passed as a PipEntity to the frame
     * callback, which rebuilds the composite.
     */
    OnItemClickListener onPIPItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, Object item) {
            getViewModel().mPIPCameraAdapter.setSelectItemPositeion(position);
            mPIPCameraViewModelCallBacks.onSelectPIPCamera((PipEntity) item);
        }
    };

    /**
     * The frame is always stored, but the composite is rebuilt only when a picture exists;
     * otherwise onActivityResult rebuilds once a picture is picked.
     */
    PIPCameraViewModelCallBacks mPIPCameraViewModelCallBacks = new PIPCameraViewModelCallBacks() {
        @Override
        public void onSelectPIPCamera(PipEntity entity) {
            currentPipEntity = entity;
            if (bitmapSource != null) {
                makeMaskImage(entity);
            }
        }
    };

    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Child 0 of the flipper is the frame page and child 1 the filter page; the animation
            // runs only when the page actually changes.
            int displayedChild = getBinding().pipViewFlipper.getDisplayedChild();
            int id = v.getId();
            if (id == R.id.button_pip) {
                getBinding().buttonPipFilter.setSelected(false);
                getBinding().buttonPip.setSelected(true);
                if (displayedChild != 0) {
                    getBinding().pipViewFlipper.setInAnimation(slideLeftIn);
                    getBinding().pipViewFlipper.setOutAnimation(slideRightOut);
                    getBinding().pipViewFlipper.setDisplayedChild(0);
                }
            } else if (id == R.id.button_pip_replace) {
                // A new pick replaces the picture in the holder and rebuilds the composite with
                // the current frame.
                openGallery();
            } else if (id == R.id.pip_online_open_lib) {
                // The library is opened for a result under PIP_CAMERA_MATERIAL, which reloads the
                // frame list when it returns.
                PIPCameraMaterialActivity.start(getActivity(), PIP_CAMERA_MATERIAL);
            } else if (id == R.id.button_pip_filter) {
                getBinding().buttonPipFilter.setSelected(true);
                getBinding().buttonPip.setSelected(false);
                if (displayedChild != 1) {
                    getBinding().pipViewFlipper.setInAnimation(slideRightIn);
                    getBinding().pipViewFlipper.setOutAnimation(slideLeftOut);
                    getBinding().pipViewFlipper.setDisplayedChild(1);
                }
            } else if (id == R.id.button_pip_sticker) {
                // The helper is made once and reused. The main layout is hidden while the sticker
                // gallery is shown, and is shown again by the hierarchy listener, onComplete or
                // the back key.
                if (stickerLibHelper == null) {
                    stickerLibHelper = new StickerLibHelper();
                    stickerLibHelper.setOnStickerChangeListener(onStickerChangeListener);
                }
                stickerLibHelper.addStickerGalleryFragment(PIPCameraActivity.this, getBinding().stickerViewContainer, R.id.sticker_grid_fragment_container);
                setVisibilityOfCollage(View.INVISIBLE);
            } else if (id == R.id.button_pip_text) {
                // The entered text is added to the photo editor in the colour chosen in the
                // dialog.
                TextEditorDialogFragment.show(PIPCameraActivity.this).setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                    @Override
                    public void onDone(String inputText, int colorCode) {
                        TextStyleBuilder textStyleBuilder = new TextStyleBuilder();
                        textStyleBuilder.withTextColor(colorCode);
                        mPhotoEditor.addText(inputText, textStyleBuilder);
                    }
                });
            } else if (id == R.id.button_pip_fx_fg) {
                // Each fx tab sets the mode, highlights itself and reapplies the stored filter to
                // the layers that mode covers.
                filterPipCameraType = FILTER_PIP_CAMERA_FOREGROUND;
                setTabBgForFxMode(R.id.button_pip_fx_fg);
                mFilterListener.onItemClick(mFilterPosition,null);
            } else if (id == R.id.button_pip_fx_bg) {
                filterPipCameraType = FILTER_PIP_CAMERA_BACKGROUND;
                setTabBgForFxMode(R.id.button_pip_fx_bg);
                mFilterListener.onItemClick(mFilterPosition,null);
            } else if (id == R.id.button_pip_fx_both) {
                filterPipCameraType = FILTER_PIP_CAMERA_BOTH;
                setTabBgForFxMode(R.id.button_pip_fx_both);
                mFilterListener.onItemClick(mFilterPosition,null);
            }
        }
    };

    private StickerLibHelper stickerLibHelper = null;
    StickerLibHelper.OnStickerChangeListener onStickerChangeListener = new StickerLibHelper.OnStickerChangeListener() {
        @Override
        public void onComplete(StickerGridItem[] selectedStickers) {
            // An empty selection only restores the layout; when stickers are chosen, the hierarchy
            // listener restores it as each StickerView is added.
            if (selectedStickers == null || selectedStickers.length == 0) {
                setVisibilityOfCollage(View.VISIBLE);
            }
        }
    };

    /**
     * Saving captures the layout, hands the file path to the save screen and closes this editor.
     */
    private View.OnClickListener mSaveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The captured file is handed to the save screen, and this editor closes. A failed
            // write keeps the editor open.
            File photoFile = captureImage();
            if (photoFile == null)
                return;
            PIPCameraSaveActivity.start(getActivity(), photoFile.getPath());
            finish();
        }
    };

    /*-----------------蒙版图片--------------*/
    public void makeMaskImage(PipEntity entity) {
        // Every bitmap from the previous frame is freed before new ones are decoded, once the
        // view no longer shows it. The shared bitmapSource is not touched here.
        getBinding().imageviewId.setImageDrawable(null);
        // Freeing happens before decoding, so an early return below leaves the composite empty
        // rather than showing freed bitmaps.
        recycledAllBitmap();
        // Downloaded frames are read from a folder named by the entity id; if the shade or mask
        // file is missing the method returns with no composite.
        if (entity.isFromSdCard) {
            File filesDir = new File(FileUtils.getFilesDir(getApplication(), entity.id));
            File file = new File(filesDir.getPath(), entity.shadeUrl);
            if (!file.exists())
                return;
            shade = BitmapFactory.decodeFile(file.getPath());
            getBinding().mFrameIv.setBackground(new BitmapDrawable(getResources(), shade));
            File maskFile = new File(filesDir.getPath(), entity.maskUrl);
            if (!maskFile.exists())
                return;
            mask = BitmapFactory.decodeFile(maskFile.getPath());
        } else {
            // Built-in frames decode the shade and mask from resource ids and set the shade as the
            // frame view background.
            shade = BitmapFactory.decodeResource(getResources(), entity.shadeId);
            getBinding().mFrameIv.setBackgroundResource(entity.shadeId);
            mask = BitmapFactory.decodeResource(getResources(), entity.maskId);
        }
        // The composite is a square as wide as the screen, for example 1080 by 1080 on a
        // 1080-pixel-wide screen.
        int width = AndroidDevices.getScreenWidth(getApplication());
        resultBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        // The background is the source picture scaled so its shorter side covers the square, then
        // blurred with radius blurRadius. The blurred copy is then drawn to fill the square.
        bitmapBlur = DBlur.source(getApplication(), getResizedBitmap(width, width)).radius(blurRadius).build().doBlurSync();
        // The canvas writes into resultBitmap, so everything drawn below ends up in the composite.
        Canvas canvas = new Canvas(resultBitmap);
        // 产生一个同样大小的画布
        // 首先绘制图片
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT keeps the destination only where the source is transparent: wherever the mask is
        // opaque, the blur is erased, leaving a transparent hole in the composite.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(bitmapBlur, 0, 0, null);
        // The mask is first placed on a square canvas with the shade's width as each side, then
        // scaled to the screen width. A 600-pixel-wide shade on a 1080-pixel screen is scaled by
        // 1.8.
        canvas.drawBitmap(Bitmap.createScaledBitmap(createNewMaskBitmap(shade.getWidth(), shade.getWidth(), mask, entity), width, width, true), 0, 0, paint);
        paint.setXfermode(null);
        getBinding().imageviewId.setImageBitmap(resultBitmap);
        // CENTER_INSIDE shows the whole square without cropping and scales it down only if the
        // view is smaller.
        getBinding().imageviewId.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * 创建一个指定大小的bitmap，并按偏移绘制蒙版
     *
     * @param width     宽
     * @param height    高
     * @param rawBitmap 原图
     * @param entity    提供偏移量
     * @return 新的bitmap
     */
    private Bitmap createNewMaskBitmap(int width, int height, Bitmap rawBitmap, PipEntity entity) {
        // The new bitmap starts fully transparent and the mask is drawn at the entity's dx and dy,
        // so parts shifted past the edge are clipped and uncovered areas stay transparent, leaving
        // the blur there untouched.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(rawBitmap, entity.dx, entity.dy, null);
        return bitmap;
    }

    /**
     * Scales bitmapSource uniformly by comparing the target with its shorter side, and stores the
     * result in resizedBitmap so recycledAllBitmap can free it. For a 900 by 800 source and a 1080
     * square, the scale is 1080 / 800 = 1.35, giving 1215 by 1080, and drawing that at 0,0 crops
     * the extra width on the right.
     */
    public Bitmap getResizedBitmap(int newWidth, int newHeight) {
        int width = bitmapSource.getWidth();
        int height = bitmapSource.getHeight();
        // uniform scale based on the shorter side
        float scale;
        if (width < height) {
            scale = ((float) newHeight) / width;
        } else {
            scale = ((float) newWidth) / height;
        }
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scale, scale);
        // "RECREATE" THE NEW BITMAP
        resizedBitmap = Bitmap.createBitmap(bitmapSource, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    @Override
    public void onBackPressed() {
        // Back closes the sticker gallery first and restores the editing layout; only when the
        // helper reports nothing to hide does the activity handle it.
        if (stickerLibHelper != null && stickerLibHelper.hideOnBackPressed()) {
            setVisibilityOfCollage(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The sticker container always takes the new visibility. The main layout and title change only
     * when the layout differs; when hiding, the title goes at once and the layout 100 ms later.
     */
    void setVisibilityOfCollage(final int visibility) {
        getBinding().stickerViewContainer.setVisibility(visibility);
        if (getBinding().layoutPipMain.getVisibility() == visibility)
            return;
        if (visibility == View.INVISIBLE) {
            setTitleVisibility(View.GONE);
            getBinding().layoutPipMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().layoutPipMain.setVisibility(visibility);
                }
            }, 100);
        } else {
            setTitleVisibility(visibility);
            getBinding().layoutPipMain.setVisibility(visibility);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After freeing, the holder is emptied, so the next launch of this editor opens the
        // gallery instead of reusing the picture.
        recycledAllBitmap();
        if (bitmapSource != null && !bitmapSource.isRecycled())
            bitmapSource.recycle();
        bitmapSource = null;
        BaseApplication.getApp().setPipImage(null);
    }
}
