/*
 * Stand-in for the sticker library's StickerView: a placed sticker, first centred in its
 * container, then moved by dragging it with one finger.
 */
package com.lyrebirdstudio.sticker;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class StickerView extends ImageView {

    private boolean centred;
    private float lastX;
    private float lastY;

    public StickerView(Context context, StickerGridItem item) {
        super(context);
        setImageDrawable(item.newDrawable());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!centred) {
            View parent = (View) getParent();
            setTranslationX((parent.getWidth() - getWidth()) / 2f - left);
            setTranslationY((parent.getHeight() - getHeight()) / 2f - top);
            centred = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
