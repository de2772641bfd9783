// Stand-in for Nachos (Hootsuite; vendored by the app as com.torledex.nachos; not served by any registry): only the members this app calls.
// Named as the app's own src/main/java/com/torledex/nachos/c/c_2.java (the vendored SpanChipTokenizer, kept) refers to it.
// It is the chip tokenizer (ChipTokenizer) that c_2 implements; method names are the ones c_2 overrides.
package com.torledex.nachos.c;

import android.text.Editable;
import android.text.Spanned;
import android.util.Pair;

import java.util.List;

public interface a_2 {
    /** applyConfiguration. */
    void a(Editable text, com.torledex.nachos.a_2 configuration);

    int findTokenStart(CharSequence text, int cursor);

    int findTokenEnd(CharSequence text, int cursor);

    /** findAllTokens: start and end of each run of text not yet made a chip. */
    List<Pair<Integer, Integer>> a(CharSequence text);

    /** terminateToken: the text as a chip. */
    CharSequence a(CharSequence text, Object data);

    /** terminateAllTokens. */
    void a(Editable text);

    /** findAllChips. */
    com.torledex.nachos.a.a_2[] a(int start, int end, Spanned text);

    /** revertChipToToken. */
    void a(com.torledex.nachos.a.a_2 chip, Editable text);

    /** deleteChip. */
    void b(com.torledex.nachos.a.a_2 chip, Editable text);

    /** deleteChipAndPadding. */
    void c(com.torledex.nachos.a.a_2 chip, Editable text);

    /** findChipStart. */
    int b(com.torledex.nachos.a.a_2 chip, Spanned text);

    /** findChipEnd. */
    int a(com.torledex.nachos.a.a_2 chip, Spanned text);
}
