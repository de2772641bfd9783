/*
 * Wraps a single phone string that the constructor requires to be non-null. Two instances are
 * equal exactly when their phone strings are equal, and the hash is that string's hash. No getter
 * exposes the value.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumber{
 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof PhoneNumber) {
    PhoneNumber that = (PhoneNumber) other;
    if (Intrinsics.areEqual(this.phone, that.phone)) {
     return true;
    }
   }

   return false;
  } else {
   return true;
  }
 }

 @Override
 public int hashCode() {
  String value = this.phone;
  return value != null ? value.hashCode() : 0;
 }

 @Override
 public String toString() {
  return "PhoneNumber(phone=" + this.phone + ")";
 }

 public PhoneNumber(String phone) {
  Intrinsics.checkNotNullParameter(phone, "phone");

  this.phone = phone;
 }

 private String phone;
}
