/*
 * Supplier identity used by the per-supplier report rows. Only the name has a getter, but equals
 * and hashCode use both id and name.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesSupplier {

	
	private String id;
	
	private String name;

	public final String getName() {
		return this.name;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PurchasesSupplier) {
				PurchasesSupplier supplier = (PurchasesSupplier)other;
				// id takes part in equality even though nothing outside the class can read it.
				// Suppliers that share a name but not an id are therefore different.
				if (Intrinsics.areEqual(this.id, supplier.id) && Intrinsics.areEqual(this.name, supplier.name)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		String idValue = this.id;
		int result = (idValue != null ? idValue.hashCode() : 0) * 31;
		String nameValue = this.name;
		return result + (nameValue != null ? nameValue.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PurchasesSupplier(id=" + this.id + ", name=" + this.name + ")";
	}
}
