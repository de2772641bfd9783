/*
 * Pairs a variation name with its list of option strings and compares instances by both. The
 * constructor rejects a null name or list, then keeps the list reference it was given.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Variations {

    private String name;
    private List<String> values;

    public Variations(String name, List<String> values) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(values, "values");
        this.name = name;
        // The list is stored as given, so later changes made through the caller's reference show
        // up here and change equals, hashCode and toString.
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Variations) {
                Variations variations = (Variations) obj;
                // The lists compare element by element in order, so the same values in a different
                // order count as different.
                if (!Intrinsics.areEqual(this.name, variations.name) || !Intrinsics.areEqual(this.values, variations.values)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i = 0;
        int namePart = (name != null ? name.hashCode() : 0) * 31;
        List<String> list = this.values;
        if (list != null) {
            i = list.hashCode();
        }
        // The result is the name's hash times 31, plus the list's hash.
        return namePart + i;
    }

    @Override
    public String toString() {
        return "Variations(name=" + this.name + ", values=" + this.values + ")";
    }
}
