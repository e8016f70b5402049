/*
 * Stand-in for the gallery library's GalleryFragment: a photo picker showing the pictures under
 * DCIM and Pictures in a grid; Done opens CollageActivity with the chosen photos.
 */
package com.lyrebirdstudio.gallerylib;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lyrebirdstudio.collagelib.CollageActivity;
import com.lyrebirdstudio.collagelib.CollageHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryFragment extends Fragment {

    public static final int MAX_COLLAGE = 9;
    private boolean singleMode;
    private boolean scrapbook;
    private boolean shape;
    private boolean showAds;
    private View adView;
    /** Its own limit, kept when setLimitMax is not called (scrapbook mode). */
    private int limitMax = 20;
    private final List<String> photos = new ArrayList<>();
    /** Chosen paths in tap order. */
    private final List<String> selected = new ArrayList<>();

    /** While showAds, adView (or, when null, a grey "Ad" placeholder) shows at the top. */
    public void setAds(boolean showAds, View adView) {
        this.showAds = showAds;
        this.adView = adView;
    }

    /** In single mode a tap replaces the selection. */
    public void setCollageSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    public void setIsScrapbook(boolean scrapbook) {
        this.scrapbook = scrapbook;
    }

    public void setIsShape(boolean shape) {
        this.shape = shape;
    }

    public void setLimitMax(int limitMax) {
        this.limitMax = limitMax;
    }

    /** Removes this fragment and finishes its activity. */
    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        requireFragmentManager().beginTransaction().remove(this).commitNow();
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        photos.clear();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(photos);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (showAds) {
            View ad = adView;
            if (ad == null) {
                TextView placeholder = new TextView(context);
                placeholder.setText("Ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setBackgroundColor(Color.LTGRAY);
                placeholder.setPadding(0, 40, 0, 40);
                ad = placeholder;
            }
            root.addView(ad, MATCH_PARENT, WRAP_CONTENT);
        }
        Button done = new Button(context);
        done.setText("Done");
        done.setOnClickListener(v -> openCollage());
        root.addView(done, MATCH_PARENT, WRAP_CONTENT);

        final RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView cell = new ImageView(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, cellSize));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setPadding(6, 6, 6, 6);
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final String path = photos.get(position);
                ImageView cell = (ImageView) holder.itemView;
                cell.setImageBitmap(CollageHelper.decodeSampled(path, 160));
                mark(cell, path);
                cell.setOnClickListener(v -> {
                    tap(path);
                    for (int i = 0; i < grid.getChildCount(); i++) {
                        View child = grid.getChildAt(i);
                        mark(child, photos.get(grid.getChildAdapterPosition(child)));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
        return root;
    }

    /** Adds the jpg, jpeg and png files under dir, searched recursively. */
    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                photos.add(file.getPath());
            }
        }
    }

    /** A tap deselects a chosen photo, otherwise selects it (replacing in single mode) below the limit. */
    private void tap(String path) {
        if (!selected.remove(path)) {
            if (singleMode) {
                selected.clear();
            }
            if (selected.size() < limitMax) {
                selected.add(path);
            }
        }
    }

    private void mark(View cell, String path) {
        boolean on = selected.contains(path);
        cell.setSelected(on);
        cell.setBackgroundColor(on ? 0xFF2196F3 : Color.TRANSPARENT);
    }

    private void openCollage() {
        if (selected.isEmpty()) {
            return;
        }
        String[] paths = selected.toArray(new String[0]);
        int[] degrees = new int[paths.length];
        for (int i = 0; i < paths.length; i++) {
            degrees[i] = exifDegrees(paths[i]);
        }
        Intent intent = new Intent(getActivity(), CollageActivity.class);
        intent.putExtra("photo_id_list", paths);
        intent.putExtra("photo_orientation_list", degrees);
        intent.putExtra("is_scrap_book", scrapbook);
        intent.putExtra("is_shape", shape);
        startActivity(intent);
    }

    /** The EXIF rotation in degrees (90, 180 or 270), else 0. */
    private static int exifDegrees(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            return o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return 0;
        }
    }
}
