/*
 * Describes an order line that embeds a full Product alongside ids, units, location, a price kept
 * as a string and a book flag. With no declared constructor, Java supplies a public no-argument
 * one that leaves every reference field null and book false. Nothing in this class assigns the
 * fields afterwards. equals, hashCode and toString read all eight fields in declaration order.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class Order_Item {
 private String id;
 private String product_id;
 private Product product;
 private String order_id;
 private String units;
 private String location_id;
 private boolean book;
 private String productPrice;

 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof Order_Item) {
    Order_Item that = (Order_Item) other;
    // product equality defers to Product's equals through areEqual, which also returns true when
    // both values are null.
    if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.product_id, that.product_id) && Intrinsics.areEqual(this.product, that.product) && Intrinsics.areEqual(this.order_id, that.order_id) && Intrinsics.areEqual(this.units, that.units) && Intrinsics.areEqual(this.location_id, that.location_id) && this.book == that.book && Intrinsics.areEqual(this.productPrice, that.productPrice)) {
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
  // The grouping shifts from line to line, but the sum comes out the same: id's hash times 31^7,
  // plus each later field's hash times the next lower power of 31, down to productPrice times 1. A
  // null field or a false book adds 0.
  int result = (value != null ? value.hashCode() : 0) * 31;
  value = this.product_id;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  Product product = this.product;
  result = (result + (product != null ? product.hashCode() : 0)) * 31 + (this.order_id != null ? this.order_id.hashCode() : 0);
  result = result * 31 + (this.units != null ? this.units.hashCode() : 0);
  value = this.location_id;
  result = result * 31 + (value != null ? value.hashCode() : 0);
  result = result * 31 + (this.book ? 1 : 0);
  value = this.productPrice;
  result = result * 31 + (value != null ? value.hashCode() : 0);
  return result;
 }

 @Override
 public String toString() {
  return "Order_Item(id=" + this.id + ", product_id=" + this.product_id + ", product=" + this.product + ", order_id=" + this.order_id + ", units=" + this.units + ", location_id=" + this.location_id + ", book=" + this.book + ", productPrice=" + this.productPrice + ")";
 }
}
