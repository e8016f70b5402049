/*
 * Stand-in for the PhotoEditor library's PhotoEditorView: the layout that holds the views added
 * by a PhotoEditor.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that PhotoEditor adds its text views to.
 */
public class PhotoEditorView extends RelativeLayout {

    public PhotoEditorView(Context context, AttributeSet attrs) {
        // Unlike the library's view, this one holds no source image or drawing layer.
        super(context, attrs);
    }
}
