/*
 * Plain record of a destination with id, name, address, phone and email, all strings, with value
 * equality over the five fields in that order. No constructor is declared, so every field starts
 * null until something else sets it.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class destination {

    private String id;
    private String name;
    private String address;
    private String phone;
    private String email;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof destination) {
                destination destination = (destination) obj;
                // The first mismatching field ends the comparison. Nulls match only nulls.
                if (!Intrinsics.areEqual(this.id, destination.id) || !Intrinsics.areEqual(this.name, destination.name) || !Intrinsics.areEqual(this.address, destination.address) || !Intrinsics.areEqual(this.phone, destination.phone) || !Intrinsics.areEqual(this.email, destination.email)) {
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
        String id = this.id;
        int i = 0;
        // This uses the 31-multiplier chain over id, name, address and phone, and a null field
        // adds 0.
        int idPart = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int namePart = (idPart + (name != null ? name.hashCode() : 0)) * 31;
        String address = this.address;
        int addressPart = (namePart + (address != null ? address.hashCode() : 0)) * 31;
        String phone = this.phone;
        int phonePart = (addressPart + (phone != null ? phone.hashCode() : 0)) * 31;
        String email = this.email;
        if (email != null) {
            i = email.hashCode();
        }
        // Email is added last with no multiply. With all fields null, the hash is 0.
        return phonePart + i;
    }

    @Override
    public String toString() {
        return "destination(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", phone=" + this.phone + ", email=" + this.email + ")";
    }
}
