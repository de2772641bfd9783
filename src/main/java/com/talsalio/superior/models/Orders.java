/*
 * Wraps a count and a list of OrderListResults. Equality and hashing compare the count first, then
 * the list element by element through List's own equals and hashCode. Nothing in the class sets or
 * exposes the fields, and the implicit constructor leaves count 0 and results null.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Orders {
 private int count;
 private List<OrderListResults> results;
 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof Orders) {
    Orders that = (Orders) other;
    if (this.count == that.count && Intrinsics.areEqual(this.results, that.results)) {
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
  // Integer.hashCode(count) is count itself, so an empty instance hashes to 0 * 31 + 0 = 0.
  int result = Integer.hashCode(this.count);
  List<OrderListResults> value = this.results;
  result = result * 31 + (value != null ? value.hashCode() : 0);
  return result;
 }

 @Override
 public String toString() {
  return "Orders(count=" + this.count + ", results=" + this.results + ")";
 }
}
