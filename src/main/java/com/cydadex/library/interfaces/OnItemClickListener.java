/*
 * Callback for a tapped list item; the data arrives as Object, so receivers cast it.
 */
package com.cydadex.library.interfaces;

/**
 * Told which item of a list was tapped, with the item's data.
 */
public interface OnItemClickListener {
    void onItemClick(int position, Object data);
}
