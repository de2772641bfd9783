// Stand-in for Nachos (Hootsuite; vendored by the app as com.torledex.nachos; not served by any registry): only the members this app calls.
// Named as the app's own src/main/java/com/torledex/nachos/c/c_2.java (the vendored SpanChipTokenizer, kept) refers to it.
// It is the chip creator (ChipCreator); method names are the ones c_2 calls.
package com.torledex.nachos.a;

import android.content.Context;

public interface b_2<C extends a_2> {
    /** createChip(context, text, data). */
    C a(Context context, CharSequence text, Object data);

    /** createChip(context, existingChip): a copy of a chip. */
    C a(Context context, C existingChip);

    /** configureChip(chip, configuration). */
    void a(C chip, com.torledex.nachos.a_2 configuration);
}
