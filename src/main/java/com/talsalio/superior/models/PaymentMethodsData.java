/*
 * Carries one payment type and its total as a float, read from the JSON keys "type" and
 * "total_amount" through Gson's SerializedName. The constructor rejects a null type. equals
 * compares the amount with Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which
 * matches Float.hashCode in hashCode.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsData {
 public final float getTotalAmount() {
  return this.total_amount;
 }

 public final String getType() {
  return this.type;
 }

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof PaymentMethodsData) {
    PaymentMethodsData that = (PaymentMethodsData) other;
    if (Intrinsics.areEqual(this.type, that.type) && Float.compare(this.total_amount, that.total_amount) == 0) {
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
  String value = this.type;
  // Example: type "a" (hash 97) with amount 0.0f gives 97 * 31 + 0 = 3007, since
  // Float.hashCode(0.0f) is 0.
  return (value != null ? value.hashCode() : 0) * 31 + Float.hashCode(this.total_amount);
 }

 @Override
 public String toString() {
  return "PaymentMethodsData(type=" + this.type + ", total_amount=" + this.total_amount + ")";
 }

 @SerializedName("type")
 private String type;
 @SerializedName("total_amount")
 private float total_amount;

 public PaymentMethodsData(String type, float total_amount) {
  Intrinsics.checkNotNullParameter(type, "type");
  this.type = type;
  this.total_amount = total_amount;
 }
}
