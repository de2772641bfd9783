/*
 * Cash drawer record for a user and shop with a starting balance and a date. The constructor
 * rejects null for the four String fields. toString, hashCode and equals cover all five fields,
 * giving value semantics.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class CashDrawer {
  private String id;
  private String user_id;
  private String shop_id;
  private double starting_balance;
  private String date;

  public CashDrawer(String id, String user_id, String shop_id, double starting_balance, String date) {
    // starting_balance is a primitive double and needs no null check; it accepts any value,
    // including negatives and NaN.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(user_id, "user_id");
    Intrinsics.checkNotNullParameter(shop_id, "shop_id");
    Intrinsics.checkNotNullParameter(date, "date");
    this.id = id;
    this.user_id = user_id;
    this.shop_id = shop_id;
    this.starting_balance = starting_balance;
    this.date = date;
  }

  public final String getId() {
    return id;
  }

  public final String getUserId() {
    return user_id;
  }

  public final String getShopId() {
    return shop_id;
  }

  public final double getStartingBalance() {
    return starting_balance;
  }

  public final String getDate() {
    return date;
  }

  @Override
  public String toString() {
    return "CashDrawer(id=" + id + ", user_id=" + user_id + ", shop_id=" + shop_id + ", starting_balance=" + starting_balance + ", date=" + date + ")";
  }

  @Override
  public int hashCode() {
    // Double.hashCode is used for the balance so that the hash agrees with the Double.compare test
    // in equals.
    return (((((id != null ? id.hashCode() : 0) * 31 + (user_id != null ? user_id.hashCode() : 0)) * 31 + (shop_id != null ? shop_id.hashCode() : 0)) * 31 + Double.hashCode(starting_balance)) * 31 + (date != null ? date.hashCode() : 0));
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if(o instanceof CashDrawer) {
        CashDrawer cashDrawer = (CashDrawer) o;
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, unlike ==.
        // That keeps equals consistent with Double.hashCode.
        return Intrinsics.areEqual(id, cashDrawer.id) && Intrinsics.areEqual(user_id, cashDrawer.user_id) && Intrinsics.areEqual(shop_id, cashDrawer.shop_id) && Double.compare(starting_balance, cashDrawer.starting_balance) == 0 && Intrinsics.areEqual(date, cashDrawer.date);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
