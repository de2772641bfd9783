/*
 * Holds one order as listed: its id, an optional nested Customer and customer id, and delivery,
 * state, placement and fulfilment values kept as strings. Only id must be non-null; every other
 * field may be null, and the getters return those nulls as stored. A second constructor takes a
 * bit mask whose set bits swap arguments for defaults. The no-argument constructor calls it with
 * every bit set, so an empty instance has id "" and all other fields null. equals and hashCode
 * cover all eight fields in the same order, and customer is compared through Customer's own equals
 * and hashCode.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

 public final class OrderListResults {
 public final Customer getCustomer() {
  return customer;
 }

 public final String getCustomerId() {
  return customer_id;
 }

 public final String getDateOfDelivery() {
  return date_of_delivery;
 }

 public final String getFulfillingDate() {
  return fulfilling_date;
 }

 public final String getFulfillingReceiptId() {
  return fulfilling_receipt_id;
 }

 public OrderListResults(String id, Customer customer, String customer_id, String date_of_delivery, String state, String placed_on, String fulfilling_date, String fulfilling_receipt_id) {
  // Only id is checked; the other seven arguments are stored as given, null included.
  Intrinsics.checkNotNullParameter(id, "id");
  this.id = id;
  this.customer = customer;
  this.customer_id = customer_id;
  this.date_of_delivery = date_of_delivery;
  this.state = state;
  this.placed_on = placed_on;
  this.fulfilling_date = fulfilling_date;
  this.fulfilling_receipt_id = fulfilling_receipt_id;
 }

 public final String getId() {
  return id;
 }

 public final String getPlacedOn() {
  return placed_on;
 }

 public final String getState() {
  return state;
 }

 @Override
 public String toString() {
  return "OrderListResults(id=" + this.id + ", customer=" + this.customer + ", customer_id=" + this.customer_id + ", date_of_delivery=" + this.date_of_delivery + ", state=" + this.state + ", placed_on=" + this.placed_on + ", fulfilling_date=" + this.fulfilling_date + ", fulfilling_receipt_id=" + this.fulfilling_receipt_id + ")";
 }

 @Override
 public int hashCode() {
  // Each field adds its hash, or 0 for null, before the next multiply by 31, so field order
  // decides the weights: id is multiplied by 31 seven times and fulfilling_receipt_id by 31 not at
  // all.
  String value = this.id;
  int result = (value != null ? value.hashCode() : 0) * 31;
  Customer customer = this.customer;
  result = (result + (customer != null ? customer.hashCode() : 0)) * 31;
  value = this.customer_id;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.date_of_delivery;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.state;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.placed_on;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.fulfilling_date;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.fulfilling_receipt_id;
  return result + (value != null ? value.hashCode() : 0);
 }

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof OrderListResults) {
    OrderListResults that = (OrderListResults) other;
    // A null customer equals only another null customer, because areEqual is null-safe; otherwise
    // Customer's equals decides.
    if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.customer, that.customer) && Intrinsics.areEqual(this.customer_id, that.customer_id) && Intrinsics.areEqual(this.date_of_delivery, that.date_of_delivery) && Intrinsics.areEqual(this.state, that.state) && Intrinsics.areEqual(this.placed_on, that.placed_on) && Intrinsics.areEqual(this.fulfilling_date, that.fulfilling_date) && Intrinsics.areEqual(this.fulfilling_receipt_id, that.fulfilling_receipt_id)) {
     return true;
    }
   }

   return false;
  } else {
   return true;
  }
 }

 public OrderListResults() {
  // Mask 255 is binary 11111111 and covers all eight argument bits from 1 to 128, so every
  // argument here is replaced: id becomes "" and the rest become null. The final null is the
  // marker argument, which the mask constructor does not read.
  this(null, null, null, null, null, null, null, null, 255, null);
 }

 // Each set bit in the mask replaces the matching argument with its default value
 public OrderListResults(String id, Customer customer, String customer_id, String date_of_delivery, String state, String placed_on, String fulfilling_date, String fulfilling_receipt_id, int mask, Object marker) {
  // Bits follow argument order, 1 for id up to 128 for fulfilling_receipt_id. For example, mask 5
  // (1 + 4) gives id "" and customer_id null and keeps the other arguments. id's default is ""
  // rather than null, which lets the delegated constructor's non-null check on id pass.
  this((mask & 1) != 0 ? "" : id,
          (mask & 2) != 0 ? null : customer,
          (mask & 4) != 0 ? null : customer_id,
          (mask & 8) != 0 ? null : date_of_delivery,
          (mask & 16) != 0 ? null : state,
          (mask & 32) != 0 ? null : placed_on,
          (mask & 64) != 0 ? null : fulfilling_date,
          (mask & 128) != 0 ? null : fulfilling_receipt_id);
 }

 /**
  * The fields are not final, but nothing in the class writes them after construction.
  */
 private String id;
 private Customer customer;
 private String customer_id;
 private String date_of_delivery;
 private String state;
 private String placed_on;
 private String fulfilling_date;
 private String fulfilling_receipt_id;
}
