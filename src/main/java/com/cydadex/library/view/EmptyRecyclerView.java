/*
 * Adds nothing to RecyclerView: the context-only constructor is for code, and the AttributeSet one
 * lets layouts inflate it from XML.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView of the list layouts.
 */
public class EmptyRecyclerView extends RecyclerView {

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
