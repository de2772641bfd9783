/*
 * Combines a list of PaymentMethodsData entries with a TotalPaymethodsSales summary, which Gson
 * maps from the JSON keys "data" and "total_sales". Nothing in the class sets or exposes either
 * field, and the implicit constructor leaves both null. Equality compares the list element by
 * element and the summary through its own equals, and hashCode folds the same two values with 31.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentMethodsReport {

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof PaymentMethodsReport) {
    PaymentMethodsReport that = (PaymentMethodsReport) other;
    if (Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.total_sales, that.total_sales)) {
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
  List<PaymentMethodsData> data = this.data;
  int result = data != null ? data.hashCode() : 0;
  TotalPaymethodsSales totalSales = this.total_sales;
  result = result * 31 + (totalSales != null ? totalSales.hashCode() : 0);
  return result;
 }

 @Override
 public String toString() {
  return "PaymentMethodsReport(data=" + this.data + ", total_sales=" + this.total_sales + ")";
 }

 @SerializedName("data")
 private List<PaymentMethodsData> data;
 @SerializedName("total_sales")
 private TotalPaymethodsSales total_sales;
}
