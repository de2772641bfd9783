/*
 * Pairs a name string with an int age; equality and hashing use both.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class User {

    private int age;
    private String name;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof User) {
                User user = (User) object;
                // The name is compared null-safely, so two nameless users of the same age are
                // equal.
                if (Intrinsics.areEqual(this.name, user.name) && this.age == user.age) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        // Example: a null name with age 5 gives 0*31+5 = 5.
        return ((name != null ? name.hashCode() : 0) * 31) + Integer.hashCode(this.age);
    }

    public String toString() {
        return "User(name=" + this.name + ", age=" + this.age + ")";
    }
}
