/*
 * Stand-in for the DBlur library's DBlur: a builder that blurs a copy of a bitmap with a box blur
 * of the given radius.
 */
package com.dasu.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Usage: DBlur.source(context, bitmap).radius(r).build().doBlurSync() gives a new blurred bitmap;
 * the source bitmap is left untouched.
 */
public class DBlur {

    private final Bitmap source;
    private int radius;

    private DBlur(Bitmap source) {
        this.source = source;
    }

    public static DBlur source(Context context, Bitmap bitmap) {
        return new DBlur(bitmap);
    }

    public DBlur radius(int radius) {
        this.radius = radius;
        return this;
    }

    public DBlur build() {
        return this;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the source's size, blurred by a horizontal and a vertical
     * box pass.
     */
    public Bitmap doBlurSync() {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] tmp = new int[w * h];
            boxPass(px, tmp, w, h, 1, w);
            boxPass(tmp, px, h, w, w, 1);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each of the lines (len pixels, step apart; lines lineStep apart) over a window of
     * 2 * radius + 1, clamping at the edges.
     */
    private void boxPass(int[] src, int[] dst, int len, int lines, int step, int lineStep) {
        int div = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = src[base + clamp(i, len) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | (b / div);
                int out = src[base + clamp(i - radius, len) * step];
                int in = src[base + clamp(i + radius + 1, len) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }
}
