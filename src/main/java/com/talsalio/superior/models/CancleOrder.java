/*
 * Wraps the single order string with value semantics: equality and hash depend on that string
 * alone.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class CancleOrder {
  private String order;

  public CancleOrder(String order) {
    // Throws a NullPointerException for a null order, so the field is non-null after construction.
    Intrinsics.checkNotNullParameter(order, "order");
    this.order = order;
  }

  @Override
  public String toString() {
    return "CancleOrder(order=" + order + ")";
  }

  @Override
  public int hashCode() {
    // Equal to order.hashCode(), so it agrees with equals on the one field.
    return (order != null ? order.hashCode() : 0);
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if(o instanceof CancleOrder) {
        CancleOrder cancleOrder = (CancleOrder) o;
        return Intrinsics.areEqual(order, cancleOrder.order);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
