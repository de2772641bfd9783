/*
 * Business profile read through Gson, where every @SerializedName matches the field's own name. No
 * constructor or setter is declared, so fields stay null or false unless filled reflectively.
 * po_box and address have no getters, yet they still take part in toString, hashCode and equals.
 * Those three methods together give value semantics over all eight fields.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessDetails {
  @SerializedName("name")
  private String name;
  @SerializedName("email")
  private String email;
  @SerializedName("phone")
  private String phone;
  @SerializedName("confirmed")
  private boolean confirmed;
  @SerializedName("po_box")
  private String po_box;
  @SerializedName("address")
  private String address;
  @SerializedName("motto")
  private String motto;
  @SerializedName("kra_pin")
  private String kra_pin;

  public final String getName() {
    return name;
  }

  public final String getEmail() {
    return email;
  }

  public final String getPhone() {
    return phone;
  }

  public final boolean getConfirmed() {
    return confirmed;
  }

  public final String getMotto() {
    return motto;
  }

  public final String getKraPin() {
    return kra_pin;
  }

  @Override
  public String toString() {
    return "BusinessDetails(name=" + name + ", email=" + email + ", phone=" + phone + ", confirmed=" + confirmed + ", po_box=" + po_box + ", address=" + address + ", motto=" + motto + ", kra_pin=" + kra_pin + ")";
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31. A null String adds 0 and confirmed
    // adds 1 or 0. Example: all Strings null and confirmed true gives 1 × 31⁴ = 923521.
    return (((((((name != null ? name.hashCode() : 0) * 31 + (email != null ? email.hashCode() : 0)) * 31 + (phone != null ? phone.hashCode() : 0)) * 31 + (confirmed ? 1 : 0)) * 31 + (po_box != null ? po_box.hashCode() : 0)) * 31 + (address != null ? address.hashCode() : 0)) * 31 + (motto != null ? motto.hashCode() : 0)) * 31 + (kra_pin != null ? kra_pin.hashCode() : 0);
  }

  @Override
  public boolean equals(Object o) {
    // Same reference returns true at once. Otherwise areEqual treats two nulls as equal, so two
    // all-null instances with equal confirmed values are equal.
    if (this != o) {
      if(o instanceof BusinessDetails) {
        BusinessDetails businessDetails = (BusinessDetails) o;
        return Intrinsics.areEqual(name, businessDetails.name) && Intrinsics.areEqual(email, businessDetails.email) && Intrinsics.areEqual(phone, businessDetails.phone) && confirmed == businessDetails.confirmed && Intrinsics.areEqual(po_box, businessDetails.po_box) && Intrinsics.areEqual(address, businessDetails.address) && Intrinsics.areEqual(motto, businessDetails.motto) && Intrinsics.areEqual(kra_pin, businessDetails.kra_pin);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
