/*
 * Stand-in for the PhotoEditor library's TextStyleBuilder: the style of an added text.
 */
package ja.burhanrashid52.photoeditor;

import android.widget.TextView;

/**
 * Collects the text colour and applies it to a TextView.
 */
public class TextStyleBuilder {

    private Integer textColor;

    /**
     * Only colour here; the library's builder also sets size, font and background.
     */
    public TextStyleBuilder withTextColor(int color) {
        textColor = color;
        return this;
    }

    void applyTo(TextView textView) {
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
    }
}
