// Stand-in for Nachos (Hootsuite; not served by any registry): only the members this app calls.
package com.hootsuite.nachos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field whose chips are held as plain text: the text is split at the chip terminator
 * characters, and each non-blank piece is one chip value. No chip spans are drawn.
 */
public class NachoTextView extends MultiAutoCompleteTextView {
    private final StringBuilder terminators = new StringBuilder();

    public NachoTextView(Context context) {
        super(context);
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NachoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Typing this character ends a chip (the behaviour code is accepted but has no effect here). */
    public void addChipTerminator(char character, int behavior) {
        if (terminators.indexOf(String.valueOf(character)) < 0) {
            terminators.append(character);
        }
    }

    /** The chip values in text order; with no terminator set, the whole trimmed text is one chip. */
    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        CharSequence text = getText();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i <= text.length(); i++) {
            char ch = i < text.length() ? text.charAt(i) : 0;
            // (char) 31 is the separator a chip tokenizer wraps chip text in.
            boolean end = i == text.length() || ch == (char) 31 || terminators.indexOf(String.valueOf(ch)) >= 0;
            if (end) {
                String value = current.toString().trim();
                if (!value.isEmpty()) values.add(value);
                current.setLength(0);
            } else {
                current.append(ch);
            }
        }
        return values;
    }
}
