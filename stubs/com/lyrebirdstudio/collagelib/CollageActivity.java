/*
 * Stand-in for the collage library's CollageActivity: shows the chosen photos as one collage,
 * a grid, or in scrapbook mode overlapping turned photos on a light page.
 */
package com.lyrebirdstudio.collagelib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CollageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String[] paths = intent.getStringArrayExtra("photo_id_list");
        int[] degrees = intent.getIntArrayExtra("photo_orientation_list");
        List<Bitmap> photos = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            Bitmap photo = CollageHelper.decodeSampled(paths[i], 1024);
            if (photo == null) {
                continue;
            }
            if (degrees[i] != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees[i]);
                photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
            }
            photos.add(photo);
        }
        setContentView(new CollageView(this, photos, intent.getBooleanExtra("is_scrap_book", false)));
    }

    /** Draws the photos as a grid of ceil(sqrt(n)) columns, or scattered and turned (scrapbook). */
    public static class CollageView extends View {
        private final List<Bitmap> photos;
        private final boolean scrapbook;
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        public CollageView(Context context, List<Bitmap> photos, boolean scrapbook) {
            super(context);
            this.photos = photos;
            this.scrapbook = scrapbook;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int n = photos.size();
            float w = getWidth();
            float h = getHeight();
            int columns = Math.max(1, (int) Math.ceil(Math.sqrt(n)));
            float cellWidth = w / columns;
            float cellHeight = h / ((n + columns - 1) / columns);
            Random random = new Random(1);
            if (scrapbook) {
                canvas.drawColor(0xFFF6F1E7);
            }
            for (int i = 0; i < n; i++) {
                Bitmap photo = photos.get(i);
                float scale;
                canvas.save();
                if (scrapbook) {
                    canvas.translate(w * (0.25f + 0.5f * random.nextFloat()), h * (0.25f + 0.5f * random.nextFloat()));
                    canvas.rotate(random.nextFloat() * 24 - 12);
                    scale = Math.min(w, h) / 2 / Math.max(photo.getWidth(), photo.getHeight());
                } else {
                    float left = i % columns * cellWidth;
                    float top = i / columns * cellHeight;
                    canvas.clipRect(left + 2, top + 2, left + cellWidth - 2, top + cellHeight - 2);
                    canvas.translate(left + cellWidth / 2, top + cellHeight / 2);
                    // Centre crop: the photo covers its cell.
                    scale = Math.max(cellWidth / photo.getWidth(), cellHeight / photo.getHeight());
                }
                canvas.scale(scale, scale);
                canvas.drawBitmap(photo, -photo.getWidth() / 2f, -photo.getHeight() / 2f, paint);
                canvas.restore();
            }
        }
    }
}
