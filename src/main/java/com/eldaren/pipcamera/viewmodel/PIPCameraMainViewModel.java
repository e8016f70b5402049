package com.eldaren.pipcamera.viewmodel;

import com.cydadex.library.viewmodel.ViewModel;

/**
 * The main menu's view model; the menu holds no state of its own.
 */
public class PIPCameraMainViewModel extends ViewModel {
}
