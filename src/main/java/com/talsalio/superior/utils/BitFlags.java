/*
 * Tests whether every bit of a given mask is set.
 */
package com.talsalio.superior.utils;

public final class BitFlags {

    public static boolean hasFlag(long flags, long flag) {
        return (flags & flag) == flag;
    }
}
