/*
 * Stand-in for the sticker library's StickerGridItem: one sticker, a solid shape in one colour.
 */
package com.lyrebirdstudio.sticker;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class StickerGridItem {

    public final int color;
    /** GradientDrawable.OVAL or GradientDrawable.RECTANGLE. */
    public final int shape;

    public StickerGridItem(int color, int shape) {
        this.color = color;
        this.shape = shape;
    }

    /** A new drawable of this sticker's shape filled with its colour. */
    public Drawable newDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(color);
        return drawable;
    }
}
