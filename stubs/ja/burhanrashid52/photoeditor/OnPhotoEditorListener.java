/*
 * Stand-in for the PhotoEditor library's OnPhotoEditorListener: events of the views added to a
 * photo.
 */
package ja.burhanrashid52.photoeditor;

import android.view.View;

/**
 * Told about views being added, removed, changed and their text edited.
 */
public interface OnPhotoEditorListener {

    void onEditTextChangeListener(View rootView, String text, int colorCode);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
