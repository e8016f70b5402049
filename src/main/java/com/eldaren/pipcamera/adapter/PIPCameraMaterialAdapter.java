/*
 * Lists materials in titled sections using two parallel lists: mTitles holds each section's title,
 * and mIds holds that section's material ids at the same index. addSection appends to both lists
 * and redraws. The sectioned base adapter asks for the section and item counts, then calls the
 * header and item binders. A tap on an item passes the item's id to the listener.
 */
package com.eldaren.pipcamera.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldaren.pipcamera.R;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The material library in sections: a header with the section's title, then a cell a material.
 */
public class PIPCameraMaterialAdapter extends SectionedRecyclerViewAdapter<PIPCameraMaterialAdapter.ViewHolder,
        PIPCameraMaterialAdapter.ViewHolder> {

    public interface OnPIPCameraItemClickListener {
        void onItemClick(View v, String id);
    }

    /**
     * Index i in mTitles and index i in mIds describe the same section, so both lists must always
     * grow together, as addSection does.
     */
    private final List<String> mTitles = new ArrayList<>();
    private final List<List<String>> mIds = new ArrayList<>();
    private OnPIPCameraItemClickListener mOnItemClickListener;

    public void addSection(String title, List<String> ids) {
        mTitles.add(title);
        // The id list is kept by reference; if the caller changes it later without a notify, the
        // item counts go stale.
        mIds.add(ids);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnPIPCameraItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected int getSectionCount() {
        return mTitles.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        return mIds.get(section).size();
    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Headers are 48 dp tall and item cells 96 dp; both fill the width.
        return new ViewHolder(newTextView(parent, 48));
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        TextView textView = newTextView(parent, 96);
        textView.setBackgroundResource(R.color.theme_color);
        textView.setTextColor(Color.WHITE);
        return new ViewHolder(textView);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewHolder holder, int section) {
        ((TextView) holder.itemView).setText(mTitles.get(section));
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int section, int position) {
        // section and position come from the base adapter, so position indexes within that
        // section's own id list.
        final String id = mIds.get(section).get(position);
        ((TextView) holder.itemView).setText("素材 " + id);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, id);
                }
            }
        });
    }

    private static TextView newTextView(ViewGroup parent, int heightDp) {
        TextView textView = new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: at density 3.0 a 96 dp cell is 288 px tall.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * density));
        // A 2 dp margin on every side, so two neighbouring cells sit 4 dp apart.
        int margin = (int) (2 * density);
        params.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
