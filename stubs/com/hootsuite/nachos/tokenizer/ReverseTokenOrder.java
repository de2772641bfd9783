// Stand-in for Nachos (Hootsuite; not served by any registry): only the members this app calls.
// The app's own src/main/java/com/hootsuite/nachos/tokenizer/SpanChipTokenizer.java (vendored) uses it.
// It orders the token ranges SpanChipTokenizer replaces: last range first, so a replacement never moves a range
// still to be replaced.
package com.hootsuite.nachos.tokenizer;

import android.util.Pair;

import java.util.Comparator;

class ReverseTokenOrder implements Comparator<Pair<Integer, Integer>> {
    @Override
    public int compare(Pair<Integer, Integer> left, Pair<Integer, Integer> right) {
        return Integer.compare(right.first, left.first);
    }
}
