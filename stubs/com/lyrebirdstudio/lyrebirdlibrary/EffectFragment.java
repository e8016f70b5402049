/*
 * Stand-in for the lyrebird library's EffectFragment: its static colour-matrix filters, which
 * redraw a bitmap in place.
 */
package com.lyrebirdstudio.lyrebirdlibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class EffectFragment {

    /** The sepia filter's paint; null until initPaints has run. */
    public static Paint sepiaPaint;
    /**
     * One paint per filter: 0 unchanged (null), 1 grey, 2 sepia, 3 invert, 4 brighter, 5 cool.
     * The app keeps one thumbnail per filter, so there must stay exactly 6.
     */
    private static Paint[] paints;

    /** Builds the filter paints. */
    public static void initPaints() {
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.89f, 0.71f, 1f);
        sepia.postConcat(tint);
        ColorMatrix invert = new ColorMatrix(new float[] {
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        ColorMatrix brighter = new ColorMatrix(new float[] {
                1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.85f, 0.95f, 1.2f, 1f);
        ColorMatrix[] matrices = {null, grey, sepia, invert, brighter, cool};
        Paint[] built = new Paint[matrices.length];
        for (int i = 1; i < matrices.length; i++) {
            built[i] = new Paint();
            built[i].setColorFilter(new ColorMatrixColorFilter(matrices[i]));
            built[i].setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        sepiaPaint = built[2];
        paints = built;
    }

    /** Redraws the mutable ARGB_8888 bitmap in place through filter number index (0..5). */
    public static void setFilter(int index, Bitmap bitmap) {
        if (paints == null) {
            initPaints();
        }
        if (index == 0) {
            return;
        }
        Bitmap source = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        new Canvas(bitmap).drawBitmap(source, 0, 0, paints[index]);
        source.recycle();
    }
}
