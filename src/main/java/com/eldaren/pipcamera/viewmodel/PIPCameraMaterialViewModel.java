/*
 * Fills the material adapter with one titled section of ids. The screen must assign
 * mPIPCameraMaterialAdapter before calling init, which reads it without a check; the callback is
 * stored but not used here.
 */
package com.eldaren.pipcamera.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;
import com.eldaren.pipcamera.adapter.PIPCameraMaterialAdapter;
import com.eldaren.pipcamera.viewmodel.callbacks.PIPCameraMaterialViewModelCallBacks;

import java.util.ArrayList;
import java.util.List;

/**
 * The material library's list: the downloadable materials 1 to 9, in one section.
 */
public class PIPCameraMaterialViewModel extends ViewModel {
    public PIPCameraMaterialAdapter mPIPCameraMaterialAdapter;
    private PIPCameraMaterialViewModelCallBacks mCallBacks;

    public void setOnViewModelCallback(PIPCameraMaterialViewModelCallBacks callBacks) {
        mCallBacks = callBacks;
    }

    public void init() {
        List<String> ids = new ArrayList<>();
        // The ids are the strings "1" through "9", in order.
        for (int i = 1; i <= 9; i++) {
            ids.add(String.valueOf(i));
        }
        mPIPCameraMaterialAdapter.addSection("画中画", ids);
    }
}
