/*
 * Stand-in for the PhotoEditor library's PhotoEditor: adds movable texts to a PhotoEditorView.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds texts centred on its PhotoEditorView; each moves with one finger and, when pinch text
 * scaling is on, scales with two.
 */
public class PhotoEditor {

    private final Context context;
    private final PhotoEditorView parentView;
    private final boolean pinchTextScalable;
    private final List<View> addedViews = new ArrayList<>();
    private OnPhotoEditorListener listener;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        pinchTextScalable = builder.pinchTextScalable;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a TextView with the text in the builder's style, centred, and tells the listener.
     */
    public void addText(String text, TextStyleBuilder styleBuilder) {
        TextView textView = new TextView(context);
        textView.setText(text);
        styleBuilder.applyTo(textView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setOnTouchListener(new TextTouchListener());
        parentView.addView(textView, params);
        addedViews.add(textView);
        if (listener != null) {
            listener.onAddViewListener(ViewType.TEXT, addedViews.size());
        }
    }

    /**
     * Builds a PhotoEditor for a PhotoEditorView.
     */
    public static class Builder {

        private final Context context;
        private final PhotoEditorView parentView;
        private boolean pinchTextScalable;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            this.pinchTextScalable = pinchTextScalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    /**
     * One finger moves the text; two fingers scale it (when enabled) by the change in their
     * distance. Positions are in the parent's coordinates.
     */
    private class TextTouchListener implements View.OnTouchListener {

        private float lastX = Float.NaN;
        private float lastY;
        private float startDistance;
        private float startScale;

        /**
         * Only moves and scales the text, with no rotation, and never tells the listener anything.
         * The library's touch handling also rotates with two fingers, reports the start and stop
         * of a view change, and hands a tapped text to onEditTextChangeListener for editing.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float[] p = new float[4];
            for (int i = 0; i < Math.min(event.getPointerCount(), 2); i++) {
                p[2 * i] = event.getX(i);
                p[2 * i + 1] = event.getY(i);
            }
            view.getMatrix().mapPoints(p);
            float distance = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
                // After a finger leaves, moving resumes from the next event.
                lastX = action == MotionEvent.ACTION_DOWN ? p[0] : Float.NaN;
                lastY = p[1];
            } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                startDistance = distance;
                startScale = view.getScaleX();
            } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                if (!Float.isNaN(lastX)) {
                    view.setTranslationX(view.getTranslationX() + p[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + p[1] - lastY);
                }
                lastX = p[0];
                lastY = p[1];
            } else if (action == MotionEvent.ACTION_MOVE && pinchTextScalable && startDistance > 0) {
                view.setScaleX(startScale * distance / startDistance);
                view.setScaleY(view.getScaleX());
            }
            return true;
        }
    }
}
