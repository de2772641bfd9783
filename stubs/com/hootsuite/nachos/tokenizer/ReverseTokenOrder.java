// Stand-in for Nachos (Hootsuite; vendored by the app as com.torledex.nachos; not served by any registry): only the members this app calls.
// Named as the app's own src/main/java/com/torledex/nachos/c/c_2.java (the vendored SpanChipTokenizer, kept) refers to it.
// It orders the token ranges c_2 replaces: last range first, so a replacement never moves a range
// still to be replaced.
package com.torledex.nachos.c;

import android.util.Pair;

import java.util.Comparator;

class b_2 implements Comparator<Pair<Integer, Integer>> {
    b_2(Object tokenizer) {
    }

    @Override
    public int compare(Pair<Integer, Integer> left, Pair<Integer, Integer> right) {
        return Integer.compare(right.first, left.first);
    }
}
