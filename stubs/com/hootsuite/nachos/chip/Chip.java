// Stand-in for Nachos (Hootsuite; vendored by the app as com.torledex.nachos; not served by any registry): only the members this app calls.
// Named as the app's own src/main/java/com/torledex/nachos/c/c_2.java (the vendored SpanChipTokenizer, kept) refers to it.
// It is the chip (Chip): the span a tokenizer sets over a chip's text.
package com.torledex.nachos.a;

public interface a_2 {
    CharSequence getText();
}
