/*
 * Stand-in for the SectionedRecyclerView library's SectionedRecyclerViewAdapter: a RecyclerView
 * adapter of sections, each a header followed by its items.
 */
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Maps adapter positions to section headers and section items; the layout is recomputed from
 * getSectionCount and getItemCountForSection on each call, so it always follows the data.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION_HEADER = -1;
    private static final int TYPE_ITEM = -2;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // Each section takes one header row plus its items and never a footer, unlike the
            // library, which asks hasFooterInSection and can add a footer row after a section's
            // items.
            count += 1 + getItemCountForSection(s);
        }
        return count;
    }

    public boolean isSectionHeaderPosition(int position) {
        return locate(position)[1] < 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position) ? TYPE_SECTION_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_SECTION_HEADER
                ? onCreateSectionHeaderViewHolder(parent, viewType)
                : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }

    /**
     * Returns {section, item index in the section}, the index being -1 for the section's header.
     */
    private int[] locate(int position) {
        for (int s = 0; s < getSectionCount(); s++) {
            int size = 1 + getItemCountForSection(s);
            if (position < size) {
                return new int[]{s, position - 1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("No item at position " + position);
    }
}
