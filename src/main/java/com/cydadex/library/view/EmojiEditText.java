/*
 * An AppCompatEditText subclass that adds no behaviour of its own; both constructors only pass
 * their arguments to the parent.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The text field of the comment dialog.
 */
public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
