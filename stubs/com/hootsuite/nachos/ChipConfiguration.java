// Stand-in for Nachos (Hootsuite; vendored by the app as com.torledex.nachos; not served by any registry): only the members this app calls.
// Named as the app's own src/main/java/com/torledex/nachos/c/c_2.java (the vendored SpanChipTokenizer, kept) refers to it.
// It is the chip configuration (ChipConfiguration): c_2 only passes it on, so it has no members.
package com.torledex.nachos;

public class a_2 {
}
