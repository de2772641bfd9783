// Stand-in for Nachos (Hootsuite; not served by any registry): only the members this app calls.
// The app's own src/main/java/com/hootsuite/nachos/tokenizer/SpanChipTokenizer.java (vendored) uses it.
// The chip configuration: SpanChipTokenizer only passes it on, so it has no members.
package com.hootsuite.nachos;

public class ChipConfiguration {
}
