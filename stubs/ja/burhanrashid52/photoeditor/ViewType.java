/*
 * Stand-in for the PhotoEditor library's ViewType: the kinds of views added to a photo.
 */
package ja.burhanrashid52.photoeditor;

/**
 * The kind of an added view.
 */
public enum ViewType {
    /**
     * Library also has BRUSH_DRAWING, IMAGE, EMOJI.
     */
    TEXT
}
