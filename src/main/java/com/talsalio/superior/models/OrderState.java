/*
 * Pairs an order id with a state string, both required non-null by the constructor, and gives the
 * pair value-based equals, hashCode and toString; no getter exposes either field.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class OrderState {
 public OrderState(String id, String state) {
  Intrinsics.checkNotNullParameter(id, "id");
  Intrinsics.checkNotNullParameter(state, "state");
  this.id = id;
  this.state = state;
 }

 @Override
 public int hashCode() {
  // Example: id "a" and state "b" give 97 * 31 + 98 = 3105.
  String value = this.id;
  int result = value != null ? value.hashCode() : 0;
  value = this.state;
  result = result * 31 + (value != null ? value.hashCode() : 0);
  return result;
 }

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof OrderState) {
    OrderState that = (OrderState) other;
    if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.state, that.state)) {
     return true;
    }
   }

   return false;
  } else {
   return true;
  }
 }

 @Override
 public String toString() {
  return "OrderState(id=" + this.id + ", state=" + this.state + ")";
 }

 private String id;
 private String state;
}
