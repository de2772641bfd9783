package com.hootsuite.nachos.tokenizer;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;

import com.hootsuite.nachos.ChipConfiguration;
import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipCreator;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * {@link SpanChipTokenizer} is a {@link ChipTokenizer} implementation that separates individual tokens with a "unit separator" character (U+00001F).
 * The text of any chips is also wrapped with unit separator chars and padded with spaces on the left and right.
 */
public class SpanChipTokenizer<C extends Chip> implements ChipTokenizer {

    private Context context;
    private ChipCreator<C> chipCreator;
    private Class<C> chipClass;
    private Comparator<Pair<Integer, Integer>> reverseTokenOrder = new ReverseTokenOrder();
    private ChipConfiguration chipConfiguration;

    public SpanChipTokenizer(Context context, ChipCreator<C> chipCreator, Class<C> chipClass) {
        this.context = context;
        this.chipCreator = chipCreator;
        this.chipClass = chipClass;
    }

    /**
     * Wrap the chip text with unit separator characters and pad it with spaces on the left and right,
     * then set the chip as a span over the whole wrapped string.
     */
    private CharSequence wrapChip(C chip) {
        String unitSeparator = Character.toString((char) 31);
        String space = Character.toString(' ');
        String tokenText = unitSeparator + chip.getText() + unitSeparator;
        tokenText = space + tokenText + space;
        SpannableString string = new SpannableString(tokenText);
        // The configuration is applied only after applyConfiguration has stored one; before that,
        // chips are built without it.
        if (chipConfiguration != null) {
            chipCreator.configureChip(chip, chipConfiguration);
        }
        // Add the chip span onto the whole string, including the added spaces and separator chars
        string.setSpan(chip, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Override
    public int findChipEnd(Chip span, Spanned text) {
        return text.getSpanEnd(span);
    }

    @Override
    public CharSequence terminateToken(CharSequence text, Object metadata) {
        // Surrounding whitespace is dropped before the chip is built, so "  ab " and "ab" give the
        // same chip text.
        String tokenizableString = text.toString().trim();
        C newChip = chipCreator.createChip(context, tokenizableString, metadata);
        return wrapChip(newChip);
    }

    @Override
    public List<Pair<Integer, Integer>> findAllTokens(CharSequence text) {
        List<Pair<Integer, Integer>> tokens = new ArrayList<>();

        // Scans from the end. Each separator flips inChip, so text between a pair of separators is
        // skipped as already chipped.
        int cursor = text.length() - 1;
        boolean inChip = false;

        // iterate backwards over the string
        while (cursor >= 0) {
            char currentChar = text.charAt(cursor);
            if (currentChar == (char) 31) {
                // mark inChip
                inChip = !inChip;
            } else if (!Character.isWhitespace(currentChar) && !inChip) {
                // if the current char is not whitespace and not in a chip, try to find a tokenizable span of text
                int tokenEnd = findTokenEnd(text, cursor);
                int tokenStart = findTokenStart(text, cursor);
                // Only ranges of at least one char are recorded.
                if (tokenEnd - tokenStart >= 1) {
                    tokens.add(new Pair<>(tokenStart, tokenEnd));
                    // Jumps to the token start; the cursor-- below then moves just before it, so
                    // each token is found once.
                    cursor = tokenStart;
                }
            }

            cursor--;
        }

        return tokens;
    }

    @Override
    public void terminateAllTokens(Editable text) {
        List<Pair<Integer, Integer>> tokens = findAllTokens(text);
        // Every replace changes the text length. The order set by reverseTokenOrder decides whether the stored
        // ranges still match the text when they are reached.
        Collections.sort(tokens, reverseTokenOrder);

        for (Pair<Integer, Integer> token : tokens) {
            CharSequence tokenText = text.subSequence(token.first, token.second);
            text.replace(token.first, token.second, terminateToken(tokenText, null));
        }
    }

    @Override
    public void applyConfiguration(Editable text, ChipConfiguration chipConfiguration) {
        // keep a reference to the configuration so it is applied to the chips created below
        this.chipConfiguration = chipConfiguration;

        // Chip spans are collected before the loop; each one is deleted and its re-wrapped copy is
        // inserted at the start read before the delete.
        int textLength = text.length();
        C[] chipSpans = findAllChips(0, textLength, text);

        // for each chip, insert the wrapped and padded version of its text
        for (C chipSpan : chipSpans) {
            int spanStart = findChipStart(chipSpan, text);
            deleteChipAndPadding(chipSpan, text);
            text.insert(spanStart, wrapChip(chipCreator.createChip(context, chipSpan)));
        }
    }

    @Override
    public void revertChipToToken(Chip span, Editable text) {
        int spanStart = findChipStart(span, text);
        int spanEnd = findChipEnd(span, text);
        text.removeSpan(span);
        // Replaces the padded, separated range with the bare chip text.
        text.replace(spanStart, spanEnd, span.getText());
    }

    @Override
    public C[] findAllChips(int start, int end, Spanned text) {
        Chip[] spans = text.getSpans(start, end, chipClass);
        // Returns an empty array typed to the span class instead of null, so callers can iterate
        // without a check.
        if (spans == null) {
            return (C[]) Array.newInstance(chipClass, 0);
        } else {
            return (C[]) spans;
        }
    }

    @Override
    public int findChipStart(Chip span, Spanned text) {
        return text.getSpanStart(span);
    }

    @Override
    public void deleteChip(Chip span, Editable text) {
        deleteChipAndPadding(span, text);
    }

    @Override
    public void deleteChipAndPadding(Chip span, Editable text) {
        int spanStart = findChipStart(span, text);
        int spanEnd = findChipEnd(span, text);
        text.removeSpan(span);

        // avoid deleting when the span has zero length
        if (spanStart != spanEnd) {
            text.delete(spanStart, spanEnd);
        }
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        // Search forward from the cursor position to either the end of the string or up until the next unit separator char
        while (i < len) {
            char currentChar = text.charAt(i);
            if (currentChar == (char) 31) {
                // Returns the index just before the first separator found at or after cursor; with
                // no separator, it returns the text length.
                return i - 1;
            }
            i++;
        }

        return len;
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;

        // Search backward from the cursor position to either the beginning of the string or up until the previous unit separator char
        while (i > 0 && text.charAt(i - 1) != (char) 31) {
            i--;
        }

        // Skip the whitespace between the position we stopped searching at and the text we want to tokenize
        while (i > 0 && i < text.length() && Character.isWhitespace(text.charAt(i))) {
            i++;
        }

        return i;
    }

}
