/*
 * Holds one line of an order as values: product and variant ids and names, the order and location
 * it belongs to, the units and price as strings, and a book flag. The constructor rejects null for
 * every string argument, so each getter returns a non-null string. equals, hashCode and toString
 * all read the same ten fields in the same order, so two items that compare equal also hash equal.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItems {
 /**
  * The only final field; nothing in this class reassigns the others after the constructor.
  */
 private final int id;
 private String product_id;
 private String product_name;

 public final boolean isBook() {
  return book;
 }

 private String order_id;
 private String units;

 public final String getLocationId() {
  return location_id;
 }

 private String location_id;
 private boolean book;
 private String productPrice;
 private String product_var_id;
 private String product_var_name;

 public final String getOrderId() {
  return order_id;
 }

 public final String getProductPrice() {
  return productPrice;
 }

 public OrderItems(int id, String product_id, String product_name, String order_id, String units,
                           String location_id, boolean book, String productPrice, String product_var_id,
                           String product_var_name) {
  // Each check throws at once, naming the parameter, when its argument is null, and it does so
  // before any field is assigned; id and book are primitives and need no check.
  Intrinsics.checkNotNullParameter(product_id, "product_id");
  Intrinsics.checkNotNullParameter(product_name, "product_name");
  Intrinsics.checkNotNullParameter(order_id, "order_id");
  Intrinsics.checkNotNullParameter(units, "units");
  Intrinsics.checkNotNullParameter(location_id, "location_id");
  Intrinsics.checkNotNullParameter(productPrice, "productPrice");
  Intrinsics.checkNotNullParameter(product_var_id, "product_var_id");
  Intrinsics.checkNotNullParameter(product_var_name, "product_var_name");

  this.id = id;
  this.product_id = product_id;
  this.product_name = product_name;
  this.order_id = order_id;
  this.units = units;
  this.location_id = location_id;
  this.book = book;
  this.productPrice = productPrice;
  this.product_var_id = product_var_id;
  this.product_var_name = product_var_name;
 }

 public final int getId() {
  return id;
 }

 public final String getProductId() {
  return product_id;
 }

 public final String getProductName() {
  return product_name;
 }

 public final String getUnits() {
  return units;
 }

 public final String getProductVarName() {
  return product_var_name;
 }

 public final String getProductVarId() {
  return product_var_id;
 }

 @Override
 public boolean equals(Object other) {
  // The same reference returns true at once; otherwise the argument must be an OrderItems whose
  // ten fields all match, with strings compared by null-safe Intrinsics.areEqual and id and book
  // by ==.
  if (this != other) {
   if (other instanceof OrderItems) {
    OrderItems that = (OrderItems) other;
    if (this.id == that.id && Intrinsics.areEqual(this.product_id, that.product_id) && Intrinsics.areEqual(this.product_name, that.product_name) && Intrinsics.areEqual(this.order_id, that.order_id) && Intrinsics.areEqual(this.units, that.units) && Intrinsics.areEqual(this.location_id, that.location_id) && this.book == that.book && Intrinsics.areEqual(this.productPrice, that.productPrice) && Intrinsics.areEqual(this.product_var_id, that.product_var_id) && Intrinsics.areEqual(this.product_var_name, that.product_var_name)) {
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
  // Folds the fields in declaration order, multiplying by 31 after each one; Integer.hashCode(id)
  // is id itself, a null string adds 0 and book adds 1 or 0. For example, id 2 starts the result
  // at 62. Overflow wraps around as int arithmetic does, which leaves equality unaffected.
  int result = Integer.hashCode(this.id) * 31;
  String value = this.product_id;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.product_name;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.order_id;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.units;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.location_id;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  result = (result + (this.book ? 1 : 0)) * 31;
  value = this.productPrice;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.product_var_id;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.product_var_name;
  return result + (value != null ? value.hashCode() : 0);
 }

 @Override
 public String toString() {
  // Lists every field under its field name in declaration order.
  return "OrderItems(id=" + this.id + ", product_id=" + this.product_id + ", product_name=" + this.product_name + ", order_id=" + this.order_id + ", units=" + this.units + ", location_id=" + this.location_id + ", book=" + this.book + ", productPrice=" + this.productPrice + ", product_var_id=" + this.product_var_id + ", product_var_name=" + this.product_var_name + ")";
 }
}
