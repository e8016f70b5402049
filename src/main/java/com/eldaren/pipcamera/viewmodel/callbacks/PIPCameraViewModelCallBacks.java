/*
 * The PIP editor screen implements this to learn which frame to apply once one is selected.
 */
package com.eldaren.pipcamera.viewmodel.callbacks;

import com.eldaren.pipcamera.entity.PipEntity;

public interface PIPCameraViewModelCallBacks {
    void onSelectPIPCamera(PipEntity entity);
}
