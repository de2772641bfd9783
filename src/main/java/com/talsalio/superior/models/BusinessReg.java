/*
 * Registration payload with value semantics over its three fields. toString, hashCode and equals
 * each cover name, email and phone, so equal payloads hash alike.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registration payload of name, email and phone. All three go through Intrinsics.checkNotNullParameter before being stored.
 */
public final class BusinessReg {
  private String name;
  private String email;
  private String phone;

  public BusinessReg(String name, String email, String phone) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(phone, "phone");
    this.name = name;
    this.email = email;
    this.phone = phone;
  }

  @Override
  public String toString() {
    return "BusinessReg(name=" + name + ", email=" + email + ", phone=" + phone + ")";
  }

  @Override
  public int hashCode() {
    // Combines name, email and phone with multiplier 31. A null field would add 0, but the
    // constructor rejects nulls.
    return (((name != null ? name.hashCode() : 0) * 31 + (email != null ? email.hashCode() : 0)) * 31 + (phone != null ? phone.hashCode() : 0));
  }

  @Override
  public boolean equals(Object o) {
    // Same reference short-circuits to true. Otherwise the object must be a BusinessReg whose
    // three fields match.
    if (this != o) {
      if(o instanceof BusinessReg) {
        BusinessReg businessReg = (BusinessReg) o;
        return Intrinsics.areEqual(name, businessReg.name) && Intrinsics.areEqual(email, businessReg.email) && Intrinsics.areEqual(phone, businessReg.phone);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
