package com.eldaren.pipcamera.viewmodel.callbacks;

/**
 * What the material library's view model tells its screen; nothing yet.
 */
public interface PIPCameraMaterialViewModelCallBacks {
}
