/*
 * Names a payment method by id and name. Only the id has a getter, and with no declared
 * constructor both fields start null. Equality and hashing use both fields, so two methods with
 * the same id but different names are not equal.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethod {
 public final String getId() {
  return this.id;
 }

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof PaymentMethod) {
    PaymentMethod that = (PaymentMethod) other;
    if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name)) {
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
  String value = this.id;
  int result = value != null ? value.hashCode() : 0;
  value = this.name;
  result = result * 31 + (value != null ? value.hashCode() : 0);
  return result;
 }

 @Override
 public String toString() {
  return "PaymentMethod(id=" + this.id + ", name=" + this.name + ")";
 }

 private String id;
 private String name;
}
