/*
 * Holds a payment's type, float amount, transaction id, id and receipt id, with Gson mapping each
 * field to the JSON key of the same name and Serializable allowing Java serialization. The main
 * constructor rejects null for type, transaction_id and id but stores receipt_id as given, so only
 * receipt_id may be null. Several getters return the same field under two names. The mask
 * constructor fills in a default receipt_id before it delegates to the main constructor.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PaymentUpdate implements Serializable {
 @SerializedName("type")
 private String type;
 @SerializedName("amount")
 private float amount;
 @SerializedName("transaction_id")
 private String transaction_id;
 @SerializedName("id")
 private String id;
 @SerializedName("receipt_id")
 private String receipt_id;

 public final String getType() {
  return this.type;
 }

 public final float getAmount() {
  return this.amount;
 }

 public final String getTransactionId() {
  return this.transaction_id;
 }

 public final String getId() {
  return this.id;
 }

 /**
  * Reads the same field as getAmount, so the two always agree.
  */
 public final float getAmountValue() {
  return this.amount;
 }

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof PaymentUpdate) {
    PaymentUpdate that = (PaymentUpdate) other;
    // amount is compared with Float.compare, so NaN matches NaN and 0.0 differs from -0.0, in step
    // with Float.hashCode. The strings use null-safe areEqual, which matters for receipt_id
    // because it may be null.
    if (Intrinsics.areEqual(this.type, that.type) && Float.compare(this.amount, that.amount) == 0 && Intrinsics.areEqual(this.transaction_id, that.transaction_id) && Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.receipt_id, that.receipt_id)) {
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
  // type and amount are folded first, then transaction_id, id and receipt_id in declaration order;
  // a null receipt_id adds 0.
  int result = ((value != null ? value.hashCode() : 0) * 31 + Float.hashCode(this.amount)) * 31;
  value = this.transaction_id;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.id;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.receipt_id;
  return result + (value != null ? value.hashCode() : 0);
 }

 @Override
 public String toString() {
  return "PaymentUpdate(type=" + this.type + ", amount=" + this.amount + ", transaction_id=" + this.transaction_id + ", id=" + this.id + ", receipt_id=" + this.receipt_id + ")";
 }

 public PaymentUpdate(String type, float amount, String transaction_id, String id, String receipt_id) {
  Intrinsics.checkNotNullParameter(type, "type");
  Intrinsics.checkNotNullParameter(transaction_id, "transaction_id");
  Intrinsics.checkNotNullParameter(id, "id");

  this.type = type;
  this.amount = amount;
  this.transaction_id = transaction_id;
  this.id = id;
  this.receipt_id = receipt_id;
 }

 /**
  * Returns the same value as getId.
  */
 public final String getIdentifier() {
  return id;
 }

 /**
  * Returns the same value as getTransactionId.
  */
 public final String getTransactionIdentifier() {
  return transaction_id;
 }

 /**
  * Returns the same value as getType.
  */
 public final String getTypeName() {
  return type;
 }

 // Bit 16 of the mask replaces receipt_id with its default, an empty string
 public PaymentUpdate(String type, float amount, String transaction_id, String id, String receipt_id, int mask, Object marker) {
  // Only bit 16 is read; with other bits set, type, transaction_id and id still pass unchanged
  // into the main constructor's null checks. Example: mask 16 with receipt_id null stores "",
  // while mask 0 stores the null as given.
  this(type, amount, transaction_id, id, (mask & 16) != 0 ? "" : receipt_id);
 }
}
