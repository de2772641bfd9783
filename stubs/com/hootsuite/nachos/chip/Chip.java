// Stand-in for Nachos (Hootsuite; not served by any registry): only the members this app calls.
// The app's own src/main/java/com/hootsuite/nachos/tokenizer/SpanChipTokenizer.java (vendored) uses it.
// The chip: the span a tokenizer sets over a chip's text.
package com.hootsuite.nachos.chip;

public interface Chip {
    CharSequence getText();
}
