package com.eldaren.pipcamera.adapter;

/**
 * The PIP editor's filter list, the same adapter as FilterViewAdapter under the editor's name.
 */
public class PIPCameraFilterViewAdapter extends FilterViewAdapter {
}
