/*
 * Pairs a PaymentMethod with its sales figure, kept as a string; the implicit constructor leaves
 * both null. Two entries are equal when their methods match by PaymentMethod's equals, which
 * checks id and name, and their sales strings match. The hash combines the method's hash and the
 * sales hash in the same order.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodSaleData {
 public final PaymentMethod getMethod() {
  return this.method;
 }

 public final String getSales() {
  return this.sales;
 }

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof PaymentMethodSaleData) {
    PaymentMethodSaleData that = (PaymentMethodSaleData) other;
    if (Intrinsics.areEqual(this.method, that.method) && Intrinsics.areEqual(this.sales, that.sales)) {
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
  PaymentMethod method = this.method;
  int result = method != null ? method.hashCode() : 0;
  String sales = this.sales;
  result = result * 31 + (sales != null ? sales.hashCode() : 0);
  return result;
 }

 @Override
 public String toString() {
  return "PaymentMethodSaleData(method=" + this.method + ", sales=" + this.sales + ")";
 }

 private PaymentMethod method;
 private String sales;
}
