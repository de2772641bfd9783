/*
 * Gson maps the JSON keys "type" and "amount" onto the two fields, and Serializable allows Java
 * serialization of instances. The constructor rejects a null type before assigning anything.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Holds the type and amount of a payment.
 */

public final class Payment implements Serializable {
 @SerializedName("type")
 private String type;

 @SerializedName("amount")
 private float amount;

 public final float getAmount() {
  return this.amount;
 }

 public final String getType() {
  return this.type;
 }

 public Payment(String type, float amount) {
  Intrinsics.checkNotNullParameter(type, "type");
  this.type = type;
  this.amount = amount;
 }

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof Payment) {
    Payment that = (Payment) other;
    // Float.compare, unlike ==, treats two NaN amounts as equal and treats 0.0 and -0.0 as
    // different, which keeps equals consistent with Float.hashCode below.
    if (Intrinsics.areEqual(this.type, that.type) && Float.compare(this.amount, that.amount) == 0) {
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
  return (value != null ? value.hashCode() : 0) * 31 + Float.hashCode(this.amount);
 }

 @Override
 public String toString() {
  return "Payment(type=" + this.type + ", amount=" + this.amount + ")";
 }
}
