// Stand-in for Nachos (Hootsuite; not served by any registry): only the members this app calls.
// The app's own src/main/java/com/hootsuite/nachos/tokenizer/SpanChipTokenizer.java (vendored) uses it.
// The chip tokenizer that SpanChipTokenizer implements.
package com.hootsuite.nachos.tokenizer;

import android.text.Editable;
import android.text.Spanned;
import android.util.Pair;

import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.chip.Chip;

import java.util.List;

public interface ChipTokenizer {
    void applyConfiguration(Editable text, ChipConfiguration configuration);

    int findTokenStart(CharSequence text, int cursor);

    int findTokenEnd(CharSequence text, int cursor);

    /** Start and end of each run of text not yet made a chip. */
    List<Pair<Integer, Integer>> findAllTokens(CharSequence text);

    /** The text as a chip. */
    CharSequence terminateToken(CharSequence text, Object data);

    void terminateAllTokens(Editable text);

    Chip[] findAllChips(int start, int end, Spanned text);

    void revertChipToToken(Chip chip, Editable text);

    void deleteChip(Chip chip, Editable text);

    void deleteChipAndPadding(Chip chip, Editable text);

    int findChipStart(Chip chip, Spanned text);

    int findChipEnd(Chip chip, Spanned text);
}
