/*
 * Groups per-method sales entries with an overall total held as a string; both fields start null
 * through the implicit constructor. equals compares the data lists element by element through
 * List.equals, so the same entries in a different order make reports unequal, and a null list
 * never equals an empty one. getData hands back the stored list reference itself.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentMethodSaleReport {
 public final List<PaymentMethodSaleData> getData() {
  return this.data;
 }

 public final String getTotal() {
  return this.total;
 }

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof PaymentMethodSaleReport) {
    PaymentMethodSaleReport that = (PaymentMethodSaleReport) other;
    if (Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.total, that.total)) {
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
  List<PaymentMethodSaleData> data = this.data;
  int result = data != null ? data.hashCode() : 0;
  String total = this.total;
  result = result * 31 + (total != null ? total.hashCode() : 0);
  return result;
 }

 @Override
 public String toString() {
  return "PaymentMethodSaleReport(data=" + this.data + ", total=" + this.total + ")";
 }

 private List<PaymentMethodSaleData> data;
 private String total;
}
