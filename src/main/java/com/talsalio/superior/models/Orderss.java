/*
 * Keeps seven strings for one order record: id, date, number, reference, supplier id, notes and
 * state. It gives them value equality, hashing and a readable toString. There is no declared
 * constructor, so the implicit one leaves every field null, and there are no getters or setters.
 * All three methods walk the fields in declaration order, and equal strings have equal hashes, so
 * equal objects hash equal.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class Orderss {
 private String id;
 private String date;
 private String no;
 private String reference;
 private String supplier_id;
 private String notes;
 private String state;
 @Override
 public boolean equals(Object other) {
  if (this != other) {
   if (other instanceof Orderss) {
    Orderss that = (Orderss) other;
    if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.date, that.date) && Intrinsics.areEqual(this.no, that.no) && Intrinsics.areEqual(this.reference, that.reference) && Intrinsics.areEqual(this.supplier_id, that.supplier_id) && Intrinsics.areEqual(this.notes, that.notes) && Intrinsics.areEqual(this.state, that.state)) {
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
  // Each null field adds 0, so a fresh instance with every field null hashes to 0. The grouping
  // changes at the line for no, but each field keeps a power-of-31 weight, from 31^6 for id down
  // to 1 for state.
  int result = (value != null ? value.hashCode() : 0) * 31;
  value = this.date;
  result = (result + (value != null ? value.hashCode() : 0)) * 31;
  value = this.no;
  result = (result + (value != null ? value.hashCode() : 0)) * 31 + (this.reference != null ? this.reference.hashCode() : 0);
  result = result * 31 + (this.supplier_id != null ? this.supplier_id.hashCode() : 0);
  result = result * 31 + (this.notes != null ? this.notes.hashCode() : 0);
  value = this.state;
  result = result * 31 + (value != null ? value.hashCode() : 0);
  return result;
 }

 @Override
 public String toString() {
  return "Orderss(id=" + this.id + ", date=" + this.date + ", no=" + this.no + ", reference=" + this.reference + ", supplier_id=" + this.supplier_id + ", notes=" + this.notes + ", state=" + this.state + ")";
 }
}
