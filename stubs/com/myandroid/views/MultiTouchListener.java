/*
 * Stand-in for the MultiTouchListener of the myandroid views library: drag, pinch and turn a view
 * with the fingers.
 */
package com.myandroid.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger moves the view (translation); two fingers scale and turn it from the change in
 * their distance and angle since the second finger came down. Finger positions are taken in the
 * parent's coordinates, so the view's own transform does not feed back.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float lastX = Float.NaN;
    private float lastY;
    private float startDistance;
    private float startAngle;
    private float startScale;
    private float startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] p = new float[4];
        for (int i = 0; i < Math.min(event.getPointerCount(), 2); i++) {
            p[2 * i] = event.getX(i);
            p[2 * i + 1] = event.getY(i);
        }
        view.getMatrix().mapPoints(p);
        float distance = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
        float angle = (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // After a finger leaves (either one), moving resumes from the next event.
            lastX = action == MotionEvent.ACTION_DOWN ? p[0] : Float.NaN;
            lastY = p[1];
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            startDistance = distance;
            startAngle = angle;
            startScale = view.getScaleX();
            startRotation = view.getRotation();
        } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            if (!Float.isNaN(lastX)) {
                view.setTranslationX(view.getTranslationX() + p[0] - lastX);
                view.setTranslationY(view.getTranslationY() + p[1] - lastY);
            }
            lastX = p[0];
            lastY = p[1];
        } else if (action == MotionEvent.ACTION_MOVE && startDistance > 0) {
            view.setScaleX(startScale * distance / startDistance);
            view.setScaleY(view.getScaleX());
            view.setRotation(startRotation + angle - startAngle);
        }
        return true;
    }
}
