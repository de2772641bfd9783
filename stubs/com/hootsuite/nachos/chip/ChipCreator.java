// Stand-in for Nachos (Hootsuite; not served by any registry): only the members this app calls.
// The app's own src/main/java/com/hootsuite/nachos/tokenizer/SpanChipTokenizer.java (vendored) uses it.
// The chip creator.
package com.hootsuite.nachos.chip;

import android.content.Context;

import com.hootsuite.nachos.ChipConfiguration;

public interface ChipCreator<C extends Chip> {
    C createChip(Context context, CharSequence text, Object data);

    /** A copy of a chip. */
    C createChip(Context context, C existingChip);

    void configureChip(C chip, ChipConfiguration configuration);
}
