/*
 * Builds its whole view in code: an EditText, a row of equal-width colour swatches and a button. A
 * swatch tap sets both the chosen colour and the text's colour, and the button hands the text and
 * colour to the listener set through setOnTextEditorListener, then closes. show creates a new
 * instance each time, so the caller sets the listener on the returned fragment.
 */
package com.eldaren.pipcamera.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for a text and its colour, picked from a row of colour swatches. A confirmed text that is
 * not empty goes to the TextEditor; an empty one only closes the dialog.
 */
public class TextEditorDialogFragment extends DialogFragment {
    /**
     * The swatches appear in this order, and the first entry is also the starting text colour.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.BLUE, 0xFF9C27B0};

    public interface TextEditor {
        void onDone(String inputText, int colorCode);
    }

    private TextEditor mTextEditor;
    private EditText mEditText;
    /**
     * Holds the last swatch tapped; it is what onDone receives, whatever colour the text currently
     * shows.
     */
    private int mColorCode = COLORS[0];

    /**
     * The fragment manager commits the dialog later, so onCreateView has not run when this
     * returns, and a listener set right after the call is in place before any tap.
     */
    public static TextEditorDialogFragment show(AppCompatActivity activity) {
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), TextEditorDialogFragment.class.getSimpleName());
        return fragment;
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        mTextEditor = textEditor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // 32 dp in pixels: at density 2 that is 64 px of swatch height, 32 px of padding and 8 px
        // of swatch margin.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.DKGRAY);
        root.setPadding(size / 2, size / 2, size / 2, size / 2);
        mEditText = new EditText(context);
        mEditText.setTextColor(mColorCode);
        root.addView(mEditText);
        LinearLayout swatches = new LinearLayout(context);
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable is final, so each listener keeps its own swatch's colour.
                    mColorCode = color;
                    mEditText.setTextColor(color);
                }
            });
            // Width 0 with weight 1 splits the row equally among the eight swatches.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            swatches.addView(swatch, params);
        }
        root.addView(swatches);
        Button done = new Button(context);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString();
                // With no listener the text is dropped, but the dialog still closes below.
                if (!TextUtils.isEmpty(text) && mTextEditor != null) {
                    mTextEditor.onDone(text, mColorCode);
                }
                dismiss();
            }
        });
        root.addView(done);
        return root;
    }
}
