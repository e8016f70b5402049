/*
 * Holds non-null references to the main menu's six LinearLayout entries, filled once by the
 * implementation's constructor in alphabetical parameter order.
 */
package com.eldaren.pipcamera.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding base for R.layout.activity_pip_camera, the main menu and its six entries.
 */
public abstract class ActivityPipCameraBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearBiZhiDaQuan;
    @NonNull
    public final LinearLayout linearJianTieBo;
    @NonNull
    public final LinearLayout linearMeiTu;
    @NonNull
    public final LinearLayout linearPingTu;
    @NonNull
    public final LinearLayout linearPip;
    @NonNull
    public final LinearLayout linearPipCamera;

    /**
     * All six parameters share one type, so a swapped argument would compile; the implementation's
     * slot numbers decide which layout lands in which field.
     */
    protected ActivityPipCameraBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout linearBiZhiDaQuan, LinearLayout linearJianTieBo,
            LinearLayout linearMeiTu, LinearLayout linearPingTu, LinearLayout linearPip,
            LinearLayout linearPipCamera) {
        // Only the field count reaches ViewDataBinding; the view references are kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearBiZhiDaQuan = linearBiZhiDaQuan;
        this.linearJianTieBo = linearJianTieBo;
        this.linearMeiTu = linearMeiTu;
        this.linearPingTu = linearPingTu;
        this.linearPip = linearPip;
        this.linearPipCamera = linearPipCamera;
    }
}
