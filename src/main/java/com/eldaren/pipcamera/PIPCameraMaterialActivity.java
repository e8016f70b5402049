/*
 * Lists downloadable picture-in-picture materials in a sectioned three-column grid and fetches the
 * one the user taps. A tap downloads that material's conf.json into a files folder named by its
 * id. The success handler reads the offsets and three file names from it, starts one download per
 * file into the same folder and builds the entity to store. Each finished file bumps a shared
 * counter; the third stores the entity under materialId and returns RESULT_OK to the caller. The
 * progress dialog opened by the tap closes on success and on any failure.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.CustomProgressDialog;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.eldaren.pipcamera.adapter.PIPCameraMaterialAdapter;
import com.eldaren.pipcamera.databinding.ActivityPipcameraMaterialBinding;
import com.eldaren.pipcamera.db.DBManage;
import com.eldaren.pipcamera.entity.PipEntity;
import com.eldaren.pipcamera.viewmodel.PIPCameraMaterialViewModel;
import com.eldaren.pipcamera.viewmodel.callbacks.PIPCameraMaterialViewModelCallBacks;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PIPCameraMaterialActivity extends MTitleBaseActivity<PIPCameraMaterialViewModel, ActivityPipcameraMaterialBinding> {

    /**
     * Remote files for material id N live under MATERIAL_BASE_URL plus pip_style_N/, for example
     * pip_style_12/conf.json.
     */
    public static String MATERIAL_BASE_URL = "https://pip-materials.example/";
    /**
     * Id of the material being fetched, set on tap and read when building the file URLs, the
     * entity and the database row.
     */
    private String materialId;
    /**
     * The material being downloaded; it is stored once all three of its files have arrived.
     */
    private PipEntity materialEntity;
    /**
     * Count of the three material files downloaded so far; reset to 0 when conf.json arrives and
     * raised by MaterialDownloadListener.
     */
    public int downloadMaterialCount = 0;
    private CustomProgressDialog progressDialog = null;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, PIPCameraMaterialActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pipcamera_material;
    }

    @Override
    public void initData() {
        getViewModel().init();
    }

    @Override
    protected void initViews() {
        setViewModel(new PIPCameraMaterialViewModel());
        setToolBarTitle("素材");
        GridLayoutManager manager = new GridLayoutManager(getApplication(), 3);
        PIPCameraMaterialAdapter adapter = new PIPCameraMaterialAdapter();
        // The span lookup consults the adapter's sections to size each cell in the three-column
        // grid.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, manager));
        getBinding().mRecyclerView.setLayoutManager(manager);
        getBinding().mRecyclerView.setAdapter(adapter);
        // setListener reads the adapter from this view-model field, which is assigned only here.
        getViewModel().mPIPCameraMaterialAdapter = adapter;
    }

    @Override
    protected void setListener() {
        getViewModel().mPIPCameraMaterialAdapter.setOnItemClickListener(onPIPCameraItemClickListener);
        getViewModel().setOnViewModelCallback(mPIPCameraMaterialViewModelCallBacks);
    }

    private void downloadSuccessDialog() {
        dismiss();
        ToastUtils.showToast("下载成功!");
        // Tells the screen that started this one for a result that a material was added.
        setResult(RESULT_OK);
        finish();

    }

    PIPCameraMaterialViewModelCallBacks mPIPCameraMaterialViewModelCallBacks = new PIPCameraMaterialViewModelCallBacks() {
    };

    PIPCameraMaterialAdapter.OnPIPCameraItemClickListener onPIPCameraItemClickListener = new PIPCameraMaterialAdapter.OnPIPCameraItemClickListener() {
        @Override
        public void onItemClick(View v, String id) {
            // Each tap opens a new progress dialog and replaces materialId, then fetches conf.json
            // into the files folder named by the id.
            progressDialog = new CustomProgressDialog(getActivity());
            progressDialog.show();
            materialId = id;
            File dir = new File(FileUtils.getFilesDir(getApplication(), id));
            File destFile = new File(dir.getPath(), "conf.json");
            String url = MATERIAL_BASE_URL + "pip_style_" + id + "/conf.json";
            DownloadManage.getInstance().download(url, destFile.getPath(), onDownloadListener);
        }
    };

    DownloadManage.OnDownloadListener onDownloadListener = new DownloadManage.OnDownloadListener() {
        @Override
        public void onDownloadSuccess(String path) {
            // The counter starts over for each material before its three file downloads are
            // queued.
            downloadMaterialCount = 0;
            File file = new File(path);
            if (file.exists()) {
                try {
                    String jsonString = FileUtils.readTxtFile(path);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int dx = jsonObject.getInt("dx");
                    int dy = jsonObject.getInt("dy");
                    String maskUrl = jsonObject.getString("maskUrl");
                    String shadeUrl = jsonObject.getString("shadeUrl");
                    String iconUrl = jsonObject.getString("iconUrl");
                    // Names from conf.json are checked against the material folder before any
                    // download starts; a rejected name throws IOException and lands in the catch
                    // below.
                    File maskFile = resolveMaterialFile(file.getParentFile(), maskUrl);
                    File shadeFile = resolveMaterialFile(file.getParentFile(), shadeUrl);
                    File iconFile = resolveMaterialFile(file.getParentFile(), iconUrl);

                    String maskFileUrl = MATERIAL_BASE_URL + "pip_style_" + materialId + "/" + maskUrl;
                    DownloadManage.getInstance().download(maskFileUrl, maskFile.getPath(), new MaterialDownloadListener(PIPCameraMaterialActivity.this));

                    String shadeFileUrl = MATERIAL_BASE_URL + "pip_style_" + materialId + "/" + shadeUrl;
                    DownloadManage.getInstance().download(shadeFileUrl, shadeFile.getPath(), new MaterialDownloadListener(PIPCameraMaterialActivity.this));


                    String iconFileUrl = MATERIAL_BASE_URL + "pip_style_" + materialId + "/" + iconUrl;
                    DownloadManage.getInstance().download(iconFileUrl, iconFile.getPath(), new MaterialDownloadListener(PIPCameraMaterialActivity.this));

                    // The entity keeps the names as given in conf.json, not the local paths.
                    materialEntity = new PipEntity(dx, dy, iconUrl, maskUrl, shadeUrl, materialId);
                } catch (Exception e) {
                    // A missing key, bad JSON or a rejected name closes the dialog and shows an
                    // error; a failure before the first download call starts none of the three.
                    progressDialog.dismiss();
                    ToastUtils.showToast("下载出错!");
                }
            }

        }

        @Override
        public void onDownloadFailed() {
            progressDialog.dismiss();
            ToastUtils.showToast("下载出错!");
        }

        @Override
        public void onDownloading(int progress) {

        }
    };

    /**
     * Static, and holds the activity only through a WeakReference, so a pending download does not
     * keep a closed screen alive. Once the activity is gone, its callbacks do nothing beyond the
     * failure toast.
     */
    private static class MaterialDownloadListener implements DownloadManage.OnDownloadListener {

        private WeakReference<PIPCameraMaterialActivity> mWeakReference = null;

        public MaterialDownloadListener(PIPCameraMaterialActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onDownloadSuccess(String path) {
            PIPCameraMaterialActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.downloadMaterialCount++;
                //遮罩、阴影和图标三个文件都下载完成
                if (activity.downloadMaterialCount >= 3) {
                    // Stores the entity under the material id, then closes the dialog and finishes
                    // with RESULT_OK.
                    DBManage.getInstance(activity.getApplication()).insertPIPCamera(activity.materialId, activity.materialEntity);
                    activity.downloadSuccessDialog();
                }
            }
        }

        @Override
        public void onDownloadFailed() {
            // A failed file only closes the dialog; the counter stays below 3, so nothing is
            // stored and the screen stays open.
            ToastUtils.showToast("下载失败!");
            PIPCameraMaterialActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.dismiss();
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    }

    public void dismiss() {
        progressDialog.dismiss();
    }

    /**
     * Resolves name inside dir and throws IOException if the canonical result falls outside it.
     * The trailing separator stops a sibling folder from passing the prefix test. With dir
     * /files/7, the name ../70/m.png resolves to /files/70/m.png, which does not start with
     * /files/7/ and is rejected. The name mask.png gives /files/7/mask.png and passes.
     */
    private static File resolveMaterialFile(File dir, String name) throws IOException {
        File target = new File(dir, name);
        String base = dir.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid material file name: " + name);
        }
        return target;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDownloadListener = null;
    }
}
