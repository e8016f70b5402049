/*
 * Shows frames as square thumbnails: a downloaded frame decodes its icon file from its own folder
 * under the files directory, and a built-in one uses its drawable. mSelectPosition marks one cell
 * with the theme colour behind it. setSelectItemPositeion moves that mark and redraws every cell,
 * and a tap reports the current position together with the entity.
 */
package com.eldaren.pipcamera.adapter;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.utils.FileUtils;
import com.eldaren.pipcamera.R;
import com.eldaren.pipcamera.entity.PipEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's frame list. A built-in frame shows its shade, a downloaded one its icon file; the
 * selected frame is highlighted.
 */
public class PIPCameraAdapter extends RecyclerView.Adapter<PIPCameraAdapter.ViewHolder> {
    private List<PipEntity> mData = new ArrayList<>();
    /**
     * -1 matches no position, so no cell is highlighted until a selection is set.
     */
    private int mSelectPosition = -1;
    private OnItemClickListener mOnItemClickListener;

    public void setData(List<PipEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setSelectItemPositeion(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(FilterViewAdapter.newThumbnailView(parent));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PipEntity entity = mData.get(position);
        ImageView imageView = (ImageView) holder.itemView;
        if (entity.isFromSdCard) {
            // The folder is named by the entity's id and holds the icon under iconUrl. getFilesDir
            // creates the folder when it is missing, so an absent icon decodes to null and the
            // cell shows nothing.
            File icon = new File(FileUtils.getFilesDir(imageView.getContext(), entity.id), entity.iconUrl);
            imageView.setImageBitmap(BitmapFactory.decodeFile(icon.getPath()));
        } else {
            imageView.setImageResource(entity.shadeId);
        }
        // Every bind sets the background, so a recycled cell drops the highlight of the item it
        // showed before.
        imageView.setBackgroundResource(position == mSelectPosition ? R.color.theme_color : android.R.color.transparent);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), entity);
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
