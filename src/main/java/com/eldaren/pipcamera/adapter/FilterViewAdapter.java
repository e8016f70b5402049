/*
 * Feeds a RecyclerView square image cells, one for each drawable resource id in mData, and reports
 * each tap with the cell's current position and its id. setData replaces the list and redraws
 * every cell. newThumbnailView builds the cells and is shared with PIPCameraAdapter.
 */
package com.eldaren.pipcamera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydadex.library.interfaces.OnItemClickListener;

import java.util.ArrayList;

/**
 * The filter list: one thumbnail a filter, in the filters' order.
 */
public class FilterViewAdapter extends RecyclerView.Adapter<FilterViewAdapter.ViewHolder> {
    private ArrayList<Integer> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void setData(ArrayList<Integer> data) {
        // The caller's list is kept by reference, so later changes to it appear only after another
        // notify.
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * A square thumbnail cell of 64 dp.
     */
    static ImageView newThumbnailView(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        // Converts 64 dp to pixels: at density 2.0 a cell is 128 px square.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // One sixteenth of the size, so a 128 px cell gets 8 px of padding on each side.
        int padding = size / 16;
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(newThumbnailView(parent));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Integer thumbnail = mData.get(position);
        ((ImageView) holder.itemView).setImageResource(thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows the item if it moves without a rebind.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), thumbnail);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
