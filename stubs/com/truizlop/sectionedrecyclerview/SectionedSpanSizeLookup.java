/*
 * Stand-in for the SectionedRecyclerView library's SectionedSpanSizeLookup: section headers take
 * a whole grid row.
 */
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * A header spans all of the grid's columns; an item takes one.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final SectionedRecyclerViewAdapter<?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isSectionHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
    }
}
