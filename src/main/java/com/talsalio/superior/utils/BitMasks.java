/*
 * Tests whether every bit set in flag is also set in value.
 */
package com.talsalio.superior.utils;

public final class BitMasks {

    public static final boolean hasFlag(long value, long flag) {
        return (value & flag) == flag;
    }
}
