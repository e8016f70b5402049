/*
 * Stand-in for the sticker library's StickerLibHelper: opens a gallery of placeholder stickers;
 * Done places the chosen ones in the sticker container and reports them.
 */
package com.lyrebirdstudio.sticker;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerLibHelper {

    public interface OnStickerChangeListener {
        void onComplete(StickerGridItem[] selectedStickers);
    }

    private OnStickerChangeListener listener;
    private ViewGroup stickerContainer;
    private StickerGalleryFragment gallery;

    public void setOnStickerChangeListener(OnStickerChangeListener listener) {
        this.listener = listener;
    }

    /** Opens the sticker gallery in the fragment container, unless it is open already. */
    public void addStickerGalleryFragment(FragmentActivity activity, ViewGroup stickerContainer, int fragmentContainerId) {
        if (gallery != null) {
            return;
        }
        this.stickerContainer = stickerContainer;
        gallery = new StickerGalleryFragment();
        gallery.helper = this;
        activity.getSupportFragmentManager().beginTransaction().add(fragmentContainerId, gallery).commitNow();
    }

    /** Closes an open gallery and returns true; false when none is open. */
    public boolean hideOnBackPressed() {
        if (gallery == null) {
            return false;
        }
        close();
        return true;
    }

    private void onDone(StickerGridItem[] chosen) {
        for (StickerGridItem item : chosen) {
            stickerContainer.addView(new StickerView(stickerContainer.getContext(), item), 240, 240);
        }
        if (listener != null) {
            listener.onComplete(chosen);
        }
        close();
    }

    private void close() {
        gallery.requireFragmentManager().beginTransaction().remove(gallery).commitNow();
        gallery = null;
    }

    /** The gallery: a "Done" button over a 4-column grid of 8 stickers; taps toggle selection. */
    public static class StickerGalleryFragment extends Fragment {
        private static final int[] COLORS = {
                0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA, 0xFF6D4C41};

        StickerLibHelper helper;
        /** Chosen stickers in tap order. */
        private final List<StickerGridItem> selected = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setClickable(true);
            Button done = new Button(context);
            done.setText("Done");
            done.setOnClickListener(v -> helper.onDone(selected.toArray(new StickerGridItem[0])));
            root.addView(done, MATCH_PARENT, WRAP_CONTENT);

            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(4);
            int cellSize = getResources().getDisplayMetrics().widthPixels / 4;
            for (int i = 0; i < COLORS.length; i++) {
                final StickerGridItem item = new StickerGridItem(COLORS[i], i % 2 == 0 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                ImageView cell = new ImageView(context);
                cell.setImageDrawable(item.newDrawable());
                cell.setPadding(16, 16, 16, 16);
                cell.setOnClickListener(v -> {
                    if (!selected.remove(item)) {
                        selected.add(item);
                    }
                    v.setSelected(selected.contains(item));
                    v.setBackgroundColor(v.isSelected() ? 0xFF2196F3 : Color.TRANSPARENT);
                });
                grid.addView(cell, cellSize, cellSize);
            }
            root.addView(grid);
            return root;
        }
    }
}
