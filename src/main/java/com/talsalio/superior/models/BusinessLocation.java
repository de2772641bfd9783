/*
 * Value object for a business location with six String fields, all required non-null by the
 * constructor. Only the name has a getter. toString, hashCode and equals use every field, so two
 * locations with the same six values are interchangeable as map keys.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessLocation {
  private String id;
  private String name;
  private String address;
  private String phone;
  private String email;
  private String type;

  public BusinessLocation(String id, String name, String address, String phone, String email, String type) {
    // Each check throws a NullPointerException naming the parameter, before any field is assigned.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(address, "address");
    Intrinsics.checkNotNullParameter(phone, "phone");
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(type, "type");
    this.id = id;
    this.name = name;
    this.address = address;
    this.phone = phone;
    this.email = email;
    this.type = type;
  }

  public final String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "BusinessLocation(id=" + id + ", name=" + name + ", address=" + address + ", phone=" + phone + ", email=" + email + ", type=" + type + ")";
  }

  @Override
  public int hashCode() {
    // The null guards return 0 for a null field, a case only reachable if a field is set without
    // this constructor. Fields fold in declaration order with multiplier 31, matching the field
    // set compared in equals.
    return (((((id != null ? id.hashCode() : 0) * 31 + (name != null ? name.hashCode() : 0)) * 31 + (address != null ? address.hashCode() : 0)) * 31 + (phone != null ? phone.hashCode() : 0)) * 31 + (email != null ? email.hashCode() : 0)) * 31 + (type != null ? type.hashCode() : 0);
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if(o instanceof BusinessLocation) {
        BusinessLocation businessLocation = (BusinessLocation) o;
        // All six fields must match, so two locations differing only in type are not equal.
        return Intrinsics.areEqual(id, businessLocation.id) && Intrinsics.areEqual(name, businessLocation.name) && Intrinsics.areEqual(address, businessLocation.address) && Intrinsics.areEqual(phone, businessLocation.phone) && Intrinsics.areEqual(email, businessLocation.email) && Intrinsics.areEqual(type, businessLocation.type);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
