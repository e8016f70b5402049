/*
 * Assembles the frame list, feeds it to the frame adapter, and on init reports the first frame to
 * the screen through the callback. The adapter and the callback must both be set before init,
 * since neither is checked.
 */
package com.eldaren.pipcamera.viewmodel;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.pipcamera.R;
import com.eldaren.pipcamera.adapter.FilterViewAdapter;
import com.eldaren.pipcamera.adapter.PIPCameraAdapter;
import com.eldaren.pipcamera.db.DBManage;
import com.eldaren.pipcamera.entity.PipEntity;
import com.eldaren.pipcamera.viewmodel.callbacks.PIPCameraViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

/**
 * The PIP editor's frames: the built-in ones, then those downloaded from the material library.
 */
public class PIPCameraViewModel extends ViewModel {
    public PIPCameraAdapter mPIPCameraAdapter;
    public FilterViewAdapter mFilterViewAdapter;
    private PIPCameraViewModelCallBacks mCallBacks;

    public void setOnViewModelCallback(PIPCameraViewModelCallBacks callBacks) {
        mCallBacks = callBacks;
    }

    /**
     * Loads the frame list and selects the first frame as a tap does.
     */
    public void init() {
        // The two built-in frames come first, so index 0 exists even when nothing has been
        // downloaded.
        List<PipEntity> list = getPIPCameraList();
        // Marking position 0 in the adapter and reporting the same entry keeps the highlighted
        // item and the applied frame in step.
        mPIPCameraAdapter.setSelectItemPositeion(0);
        mCallBacks.onSelectPIPCamera(list.get(0));
    }

    public List<PipEntity> getPIPCameraList() {
        List<PipEntity> list = new ArrayList<>();
        list.add(new PipEntity(75, 75, R.drawable.pip_shade_1, R.drawable.pip_mask_1));
        list.add(new PipEntity(0, 0, R.drawable.pip_shade_2, R.drawable.pip_mask_2));
        // Each call rereads the database, so frames downloaded since the last call appear at the
        // end.
        list.addAll(DBManage.getInstance(BaseApplication.getApp()).getPIPCameraList());
        mPIPCameraAdapter.setData(list);
        return list;
    }
}
