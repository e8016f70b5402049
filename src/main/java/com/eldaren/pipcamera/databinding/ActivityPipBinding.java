/*
 * Holds non-null references to the nineteen id-bearing views of the PIP editor layout, so screens
 * reach them without findViewById. The implementation casts each view out of its binding slot and
 * passes it to this constructor, which stores them in final fields. The parameters run
 * alphabetically rather than in layout order, so each argument must stay matched to its field by
 * name, not by position in the layout.
 */
package com.eldaren.pipcamera.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Binding base for R.layout.activity_pip, the PIP editor: the picture layers, the frame and filter
 * panels and the footer buttons.
 */
public abstract class ActivityPipBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonPip;
    @NonNull
    public final TextView buttonPipEmoji;
    @NonNull
    public final TextView buttonPipFilter;
    @NonNull
    public final TextView buttonPipFxBg;
    @NonNull
    public final TextView buttonPipFxBoth;
    @NonNull
    public final TextView buttonPipFxFg;
    @NonNull
    public final TextView buttonPipReplace;
    @NonNull
    public final TextView buttonPipSticker;
    @NonNull
    public final TextView buttonPipText;
    @NonNull
    public final ImageView imageviewId;
    @NonNull
    public final ImageView ivMov;
    @NonNull
    public final LinearLayout layoutPipMain;
    @NonNull
    public final ImageView mFrameIv;
    /**
     * The PhotoEditor library's view, which displays the picture being edited.
     */
    @NonNull
    public final PhotoEditorView photoEditorView;
    /**
     * pipFilterRecyclerView and pipRecyler are both RecyclerViews, so swapping them would still
     * compile.
     */
    @NonNull
    public final RecyclerView pipFilterRecyclerView;
    @NonNull
    public final TextView pipOnlineOpenLib;
    @NonNull
    public final RecyclerView pipRecyler;
    /**
     * A ViewFlipper shows one child at a time.
     */
    @NonNull
    public final ViewFlipper pipViewFlipper;
    @NonNull
    public final FrameLayout stickerViewContainer;

    /**
     * The parameters follow the same alphabetical order as the fields above; the subclass maps
     * slot numbers onto them, so buttonPip, for example, takes slot 14.
     */
    protected ActivityPipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView buttonPip, TextView buttonPipEmoji, TextView buttonPipFilter,
            TextView buttonPipFxBg, TextView buttonPipFxBoth, TextView buttonPipFxFg,
            TextView buttonPipReplace, TextView buttonPipSticker, TextView buttonPipText,
            ImageView imageviewId, ImageView ivMov, LinearLayout layoutPipMain, ImageView mFrameIv,
            PhotoEditorView photoEditorView, RecyclerView pipFilterRecyclerView,
            TextView pipOnlineOpenLib, RecyclerView pipRecyler, ViewFlipper pipViewFlipper,
            FrameLayout stickerViewContainer) {
        // _localFieldCount is the number of observable fields the layout watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPip = buttonPip;
        this.buttonPipEmoji = buttonPipEmoji;
        this.buttonPipFilter = buttonPipFilter;
        this.buttonPipFxBg = buttonPipFxBg;
        this.buttonPipFxBoth = buttonPipFxBoth;
        this.buttonPipFxFg = buttonPipFxFg;
        this.buttonPipReplace = buttonPipReplace;
        this.buttonPipSticker = buttonPipSticker;
        this.buttonPipText = buttonPipText;
        this.imageviewId = imageviewId;
        this.ivMov = ivMov;
        this.layoutPipMain = layoutPipMain;
        this.mFrameIv = mFrameIv;
        this.photoEditorView = photoEditorView;
        this.pipFilterRecyclerView = pipFilterRecyclerView;
        this.pipOnlineOpenLib = pipOnlineOpenLib;
        this.pipRecyler = pipRecyler;
        this.pipViewFlipper = pipViewFlipper;
        this.stickerViewContainer = stickerViewContainer;
    }
}
